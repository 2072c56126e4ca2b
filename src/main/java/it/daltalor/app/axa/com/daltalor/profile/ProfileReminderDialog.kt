/*
 * Shows a reminder to complete the profile. The three boolean flags travel in the fragment
 * arguments and decide which of three message rows appear. All other texts come from resources,
 * mostly through getRemoteString. Both buttons log analytics events and close the dialog. The
 * update button also opens the menu and then the consents screen, passing the current email and
 * phone statuses from ProfileStore.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentProfileReminderBinding
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.R

@StabilityInferred(parameters = 0)
class ProfileReminderDialog(
    showEmail: Boolean = false,
    showPhone: Boolean = false,
    showDocuments: Boolean = false
) : BaseDialogFragment() {

    // Kept in arguments, which a dialog the system re-creates gets back.
    init { arguments = bundleOf("showEmail" to showEmail, "showPhone" to showPhone, "showDocuments" to showDocuments) }
    /**
     * Each getter reads the bundle on every access. A key that is absent reads as false, and
     * requireArguments throws only if the arguments set in init were later cleared.
     */
    val showEmail get() = requireArguments().getBoolean("showEmail")
    val showPhone get() = requireArguments().getBoolean("showPhone")
    val showDocuments get() = requireArguments().getBoolean("showDocuments")

    /**
     * Set only in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileReminderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        binding = FragmentProfileReminderBinding.inflate(inflater, container, false)

        setToolbar(
            binding.collapsingToolbarLayout,
            binding.toolbar,
            R.string.label_profile_reminder_title
        )

        binding.textDesc.apply {
            text = resources.getRemoteString(R.string.label_profile_reminder_desc_v2)
        }

        // This row takes its texts straight from resources with setText, while the other rows go
        // through getRemoteString.
        binding.messagePhone.apply {
            icon.setImageResource(R.drawable.ic_message_mobile)
            title.setText(R.string.label_profile_reminder_message_mobile_title)
            body.setText(R.string.label_profile_reminder_message_mobile_body)
            // Visibility comes from the flags alone, so with all three false only the description
            // and the two buttons show.
            root.isVisible = showPhone
        }

        binding.messageEmail.apply {
            icon.setImageResource(R.drawable.ic_message_email)
            title.text = resources.getRemoteString(R.string.label_profile_reminder_message_email_contact_title)
            body.text = resources.getRemoteString(R.string.label_profile_reminder_message_email_contact_body)
            root.isVisible = showEmail
        }

        binding.messageConsents.apply {
            icon.setImageResource(R.drawable.reminder_consens)
            title.text = resources.getRemoteString(R.string.label_profile_reminder_message_email_title)
            body.text = resources.getRemoteString(R.string.label_profile_reminder_message_email_body)
            root.isVisible = showDocuments
        }

        binding.btnNotNow.apply {
            text = resources.getRemoteString(R.string.label_profile_reminder_not_now)
            setOnClickListener {
                // With no analytics instance the event is skipped and the dialog still closes.
                mFirebaseAnalytics?.logEvent(
                    "profile_reminder_not_now",
                    "Completa profilo click su non ora"
                )
                dismiss()
            }
        }

        binding.btnUpdateNow.apply {
            text = resources.getRemoteString(R.string.label_profile_reminder_update_now)
            setOnClickListener {
                mFirebaseAnalytics?.logEvent(
                    "kyc_completa_profilo_aggiorna",
                    ""
                )
                mFirebaseAnalytics?.logEvent(
                    "profile_reminder_update",
                    "Completa profilo click su aggiorna"
                )

                // Dismissal happens before navigation. If the listener or its nav is null, the
                // dialog closes and nothing else opens.
                dismiss()

                // The menu is opened first so that the consents screen opened next is the last one
                // in the sequence.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    MenuFragment.newInstance()
                )

                // The statuses are read at click time, not when the dialog was built.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    MyConsensFragment.newInstance(
                        true,
                        ProfileStore.getInstance().emailStatus,
                        ProfileStore.getInstance().telephoneStatus
                    )
                )
            }
        }

        return binding.root
    }
}
