/*
 * Checks runtime permissions and keeps per-permission flags in the private "Permission" shared
 * preferences. checkPermission hands off to internalCheckPermission, which invokes exactly one
 * callback: ok when granted, gpsNotEnabled when a location permission is granted but the GPS
 * provider is off, ko when denied but still askable, and dontAskKo when denied with a stored
 * can-ask flag of false. isGranted sets that flag to true on each granted check, and reset wipes
 * all stored flags.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.getAppContext

/**
 * Shared instance, built with the application context the first time this file's top-level members
 * are used, so getAppContext() must not return null by then.
 */
val permissionRepository = PermissionRepository()

@JvmName("permissionRepositoryOf")
fun getPermissionRepository() = permissionRepository

class PermissionRepository(val ctx: Context = getAppContext()!!) {

    private val sharedPref: SharedPreferences = ctx.getSharedPreferences(
        "Permission",
        Context.MODE_PRIVATE
    )
    private var mLocationManager: LocationManager? = null;

    init {
        mLocationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    private fun internalCheckPermission(
        permission: String, okCallback: () -> Unit = {}, koCallback: () -> Unit = {},
        dontAskKoCallback: () -> Unit = {}, gpsNotEnabledCallback: () -> Unit = {}
    ) {

        val isGran = this@PermissionRepository.isGranted(permission)

        if (isGran) {
            // Only the two location permissions also need the GPS provider enabled before
            // okCallback runs.
            if(permission != ACCESS_FINE_LOCATION && permission != ACCESS_COARSE_LOCATION){
                okCallback();

            }else{
                // At this point, permission is granted successfully.
                // Check if the GPS Tracking is enabled.
                if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // GPS tracking is enabled.
                    okCallback()
                } else {
                    // GPS tracking is not enabled.
                    gpsNotEnabledCallback();
                }
            }

        } else {
            // Before Android 6.0 there is no runtime prompt, so a denial always goes to
            // koCallback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                koCallback()
            } else if (getPermissionRepository().loadCanAsk(permission)) {
                koCallback()
            } else {
                dontAskKoCallback()
            }
        }
    }

    /**
     * Also stores canAsk = true whenever the permission is granted, so a later revocation is first
     * treated as askable.
     */
    fun isGranted(permission: String): Boolean {
        val isGranted =
            ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            saveCanAsk(permission, true)
        }

        return isGranted
    }

    private fun loadCanAsk(permission: String): Boolean {
        val can =
            sharedPref.getBoolean(permission, true)
        return can
    }

    fun checkPermission(
        permission: String, okCallback: () -> Unit = {}, koCallback: () -> Unit = {},
        dontAskKoCallback: () -> Unit = {}, gpsNotEnabledCallback: () -> Unit = {}
    ) {
        internalCheckPermission(
            permission,
            okCallback,
            koCallback,
            dontAskKoCallback,
            gpsNotEnabledCallback
        )
    }

    /**
     * Stored under "<permission>.firsttime", a key separate from the can-ask flag, and false when
     * never saved.
     */
    fun loadFirstTimeRequested(permission: String): Boolean {
        val value = sharedPref.getBoolean(
            "${permission}.firsttime",
            false
        )
        return value
    }

    /**
     * Clears both kinds of flags for every permission, so loadCanAsk falls back to true and
     * loadFirstTimeRequested to false.
     */
    fun reset() {
        sharedPref.edit().clear().apply()
    }

    fun saveCanAsk(permission: String, value: Boolean) {
        sharedPref.edit().putBoolean(
            permission,
            value
        ).apply()
    }

    fun saveFirstTimeRequested(permission: String, value: Boolean) {
        sharedPref.edit().putBoolean(
            "${permission}.firsttime",
            value
        ).apply()
    }

    companion object {
        private const val TAG = "PermissionRepository"
    }
}
