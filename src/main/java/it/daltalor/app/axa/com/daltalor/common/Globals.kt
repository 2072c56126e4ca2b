/*
 * Shared constants: broadcast action strings, integer request codes and one location request. The
 * request codes are plain ints matched in result callbacks, so each must stay unique; every value
 * listed here is distinct.
 */
package it.daltalor.app.axa.com.daltalor.common

import com.google.android.gms.location.LocationRequest

class Globals {
    companion object {
        const val FORCE_LOGOUT_ACTION = "FORCE_LOGOUT_ACTION"
        const val LOGOUT_ACTION = "LOGOUT_ACTION"
        const val PICK_MENU: String = "it.daltalor.app.axa.broadcast.PICK_MENU"
        const val MARKETING_CLOUD: String = "it.daltalor.app.axa.broadcast.MARKETING_CLOUD"
        const val RECEIVER_KEY = "it.daltalor.app.axa.broadcast.NOTIFICATION_PUSH"
        const val RECEIVER_LOGOUT_KEY = "com.dalnetix.app.daltalor.it.LOGOUT"
        const val REQUEST_IMAGE_CAPTURE = 170
        const val PICK_PHONE = 171
        const val POSTLOGIN = 153
        const val BACK_LOGIN = 123
        const val POSTLOGIN_SUCCESS = 256
        const val BACK_CAMERA_PERMISSION = 124
        const val NO_PIN_REQUEST_CODE = 257
        const val FIRST_CONFIG_FINGERPRINT = 258
        const val QUICK_CODE = 768
        const val GEOLOCALIZATION_STATE = 2001
        const val REQUEST_SELECT_FILE = 260
        const val PICK_DOCUMENT = 5380
        const val RESET_PASSWORD_ERROR = 261

        /**
         * Built once when the companion is loaded. It asks for high accuracy, with updates every
         * 30000 ms (30 s) and none faster than every 5000 ms (5 s).
         */
        val LOCATION_REQUEST: LocationRequest = LocationRequest
            .create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(30000)
            .setFastestInterval(5000)
    }
}
