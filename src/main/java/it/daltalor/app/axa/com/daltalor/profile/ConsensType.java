/*
 * Two consent methods: OTP or GRAFOMETRICA.
 */
package it.daltalor.app.axa.com.daltalor.profile;

public enum ConsensType {
	OTP,
	GRAFOMETRICA
}
