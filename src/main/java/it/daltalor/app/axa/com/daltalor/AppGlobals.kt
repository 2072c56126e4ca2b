/*
 * Publishes DaltalorApplicationKt's state as static methods of a JVM class named AppGlobals. Every
 * getter and setter delegates directly, so no value is held in this file.
 */
@file:JvmName("AppGlobals")

package it.daltalor.app.axa.com.daltalor

import android.content.Context

// Kotlin forms of the process-wide values kept in DaltalorApplicationKt, as property and as function.

var appContext: Context?
    get() = DaltalorApplicationKt.getAppContext()
    set(value) = DaltalorApplicationKt.setAppContext(value)

var appPackageName: String?
    get() = DaltalorApplicationKt.getAppPackageName()
    set(value) = DaltalorApplicationKt.setAppPackageName(value)

var forgetPasswordCacheEmail: String?
    get() = DaltalorApplicationKt.getForgetPasswordCacheEmail()
    set(value) = DaltalorApplicationKt.setForgetPasswordCacheEmail(value)

var quickCodeOnPause: Boolean
    get() = DaltalorApplicationKt.getQuickCodeOnPause()
    set(value) = DaltalorApplicationKt.setQuickCodeOnPause(value)

var mainActivityOnPause: Boolean
    get() = DaltalorApplicationKt.getMainActivityOnPause()
    set(value) = DaltalorApplicationKt.setMainActivityOnPause(value)

val logtag: String get() = DaltalorApplicationKt.getLogtag()

/**
 * Logtag and logtag would both compile to getLogtag on the JVM, so this getter needs a different
 * JVM name.
 */
@get:JvmName("getLogtagCapital")
val Logtag: String get() = logtag

val isBackground: Boolean get() = DaltalorApplicationKt.isBackground()

/**
 * Each function here would clash on the JVM with the accessor of the property of the same name, so
 * each is exported under its own JvmName.
 */
@JvmName("appContextValue")
fun getAppContext() = appContext

@JvmName("appPackageNameValue")
fun getAppPackageName() = appPackageName

@JvmName("storeForgetPasswordCacheEmail")
fun setForgetPasswordCacheEmail(email: String?) = DaltalorApplicationKt.setForgetPasswordCacheEmail(email)

@JvmName("storeMainActivityOnPause")
fun setMainActivityOnPause(onPause: Boolean) = DaltalorApplicationKt.setMainActivityOnPause(onPause)

@JvmName("isBackgroundValue")
fun isBackground() = isBackground
