/*
 * Turns the three-method TextWatcher into one listener call that carries the watched EditText and
 * its text. The before and after callbacks are empty.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextWatcherAdapter(
    private val view: EditText,
    private val listener: TextWatcherListener
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // s holds the whole current text, not just the changed range, so the listener always gets
        // the full content.
        listener.onTextChanged(view, s.toString())
    }
}
