/*
 * Tells which app type this build is by comparing the BuildConfig flavor string with two
 * constants.
 */
package com.lanmezo.universal

private const val AppTypeInstalled = "installed"
private const val AppTypeInstant = "instant"

fun isInstalledApp(): Boolean = BuildConfig.AppTypeFlavor == AppTypeInstalled

fun isInstantApp(): Boolean = BuildConfig.AppTypeFlavor == AppTypeInstant
