/*
 * Gives Kotlin callers Session.current, which is null when no session exists.
 */
package com.lanmezo.universal.extensions

import com.lanmezo.universal.model.Session

fun getSession(): Session? = Session.current
