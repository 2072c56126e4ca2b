/*
 * Maps sign error kinds to six-digit codes kept as strings. Leading zeros stay, so matching needs
 * string equality.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.sign;

import org.jetbrains.annotations.NotNull;

public enum SignErrorCode {
	OTP_ERROR("004432"),
	CONSENSI_ERROR("004433");

	@NotNull
	private final String value;

	private SignErrorCode(String value) {
		this.value = value;
	}

	@NotNull
	public final String getValue() {
		return this.value;
	}
}
