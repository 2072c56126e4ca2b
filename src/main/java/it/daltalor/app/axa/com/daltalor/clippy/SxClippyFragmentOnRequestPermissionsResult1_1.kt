/*
 * Permission-result callback built around an optional button: a granted result hides that button,
 * and a denied one changes nothing.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.View
import android.widget.Button

internal class SxClippyFragmentOnRequestPermissionsResult1_1(private val proceedWithoutGeolocalizationButton: Button?) : (Boolean) -> Unit {
  override fun invoke(areReallyGranted: Boolean) {
        if (areReallyGranted) {
            // A null button turns this into a no-op.
            proceedWithoutGeolocalizationButton?.visibility = View.GONE
        }
    }
}
