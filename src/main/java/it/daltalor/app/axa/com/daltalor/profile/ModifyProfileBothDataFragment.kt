/*
 * Shows the screen that follows a profile email or phone change and lets the user send a
 * KYCLinkRequest for the changed contact. Two flags in the arguments choose the layout: the
 * two-button layout when both flags are true, and the one-button layout otherwise. onViewCreated
 * first starts a 60-second countdown that hides the send buttons, and only then wires each button
 * to send its request on the io scheduler. On success the matching status becomes SENT in
 * ProfileStore and in the "KYC" preferences; on failure the button is restored. The close buttons
 * go to ConsensDataFragment without sending anything.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentModifyProfileBothDataBinding
import it.daltalor.app.axa.com.daltalor.networking.models.KYCLinkRequest

class ModifyProfileBothDataFragment() : BaseDialogFragment() {

    // Kept in arguments, which a dialog the system re-creates through the no-argument constructor
    // gets back.
    constructor(emailChanged: Boolean?, phoneChanged: Boolean?) : this() {
        arguments = bundleOf("emailChanged" to emailChanged, "phoneChanged" to phoneChanged)
    }

    /**
     * Read from the arguments on every access, not cached. requireArguments throws if no bundle
     * was set, so instances must come from the two-argument constructor or newInstance. A missing
     * or null flag reads as null, which every check below treats as false through == true.
     */
    private val emailChanged get() = requireArguments().get("emailChanged") as Boolean?
    internal val phoneChanged get() = requireArguments().get("phoneChanged") as Boolean?

    internal lateinit var binding: FragmentModifyProfileBothDataBinding

    lateinit var listener: OnFragmentInteractionListener

    /**
     * At most one timer is live. startCountdown cancels any earlier timer before replacing it, and
     * onDestroy cancels the last one.
     */
    private var countdownTimer : CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment returns the root itself. binding must exist
        // before onViewCreated and the timer callbacks touch it.
        binding = FragmentModifyProfileBothDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any further onTick or onFinish calls, which would otherwise keep writing to the
        // binding after the fragment is gone.
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mode 0 is private mode. Success callbacks write the statuses here so they persist beyond
        // ProfileStore's in-memory fields.
        val sharedPreferences = ProfileStore.instance.application.getSharedPreferences("KYC", 0)
        // Both flags must be exactly true. For example, (true, null) or (null, null) takes the
        // one-button path, and in that path a false or null phoneChanged sends the email request.
        val bothData = (phoneChanged==true && emailChanged==true)

        // Called before the listeners are set, so the send buttons are already hidden and can't be
        // tapped during the first 60 seconds.
        startCountdown(bothData)

        binding.titleBothDataSecond.text = getRemoteString(resources, R.string.label_email_phone_kyc_end_title)

        if(bothData) {

            binding.oneData.visibility = View.GONE
            binding.bothData.visibility = View.VISIBLE

            binding.textBothDataSecond.text = getRemoteString(resources, R.string.label_email_phone_kyc_end_description)

            // This button belongs to the one-button layout, so it is kept hidden in this mode.
            binding.validatePageFirstSend.visibility = View.GONE

            binding.textBothDataPhoneSecond.text = ProfileStore.instance.telephone
            binding.textBothDataMailSecond.text = ProfileStore.instance.mail

            binding.validatePageMailSecond.setOnClickListener {


        // Logged before the request is built, so every tap is recorded even if the request then
        // fails.
        mFirebaseAnalytics?.logEvent("kyc_spid_typ_mail","mail")

                // ndgsValue must be non-null and non-empty; otherwise this throws on tap. Only the
                // first entry's ndg is sent.
                val request = KYCLinkRequest(ProfileStore.instance.ndgsValue!![0].ndg, ProfileStore.instance.mail, "2", false, null, null, false)
                // Captured before the button is greyed, so the error path can put back the
                // original background rather than the grey colour.
                val sendBackground = binding.validatePageMailSecond.background

                // There is no observeOn, so these callbacks can run off the main thread. Success only
                // writes to ProfileStore and preferences; view changes on error are posted to the view.
                val disposable = KYCLinkRequestInterfaceImpl.requestKYCData(request).subscribeOn(Schedulers.io()).subscribe({

                    ProfileStore.instance.emailStatus = "SENT"
                    // apply writes to disk asynchronously, but the in-memory ProfileStore value is
                    // set first and is visible at once.
                    sharedPreferences.edit().putString("emailStatus","SENT").apply()

                }, { throwable ->
                    Log.e("ModifyProfileBothData", "onViewCreated: "+throwable.message, throwable)
                    Log.e("ModifyProfileBothData", "onViewCreated: "+throwable.cause)
                    // View.post queues the restore on the main thread, because this error callback
                    // may run on an io thread.
                    binding.validatePageMailSecond.post {
                        binding.validatePageMailSecond.background = sendBackground
                        binding.validatePageMailSecond.isEnabled = true
                    }
                })

                // The subscription is held in the inherited compositeDisposable rather than
                // dropped, so it can be disposed together with the fragment's other subscriptions.
                compositeDisposable.add(disposable)

                // The button is greyed and disabled as soon as the request is dispatched, not on
                // success. It stays disabled if the call succeeds and is restored if it fails; the
                // countdown's onFinish only restores visibility, not isEnabled.
                binding.validatePageMailSecond.setBackgroundColor(resources.getColor(R.color.grey80))
                binding.validatePageMailSecond.isEnabled = false

            }

            binding.validatePagePhoneSecond.setOnClickListener {


                mFirebaseAnalytics?.logEvent("kyc_spid_typ_sms","")

                // Same shape as the email request, but with the mail fields null and the telephone
                // fields filled.
                val request = KYCLinkRequest(ProfileStore.instance.ndgsValue!![0].ndg, null, null, false, ProfileStore.instance.telephone, "1", false)
                val sendBackground = binding.validatePagePhoneSecond.background

                val disposable = KYCLinkRequestInterfaceImpl.requestKYCData(request).subscribeOn(Schedulers.io()).subscribe({

                    // This path is reached only when both flags are true, so the check always
                    // passes here. It matters only if the listener is reused elsewhere.
                    if (phoneChanged == true) {
                        ProfileStore.instance.telephoneStatus = "SENT"
                        sharedPreferences.edit().putString("telephoneStatus","SENT").apply()

                    }

                }, { throwable ->
                    Log.e("ModifyProfileBothData", "onViewCreated: "+throwable.message, throwable)
                    Log.e("ModifyProfileBothData", "onViewCreated: "+throwable.cause)
                    binding.validatePagePhoneSecond.post {
                        binding.validatePagePhoneSecond.background = sendBackground
                        binding.validatePagePhoneSecond.isEnabled = true
                    }
                })

                compositeDisposable.add(disposable)

                binding.validatePagePhoneSecond.setBackgroundColor(resources.getColor(R.color.grey80))
                binding.validatePagePhoneSecond.isEnabled = false

            }

            binding.closeModifySecond.setOnClickListener {
                // Leaves without sending anything. Any request already in flight still completes
                // and can still write its status.
                goTo(ConsensDataFragment.newInstance(false))
            }
        }
        else {

            binding.oneData.visibility = View.VISIBLE
            binding.bothData.visibility = View.GONE

            binding.closeModifyFirst.setOnClickListener {
                goTo(ConsensDataFragment.newInstance(false))
            }

            binding.validatePageFirstSend.setOnClickListener {


            val sendBackground = binding.validatePageFirstSend.background
            // Chosen when the button is tapped, not when the view is created, from phoneChanged
            // alone. The success branch below uses the same test, so the status written always
            // matches the contact that was sent.
            var request =
                    if (phoneChanged == true) {
                        KYCLinkRequest(ProfileStore.instance.ndgsValue!![0].ndg, null, null, false, ProfileStore.instance.telephone, "1", false)
                    }
                    else {
                        KYCLinkRequest(ProfileStore.instance.ndgsValue!![0].ndg, ProfileStore.instance.mail, "2", false, null, null, false)
                    }

                val disposable = KYCLinkRequestInterfaceImpl.requestKYCData(request).subscribeOn(Schedulers.io()).subscribe({
                    if(phoneChanged==true){

                        ProfileStore.instance.telephoneStatus = "SENT"
                        sharedPreferences.edit().putString("telephoneStatus","SENT").apply()

                    } else {
                        ProfileStore.instance.emailStatus = "SENT"
                        sharedPreferences.edit().putString("emailStatus","SENT").apply()

                    }

                },  { throwable ->
                    Log.e("ModifyProfileBothData", "onViewCreated: "+throwable.message, throwable)
                    Log.e("ModifyProfileBothData", "onViewCreated: "+throwable.cause)
                    binding.validatePageFirstSend.post {
                        binding.validatePageFirstSend.background = sendBackground
                        binding.validatePageFirstSend.isEnabled = true
                    }
                })
                compositeDisposable.add(disposable)

                binding.validatePageFirstSend.setBackgroundColor(resources.getColor(R.color.grey80))
                binding.validatePageFirstSend.isEnabled = false

            }

            // In this branch the flags can't both be true, so at most one of these two blocks
            // runs. If neither flag is true, the title and value keep their layout defaults.
            if (emailChanged == true) {

                binding.titleBothData.text = getRemoteString(resources, R.string.label_email_kyc_end_title)

                binding.titleOneDataValue.text = ProfileStore.instance.mail
                // This text is replaced on every countdown tick and is set again in onFinish, so
                // it shows only until the first tick.
                binding.textOneDataText.text = Html.fromHtml(getRemoteString(resources, R.string.label_phone_kyc_end_description))

            }

            if (phoneChanged == true) {

                binding.titleBothData.text = getRemoteString(resources, R.string.label_phone_kyc_end_title)

                binding.titleOneDataValue.text = ProfileStore.instance.telephone
                binding.textOneDataText.text = Html.fromHtml(getRemoteString(resources, R.string.label_phone_kyc_end_description))

            }

        }

    }

    // Hides the send buttons for 60 seconds, showing the remaining time, then shows them again
    private fun startCountdown(both : Boolean) {

        if(both) {
            binding.validatePagePhoneSecond.visibility = View.GONE
            binding.validatePageMailSecond.visibility = View.GONE

        } else {
            binding.validatePageFirstSend.visibility = View.GONE
        }

        countdownTimer?.cancel()
        // Counts 60000 ms in steps of about 1000 ms. The seconds shown use integer division, so
        // 42700 ms left shows as 42.
        countdownTimer = object : CountDownTimer(60000 , 1000){
            override fun onFinish() {
                if(both) {
                    // Moves the final message to topDescription and hides the per-second
                    // bottomDescription, so the countdown text disappears once the buttons return.
                    binding.topDescription.text = getRemoteString(resources, R.string.label_email_phone_kyc_end_bottom_description)

                    binding.topDescription.visibility = View.VISIBLE
                    binding.bottomDescription.visibility = View.GONE

                    binding.validatePagePhoneSecond.visibility = View.VISIBLE
                    binding.validatePageMailSecond.visibility = View.VISIBLE

                } else {
                    // Resets the one-button text to the plain description, dropping the appended
                    // countdown.
                    binding.textOneDataText.text = Html.fromHtml(getRemoteString(resources, R.string.label_phone_kyc_end_description))

                    binding.validatePageFirstSend.visibility = View.VISIBLE
                }

            }

            override fun onTick(millisUntilFinished: Long) {
                if(both) {

                    val string =
                            "${getRemoteString(resources, R.string.label_email_phone_kyc_end_bottom_description)}\n${getRemoteString(resources, R.string.label_kyc_potrai_richiedere_entrambi)}"

                    // TextUtils.concat keeps the spans of the bolded seconds, which joining plain
                    // strings would lose. context!! requires the fragment to be attached whenever
                    // a tick fires.
                    binding.bottomDescription.text = TextUtils.concat(
                            string,
                            "${millisUntilFinished/1000} ${getRemoteString(resources, R.string.label_notification_seconds)}".bold(
                                    context!!,
                                    ContextCompat.getColor(context!!, R.color.custom_violet)
                            )
                    )

                    binding.bottomDescription.visibility = View.VISIBLE

                } else {
                    val string = getRemoteString(resources, R.string.label_phone_kyc_end_description)

                    // Rebuilds the whole text on each tick instead of appending to it, so only the
                    // current seconds value is ever shown.
                    binding.textOneDataText.text = TextUtils.concat(
                            Html.fromHtml(string),
                            getRemoteString(resources, R.string.label_kyc_potrai_richiedere),
                            "${millisUntilFinished/1000} ${getRemoteString(resources, R.string.label_notification_seconds)}".bold(
                                    context!!,
                                    ContextCompat.getColor(context!!, R.color.custom_violet)
                            )
                    )
                }

            }

        }.start()

    }

    companion object {

        /**
         * Only delegates to the two-argument constructor, so the flags end up in the arguments
         * bundle that the getters read.
         */
        @JvmStatic
        fun newInstance(emailChanged : Boolean?, phoneChanged : Boolean?) =
                ModifyProfileBothDataFragment(emailChanged, phoneChanged)

    }

}
