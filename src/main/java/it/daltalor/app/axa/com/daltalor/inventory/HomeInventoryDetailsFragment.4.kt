/*
 * Runs the detail form for one home inventory item. newInstance puts an optional InventoryItem
 * into the arguments. setListener wires a date picker, comma-decimal input filters, a quantity
 * stepper kept between 1 and 10000, and modal buttons picked by modalType. setToolbar installs the
 * collapsing toolbar, and its back arrow detaches field listeners before stepping back. Both
 * setListener and setToolbar read binding, so it must be assigned before either runs.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

@StabilityInferred(parameters = 0)
class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {
    
    /**
     * Being lateinit, any access before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Holds the current time from when the fragment was created; the date picker opens on its
     * year, month and day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * The back handler removes this same instance from the edit texts, and removal matches by
     * identity, so it must be the object that was added.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
        override fun afterTextChanged(p0: Editable?) {
        }
    }
    /**
     * Chooses what the white and blue buttons do; it starts as ADDITEM.
     */
    private var modalType = ModalType.ADDITEM


    private enum class ModalType {
        ADDITEM,
        STORNOITEM,
        DELITEM
    }

    companion object {
        @JvmStatic
        fun newInstance(item: InventoryItem? = null): HomeInventoryDetailsFragment {
            val fragment = HomeInventoryDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(fragment.IS_MODIFY_INVENTORY_KEY, item)
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun setListener() {
        binding.apply {
            linkObjectInfoButton.setOnClickListener {
            }
            assPolicyInfoButton.setOnClickListener {
                fragmentInteractionListener?.getNav()?.goWithVerticalSlide(
                    InfoPrivacyFragment.newInstance(
                        R.string.label_inventory_detail_policy_linked,
                        R.drawable.consensi,
                        R.string.label_help_inventory_text,
                        0
                    )
                )
            }
            // Built once per setListener call; the chosen date reaches this fragment's onDateSet,
            // since the fragment is the listener.
            val datePicker = DatePickerDialog(
                requireContext(),
                this@HomeInventoryDetailsFragment,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The neutral button empties the date field, restores its hint and rechecks the save
            // button.
            datePicker.setButton(
                DialogInterface.BUTTON_NEUTRAL, getString(
                    R.string.label_datepicker_clear
                )
            ) { _, _ ->
                binding.expDateObject.text?.clear()
                binding.expDateObject.hint = getString(R.string.label_homeinventory_exp_date_hint2)
                saveButtonEnabler()
            }
            // show() returns at once, so saveButtonEnabler here sees the field as it was before
            // any date is picked.
            expDateObject.setOnClickListener {
                datePicker.show()
                saveButtonEnabler()
            }
            objectTypeEdit.setOnClickListener {
                goModal(R.id.nav_modal_choose_object_type)
            }
            // Accepts up to nine digits, optionally followed by a comma and up to two decimals
            valueObject.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val pattern: Pattern = Pattern.compile("[0-9]{0,9}((\\,[0-9]{0,2})?)?")
                val matcher: Matcher = pattern.matcher(
                    String.format(
                        "%s%s%s",
                        dest.subSequence(0, dstart),
                        source.subSequence(start, end),
                        dest.subSequence(dend, dest.length)
                    )
                )
                return@InputFilter if (!matcher.matches()) "" else null
            })
            // The quantity field uses the same pattern, so it can also hold a comma decimal such
            // as "3,5".
            amountObject.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val pattern: Pattern = Pattern.compile("[0-9]{0,9}((\\,[0-9]{0,2})?)?")
                val matcher: Matcher = pattern.matcher(
                    String.format(
                        "%s%s%s",
                        dest?.subSequence(0, dstart),
                        source?.subSequence(start, end),
                        dest?.subSequence(dend, dest.length)
                    )
                )
                return@InputFilter if (!matcher.matches()) "" else null
            })
            // An empty field becomes "1" with the minus button disabled. Otherwise the value drops
            // by one, the plus button comes back if the value was 10000, and minus is disabled
            // once the value reaches 1. For example, 2 becomes 1 and minus turns off.
            btnLess.setOnClickListener {
                if (amountObject.text.toString().isEmpty()) {
                    amountObject.setText("1")
                    btnLess.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                    }
                } else {
                    // With the Italian locale the comma is the decimal separator, so "12,5" parses
                    // to 12.5 and toInt truncates it to 12. The step then writes "11", dropping
                    // the decimal part.
                    val frequencyNumber = NumberFormat.getNumberInstance(Locale.ITALIAN)
                        .parse(binding.amountObject.text.toString()).toInt()
                    if (frequencyNumber == 10000)
                        btnAdd.apply {
                            isEnabled = true
                            setBackgroundResource(R.drawable.ic_multipleoptions)
                        }
                    amountObject.setText((frequencyNumber - 1).toString())
                    if (frequencyNumber - 1 == 1)
                        btnLess.apply {
                            isEnabled = false
                            setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                        }
                }
                saveButtonEnabler()
            }
            btnAdd.setOnClickListener {
                if (amountObject.text.toString().isEmpty()) {
                    amountObject.setText("1")
                    btnLess.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                    }
                } else {
                    val frequencyNumber = NumberFormat.getNumberInstance(Locale.ITALIAN)
                        .parse(binding.amountObject.text.toString()).toInt()
                    // Any value of 1 or more turns the minus button back on. An increment that
                    // lands on 10000 disables plus; for example, 9999 becomes 10000 and plus is
                    // greyed out.
                    if (frequencyNumber >= 1)
                        btnLess.apply {
                            isEnabled = true
                            setBackgroundResource(R.drawable.ic_multipleoptions_less)
                        }
                    amountObject.setText((frequencyNumber + 1).toString())
                    if (frequencyNumber + 1 == 10000)
                        btnAdd.apply {
                            isEnabled = false
                            setBackgroundResource(R.drawable.ic_multipleoptions_add_disabled)
                        }
                }
                saveButtonEnabler()
            }
            // DELITEM and STORNOITEM both open the same delete-item modal.
            btnWhiteAction.setOnClickListener {
                when (modalType) {
                    ModalType.ADDITEM -> { }
                    ModalType.DELITEM -> goModal(R.id.nav_modal_inventory_del_item)
                    ModalType.STORNOITEM -> goModal(R.id.nav_modal_inventory_del_item)
                }
            }
            btnBluAction.setOnClickListener {
                when (modalType) {
                    ModalType.ADDITEM -> {
                    }
                    ModalType.DELITEM -> {

                    }
                    ModalType.STORNOITEM -> { }

                }
            }
        }
    }

    private fun setToolbar(toolbar: Toolbar, title: String) {
        // The navigation icon is set before setSupportActionBar, and home is enabled so the arrow
        // shows.
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        // This cast throws if the hosting activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setHomeButtonEnabled(true)
        appCompatActivity.supportActionBar?.title = title
        // context is null when the fragment is detached. The apply receiver is then null and the
        // typeface step is skipped.
        context?.let {
            ResourcesCompat.getFont(
                it,
                R.font.source_sans_pro_bold
            )
        }.apply {
            if (this != null) {
                binding.collapsingToolbarHomeInventoryDetails.setCollapsedTitleTypeface(this)
                binding.collapsingToolbarHomeInventoryDetails.setExpandedTitleTypeface(this)
            }
        }
        // Before going back, the spinners lose their selection listeners and the edit texts lose
        // their focus listeners and the shared textWatcher. map is used only for these side
        // effects.
        toolbar.setNavigationOnClickListener {
            binding.apply {
                arrayOf<Spinner>(
                    objectType,
                    assPolicyType
                ).map { spinner ->
                    spinner.onItemSelectedListener = null
                }
                arrayOf<EditText>(
                    nameObject,
                    descriptionObject,
                    valueObject
                ).map { et ->
                    et.onFocusChangeListener = null
                    et.removeTextChangedListener(textWatcher)
                }
            }
            // listener is nullable; when it is null, the handlers are still removed but no
            // navigation happens.
            listener?.nav?.goOneBack()
        }
    }
}
