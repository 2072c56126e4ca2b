/*
 * Runs in front of the camera screen. On creation it checks every entry of PERMISSIONS_REQUIRED,
 * then either navigates straight to the camera or asks for them. In that case
 * onRequestPermissionsResult decides.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Tells this fragment's permission result apart from other requests.
 */
private const val PERMISSIONS_REQUEST_CODE = 10
/**
 * Runtime permissions this screen needs; holds only CAMERA.
 */
val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

/**
 * Asks for the camera permission, then opens the camera; a refusal closes the camera screen.
 */
class PermissionsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasPermissions(requireContext())) navigate(PermissionsFragmentDirections.actionPermissionsToCamera())
        else requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_REQUEST_CODE) return
        // An empty result array, as delivered when the request is interrupted, counts as a
        // refusal. So does any single denied permission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            navigate(PermissionsFragmentDirections.actionPermissionsToCamera())
        else activity?.finish()
    }

    companion object {
        /**
         * True only if each required permission is granted; with only CAMERA listed, that is one
         * check.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
