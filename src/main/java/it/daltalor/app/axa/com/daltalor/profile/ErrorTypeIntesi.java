/*
 * Three error type constants, ERR1 to ERR3.
 */
package it.daltalor.app.axa.com.daltalor.profile;

public enum ErrorTypeIntesi {
	ERR1, ERR2, ERR3
}
