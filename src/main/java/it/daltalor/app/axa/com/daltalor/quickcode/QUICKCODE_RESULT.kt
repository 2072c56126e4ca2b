/*
 * Request or result codes shared by the quick-code screens, kept as fixed integer constants.
 */
package it.daltalor.app.axa.com.daltalor.quickcode

class QUICKCODE_RESULT {
    companion object {
        const val SOVRALANDING = 769
        const val ON_BACK = 770
        const val TOW_TRACKING = 771
        const val PRIVACY = 772
        const val CLOSE = 773
        const val LOGOUT = 774
    }
}
