/*
 * Pairs a permission with whether the user granted it.
 */
package com.lanmezo.pratik.permission

data class PermissionResult(val permission: Permission, val isGranted: Boolean)
