/*
 * Marks a Message as a request; it adds no members of its own.
 */
package it.daltalor.app.axa.com.daltalor.clippy.model;

public interface Request extends Message {
}
