/*
 * Keeps three developer settings in a private SharedPreferences file. Each setting is an object
 * that reads its stored value in init, falling back to its default, and writes it through put. The
 * accessor functions hand out those same objects, so every caller shares one instance per setting.
 */
package com.lanmezo.universal.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import net.midanex.sdk.util.OldLogger

/**
 * Developer settings kept across launches: an API base URL that overrides every environment, the
 * log verbosity and the API logging switch (both set by the /debug/ link).
 */
class UniversalSettings(context: Context) {
    private val prefs = context.getSharedPreferences("universal_settings", Context.MODE_PRIVATE)

    private val apiBaseUrl = object : LazyPreference<String?>(prefs, "api_base_url", null) {
        override fun put(editor: SharedPreferences.Editor, value: String?) = editor.putString(key, value)
        override fun init(): String? = prefs.getString(key, defaultValue)
    }

    private val loggerVerbosity = object : LazyPreference<Int>(prefs, "logger_verbosity", Log.WARN) {
        // putInt cannot take null, so put stores a null level as the default Log.WARN; set applies
        // the same fallback to OldLogger.level.
        override fun put(editor: SharedPreferences.Editor, value: Int?) = editor.putInt(key, value ?: defaultValue!!)
        override fun init(): Int = prefs.getInt(key, defaultValue!!)
        override fun set(value: Int?) {
            super.set(value)
            OldLogger.level = value ?: defaultValue!!
        }
    }

    private val apiInterceptor = object : LazyPreference<Boolean>(prefs, "api_interceptor", false) {
        // A null switch is written as false.
        override fun put(editor: SharedPreferences.Editor, value: Boolean?) = editor.putBoolean(key, value == true)
        override fun init(): Boolean = prefs.getBoolean(key, false)
    }

    fun apiBaseUrl(): LazyPreference<String?> = apiBaseUrl

    fun loggerVerbosity(): LazyPreference<Int> = loggerVerbosity

    fun apiInterceptor(): LazyPreference<Boolean> = apiInterceptor
}
