/*
 * Keys the app handles by name; the back button is the only one.
 */
package com.lanmezo.pratik

enum class KeyEvent {
    BackButton,
}
