/*
 * SDK level checks, plus the user's locale: the first configured locale, or the default one when
 * that comes back null.
 */
package com.lanmezo.pratik.utils

import android.content.Context
import android.os.Build
import java.util.Locale

fun sdkVersion(): Int = Build.VERSION.SDK_INT

fun isAtLeastSdk23(): Boolean = sdkVersion() >= Build.VERSION_CODES.M

fun isAtLeastSdk26(): Boolean = sdkVersion() >= Build.VERSION_CODES.O

fun getUserLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
