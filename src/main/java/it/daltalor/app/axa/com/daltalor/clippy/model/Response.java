/*
 * Extends Message with a reply-to id, which is declared nullable.
 */
package it.daltalor.app.axa.com.daltalor.clippy.model;

import org.jetbrains.annotations.Nullable;

public interface Response extends Message {
   @Nullable
   String getReplyTo();
}
