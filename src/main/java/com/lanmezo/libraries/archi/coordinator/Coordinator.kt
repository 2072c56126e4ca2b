package com.lanmezo.libraries.archi.coordinator

/** Starts and releases one feature built from its component. */
abstract class Coordinator<C>(protected val component: C) {
    open fun onStart() {}

    open fun onRelease() {}
}

enum class PermissionState { Granted, Denied, PermanentlyDenied }
