package com.lanmezo.pratik.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.util.WeakHashMap

/**
 * Weak keys let an owner's launcher be dropped once that activity or fragment is garbage
 * collected, with no explicit removal.
 */
private val permissionsRequesters = WeakHashMap<Any, ActivityResultLauncher<Array<String>>>()

/**
 * Holds only the latest request's tag per owner; a new request overwrites it before any earlier
 * result arrives.
 */
private val permissionsTag = WeakHashMap<Any, String?>()

/**
 * Filters this Collection of PermissionResult so it only contains permissions that
 * haven't been granted.
 */
fun List<PermissionResult>.deniedPermissions(): List<Permission> {
    return this.filterNot { it.isGranted }.map { it.permission }
}

/**
 * Registers for a permission result callback in the activity. [callback] is called
 * after a permissions request, when the user has accepted or denied the
 * actual permissions. Before requesting any permissions, this must first be called.
 */
@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
fun AppCompatActivity.registerForPermissions(callback: (List<PermissionResult>, String?) -> Unit) {
    // registerForActivityResult must run before the activity is started. The tag is read when the
    // result arrives, not when registering.
    permissionsRequesters[this] = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        callback(it.toPermissionResults(), permissionsTag[this])
    }
}

private fun request(
    permissions: List<Permission>,
    permissionsRequester: ActivityResultLauncher<Array<String>>?
) {
    // Requesting on an owner that never registered throws, rather than silently dropping the
    // request.
    if (permissionsRequester == null) {
        throw IllegalStateException("registerForPermissions must first be called, to be able to request permissions")
    }

    val permissionsArray = permissions
        .map { it.toManifestPermission() }
        .toTypedArray()
    permissionsRequester.launch(permissionsArray)
}

/**
 * Request [permissions] in a fragment. This must have first been registered for by
 * calling [Fragment.registerForPermissions]. The [tag] parameter can be used to optionally
 * set an tag for the registered callback, which can be useful when a callback is used
 * for multiple permission requests.
 */
fun Fragment.requestPermissions(permissions: List<Permission>, tag: String? = null) {
    // The tag is stored before launching so the result callback can pass it back.
    permissionsTag[this] = tag
    request(permissions, permissionsRequesters[this])
}

/**
 * Request [permissions] in an activity. This must have first been registered for by
 * calling [AppCompatActivity.registerForPermissions]. The [tag] parameter can be used to optionally
 * set an tag for the registered callback, which can be useful when a callback is used
 * for multiple permission requests.
 */
fun AppCompatActivity.requestPermissions(permissions: List<Permission>, tag: String? = null) {
    permissionsTag[this] = tag
    request(permissions, permissionsRequesters[this])
}

/**
 * Registers for a permission result callback in the fragment. [callback] is called
 * after a permissions request, when the user has accepted or denied the
 * actual permissions. Before requesting any permissions, this must first be called.
 */
@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
fun Fragment.registerForPermissions(callback: (List<PermissionResult>, String?) -> Unit) {
    permissionsRequesters[this] =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            callback(it.toPermissionResults(), permissionsTag[this])
        }
}

/**
 * Returns true if all the permissions in this collection are granted, false otherwise.
 */
fun List<PermissionResult>.areAllPermissionsGranted(): Boolean {
    return deniedPermissions().isEmpty()
}
