/*
 * Single-method callback receiving new text plus an int index; it can be a lambda.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import org.jetbrains.annotations.NotNull;

public interface OnPinInteraction {
   void onTextChanged(@NotNull String text, int index);
}
