/*
 * Pairs a permission request code with its resulting state as a value type.
 */
package com.lanmezo.libraries.archi.coordinator

data class Permission(val requestCode: Int, val state: PermissionState)
