/*
 * Drives a form for entering or editing a home inventory item, with name, description, value,
 * amount, expiry date, link, two spinners and a panel of attached documents. setUpUI needs
 * binding, documentInput and attachmentManager assigned first; it wires the listeners and then
 * takes the edit path when item is set or the new-item path when it is null. After edits and
 * selections the listeners restyle floating labels, show contextual help, regroup the amount with
 * '.' separators and call saveButtonEnabler. Both spinner listeners read categoryList by position,
 * and attachmentManager.attachedDocuments is the list handed to documentInput.
 * setUpSaveAndContinueAnimation resets every field and attachment to its defaults and plays a fade
 * in and out on an image.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Also implements DatePickerDialog.OnDateSetListener, so the fragment itself can be passed as a
 * date picker's callback.
 */
class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Read by spinner position, with position 0 treated as "no category"; while it is empty, every
     * selection on the policy spinner clears the type field.
     */
    private var categoryList = listOf<Category>()
    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    /**
     * A non-null item makes setUpUI take the edit path, and null takes the new-item path.
     */
    private var item: InventoryItem? = null
    /**
     * Both lateinit properties must be assigned before setUpUI or setUpSaveAndContinueAnimation
     * runs, or the first access throws UninitializedPropertyAccessException.
     */
    private lateinit var attachmentManager: AttachmentManager
    private lateinit var documentInput: AttachDocumentInput
    /**
     * Acts only when an EditText gains focus; losing focus, or a view that is not an EditText,
     * returns at once.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as? EditText
        if (!hasFocus || editText == null)
            return@OnFocusChangeListener

        when (editText) {
            binding.nameObject -> {
                // Entering the name field with an empty amount fills in a default quantity of "1".
                binding.amountObject.text.isNullOrEmpty().let {
                    if (it) binding.amountObject.setText("1")
                }
            }
            binding.descriptionObject -> {
                // Description and value share the one help view under the name field, and each
                // writes its own text into it in the help colour.
                binding.nameObjectHint.visibility = View.VISIBLE
                binding.nameObjectHint.text = resources.getString(R.string.inventory_attach_description_hint)
                binding.nameObjectHint.setTextColor(
                        ResourcesCompat.getColor(
                                resources,
                                R.color.color_contextual_help,
                                null
                        )
                )
            }
            binding.valueObject -> {
                binding.nameObjectHint.visibility = View.VISIBLE
                binding.nameObjectHint.text = resources.getString(R.string.inventory_attach_evaluation_hint)
                binding.nameObjectHint.setTextColor(
                        ResourcesCompat.getColor(
                                resources,
                                R.color.color_contextual_help,
                                null
                        )
                )
            }
        }

        // When the text is not null, the label of a focused name or value field is raised if it
        // has text and lowered if it is empty; description has no branch here.
        editText.text?.isNotEmpty()?.let {
            when (editText) {
                binding.nameObject -> {
                    binding.nameObjectLayout.setHintTextAppearance(
                            if (it) R.style.HomeInventory_Field_Label_Up
                            else R.style.HomeInventory_Field_Label_Down
                    )
                }
                binding.valueObject -> {
                    binding.valueObjectLayout.setHintTextAppearance(
                            if (it) R.style.HomeInventory_Field_Label_Up
                            else R.style.HomeInventory_Field_Label_Down
                    )
                }
            }
        }
    }
    /**
     * A single instance serves the name, description and value fields, so the field is found by
     * comparing the Editable's identity with each field's text.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val text = s ?: return
            when {
                text === binding.nameObject.text -> {
                    text.isNotEmpty().let {
                        // Only unfocused fields are restyled here; a focused field's label is set
                        // by focusChangeListener when focus arrives. Description text falls to the
                        // empty else branch.
                        if (!binding.nameObject.hasFocus()) {
                            binding.nameObjectLayout.setHintTextAppearance(
                                    if (it) R.style.HomeInventory_Field_Label_Up else R.style.HomeInventory_Field_Label_Down
                            )
                        }
                    }
                }
                text === binding.valueObject.text -> {
                    text.isNotEmpty().let {
                        if (!binding.valueObject.hasFocus()) {
                            binding.valueObjectLayout.setHintTextAppearance(
                                    if (it) R.style.HomeInventory_Field_Label_Up else R.style.HomeInventory_Field_Label_Down
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }
    private val itemSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
            // Position 0, and any position at or past categoryList.size, clears the type text. For
            // example, with three categories, index 2 writes categoryList[2].description and index
            // 3 clears the text.
            when (index) {
                in 1 until categoryList.size -> binding.objectTypeEdit.setText(categoryList[index].description)
                else -> binding.objectTypeEdit.text.clear()
            }
            saveButtonEnabler()
        }
    }

    private fun setUpUI() {
        // Adds the document panel before anything else, so documentInput must already be assigned.
        binding.container.addView(documentInput.view)
        arrayOf(
                binding.nameObjectLayout,
                binding.valueObjectLayout,
                binding.expDateObjectLayout,
                binding.linkObjectLayout,
                binding.amountObjectLayout
        ).forEach {
            // With expanded size equal to collapsed size, the label moves between the Up and Down
            // styles without changing size.
            it.setExpandedTextSize(it.collapsedTextSize)
            it.hint = it.hint.toString().toUpperCase()
            it.typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
        }

        // Position 0 clears the type text; every other position indexes categoryList directly, so
        // the list needs an entry for each position the spinner offers.
        binding.objectType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.objectTypeEdit.text.clear()
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> binding.objectTypeEdit.text.clear()
                    else -> binding.objectTypeEdit.setText(categoryList[position].description)
                }
                saveButtonEnabler()
            }
        }

        binding.amountObject.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val number = (v as EditText).text.toString()
                when {
                    number.isNotEmpty() -> {
                        checkMinusButtonEnabler(number, true)
                        checkAddButtonEnabler(number, true)
                    }
                    else -> {
                        binding.amountObject.setText("1")
                        binding.btnLess.isEnabled = false
                        binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
                    }
                }
            }
        }
        // Rewrites the amount with '.' as grouping separator and keeps the cursor at the end
        fun setAmountText(number: String) {
            val df: DecimalFormat = NumberFormat.getInstance(Locale.ITALIAN) as DecimalFormat
            val decimalFormatSymbols = df.decimalFormatSymbols
            decimalFormatSymbols.groupingSeparator = '.'
            df.decimalFormatSymbols = decimalFormatSymbols
            // Parses with the same '.' grouping format, drops any fraction through toInt, and
            // regroups with '.', so "1500" is shown as "1.500".
            val strAmount = df.format(df.parse(number).toInt())
            binding.amountObject.setText(strAmount)
            binding.amountObject.setSelection(strAmount.length)
        }
        binding.amountObject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    return
                }
                val zero = s.toString() == "0"
                // The text is parsed with Italian grouping, so "10.001" gives 10001 and shows the
                // descriptor, while "10.000" gives 10000 and hides it. Only the literal "0" counts
                // as zero.
                if (zero || NumberFormat.getInstance(Locale.ITALIAN).parse(s.toString()).toInt() > 10000) {
                    binding.amountObjectDescriptor.visibility = View.VISIBLE
                } else {
                    binding.amountObjectDescriptor.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Detached while the text is rewritten to avoid re-entering this callback
                binding.amountObject.removeTextChangedListener(this)
                if (!s.isNullOrEmpty()) {
                    // The button checks receive the raw typed text, such as "1500", before
                    // setAmountText regroups it to "1.500".
                    checkMinusButtonEnabler(s.toString())
                    checkAddButtonEnabler(s.toString())
                    setAmountText(s.toString())
                }
                // Runs even when the field was emptied, so the save state follows every amount
                // change.
                saveButtonEnabler()
                // Re-attached only after the rewrite, so the next keystroke is still handled.
                binding.amountObject.addTextChangedListener(this)
            }
        })

        arrayOf(
                binding.assPolicyType
        ).forEach {
            // The policy spinner reuses itemSelectListener, which fills objectTypeEdit from
            // categoryList by position.
            it.onItemSelectedListener = itemSelectListener
        }

        arrayOf(
                binding.nameObject,
                binding.descriptionObject,
                binding.valueObject
        ).forEach {
            // All three fields share one focus listener and one text watcher, and both find the
            // field by comparison.
            it.onFocusChangeListener = focusChangeListener
            it.addTextChangedListener(textWatcher)
        }

        // The listeners are attached before the edit or new branch runs, so any text either branch
        // sets passes through them.
        setup(documentInput)
        item?.let {
            setUpUIModify(it)
        } ?: setUpUINew()
    }

    private fun setUpSaveAndContinueAnimation() {
        // A zero-velocity fling replaces any fling still running, so leftover momentum does not
        // undo the scroll to the top.
        binding.scroll.fling(0)
        binding.scroll.scrollTo(0, 0)
        // Focus moves to the name field before the other fields are cleared, so the name field's
        // focus handling still sees the old amount.
        binding.nameObject.requestFocus()
        arrayOf(
                binding.nameObject,
                binding.valueObject,
                binding.linkObject,
                binding.descriptionObject,
                binding.expDateObject
        ).forEach {
            it.text.clear()
        }
        // Setting the default amount goes through the amount watcher, which runs the button checks
        // and saveButtonEnabler.
        binding.amountObject.setText("1")
        arrayOf(
                binding.objectType,
                binding.assPolicyType
        ).forEach {
            // Position 0 is the choice that the selection listeners treat as "no category", which
            // clears objectTypeEdit.
            it.setSelection(0)
        }

        // Clears the shared list in place and then calls setup again, so the panel is rebuilt from
        // the now empty list.
        attachmentManager.attachedDocuments.clear()
        documentInput.setup(
                attachmentManager.attachedDocuments,
                true,
                { uri, _ -> removeDocument(uri) },
                { uri, type -> shareAttachment(uri, type) }
        )

        val fadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val fadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // With false, each child keeps its own interpolator instead of sharing the set's.
        val animation = AnimationSet(false)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                binding.imageView.visibility = View.VISIBLE
            }
        })
        animation.addAnimation(fadeIn)

        // The fade-out is delayed by the fade-in's duration, so it starts only as the fade-in
        // ends. The image is made visible when the fade-in starts and hidden when the fade-out
        // ends.
        fadeOut.startOffset = fadeIn.duration
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.imageView.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        animation.addAnimation(fadeOut)
        binding.imageView.startAnimation(animation)
    }
}
