/*
 * Five call states, ranging from waiting and blocked to not called or not registrable.
 */
package it.daltalor.app.axa.com.daltalor.profile;

public enum ErrorsStateCall {
	WAIT_FOR_SPID,
	BLOCKED,
	NOT_CALLED,
	ERRORS500,
	NOT_REGISTRABLE;
}
