package com.lanmezo.pratik.extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.lanmezo.pratik.KeyEvent
import com.lanmezo.pratik.mappers.toKeyEvent

@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
internal fun View.setOnKeyListeners(events: Map<KeyEvent, () -> Unit>) {
    // The back button only reaches this listener if the view can hold focus in touch mode, so
    // focus is requested first.
    events.forEach { (event, _) -> setupKeyEvent(this, event) }

    // This replaces any OnKeyListener already set on the view. A mapped key fires once, on key-up,
    // while both down and up are consumed.
    setOnKeyListener { _, keyCode, keyEvent ->
        val event = toKeyEvent(keyCode)

        if (event != null) {
            events[event]?.let {
                if (keyEvent.action == android.view.KeyEvent.ACTION_UP) it()
                // Returning true consumes the key. Unmapped keys fall through to false, so default
                // handling continues.
                return@setOnKeyListener true
            }
        }

        false // Event not handled
    }
}

private fun setupKeyEvent(view: View, event: KeyEvent) {

    when (event) {

        KeyEvent.BackButton -> {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }

        else -> {/* No setup required */}
    }
}
