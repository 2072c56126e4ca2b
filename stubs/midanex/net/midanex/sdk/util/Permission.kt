// Stand-in for the engine's permission names (see Rtcc.kt).
package net.midanex.sdk.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

enum class Permission(private val manifest: String) {
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    MODIFY_AUDIO_SETTINGS(Manifest.permission.MODIFY_AUDIO_SETTINGS),
    BLUETOOTH(Manifest.permission.BLUETOOTH),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    fun isGranted(context: Context) = context.checkSelfPermission(manifest) == PackageManager.PERMISSION_GRANTED
}
