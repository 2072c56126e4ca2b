/*
 * Permission-result callback for a photo step that hides the proceed-without-geolocalization
 * button in the fragment's view.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.View
import android.widget.Button
import it.daltalor.app.axa.com.daltalor.R

internal class SxClippyFragmentPickPhoto1_4_1(private val clippyFragment: SxClippyFragment) : (Boolean) -> Unit {
  override fun invoke(areReallyGranted: Boolean) {
        if (areReallyGranted) {
            // Only a TAKEGEOPICTURE block acts; a null payload, another type, a missing view or a
            // missing button changes nothing.
            when (ClippySimpleRepository.currentBlockPayload?.blockType) {
                "TAKEGEOPICTURE" -> clippyFragment.getView()?.findViewById<Button>(R.id.btn_proceed_without_geolocalization)?.visibility = View.GONE
            }
        }
    }
}
