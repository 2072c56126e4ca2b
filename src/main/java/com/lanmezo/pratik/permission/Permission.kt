/*
 * The permissions the mappers convert to and from manifest strings.
 */
package com.lanmezo.pratik.permission

enum class Permission {
    ReadExternalStorage,
    Camera,
    RecordAudio,
    AccessFineLocation,
}
