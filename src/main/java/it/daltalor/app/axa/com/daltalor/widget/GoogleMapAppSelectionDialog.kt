/*
 * A dialog that lets the user open a location in Google Maps or Waze. newInstance stores both URI
 * strings in the fragment arguments, which the framework keeps when it recreates the fragment.
 * Each button parses its string, sends an ACTION_VIEW intent restricted to that app's package and
 * then dismisses; Cancel only dismisses.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.daltalor.app.axa.com.daltalor.databinding.MapsAppselectionBinding
import kotlin.jvm.JvmStatic

class GoogleMapAppSelectionDialog : DialogFragment() {
    private lateinit var binding: MapsAppselectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment adds the returned root itself.
        binding = MapsAppselectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.googleMaps.setOnClickListener {
            val gmmIntentUri = Uri.parse(arguments?.getString(GOOGLE_MAPS))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // setPackage pins the intent to one app; if that app is not installed, startActivity
            // throws ActivityNotFoundException before dismiss is reached.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
            dismiss()
        }

        binding.waze.setOnClickListener {
            val wazeIntentUri = Uri.parse(arguments?.getString(WAZE))
            val mapIntent = Intent(Intent.ACTION_VIEW, wazeIntentUri)
            mapIntent.setPackage("com.waze")
            startActivity(mapIntent)
            dismiss()
        }

        binding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        private const val GOOGLE_MAPS = "param_google_maps"
        private const val WAZE = "param_waze"

        @JvmStatic
        fun newInstance(googleMapsString: String, wazeString: String) =
            GoogleMapAppSelectionDialog().apply {
                arguments = Bundle().apply {
                    putString(GOOGLE_MAPS, googleMapsString)
                    putString(WAZE, wazeString)
                }
            }
    }
}
