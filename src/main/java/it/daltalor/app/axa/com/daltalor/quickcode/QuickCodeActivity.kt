/*
 * Gates entry to the app behind a short numeric code: when ProfileStore already holds a quick
 * code, the screen checks a typed code or a fingerprint; otherwise it asks for a new code twice
 * and stores it. onCreate configures the PinEditText listener, which passes each complete entry to
 * validateQuickCodeLogin or createQuickCode depending on quicklogin. Every successful path ends in
 * restoreProperFragment, which sets the SOVRALANDING result and finishes, while forgetQuick lets
 * the user leave with LOGOUT. The attempt counter, firstPin and the shared cancellationSignal
 * carry state between entries and fingerprint callbacks.
 */
package it.daltalor.app.axa.com.daltalor.quickcode

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.scottyab.rootbeer.RootBeer
import it.daltalor.app.axa.com.daltalor.BaseActivity
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.quickCodeOnPause
import it.daltalor.app.axa.com.daltalor.analytics.trackEvent
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.shakeIt
import it.daltalor.app.axa.com.daltalor.databinding.FragmentQuickcodeBinding
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import it.daltalor.app.axa.com.daltalor.widget.OnPinInteraction
import it.daltalor.app.axa.com.daltalor.widget.PinEditText

/**
 * Reports its outcome to the caller only through QUICKCODE_RESULT codes passed to setResult
 * (SOVRALANDING, LOGOUT, ON_BACK) just before finishing.
 */
class QuickCodeActivity : BaseActivity(){

    /**
     * Selects what offerFingerPrint starts once hardware is present: VALIDATE_ONLY calls
     * authenticate directly, CONFIGURE shows FingerPrintDialog.
     */
    enum class FingerPrintRequest {
        VALIDATE_ONLY, // only a validation for confirm.
        CONFIGURE // a request to setup a new fingerprint after storing a new code.
    }

    private lateinit var binding: FragmentQuickcodeBinding
    /**
     * Counts wrong codes for this activity instance; validateQuickCodeLogin warns at 3 and 4
     * misses and opens the forget dialog from the fifth onward.
     */
    private var attempt = 0

    /**
     * Shared by validateFingerPrint and FingerPrintDialog; cancelling it stops a pending
     * fingerprint listen, which happens when a typed code matches or when forced update is on.
     */
    var cancellationSignal: CancellationSignal = CancellationSignal()
    /**
     * Evaluated once when the activity is constructed, so a code stored later by createQuickCode
     * does not switch this instance into login mode.
     */
    val quicklogin = ProfileStore.getInstance().quickCode != null
    /**
     * Holds the first entry of a new code until it is confirmed; while empty, the next valid entry
     * is treated as the first.
     */
    var firstPin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentQuickcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        attempt = 0

        // Without an authenticated profile the screen broadcasts a logout with FORCE_LOGOUT_ACTION
        // false and returns before any pin listener is configured.
        if (!ProfileStore.getInstance().authentication) {
            if (appContext != null) {
                appContext!!.sendBroadcast(Intent("com.dalnetix.app.daltalor.it.LOGOUT").putExtra(Globals.FORCE_LOGOUT_ACTION, false))
            }
            return
        }

        val rootBeer = RootBeer(this)
        // A rooted device only gets a warning dialog, and only while first access is not done; the
        // setup below continues either way.
        if (rootBeer.isRooted) {
            if (!ProfileStore.getInstance().isFirstAccessDone()) {
                val title = getRemoteString(resources, R.string.rooted_device_warning_title)
                val message = getRemoteString(resources, R.string.rooted_device_warning_message)
                val confirmBtnTitle = getRemoteString(resources, R.string.label_first_time_confirm_button_title)
                val infoDialog = InfoDialog.newInstance(title, message, confirmBtnTitle)
                infoDialog.show(supportFragmentManager, "")
            }
        }


        binding.forgetcode.text =
            getRemoteString(resources, R.string.pinpad_forgot_pin_question)
        binding.unlocktitle.text =
            getRemoteString(resources, R.string.pinpad_fingerprint_title)

        if (quicklogin) {
            binding.titleSection.text =
                getRemoteString(resources, R.string.pinpad_title_text_1)
            binding.description.text =
                getRemoteString(resources, R.string.pinpad_title_text_default)
            if (ProfileStore.getInstance().isFingerPrintEnabled()) {
                // The fingerprint prompt is skipped when the remote feature_force_update string is
                // "true" (case-insensitive); the signal is cancelled instead and the fingerprint
                // view stays as laid out.
                if(!getRemoteString(resources, R.string.feature_force_update).equals("true", true)){
                    offerFingerPrint(FingerPrintRequest.VALIDATE_ONLY)
                    binding.fingerprint.visibility = View.VISIBLE
                }
                else{
                    cancellationSignal.cancel()
                }
            }
        } else {
            // Creation mode has no stored code to forget, so the forget link is hidden.
            binding.forgetcode.visibility = View.GONE
            binding.titleSection.text =
                getRemoteString(resources, R.string.pinpad_title_text_2)
            binding.description.text =
                getRemoteString(resources, R.string.creacodicebrevehint)
        }

        binding.pincode.config(object : OnPinInteraction {
            override fun onTextChanged(code: String, position: Int) {

                if (binding.pincode == null) return
                // Any typed digit clears the error styling left by a previous wrong entry.
                if (binding.pincode.length() > 0) {
                    binding.pincode.isActivated = false
                    binding.errormessage.visibility = View.GONE
                }

                // Only a full PIN_LENGTH entry is evaluated; shorter input just waits for more
                // digits.
                if (binding.pincode.length() < PinEditText.PIN_LENGTH) return

                if (quicklogin) {
                    validateQuickCodeLogin(code)

                } else {
                    createQuickCode(code)
                }
            }
        })

        // An empty click listener still makes the layout consume taps.
        binding.focusableLayout.setOnClickListener(View.OnClickListener { })

        binding.forgetcode.setOnClickListener(View.OnClickListener { forgetQuick() })

        // Done on the keyboard never submits the code; submission happens only through
        // onTextChanged, so Done just shakes the field.
        binding.pincode.setOnEditorActionListener { pin, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding.pincode.shakeIt()
                true
            } else
                false
        }
    }

    private fun validateQuickCodeLogin(pin: String) {
        // Checked before comparing, so once five misses are recorded, any further entry opens the
        // forget dialog without being tested.
        if (attempt >= 5) {
            binding.pincode.text = null
            forgetQuick()
            return
        }
        // Plain string comparison with the stored code; on a match the fingerprint listen is
        // cancelled before the activity finishes.
        if (pin == ProfileStore.getInstance().quickCode) {
            if (cancellationSignal != null) {
                cancellationSignal.cancel()
            }
            restoreProperFragment()
        } else {
            //wrong code
            attempt++
            binding.pincode.isActivated = true
            binding.errormessage.visibility = View.VISIBLE
            binding.errormessage.text = getRemoteString(resources, R.string.codiceerrato)

            binding.pincode.shakeIt()
            binding.pincode.text = null

            // Example: the third miss shows a dialog with 5 - 3 = 2 tries left, the fourth shows
            // 1, and the fifth falls to else and opens forgetQuick.
            when (attempt) {
                1, 2 -> {
                }

                3, 4 -> {
                    val title = getRemoteString(resources, R.string.pinpad_code_error_text)
                    val subtitle = String.format(
                        getRemoteString(resources, R.string.hai_ancora_x_tentativi),
                        5 - attempt
                    )
                    val btnTitle = getRemoteString(resources, R.string.pinpad_retry_text_1)
                    InfoDialog.newInstance(title, subtitle, btnTitle)
                        .show(supportFragmentManager, "warning")
                }

                else -> forgetQuick()
            }
        }
    }

    /**
     * Returns false below Android M or when no fingerprint hardware is detected, so
     * createQuickCode finishes directly; true means a fingerprint flow was started.
     */
    private fun offerFingerPrint(request: FingerPrintRequest): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }

        val fingerprintManager = FingerprintManagerCompat.from(this)

        if (!fingerprintManager.isHardwareDetected) return false

        when (request) {

            FingerPrintRequest.VALIDATE_ONLY -> {
                validateFingerPrint()
            }
            FingerPrintRequest.CONFIGURE -> {
                val fpdialog = FingerPrintDialog()
                // The lambda handed to the dialog leaves through restoreProperFragment.
                fpdialog.showDialog(this, cancellationSignal) {
                    restoreProperFragment()
                }
            }
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun validateFingerPrint() {
        val fingerprintManager = FingerprintManagerCompat.from(this)
        // Authenticates with no crypto object and flags 0, delivering callbacks through a Handler
        // on the current looper; errors, failures and help messages only shake the finger image.
        fingerprintManager.authenticate(
            null, 0,
            cancellationSignal,
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    super.onAuthenticationError(errMsgId, errString)
                    binding.fingerimage?.shakeIt()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    binding.fingerimage?.shakeIt()
                }

                override fun onAuthenticationHelp(
                    helpMsgId: Int,
                    helpString: CharSequence
                ) {
                    super.onAuthenticationHelp(helpMsgId, helpString)
                    binding.fingerimage?.shakeIt()
                }

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // A successful scan records fingerprint use in the profile before leaving with
                    // the SOVRALANDING result.
                    ProfileStore.getInstance().useFingerPrint(true)
                    restoreProperFragment()
                }
            }, Handler()
        )
    }

    /**
     * Two-step creation: a first valid code is kept in firstPin and the user is asked to repeat
     * it; a matching second entry is stored, then a fingerprint setup is offered.
     */
    private fun createQuickCode(pin: String) {
        val isValid = pincodeIsValid(pin)


        if (!isValid) {
            binding.pincode.isActivated = true
            binding.errormessage.visibility = View.VISIBLE
            // An invalid first entry only shows an error; an invalid confirmation also discards
            // firstPin and restores the first-step hint.
            if (firstPin.isEmpty()) {
                binding.errormessage.text =
                    getRemoteString(resources, R.string.pinpad_code_error_text)
            } else {
                firstPin = ""
                binding.description.text =
                    getRemoteString(resources, R.string.creacodicebrevehint)
                binding.errormessage.text = getRemoteString(
                    resources, R.string.pinpad_not_confirmed_correctly
                )
            }
            binding.pincode.shakeIt()
            binding.pincode.text = null
            return
        }

        // valid pin...
        binding.pincode.swipeAndReenter()
        if (firstPin.isEmpty()) {
            binding.pincode.swipeAndReenter()
            binding.description.text =
                getRemoteString(resources, R.string.pinpad_descr_text_2)
            firstPin = pin

        } else {
            binding.description.text =
                getRemoteString(resources, R.string.creacodicebrevehint)
            // Example: 135790 followed by 135790 stores the code; 135790 followed by 246802 clears
            // firstPin, so the next entry starts over.
            if (firstPin == pin) {
                binding.pincode.visibility = View.GONE
                ProfileStore.getInstance().storeQuickCode(pin)
                // When no fingerprint flow can start, finish right away; otherwise the dialog's
                // callback finishes.
                if (!offerFingerPrint(FingerPrintRequest.CONFIGURE)) {
                    restoreProperFragment()
                }
            } else {
                binding.pincode.isActivated = false
                binding.errormessage.visibility = View.VISIBLE
                binding.errormessage.text = getRemoteString(resources, R.string.pinnonconfermato)
                binding.pincode.shakeIt()
                binding.pincode.text = null
                firstPin = ""
            }
        }
    }

    /**
     * Accepts exactly PIN_LENGTH characters that use more than one distinct character and whose
     * first two character codes differ by more than one; 111111 and 123456 are rejected, 135790 is
     * accepted.
     */
    private fun pincodeIsValid(pin: String): Boolean {

        // pin must be size 6
        if (pin.length != PinEditText.PIN_LENGTH) return false

        // digits must not be all the same
        val uniqueDigits = hashMapOf<Char, Int>()
        // Counts occurrences per character; only the number of distinct keys is used in the
        // result.
        for (i in pin.indices) {
            var digit = uniqueDigits[pin[i]]
            if (digit == null) digit = 0
            uniqueDigits[pin[i]] = digit + 1
        }

        // the first two digits must not be consecutive (ascending or descending).
        var areAllDifferent = true
        for (i in pin.indices) {
            // The loop stops after index 0, so only positions 0 and 1 are compared; the length
            // check guarantees pin[1] exists.
            if (i > 0) break
            if (pin[i].code - 1 == pin[i + 1].code ||
                pin[i].code + 1 == pin[i + 1].code
            ) {
                areAllDifferent = false
                break
            }
        }

        return (uniqueDigits.keys.size > 1 && areAllDifferent)
    }

    /**
     * Cancel only dismisses the dialog; the positive button sets LOGOUT and finishes with a
     * fade-out.
     */
    private fun forgetQuick() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(
            getRemoteString(resources, R.string.pinpad_alert_forgot_title)
        )
        alertDialog.setMessage(
            getRemoteString(resources, R.string.pinpad_alert_forgot_descr)
        )
        alertDialog.setNegativeButton(
            getRemoteString(resources, R.string.label_alert_cancel_button)
        ) { dialog, _ -> dialog.dismiss() }

        alertDialog.setPositiveButton(
            getRemoteString(resources, R.string.label_login_login_button)
        ) { _, _ ->
            setResult(QUICKCODE_RESULT.LOGOUT)
            finish()
            overridePendingTransition(R.anim.no_anim, android.R.anim.fade_out)
        }

        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * Each successful path ends here: logs the LOG event, clears MainActivity.openQuickCode, sets
     * SOVRALANDING and finishes without an enter animation.
     */
    private fun restoreProperFragment() {
        trackLoginEvent()
        MainActivity.openQuickCode = false
        setResult(QUICKCODE_RESULT.SOVRALANDING)
        finish()
        overridePendingTransition(R.anim.no_anim, android.R.anim.fade_out)

    }

    /**
     * quickCodeOnPause is true while this screen is paused and is reset in onResume, where the pin
     * field regains focus.
     */
    override fun onPause() {
        hideKeyboard(binding.pincode)
        quickCodeOnPause = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        quickCodeOnPause = false
        binding.pincode.requestFocus()
    }

    private fun trackLoginEvent() {
        trackEvent("LOG")
    }

    companion object {
        private const val TAG = "PinCode"
    }

    override fun getNav(): Navigator =
        throw NotImplementedError("An operation is not implemented: not implemented")

    override fun showHealthArea() {
        TODO("Not yet implemented")
    }

    override fun showHealthAreaForCheckup() {
        TODO("Not yet implemented")
    }

    override fun onTowTruckingMessageArrived() {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun selectClaimsTab() {
        TODO("Not yet implemented")
    }

    override fun showError307Dialog(show: Boolean) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Back sets the ON_BACK result before the default handling finishes the activity.
     */
    override fun onBackPressed() {
        setResult(QUICKCODE_RESULT.ON_BACK)
        super.onBackPressed()
    }

}
