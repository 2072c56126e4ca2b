/*
 * Collects the reporting user's email and phone for a Kasko claim, plus the vehicle owner's name,
 * surname, email and phone when a switch says the user is not the owner, and passes them to the
 * target fragment's Listener before popping itself off the back stack. Each field validates when
 * it loses focus, and the ids of fields that pass with non-empty text are kept in one shared set.
 * conditionalActivateConfirm counts that set to enable the confirm button, while text watchers on
 * some fields also rewrite the button state. On confirm, only email and phone are validated when
 * the switch is checked; otherwise all six fields are validated in order.
 */
package it.daltalor.app.axa.com.daltalor.kasko

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.smoothCollapse
import it.daltalor.app.axa.com.daltalor.common.smoothExpand
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.databinding.FragmentKaskoContactBinding
import java.util.Locale

/**
 * Must be created with a target fragment that implements Listener, because onAttach throws
 * otherwise and both confirm paths cast targetFragment to Listener.
 */
class KaskoContactFormFragment : BaseFragment() {

    /**
     * When the switch is checked, conditionalActivateConfirm enables confirm once the set holds
     * more than this many ids, so any two validated fields are enough.
     */
    val MANDATORYFIELDMAXWITHOWNER = 1
    /**
     * Holding more than five ids means all six contact fields passed, which enables confirm
     * whatever the switch state.
     */
    val MANDATORYFIELDMAX = 5
    private lateinit var binding: FragmentKaskoContactBinding
    /**
     * Holds the view ids of fields that passed validation with non-empty text. setClearErrorOn
     * adds an id and setErrorOn removes it, so a field that fails again drops out. Being a set,
     * validating the same field twice still counts it once.
     */
    val fieldValidateSuccesfully = HashSet<Int>()

    /**
     * Receives the collected values. isPropietario is the switch state, and the owner values are
     * the raw texts of the owner fields, which may be empty when the switch is checked.
     */
    interface Listener {
        fun onKASKOContactFormCompiled(
            email: String,
            phone: String,
            isPropietario: Boolean,
            ownerName: String,
            ownerSurname: String,
            ownerEmail: String,
            ownerPhone: String
        )
    }

    companion object {
        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_SURNAME = "extra_surname"

        /**
         * Puts name and surname into the arguments bundle under EXTRA_NAME and EXTRA_SURNAME.
         */
        fun newInstance(name: String, surname: String): KaskoContactFormFragment {
            val boundle = Bundle().apply {
                putSerializable(EXTRA_NAME, name)
                putSerializable(EXTRA_SURNAME, surname)
            }
            return KaskoContactFormFragment().apply {
                arguments = boundle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks targetFragment rather than the context, so the target has to be set before the
        // fragment is attached.
        if (targetFragment !is Listener) {
            throw RuntimeException("$context must implement Listener")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKaskoContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        setToolbar(toolbar, R.string.label_sinistro_kasko_contacts_title)
        // The bold font is applied to the collapsing toolbar only when a context exists and the
        // font resource loads.
        val font = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (font!=null) {
            binding.collapsingToolbar.setCollapsedTitleTypeface(font)
            binding.collapsingToolbar.setExpandedTitleTypeface(font)
        }
        binding.emailLayout.hint = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_email)
        binding.phoneLayout.hint = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_phone)
        binding.ownernameLayout.hint = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_name)
        binding.ownersurnameLayout.hint = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_surname)
        binding.owneremailLayout.hint = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_email)
        binding.ownerphoneLayout.hint = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_phone)

        binding.propieatrioswitch.text = getRemoteString(resources, R.string.label_sinistro_kasko_contacts_owner_message)
        binding.propietariotitle.text = getRemoteString(resources, R.string.label_sinistro_kasko_owner_title)
        binding.btnKaskoConferma.text = getRemoteString(resources, R.string.label_confirm_uppercase)
        val layouts = arrayOf(
            binding.emailLayout,
            binding.phoneLayout,
            binding.ownernameLayout,
            binding.ownersurnameLayout,
            binding.owneremailLayout,
            binding.ownerphoneLayout
        )
        for (layout in layouts) {
            // Making the expanded hint size equal to the collapsed size keeps the hint from
            // changing size as it floats above the field.
            layout.setExpandedTextSize(layout.getCollapsedTextSize())
            layout.hint = layout.hint.toString().uppercase(Locale.getDefault())
            layout.typeface = ResourcesCompat.getFont(layout.context, R.font.source_sans_pro_semibold)

        }
        val fields = arrayOf(
            binding.email,
            binding.phone
        )
        // For email and phone, the watcher replaces the button state on every edit. Example: with
        // the switch checked, typing in email enables confirm only if email's or phone's id is
        // already in the set. With the switch unchecked, at least five of the six contact ids must
        // be in the set.
        for (field in fields) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Setting the button disabled first leaves it disabled when the text is null
                    // or empty.
                    binding.btnKaskoConferma.isEnabled = false
                    if (binding.propieatrioswitch.isChecked) {
                        binding.btnKaskoConferma.isEnabled = p0 != null && p0.length != 0 && mandatoryFieldsValidatedOrFocused()
                    } else {
                        binding.btnKaskoConferma.isEnabled = p0 != null && p0.length != 0 && mandatoryFieldsWithOwnerValidatedOrFocused()
                    }


                }
            })
        }
        // Owner name is not in this list, so editing it does not run a watcher and only its focus
        // listener and later validations update the button.
        val fieldsWithOwner = arrayOf(
            binding.ownerphone,
            binding.ownersurname,
            binding.owneremail
        )
        for (field in fieldsWithOwner) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // This check does not look at the switch, so editing an owner field always
                    // applies the five-of-six rule.
                    binding.btnKaskoConferma.isEnabled = p0 != null && p0.length != 0 && mandatoryFieldsWithOwnerValidatedOrFocused()
                }
            })
        }

        // Gaining focus makes each validator return true and, if the field already has text, adds
        // its id to the set. Losing focus runs the real check.
        binding.email.setOnFocusChangeListener { field, hasFocus -> validateEmail(hasFocus, binding.email, R.string.label_sinistro_kasko_not_valid_alert_message) }
        binding.phone.setOnFocusChangeListener { field, hasFocus -> validatePhone(hasFocus, binding.phone, R.string.label_sinistro_kasko_not_valid_alert_message) }

        binding.ownername.setOnFocusChangeListener { field, hasFocus -> validateText(hasFocus, binding.ownername, R.string.label_sinistro_kasko_not_valid_alert_message) }
        binding.ownersurname.setOnFocusChangeListener { field, hasFocus -> validateText(hasFocus, binding.ownersurname, R.string.label_sinistro_kasko_not_valid_alert_message) }
        binding.owneremail.setOnFocusChangeListener { field, hasFocus -> validateEmail(hasFocus, binding.owneremail, R.string.label_sinistro_kasko_not_valid_alert_message) }
        binding.ownerphone.setOnFocusChangeListener { field, hasFocus -> validatePhone(hasFocus, binding.ownerphone, R.string.label_sinistro_kasko_not_valid_alert_message) }
        // The stored profile email and phone are validated right after being filled in, so their
        // ids can enter the set before the user types. setText fires the email and phone watchers
        // first, and the validation that follows then recomputes the button state.
        if (!ProfileStore.getInstance().mail.isNullOrEmpty()) {
            binding.email.setText(ProfileStore.getInstance().mail)
            validateEmail(false, binding.email, R.string.label_sinistro_kasko_contacts_owner_email)

        }
        if (!ProfileStore.getInstance().telephone.isNullOrEmpty()) {
            binding.phone.setText(ProfileStore.getInstance().telephone)
            validatePhone(false, binding.phone, R.string.label_sinistro_kasko_not_valid_alert_message)

        }
        // Sets the initial button state from the set and the initial switch state.
        conditionalActivateConfirm()
        // Checked means the user is the owner. The owner fields collapse, and phone becomes the
        // last field with a Done action. Unchecked expands them, and phone moves on with Next.
        binding.propieatrioswitch.setOnCheckedChangeListener { compoundButton, checked ->
            binding.appbar.setExpanded(checked)
            if (checked) {
                binding.phone.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.ownercontainer.smoothCollapse()
            } else {
                binding.phone.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.ownercontainer.smoothExpand()
            }
            conditionalActivateConfirm()

        }
        binding.btnKaskoConferma.setOnClickListener {
            hideKeyboard(requireActivity())
            // When the switch is checked, only email and phone have to pass. Because of &&, phone
            // is validated only if email passed.
            if (binding.propieatrioswitch.isChecked) {
                if (validateEmail(false, binding.email, R.string.label_sinistro_kasko_contacts_owner_email) && validatePhone(false, binding.phone, R.string.label_sinistro_kasko_contacts_owner_phone)) {
                    (targetFragment as Listener?)!!.onKASKOContactFormCompiled(
                        binding.email.text.toString(),
                        binding.phone.text.toString(),
                        binding.propieatrioswitch.isChecked,
                        binding.ownername.text.toString(),
                        binding.ownersurname.text.toString(),
                        binding.owneremail.text.toString(),
                        binding.ownerphone.text.toString()
                    )
                    // Pops and returns so the full six-field chain below does not also run and
                    // call the listener a second time.
                    fragmentManager?.popBackStack()
                    hideKeyboard(activity!!)
                    return@setOnClickListener
                }
            }
            // Falls back to validating the owner fields as well
            if (validateEmail(false, binding.email, R.string.label_sinistro_kasko_contacts_owner_email) && validatePhone(false, binding.phone, R.string.label_sinistro_kasko_contacts_owner_phone) &&
                validateText(false, binding.ownername, R.string.label_sinistro_kasko_contacts_owner_name) && validateText(false, binding.ownersurname, R.string.label_sinistro_kasko_contacts_owner_surname) &&
                validateEmail(false, binding.owneremail, R.string.label_sinistro_kasko_contacts_owner_email) && validatePhone(false, binding.ownerphone, R.string.label_sinistro_kasko_contacts_owner_phone)
             ) {
                (targetFragment as Listener?)!!.onKASKOContactFormCompiled(
                    binding.email.text.toString(),
                    binding.phone.text.toString(),
                    binding.propieatrioswitch.isChecked,
                    binding.ownername.text.toString(),
                    binding.ownersurname.text.toString(),
                    binding.owneremail.text.toString(),
                    binding.ownerphone.text.toString()
                )

                // The full chain stops at the first failing field through &&, so only that field's
                // error shows and the fields after it are left as they were.
                fragmentManager?.popBackStack()
            }
            hideKeyboard(activity!!)
        }

    }

    /**
     * Puts the toolbar in as the support action bar with a back icon and a capitalized remote
     * title. Pressing navigation pops this fragment.
     */
    private fun setToolbar(toolbar: Toolbar, titleId: Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = activity as AppCompatActivity?
        activity!!.setSupportActionBar(toolbar)
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.title = capitalizeFirstLetter(getRemoteString(resources, titleId))
        }
        toolbar.setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Returns true whenever the field has focus. It returns false only after focus is lost and
     * Validators.isEmailValid rejects the text. Every call ends by recomputing the button state.
     */
    private fun validateEmail(hasFocus: Boolean, input: EditText, @StringRes message: Int): Boolean {
        var isValid: Boolean
        if (!hasFocus && !Validators.isEmailValid(input.text.toString())) {
            isValid = false
            setErrorOn(input, message)
        } else {
            isValid = true
            // A valid but empty field is not added to the set, so it does not count toward
            // enabling confirm.
            if (input.length() > 0) {
                setClearErrorOn(input)
            }
        }

        conditionalActivateConfirm()
        return isValid
    }


    /**
     * Same flow as validateEmail, with Validators.isPhone as the check.
     */
    fun validatePhone(hasFocus: Boolean, v: EditText, @StringRes message: Int): Boolean {
        var isValid: Boolean
        if (!hasFocus && !Validators.isPhone(v.text.toString())) {
            isValid = false
            setErrorOn(v, message)
        } else {
            isValid = true
            if (v.length() > 0) {
                setClearErrorOn(v)
            }
        }

        conditionalActivateConfirm()
        return isValid
    }

    fun validateText(hasFocus: Boolean, v: EditText, @StringRes message: Int): Boolean {
        var isValid: Boolean
        // Here the only rule is non-empty text, so any text at all passes once focus is lost.
        if (!hasFocus && v.length() == 0) {
            isValid = false
            setErrorOn(v, message)
        } else {
            isValid = true
            if (v.length() > 0) {
                setClearErrorOn(v)
            }
        }

        conditionalActivateConfirm()
        return isValid
    }


    /**
     * Expects the EditText's grandparent to be the TextInputLayout that shows the error. If it is
     * not, no message appears, but the id is still removed from the set.
     */
    private fun setErrorOn(view: View, @StringRes message: Int) {
        if (view.parent?.parent is TextInputLayout) {
            val layout = view.parent?.parent as TextInputLayout?

            layout?.isErrorEnabled = true
            // The error text is the remote string for the message id, and callers pass either a
            // generic not-valid message or a field label.
            layout?.error = getRemoteString(resources, message)

        }
        fieldValidateSuccesfully.remove(view.id)
        Log.d(logtag, "fieldValidateSuccesfully remove: ${fieldValidateSuccesfully.size}")

    }

    /**
     * Clears the grandparent layout's error, then marks the field as passed.
     */
    private fun setClearErrorOn(view: View) {
        if (view.parent?.parent is TextInputLayout) {
            val layout = view.parent?.parent as TextInputLayout?

            layout?.isErrorEnabled = false
            layout?.error = null

        }
        fieldValidateSuccesfully.add(view.id)
        Log.d(logtag, "fieldValidateSuccesfully add: ${fieldValidateSuccesfully.size}")

        // Together with the call in each validator, this means the button is recomputed twice on a
        // passing validation, and both runs give the same result.
        conditionalActivateConfirm()
    }

    /**
     * Example: with the switch unchecked and five ids in the set, 5 > 5 is false, so confirm stays
     * disabled until the sixth field passes. With the switch checked, two ids give 2 > 1, which
     * enables it.
     */
    fun conditionalActivateConfirm(): Boolean {
        if (fieldValidateSuccesfully.size > MANDATORYFIELDMAX) {
            binding.btnKaskoConferma.isEnabled = true
            return true
        } else if (binding.propieatrioswitch.isChecked && fieldValidateSuccesfully.size > MANDATORYFIELDMAXWITHOWNER) {
            binding.btnKaskoConferma.isEnabled = true
            return true
        } else {
            binding.btnKaskoConferma.isEnabled = false
            return false
        }
    }

    /**
     * True when the id of email or phone, or both, is in the set.
     */
    fun mandatoryFieldsValidatedOrFocused(): Boolean {
        return fieldValidateSuccesfully.filter {
            listOf(
                binding.email.id,
                binding.phone.id
            ).contains(it)
        }.isNotEmpty()
    }

    /**
     * Counts how many of the six contact ids are in the set. At least five means at most one field
     * has not passed yet.
     */
    fun mandatoryFieldsWithOwnerValidatedOrFocused(): Boolean {
        return fieldValidateSuccesfully.filter {
            listOf(
                binding.email.id,
                binding.phone.id,

                binding.ownername.id,
                binding.ownersurname.id,
                binding.owneremail.id,
                binding.ownerphone.id
            ).contains(it)
        }.size >= 5
    }

    /**
     * Handles back by popping this fragment itself and returning true.
     */
    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        return true
    }

}
