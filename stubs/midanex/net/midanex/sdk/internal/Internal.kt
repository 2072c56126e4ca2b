// Stand-in for the engine's internal checks (see Rtcc.kt).
package net.midanex.sdk.internal

import android.content.Context
import net.midanex.sdk.util.OldLogger
import net.midanex.sdk.util.Permission

object Preconditions {
    /** Throws SecurityException naming the permissions [name] lacks. */
    @JvmStatic
    fun enforcePermissions(log: OldLogger, context: Context, name: String, vararg permissions: Permission) {
        val missing = permissions.filterNot { it.isGranted(context) }
        if (missing.isNotEmpty()) {
            log.e("%s requires %s", name, missing)
            throw SecurityException("$name requires $missing")
        }
    }
}

object RtccExceptions {
    @JvmStatic
    fun newNullPointerException(message: String) = NullPointerException(message)
}
