/*
 * Builds the JSON body for an "authorization-tokens" registration. The Builder is seeded with the
 * google_app_id string resource and the current FCM token from Universal, and any setter may
 * replace them. build() passes them to Attributes, which also records the device model and SDK
 * version at that moment. refreshToken() always returns null, and value() returns the id.
 */
package com.lanmezo.universal.agent.registration;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lanmezo.pratik.utils.SdkUtilsKt;
import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.squareup.moshi.Json;

public class OldRegistration extends Registration {

	public static class Builder {

		private String temporaryToken;
		private String fcmToken;
		private String googleAppId;

		public Builder(@NonNull Context context) {
			this.googleAppId = context.getString(R.string.google_app_id);
			// The token is read once, when the builder is created; call fcmToken() to send a newer
			// one.
			this.fcmToken = Universal.fcm().token();
		}

		public Builder temporaryToken(String temporaryToken) {
			this.temporaryToken = temporaryToken;
			return this;
		}

		public Builder fcmToken(String fcmToken) {
			this.fcmToken = fcmToken;
			return this;
		}

		public Builder googleAppId(String googleAppId) {
			this.googleAppId = googleAppId;
			return this;
		}

		public OldRegistration build() {
			return new OldRegistration(this);
		}
	}

	static class Attributes {
		@Json(name = "device")
		final String model;
		@Json(name = "os-version")
		final String os;
		@Json(name = "temporary-token")
		final String temporaryToken;
		@Json(name = "fcm-token")
		final String fcmToken;
		@Json(name = "reference")
		final String googleAppId;

		Attributes(String temporaryToken, String fcmToken, String googleAppId) {
			// String.valueOf turns a null model into the text "null", so this field is never null.
			this.model = String.valueOf(Build.MODEL);
			this.os = String.valueOf(SdkUtilsKt.sdkVersion());
			this.temporaryToken = temporaryToken;
			this.fcmToken = fcmToken;
			this.googleAppId = googleAppId;
		}
	}

  @Json(name = "type")
	final String type = "authorization-tokens";

	@Json(name = "id")
	String id = null;

	@Json(name = "attributes")
	final Attributes attributes;

	private OldRegistration(Builder builder) {
		this.attributes = new Attributes(builder.temporaryToken, builder.fcmToken, builder.googleAppId);
	}

	private OldRegistration(String id, Attributes attributes) {
    this.id = id;
    this.attributes = attributes;
	}

  @Override
  public String refreshToken() {
    return null;
  }

  @Override
  public String value() {
    return id;
  }
}
