/*
 * Builds a full-screen dialog whose picture, title, body text, buttons and click actions all
 * depend on one page type kept in the fragment arguments. onCreateDialog makes a window that fills
 * the screen and handles the back key; onCreateView inflates the binding, and onViewCreated then
 * sets a default close action and uses a when over the type to configure one page, replacing that
 * default on most pages. Each button either dismisses, hands a destination fragment to goTo, or
 * runs callback or leaveCallback after dismissing. Screen texts come from getRemoteString, user
 * details from ProfileStore, and many actions log analytics events only when mFirebaseAnalytics is
 * non-null.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.adapter.AgencyAdapter
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.databinding.FragmentKycThankyouPageBinding
import java.util.Locale

/**
 * Full-screen dialog showing the KYC / e-collaboration outcome selected by [type].
 * [callback] runs on the positive action of some pages, [leaveCallback] when the dialog is left.
 */
@StabilityInferred(parameters = 0)
class KYCTankyouPage(
	type: KYCTankyouPageType? = null,
	warningDesc: String? = null,
	private val callback: (() -> Unit)? = null,
	private val leaveCallback: (() -> Unit)? = null) : BaseDialogFragment() {

	// Kept in arguments, which a dialog the system re-creates gets back. No Bundle holds the
	// callbacks: a dialog built with one and re-created without it closes itself.
	init { arguments = bundleOf("type" to type, "warningDesc" to warningDesc, "hasCallbacks" to (callback != null || leaveCallback != null)) }
	/**
	 * Read fresh from the arguments on each access, so it never goes stale. The value goes in
	 * through bundleOf and comes back through getSerializable, so the page type must be a kind
	 * bundleOf accepts, such as a Serializable enum. A missing key reads as null.
	 */
	private val type get() = requireArguments().getSerializable("type") as KYCTankyouPageType?
	private val warningDesc get() = requireArguments().getString("warningDesc")

	/**
	 * Assigned in onCreateView and read in onViewCreated, so any use before onCreateView throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var binding: FragmentKycThankyouPageBinding

	/**
	 * The anonymous Dialog subclass captures leaveCallback from this instance, so its back key
	 * sees the same callback as the buttons do.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// While the dialog shows, the back key is handled by the dialog itself. It dismisses and
		// runs leaveCallback for every type, even those whose close button only dismisses or
		// navigates.
		val dialog: Dialog = object : Dialog(requireContext(), theme) {
			override fun onBackPressed() {
				dismiss()
				leaveCallback?.invoke()
			}
		}
		// The safe call skips sizing when the dialog has no window; MATCH_PARENT on both axes
		// makes the dialog cover the whole screen instead of wrapping its content.
		dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		return dialog
	}

	/**
	 * A separate back hook from the dialog's own one: it opens ConsensDataFragment through goTo,
	 * does not run leaveCallback, and returns true to the base class.
	 */
	override fun onBackPressed(): Boolean {
		goTo(ConsensDataFragment.newInstance(false))
		return true
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentKycThankyouPageBinding.inflate(inflater,container,false)
		return binding.root
	}

	/**
	 * Sets up the views on each creation of the view. Texts, images, sizes and visibility not
	 * touched by the chosen branch keep their values from the layout.
	 */
	@SuppressLint("CheckResult")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Returning before any listener is set leaves nothing clickable. The allowing-state-loss
		// variant does not throw when the fragment's state has already been saved, which can
		// happen during re-creation.
		if (requireArguments().getBoolean("hasCallbacks") && callback == null && leaveCallback == null) return dismissAllowingStateLoss()
		// Default close action. It stays in effect only on the pages that do not set their own:
		// EMAIL_WAITING_FOR_SPID_MODAL, PHONE_WAITING_FOR_SPID_MODAL, BOTH_BLOCKED_MODAL,
		// BOTH_WAITING_FOR_SPID_MODAL, EDIT_TAKING_CHARGE and the else branch.
		binding.close.setOnClickListener {
			goTo(ConsensDataFragment.newInstance(false))
		}
		// The type is read from the arguments, so a dialog the system re-creates through the
		// no-argument constructor that Kotlin generates for all-default parameters shows the same
		// page. A null type passed in lands in the else branch.
		when (type) {
			// Logs a view event as soon as the page is built. It then offers three exits: validate
			// the profile, dismiss with "not now", or follow the agency link.
			KYCTankyouPageType.REMINDER -> {
				mFirebaseAnalytics?.logEvent("kyc_valida_profilo_view", "")
				binding.image.setImageResource(R.drawable.reminder_consens_vector)

				binding.title.text =
					getRemoteString(resources,R.string.reminder_banner_title).fromHtml()
				binding.text.text =
					getRemoteString(resources,R.string.reminder_banner_body).fromHtml()

				binding.btnPrimary.text =
					getRemoteString(resources,R.string.reminder_banner_button)

				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_valida_profilo_vai", "")
					goTo(ConsensDataFragment.newInstance(false))
				}

                // Replaces the default close listener: on this page close only dismisses, without
                // leaveCallback.
                binding.close.setOnClickListener {
                    dismiss()
                }
				// The remote text is uppercased with the device locale, so casing rules such as
				// the Turkish dotted i follow the user's language.
				binding.btnSecondary.text =
					getRemoteString(resources,R.string.label_profile_reminder_not_now).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					dismiss()
				}

				// LinkMovementMethod is what lets clickable spans inside a TextView react to taps.
				// Without it, the styled agency link would show but never call goTo.
				binding.contattaAgenzia.movementMethod = LinkMovementMethod.getInstance()
				// TextUtils.concat keeps the spans of each piece, so the lead-in text stays plain
				// and only the second part is styled. That part is underlined in main_blue, and
				// its lambda opens AgencyFragment.
				binding.contattaAgenzia.text = TextUtils.concat(
					getRemoteString(resources,R.string.label_kyc_contact_agency),
					getRemoteString(resources,R.string.label_quotes_detail_agency).underline(
						ContextCompat.getColor(requireContext(), R.color.main_blue)
					) {
						goTo(AgencyFragment())
					}
				)
				// No other page sets this view visible, so on those pages it keeps the layout's
				// own visibility.
				binding.contattaAgenzia.visibility = View.VISIBLE
			}
            // Only the agency action is offered here. The secondary button is removed with GONE,
            // so it takes no space.
            KYCTankyouPageType.STRONG_REMINDER_ONLY_AGENCY -> {
                binding.image.setImageResource(R.drawable.errorevat)
                // The image is set to 800 by 800 pixels and cropped to fill that box. Changing
                // layoutParams in place takes effect because the view has not been measured yet at
                // this point.
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.image.layoutParams.width = 800
                binding.image.layoutParams.height = 800
                binding.image.setPadding(0, 60, 0, 50)
                binding.title.text =
	                getRemoteString(resources,R.string.label_kyc_check_validation_no_access_claims)
                binding.text.text = getRemoteString(resources,R.string.label_kyc_check_validation_no_access_claims_description).fromHtml()
                binding.text.setPadding(0, 30, 0, 0)
                binding.btnPrimary.text =
                    getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
                binding.btnPrimary.setOnClickListener {
                    goTo(AgencyFragment())
                }
                binding.close.setOnClickListener {
                    dismiss()
                }
                binding.btnSecondary.visibility = View.GONE
            }
			// Same single-action layout as the page above, but the primary button opens
			// ConsensDataFragment instead of the agency page.
			KYCTankyouPageType.STRONG_REMINDER_NOT_VALIDATED -> {
				binding.image.setImageResource(R.drawable.reminder_consens_phone_vector)
				// Scaling to 0.8 shrinks only the drawn image around its centre. The measured size
				// and the 150 px top padding still set how much room it takes.
				binding.image.scaleX = 0.8F
				binding.image.scaleY = 0.8F
				binding.image.setPadding(0, 150, 0, 50)
				binding.title.text =
					getRemoteString(resources,R.string.label_kyc_check_validation_need_validation_title).fromHtml()
				binding.text.text =
					getRemoteString(resources,R.string.label_kyc_check_validation_need_validation_description).fromHtml()
				binding.text.setPadding(0, 30, 0, 0)
				binding.btnPrimary.text =
					getRemoteString(resources,R.string.reminder_banner_button)
				binding.btnPrimary.setOnClickListener {
					goTo(ConsensDataFragment.newInstance(false))
				}
				binding.close.setOnClickListener {
					dismiss()
				}
				binding.btnSecondary.visibility = View.GONE
			}
			// The title is built as greeting, a space, the capitalized given name, then the modal
			// title. A null givenName is skipped by the safe call, but StringBuilder then appends
			// the four letters "null".
			KYCTankyouPageType.ECOLLABORATION_CONSENSI1 -> {
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.image.setPadding(0, 50, 0, 50)
				binding.title.text = StringBuilder()
					.append(getRemoteString(resources,R.string.label_accept_legal_terms_greeting_1))
					.append(' ')
					.append(ProfileStore.instance.givenName?.capitalizeFirstLetter())
					.append(getRemoteString(resources,R.string.label_ecollaboration_modal1_title)).toString()
				binding.text.text =
					getRemoteString(resources,R.string.label_ecollaboration_modal1_desc)
				binding.btnPrimary.text =
					getRemoteString(resources,R.string.label_alert_confirm_button)
				// Unlike most pages, the primary action goes to NewConsensDataFragment; CONSENSI2
				// below does the same but logs a different event.
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logECollaborationEvent("ecollab_procedi", "")
					goTo(NewConsensDataFragment.newInstance(false))
				}
				binding.close.setOnClickListener {
					dismiss()
				}
				binding.btnSecondary.visibility = View.GONE
			}
			// Differs from CONSENSI1 only in its title and body texts, its button label and the
			// logged event name.
			KYCTankyouPageType.ECOLLABORATION_CONSENSI2 -> {
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.image.setPadding(0, 50, 0, 50)
				binding.title.text = StringBuilder()
					.append(getRemoteString(resources,R.string.label_accept_legal_terms_greeting_1))
					.append(' ')
					.append(ProfileStore.instance.givenName?.capitalizeFirstLetter())
					.append(getRemoteString(resources,R.string.label_ecollaboration_modal2_title)).toString()
				binding.text.text =
					getRemoteString(resources,R.string.label_ecollaboration_modal2_desc)
				binding.btnPrimary.text =
					getRemoteString(resources,R.string.label_ecollaboration_modal1_btn)
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logECollaborationEvent("ecollab_conferma_consensi", "")
					goTo(NewConsensDataFragment.newInstance(false))
				}
				binding.close.setOnClickListener {
					dismiss()
				}
				binding.btnSecondary.visibility = View.GONE
			}
			// EMAIL, PHONE and BOTH_WAITING_FOR_SPID_MODAL log the same two event names, so
			// analytics cannot tell these pages apart. They keep the default close action.
			KYCTankyouPageType.EMAIL_WAITING_FOR_SPID_MODAL -> {
				binding.image.setImageResource(R.drawable.consens_one_vector)
				binding.title.text =
					getRemoteString(resources,R.string.label_generic_alert_permission_title)
				binding.text.text =
					getRemoteString(resources,R.string.label_kyc_check_validation_description_email).fromHtml()
				binding.btnPrimary.text = getRemoteString(resources,R.string.label_consents_save_data_success_first_action_button).uppercase(Locale.getDefault())
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
					// Neither this button nor the secondary one dismisses here or runs a callback;
					// what happens to the dialog is left to goTo.
					goTo(ConsensWebViewFragment(false, true))
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
					goTo(AgencyFragment())
				}
			}
			// Identical to the email page except for its description text.
			KYCTankyouPageType.PHONE_WAITING_FOR_SPID_MODAL -> {
				binding.image.setImageResource(R.drawable.consens_one_vector)
				binding.title.text =
					getRemoteString(resources,R.string.label_generic_alert_permission_title)
				binding.text.text =
					getRemoteString(resources,R.string.label_kyc_check_validation_description_phone).fromHtml()
				binding.btnPrimary.text = getRemoteString(resources,R.string.label_consents_save_data_success_first_action_button).uppercase(Locale.getDefault())
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
					goTo(ConsensWebViewFragment(false, true))
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
					goTo(AgencyFragment())
				}
			}
			// The error view event is logged on display. The image is 600 px square with no top
			// padding, smaller than the other error pages, which use 800 px and 60 px.
			KYCTankyouPageType.BOTH_BLOCKED_MODAL -> {
				mFirebaseAnalytics?.logEvent("kyc_valida_dati_errore_view", "")
				binding.image.setImageResource(R.drawable.errorevat)
				binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.image.layoutParams.width = 600
				binding.image.layoutParams.height = 600
				binding.image.setPadding(0, 0, 0, 50)
				binding.title.text =
					getRemoteString(resources,R.string.label_kyc_check_validation_no_phone_email_title)
				binding.text.text = getRemoteString(resources,R.string.label_kyc_check_validation_description_no_phone_email).fromHtml()
				binding.btnPrimary.text = getRemoteString(resources,R.string.label_kyc_check_validation_action_update_data).uppercase(Locale.getDefault())
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_valida_dati_error_modifica", "")
					goTo(ConsensDataFragment.newInstance(false))
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_valida_dati_errore_agenzia", "")
					goTo(AgencyFragment())
				}
			}
			// Success variant of the same two-button layout, with its own title and body.
			KYCTankyouPageType.BOTH_WAITING_FOR_SPID_MODAL -> {
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.title.text =
					getRemoteString(resources,R.string.label_consents_save_data_success_title)
				binding.text.text =
					getRemoteString(resources,R.string.label_consents_save_data_success_body_validate_button).fromHtml()
				binding.btnPrimary.text = getRemoteString(resources,R.string.label_consents_save_data_success_first_action_button).uppercase(Locale.getDefault())
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
					goTo(ConsensWebViewFragment(false, true))
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
					goTo(AgencyFragment())
				}
			}
            // Shows the stored telephone as a subtitle; this is the only page that makes the
            // subtitle visible. A null telephone leaves the subtitle empty.
            KYCTankyouPageType.STRONG_REMINDER_OTP -> {
                binding.image.setImageResource(R.drawable.ic_confermamail)
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.image.layoutParams.width = 800
                binding.image.layoutParams.height = 800
                binding.image.setPadding(0, 60, 0, 50)
                binding.title.text =
	                getRemoteString(resources,R.string.label_kyc_check_otp_title)
                binding.text.text =
                    getRemoteString(resources,R.string.label_kyc_check_otp_description)
                binding.subtitle.text = ProfileStore.instance.telephone
                binding.subtitle.visibility = View.VISIBLE
                binding.text.setPadding(0, 30, 0, 0)
                // The no-argument uppercase() uses the invariant locale, while the other pages use
                // Locale.getDefault().
                binding.btnPrimary.text =
                    getRemoteString(resources,R.string.label_kyc_check_otp_send_code).uppercase()
                // Dismiss first, then hand control back. This and the
                // ECOLLABORATION_SNODO_SENSIBILI primary button are the only places that run
                // callback.
                binding.btnPrimary.setOnClickListener {
                    dismiss()
                    callback?.invoke()
                }
                binding.close.setOnClickListener {
                    dismiss()
                }
                binding.btnSecondary.visibility = View.GONE
            }
            // Message-only page: the body and primary button are hidden, and both the close button
            // and the "go back" secondary button just dismiss.
            KYCTankyouPageType.STRONG_REMINDER_EMPTY_DOCUMENTS -> {
	            binding.image.setImageResource(R.drawable.errorevat)
	            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
	            binding.image.layoutParams.width = 800
	            binding.image.layoutParams.height = 800
	            binding.image.setPadding(0, 60, 0, 50)
	            binding.title.text = getRemoteString(resources,R.string.label_kyc_check_validation_empty_documents)
	            binding.text.isVisible = false
	            binding.btnPrimary.isVisible = false
	            binding.close.setOnClickListener {
		            dismiss()
	            }
	            binding.btnSecondary.setOnClickListener {
		            dismiss()
	            }
	            binding.btnSecondary.text = getRemoteString(resources,R.string.label_kyc_documento_download_go_back)
	            binding.btnSecondary.isVisible = true
            }
			KYCTankyouPageType.ECOLLABORATION_SNODO_SENSIBILI -> {
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_title)
				binding.text.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_desc).fromHtml()
				binding.btnPrimary.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_btn1).uppercase(Locale.getDefault())
				// In the e-collaboration pages, closing also runs leaveCallback, so leaveCallback runs
				// on every exit that is not the primary action: close, back and the secondary button.
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				// The primary action is the one exit that runs callback instead of leaveCallback.
				// Both buttons log distinct events before dismissing.
				binding.btnPrimary.setOnClickListener {
					mFirebaseAnalytics?.logECollaborationEvent("ecoll_snodo_cert_consensi_sensibili", "")
					dismiss()
					callback?.invoke()
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_btn2).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					mFirebaseAnalytics?.logECollaborationEvent("ecoll_snodo_cert_consensi_no_sensibili", "")
					dismiss()
					leaveCallback?.invoke()
				}
			}
			// A result page with no buttons, so close and the dialog's back key are its only
			// exits.
			KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI -> {
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_title2)
				binding.text.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_desc2).fromHtml()
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				// List the user's agencies when they are known
				val agentList = ProfileStore.instance.agentList
				// The layout manager is set even when no list is available. With a null agentList,
				// or with no activity attached, no adapter is set and the list keeps the layout's
				// visibility.
				binding.boxAgenziaRecyclerView.layoutManager = LinearLayoutManager(activity)
				if (agentList != null) {
					binding.boxAgenziaRecyclerView.adapter = activity?.let { AgencyAdapter(it, agentList) }
					binding.boxAgenziaRecyclerView.visibility = View.VISIBLE
				}
				binding.btnPrimary.isVisible = false
				binding.btnSecondary.isVisible = false
			}
			// Same title as the page above, with no body or agency list. The "done" button behaves
			// exactly like close: it dismisses and runs leaveCallback.
			KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI_NO_DESC -> {
				mFirebaseAnalytics?.logECollaborationEvent("ecoll_mio_profilo_cert_no_sens_ok", "")
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_snodo_title2)
				binding.text.isVisible = false
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnPrimary.text = getRemoteString(resources,R.string.help_button_done_text_1)
				binding.btnPrimary.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnSecondary.isVisible = false
			}
			// The retry-labelled primary button does no retry here: it dismisses and runs
			// leaveCallback, like close. The secondary button only calls goTo toward the agency
			// page, without dismissing or running leaveCallback.
			KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO -> {
				mFirebaseAnalytics?.logECollaborationEvent("ecollab_errore_consensi_non_sensibili", "")
				binding.image.setImageResource(R.drawable.errorevat)
				binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.image.layoutParams.width = 800
				binding.image.layoutParams.height = 800
				binding.image.setPadding(0, 60, 0, 50)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_certificazione_ko_certificazione_title)
				binding.text.text = getRemoteString(resources,R.string.label_ecollaboration_modal_certificazione_ko_certificazione_desc)
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnPrimary.text = getRemoteString(resources,R.string.button_refresh_no_policies)
				binding.btnPrimary.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					goTo(AgencyFragment())
				}
			}
			// A success page whose home button and close button both dismiss and run
			// leaveCallback.
			KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_FIRMA_OK -> {
				mFirebaseAnalytics?.logECollaborationEvent("ecoll_mio_profilo_post_firma_ok", "")
				binding.image.setImageResource(R.drawable.consens_success_vector)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_firma_ok_title)
				binding.text.text = getRemoteString(resources,R.string.label_ecollaboration_modal_firma_ok_desc)
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnPrimary.text = getRemoteString(resources,R.string.label_sign_webview_result_success_button_home)
				binding.btnPrimary.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnSecondary.isVisible = false
			}
			// Same structure as ECOLLABORATION_CERTIFICAZIONE_KO, with signature-specific texts
			// and event name.
			KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_FIRMA_KO -> {
				mFirebaseAnalytics?.logECollaborationEvent("ecollab_errore_firma", "")
				binding.image.setImageResource(R.drawable.errorevat)
				binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.image.layoutParams.width = 800
				binding.image.layoutParams.height = 800
				binding.image.setPadding(0, 60, 0, 50)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_certificazione_ko_firma_title)
				binding.text.text = getRemoteString(resources,R.string.label_ecollaboration_modal_certificazione_ko_firma_desc)
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnPrimary.text = getRemoteString(resources,R.string.button_refresh_no_policies)
				binding.btnPrimary.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					goTo(AgencyFragment())
				}
			}
			// Same structure again, for the sensitive-data consent failure.
			KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO_SENSIBILI -> {
				mFirebaseAnalytics?.logECollaborationEvent("ecollab_errore_otp_privacy", "")
				binding.image.setImageResource(R.drawable.errorevat)
				binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.image.layoutParams.width = 800
				binding.image.layoutParams.height = 800
				binding.image.setPadding(0, 60, 0, 50)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_modal_sensibili_ko_title)
				binding.text.text = getRemoteString(resources,R.string.label_ecollaboration_modal_sensibili_ko_desc)
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnPrimary.text = getRemoteString(resources,R.string.button_refresh_no_policies)
				binding.btnPrimary.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnSecondary.text = getRemoteString(resources,R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
				binding.btnSecondary.setOnClickListener {
					goTo(AgencyFragment())
				}
			}
			// The body shows the caller-supplied warningDesc as plain text. With both buttons
			// hidden, only close and back leave, and both run leaveCallback.
			KYCTankyouPageType.ECOLLABORATION_WARNING_MODIFICA_NO -> {
				binding.image.setImageResource(R.drawable.ill_process_generic_error_white)
				binding.title.text = getRemoteString(resources,R.string.label_ecollaboration_warning_no)
				binding.text.text = warningDesc
				binding.close.setOnClickListener {
					dismiss()
					leaveCallback?.invoke()
				}
				binding.btnPrimary.isVisible = false
				binding.btnSecondary.isVisible = false
			}
			// Both buttons get empty listeners and are then hidden. Close keeps the default that
			// opens ConsensDataFragment.
			KYCTankyouPageType.EDIT_TAKING_CHARGE -> {
				binding.image.setImageResource(R.drawable.confermasinistro)
				binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.image.layoutParams.width = 600
				binding.image.layoutParams.height = 600
				binding.image.setPadding(0, 0, 0, 30)
				binding.title.text = getRemoteString(resources,R.string.label_profile_success_title)
				binding.text.text =
					getRemoteString(resources,R.string.label_profile_success_description).fromHtml()
				binding.btnPrimary.setOnClickListener {
				}
				binding.btnPrimary.visibility = View.GONE
				binding.btnSecondary.setOnClickListener {
				}
				binding.btnSecondary.visibility = View.GONE
			}
			else -> {
				// Matches EDIT_TAKING_CHARGE except that the description is set without fromHtml,
				// so any markup in it is shown as plain text.
				binding.image.setImageResource(R.drawable.confermasinistro)
				binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.image.layoutParams.width = 600
				binding.image.layoutParams.height = 600
				binding.image.setPadding(0, 0, 0, 30)
				binding.title.text = getRemoteString(resources,R.string.label_profile_success_title)
				binding.text.text =
					getRemoteString(resources,R.string.label_profile_success_description)
				binding.btnPrimary.setOnClickListener {
				}
				binding.btnPrimary.visibility = View.GONE
				binding.btnSecondary.setOnClickListener {
				}
				binding.btnSecondary.visibility = View.GONE
			}
		}
	}
}
