/*
 * Converts between the Permission enum and Android manifest permission strings. It also turns a
 * map from permission string to granted flag into PermissionResult values.
 */
package com.lanmezo.pratik.permission

import android.Manifest

/**
 * Converts from enum Permission to String permission
 */
fun Permission.toManifestPermission(): String {
    // The when has no else, so a new enum constant without a branch here fails to compile.
    return when (this) {
        Permission.AccessFineLocation -> Manifest.permission.ACCESS_FINE_LOCATION
        Permission.ReadExternalStorage -> Manifest.permission.READ_EXTERNAL_STORAGE
        Permission.Camera -> Manifest.permission.CAMERA
        Permission.RecordAudio -> Manifest.permission.RECORD_AUDIO
    }
}

/**
 * Converts from String permission to enum Permission
 */
fun String.toPermission(): Permission {
    return when (this) {
        Manifest.permission.ACCESS_FINE_LOCATION -> Permission.AccessFineLocation
        Manifest.permission.READ_EXTERNAL_STORAGE -> Permission.ReadExternalStorage
        Manifest.permission.CAMERA -> Permission.Camera
        Manifest.permission.RECORD_AUDIO -> Permission.RecordAudio
        else -> throw IllegalArgumentException("Unknown permission")
    }
}

/**
 * Converts from a Map<String, Boolean> to List<PermissionResult>
 */
fun Map<String, Boolean>.toPermissionResults(): List<PermissionResult> {
    // Order follows the map's iteration order. A single key outside the four known permissions
    // makes the whole conversion throw IllegalArgumentException.
    return map { PermissionResult(it.key.toPermission(), it.value) }
}
