/*
 * Single-method callback reporting an EditText with its new text, so one listener can tell several
 * fields apart.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import android.widget.EditText;

import org.jetbrains.annotations.NotNull;

public interface TextWatcherListener {
   void onTextChanged(@NotNull EditText editText, @NotNull String text);
}
