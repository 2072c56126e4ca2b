/*
 * Shows an alert asking the user to send a privacy module. It picks a contact email and a download
 * URL from remote settings according to the kind of user, and it counts how often the alert is
 * dismissed. newInstance stores the corporate flag in the arguments, and onViewCreated copies it
 * into isCorporate before setupUI runs, so setupUI depends on that order. Remind later and back
 * press each add one to ProfileStore's numPresentHealthAreaAlert. The already-sent button raises
 * the count to the remote maximum instead, and both buttons then go one step back through the
 * interaction listener.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.color
import it.daltalor.app.axa.com.daltalor.common.getRemoteInt
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.onTap
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthAreaAlertBinding
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class MyHealthAreaAlertFragment: BaseFragment() {

    var isCorporate: Boolean = false

    private lateinit var binding: FragmentMyHealthAreaAlertBinding

    companion object {
        @JvmStatic
        fun newInstance(isCorporate: Boolean) = MyHealthAreaAlertFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isCorporate", isCorporate)
            }
        }
    }

    private fun setupUI(){

        // Corporate takes precedence, so a corporate user gets the corporate address whatever
        // isAmps holds; for other users, a null or false isAmps selects retail and only true
        // selects the AMPS address.
        val email = when {
            isCorporate -> getRemoteString("email_corporate_privacy_module")
            ProfileStore.getInstance().isAmps != true -> getRemoteString("email_retail_privacy_module")
            else -> getRemoteString("email_amps_privacy_module")
        }

        with(binding.alertContentTv){
            // Without a movement method, the tap handler attached to the email span would not
            // receive clicks.
            movementMethod = LinkMovementMethod.getInstance()
            // The description and the coloured email are joined into one text, and tapping the
            // email part opens a mail composer addressed to that same string.
            text = TextUtils.concat(
                    resources.getRemoteString(R.string.description_send_module_privacy),
                    SpannableString(email).color(R.color.main_blue).onTap({
                        openEmail(email)
                    })
                )
        }

        with(binding){
            alreadySentModuleBtn.text = resources.getRemoteString(R.string.button_just_done_send_module_privacy).underline()
            // The same precedence as for the email applies here: corporate first, then retail
            // unless isAmps is exactly true.
            val url = when {
                isCorporate -> getRemoteString("url_corporate_privacy_module")
                ProfileStore.getInstance().isAmps != true -> getRemoteString("url_retail_privacy_module")
                else -> getRemoteString("url_amps_privacy_module")
            }
            downloadModuleBtn.setOnClickListener {
                open(url)
            }

            // Setting the counter to the configured maximum stops the alert from being presented again
            alreadySentModuleBtn.setOnClickListener {
                // The value 5 is passed as the default for this remote setting.
                ProfileStore.getInstance().numPresentHealthAreaAlert = getRemoteInt("max_num_to_present_privacy_module", 5)
                fragmentInteractionListener?.nav?.goOneBack()
            }

            remindLaterBtn.setOnClickListener {
                // Unlike the already-sent button, this adds a single presentation to the count
                // rather than jumping to the maximum.
                ProfileStore.getInstance().numPresentHealthAreaAlert += 1
                fragmentInteractionListener?.nav?.goOneBack()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // A back press counts the same as remind later, before the base class decides how to
        // handle it.
        ProfileStore.getInstance().numPresentHealthAreaAlert += 1
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyHealthAreaAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! means the fragment must be built through newInstance: with null arguments this
        // line throws, while arguments lacking the key yield false.
        isCorporate = arguments?.getBoolean("isCorporate")!!
        setupUI()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application context,
     * which is not an Activity; if the fragment is detached, context is null and nothing starts.
     */
    fun open(url: String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.applicationContext?.startActivity(intent)
    }

    /**
     * Building the mailto URI from parts lets Uri encode the address as the scheme-specific part;
     * the context rules are the same as in open.
     */
    fun openEmail(email: String){
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.applicationContext?.startActivity(intent)
    }
}
