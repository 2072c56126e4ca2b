/*
 * Shows a non-cancelable fingerprint dialog and reports the outcome to the caller through
 * `callback`, storing the user's choice in `ProfileStore`. `showDialog` builds the dialog and
 * picks one of two layouts: a setup prompt when the device has no secure lock screen or no
 * enrolled fingerprints, or a scan prompt otherwise. It then starts a fingerprint scan in both
 * cases and shows the dialog. Failed, help and error events only shake the fingerprint image. A
 * matching finger or the ignore button ends the flow and runs the callback.
 */
package it.daltalor.app.axa.com.daltalor.quickcode

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.shakeIt

@TargetApi(Build.VERSION_CODES.M) class FingerPrintDialog {
    /**
     * Must be called on a thread with a Looper, because the scan's `Handler()` binds to the
     * calling thread's looper and the auth callbacks run there.
     */
    fun showDialog(activity: Activity, cancellationSignal: CancellationSignal, callback: () -> Unit) {
        val fingerprintManager = FingerprintManagerCompat.from(activity)
        val keyguardManager = activity.getSystemService(KeyguardManager::class.java)
        val dialog = Dialog(activity)
        // The scan gets its own signal, so the scan can be stopped without relying on the caller's
        // signal.
        val scanSignal = CancellationSignal()

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps can't close the dialog, so it ends only through a button
        // or a successful scan.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.fingerprint_dialog_insert)
        // A null KeyguardManager alone does not select the setup prompt; only a known insecure
        // keyguard or having no enrolled fingerprints does.
        if ((keyguardManager != null && !keyguardManager.isKeyguardSecure) || !fingerprintManager.hasEnrolledFingerprints()) {
            dialog.findViewById<TextView>(R.id.inserthint)?.text = getRemoteString(activity.resources, R.string.pinpad_fingerprint_descr)
            dialog.findViewById<TextView>(R.id.fgbuttonsx)?.text = getRemoteString(activity.resources, R.string.pinpad_fingerprint_ignore)
            dialog.findViewById<TextView>(R.id.fgbuttondx)?.text = getRemoteString(activity.resources, R.string.pinpad_fingerprint_add)
            dialog.findViewById<View>(R.id.fgbuttonsx)?.visibility = View.VISIBLE
            // Opens the system security settings with `FIRST_CONFIG_FINGERPRINT` as the request
            // code, so the result goes to the activity's `onActivityResult`. The fingerprint
            // choice is saved as true first, and the callback is not run here.
            dialog.findViewById<Button>(R.id.fgbuttondx)?.setOnClickListener { _ ->
                activity.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), Globals.FIRST_CONFIG_FINGERPRINT)
                ProfileStore.getInstance().useFingerPrint(true)
                dialog.dismiss()
            }
            // Skipping setup saves the choice as false and runs the callback before dismissing.
            dialog.findViewById<Button>(R.id.fgbuttonsx).setOnClickListener { _ ->
                ProfileStore.getInstance().useFingerPrint(false)
                callback.invoke()
                dialog.dismiss()
            }


        } else {
            dialog.findViewById<TextView>(R.id.inserthint)?.text = getRemoteString(activity.resources, R.string.pinpad_fingerprint_use)
            dialog.findViewById<TextView>(R.id.fgbuttondx)?.text = getRemoteString(activity.resources, R.string.pinpad_fingerprint_ignore)
            // This cancels the caller's signal and the scan's own signal.
            dialog.findViewById<Button>(R.id.fgbuttondx).setOnClickListener { _ ->
                cancellationSignal.cancel()
                scanSignal.cancel()
                ProfileStore.getInstance().useFingerPrint(false)
                callback.invoke()
                dialog.dismiss()
            }
        }

        // Starts the scan with no crypto object and no flags, so a success only shows that an
        // enrolled finger matched.
        fingerprintManager.authenticate(null, 0, scanSignal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                super.onAuthenticationError(errMsgId, errString)

                // The dialog stays open after any error, leaving the buttons as the way out.
                dialog.findViewById<View>(R.id.fingerimage)?.let {
                    it.shakeIt()
                }
            }


            //some errors
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                dialog.findViewById<View>(R.id.fingerimage)?.let {
                    it.shakeIt()
                }
            }

            //some more errors
            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
                super.onAuthenticationHelp(helpMsgId, helpString)

                dialog.findViewById<View>(R.id.fingerimage)?.let {
                    it.shakeIt()
                }
            }

            //authenticated, has fingerprint matched against one stored on the user's device.
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Dismisses before saving the choice and running the callback, so the callback
                // never runs with the dialog still on screen.
                dialog.dismiss()
                ProfileStore.getInstance().useFingerPrint(true)

                callback.invoke()
            }


        }, //handler on the calling thread's looper
                Handler())
        // Shown only after the scan has started, so a finger touched right away is already being
        // read.
        dialog.show()
    }

}
