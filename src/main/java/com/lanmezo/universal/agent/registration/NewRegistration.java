/*
 * Builds the JSON body for a session registration. The Builder collects an auth method, an SSO or
 * refresh token and a push token. build() copies them, with a fixed audience, into an immutable
 * Attributes block that Moshi writes under "attributes", beside the constant type "sessions" and
 * an id. refreshToken() and value() then give the refresh token and the id to code that works with
 * Registration.
 */
package com.lanmezo.universal.agent.registration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanmezo.universal.R;
import com.squareup.moshi.Json;

public class NewRegistration extends Registration {

	/**
	 * Each constant carries the wire string that the builder stores, so the JSON holds "sso" or
	 * "refresh" rather than the constant name.
	 */
	public enum AuthMethod {
		Sso("sso"),
		RefreshToken("refresh");

		public final String value;

		AuthMethod(String value) {
			this.value = value;
		}
	}

  public static class Builder {

		private String type;

		private String authMethod;
		private String ssoToken;
		/**
		 * No setter exists for this field, so every registration built through this builder sends
		 * this audience.
		 */
		private String audiance = "console.example";
		private String refreshToken;

		private String pushNotificationToken;
		private String pushNotificationProvider;

		public Builder(@NonNull Context context) {
			// The provider is read from the string resource once, when the builder is created, and
			// has no setter.
			this.pushNotificationProvider = context.getString(R.string.google_app_id);
		}

		public Builder authMethod(AuthMethod authMethod) {
			// A null argument throws NullPointerException here when value is read.
			this.authMethod = authMethod.value;
			return this;
		}

		public Builder ssoToken(String ssoToken) {
			this.ssoToken = ssoToken;
			return this;
		}

		public Builder refreshToken(String refreshToken) {
			this.refreshToken = refreshToken;
			return this;
		}

		public Builder pushNotificationToken(String pushNotificationToken) {
			this.pushNotificationToken = pushNotificationToken;
			return this;
		}

		public NewRegistration build() {
			return new NewRegistration(this);
		}
	}

	static class Attributes {
		@Json(name = "authMethod")
		final String authMethod;
		@Json(name = "ssoToken")
		final String ssoToken;
		@Json(name = "refreshToken")
		final String refreshToken;
		@Json(name = "audience")
		final String audience;
		@Json(name = "pushNotificationToken")
		final String pushNotificationToken;
		@Json(name = "pushNotificationProvider")
		final String pushNotificationProvider;

		Attributes(String authMethod, String ssoToken, String refreshToken, String audience, String pushNotificationToken, String pushNotificationProvider) {
			this.authMethod = authMethod;
			this.ssoToken = ssoToken;
			this.refreshToken = refreshToken;
			this.audience = audience;
			this.pushNotificationToken = pushNotificationToken;
			this.pushNotificationProvider = pushNotificationProvider;
		}
	}

  @Json(name = "type")
	final String type = "sessions";

	/**
	 * Stays null for builder-made instances; only the two-argument constructor sets it.
	 */
	@Json(name = "id")
	String id = null;

	@Json(name = "attributes")
	final Attributes attributes;

	private NewRegistration(Builder builder) {
		// Copies the builder's current values, so later builder calls don't change this
		// registration.
		this.attributes = new Attributes(builder.authMethod, builder.ssoToken, builder.refreshToken, builder.audiance, builder.pushNotificationToken, builder.pushNotificationProvider);
	}

	private NewRegistration(String id, Attributes attributes) {
    this.id = id;
    this.attributes = attributes;
	}

  @Override
  public String refreshToken() {
    return attributes.refreshToken;
  }

  @Override
  public String value() {
    return id;
  }
}
