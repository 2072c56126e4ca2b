/*
 * Four kinds of box shown in policy details.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails;

public enum PolicyDetailsBoxType {
	NORMAL,
	RENEW,
	TELEMATICS,
	PAYMENT_SUMMARY
}
