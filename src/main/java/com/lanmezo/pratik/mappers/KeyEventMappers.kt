/*
 * Maps an Android key code to the app's KeyEvent; other codes give null.
 */
package com.lanmezo.pratik.mappers

import com.lanmezo.pratik.KeyEvent

internal fun toKeyEvent(keyCode: Int): KeyEvent? = when (keyCode) {
    android.view.KeyEvent.KEYCODE_BACK -> KeyEvent.BackButton
    else -> null
}
