/*
 * Shows an address search field whose text feeds an address fetcher, and lists each batch of
 * results in a dropdown popup that reads the same mutable list this view refills. Picking an
 * address dismisses the popup, hides the keyboard, reports the address through the click listener
 * and writes it into the field. One of the two setup methods must run before the field searches or
 * the popup is configured.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.bookingbodyshop.AddressDropdownAdapter
import it.daltalor.app.axa.com.daltalor.bookingbodyshop.AddressDropdownMenu
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.common.secondLine
import it.daltalor.app.axa.com.daltalor.databinding.LayoutLocationinputBinding
import it.daltalor.app.axa.com.daltalor.networking.createFetcherEmptyAtStart
import it.daltalor.app.axa.com.daltalor.networking.removeFetcher
import daltalor.graphql.api.type.AddressInput

class LayoutLocationInput constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var binding: LayoutLocationinputBinding
    val input: EditText
    var listAddressInput: MutableList<AddressInput>
    val rows: ViewGroup
    var menu: AddressDropdownMenu
    var click: ClickListener? = null

    init {
        binding = LayoutLocationinputBinding.inflate(LayoutInflater.from(context), this, true)
        binding.inputLayout.hint = resources.getRemoteString(R.string.label_booking_bodywork_placeholder_research)
        listAddressInput = ArrayList()
        // The menu receives this same list instance, so the later clear and addAll calls change
        // what it shows once updateAdapter runs.
        menu = AddressDropdownMenu(context, listAddressInput)
        rows = findViewById(R.id.autocompleteRows)
        input = findViewById<EditText>(R.id.input)
    }

    private fun createCategoryMenu(context: Context, list : List<AddressInput>) {
        menu.height = LayoutParams.WRAP_CONTENT
        menu.width = LayoutParams.MATCH_PARENT
        // The popup is not focusable and does not take outside touches, so it stays open while the
        // field keeps focus and the keyboard.
        menu.isOutsideTouchable = false

        menu.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        menu.isFocusable = false

        menu.setCategorySelectedListener(object : AddressDropdownAdapter.AddressSelectedListener {
            override fun onAddressSelected(position: Int, addressInput: AddressInput) {
                menu.dismiss()
                input.hideKeyboard()
                click?.onClick(addressInput)

                // The current fetcher is removed before the chosen address is written, and a new
                // one is created afterwards with the same refill-and-show logic as setup.
                removeFetcher(input)
                // The two address lines are joined by one space, for example "A" and "B" give "A
                // B".
                input.setText(String.format("%s %s", addressInput.firstLine(), addressInput.secondLine()))
                createFetcherEmptyAtStart(input).subscribe { list ->
                    listAddressInput.clear()
                    listAddressInput.addAll(list)
                    menu.updateAdapter()
                    if (!menu.isShowing) menu.showAsDropDown(input)

                }
            }
        })
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    fun setup(clickListener : ClickListener, string: String) {
        click = clickListener
        input.setSelectAllOnFocus(true)

        arrayOf(binding.inputLayout).forEach {
            it.expandedTextSize = it.collapsedTextSize
            // Each hint character is lowercased and joined by no-break spaces, so "Via" becomes "v
            // i a". That is five characters, and the odd indexes 1 and 3 hold the spaces.
            val text = it.hint.toString().map { it.lowercase() }.joinToString("\u00A0")
            val mySpannable = SpannableString(text)
            val letterSpacing: Float
            letterSpacing = 0.08f
            for (i in 1..< text.length step 2) {
                // The spans go on those spaces, but toString below keeps only the characters, so
                // the hint that is set is the spaced text uppercased, "V I A".
                mySpannable.setSpan(ScaleXSpan(letterSpacing), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            it.hint = mySpannable.toString().uppercase()
            it.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
        }

        createCategoryMenu(context, listAddressInput)
        // The text is written before the fetcher subscribes. Every emitted list replaces the
        // shared list and opens the menu if it is closed.
        input.setText(string)
        createFetcherEmptyAtStart(input).subscribe { list ->
            listAddressInput.clear()
            listAddressInput.addAll(list)
            menu.updateAdapter()
            if (!menu.isShowing) menu.showAsDropDown(input)

        }
    }

    fun setup(clickListener : ClickListener) {

        click = clickListener
        // the first result only fills the list, without opening the menu
        var showMenu = true
        input.setSelectAllOnFocus(true)

        arrayOf(binding.inputLayout).forEach {
            it.expandedTextSize = it.collapsedTextSize
            it.hint = it.hint.toString().uppercase()
            it.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
        }

        createCategoryMenu(context, listAddressInput)
        createFetcherEmptyAtStart(input).subscribe { list ->
            listAddressInput.clear()
            listAddressInput.addAll(list)
            menu.updateAdapter()
            // On the first list showMenu is true, so nothing opens. It is then set to false, so
            // every later list opens the menu when it is closed.
            if (!showMenu && !menu.isShowing) menu.showAsDropDown(input)
            showMenu = false
        }
    }
}
