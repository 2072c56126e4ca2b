/*
 * Three sign failure kinds: OTP, generic and cancellation.
 */
package it.daltalor.app.axa.com.daltalor.networking.models.sign;

public enum SignError {
	OtpError,
	GenericError,
	CancelError
}
