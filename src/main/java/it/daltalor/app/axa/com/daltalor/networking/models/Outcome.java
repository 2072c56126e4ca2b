/*
 * Two lowercase outcome constants, so valueOf only matches lowercase text.
 */
package it.daltalor.app.axa.com.daltalor.networking.models;

public enum Outcome {
	ok, ko;
}
