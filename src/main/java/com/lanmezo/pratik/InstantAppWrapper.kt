/*
 * Tells instant apps from installed ones; below API 26 no app counts as instant, so every app
 * counts as installed.
 */
package com.lanmezo.pratik

import android.content.Context
import com.lanmezo.pratik.utils.isAtLeastSdk26

object InstantAppWrapper {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = isAtLeastSdk26() && context.packageManager.isInstantApp

    @JvmStatic
    fun isInstalledApp(context: Context): Boolean = !isInstantApp(context)
}
