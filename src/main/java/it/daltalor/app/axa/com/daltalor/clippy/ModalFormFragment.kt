/*
 * Builds a full-screen form from a JSON array of field descriptions, checks its required fields,
 * and returns the entered values through callbacks. A Message, or a bare JSONArray wrapped into
 * one, supplies an "options" array. onViewCreated reads that array, initFields inflates one
 * ModalFormField per entry and watches each input, and the confirm button collects the editable
 * fields. Two shared values drive validation: validRequiredFieldsNumber counts the required
 * fields, and validRequiredFields holds the ones currently valid; confirming goes ahead only when
 * the two match. One of the secondary constructors must supply the message and callbacks before
 * the view is created.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputEditText

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentModalFormBinding
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

import org.json.JSONArray
import org.json.JSONObject

class ModalFormFragment() : BaseFragment() {

    private lateinit var binding: FragmentModalFormBinding
    lateinit var title: String
    var showDisclaimer = false
    private lateinit var fields : JSONArray
    private var TAG = "ModalFormFragment"
    var listFileds = mutableListOf<ModalFormField>()
    /**
     * Set only by the Message constructor; on confirm it receives one ConversationBlockStateField
     * per editable field.
     */
    private var callback: ((conversationBlock: List<ConversationBlockStateField>, tag: String) -> Unit)? = null
    private var callbackCancel: (() -> Unit)? = null
    private var noUserInteractionButtonValidityCheck = false

    /**
     * Number of required fields found by the last initFields run; it is fixed until the form is
     * rebuilt.
     */
    private var validRequiredFieldsNumber = 0
    /**
     * Field objects of required fields that are currently counted as valid; confirming needs its
     * size to equal validRequiredFieldsNumber.
     */
    private lateinit var validRequiredFields : MutableList<JSONObject>
    var btnConfirmText : String? = null
    private lateinit var result : List<ConversationBlockStateField>
    private var buttonsOnBottom = false

    private lateinit var message: Message

    /**
     * Set only by the JSONArray constructor; on confirm it receives a JSONObject mapping each
     * editable fieldId to its serialized value.
     */
    private var callbackJSON: ((conversationBlock: JSONObject, tag: String) -> Unit)? = null
    constructor(message: JSONArray, callback: (conversationBlock: JSONObject, tag: String) -> Unit) : this() {
        this.callbackJSON = callback
        // Puts the array under "options", the same key onViewCreated reads, so both constructors
        // feed the same field-building path.
        this.message = SimpleRequest("","", JSONObject().put("options", message))
    }
    constructor(message: Message , callback: (conversationBlock: List<ConversationBlockStateField>, tag: String) -> Unit, callbackCancel: () -> Unit = {} ) : this() {
        this.callback = callback
        this.callbackCancel = callbackCancel
        this.message = message
    }

    /**
     * Resets the counters and empties the container first, so a rebuild starts counting from zero
     * instead of adding to stale totals.
     */
    private fun initFields(){
        validRequiredFieldsNumber = 0
        validRequiredFields = mutableListOf()
        binding.fieldsContainer.removeAllViews()
        binding.disclaimer.visibility = if (showDisclaimer) View.VISIBLE else View.GONE

        for (i in 0 until fields.length()) {
            val json = fields.getJSONObject(i)
            // A title entry produces no view and only sets the toolbar title; if there are
            // several, the last one wins.
            if (json.getString("type") == TYPE_TITLE) {
                title = json.optString("text","")
                continue
            }
            // attachToRoot is false because the field is set up first and only then added by
            // addView at the end of the loop.
            val field = LayoutInflater.from(activity).inflate(R.layout.clippy_modal_form_field, binding.fieldsContainer,  false ) as ModalFormField
            field.setup(this, json)

            if (field.required) {
                validRequiredFieldsNumber++
                if (json.has("BODY")) validRequiredFields.add(json)
            }

            // Every text change re-runs isValidField, so validRequiredFields follows the user's
            // typing as it happens.
            field.findViewById<TextInputEditText>(R.id.input).addTextChangedListener(object: TextWatcher {

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    isValidField(field)
                }
            })
            listFileds.add(field)
            binding.fieldsContainer.addView(field)
        }
    }

    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.run {
            navigationIcon = this@ModalFormFragment.resources.getDrawable(R.drawable.ic_back_black, null)
            (activity as AppCompatActivity).setSupportActionBar(this)
            (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.title = title.capitalizeFirstLetter()
            // Toolbar back closes the form without calling callbackCancel; only the cancel button
            // calls it.
            setNavigationOnClickListener {
                fragmentManager?.popBackStack()
            }
        }
    }


    /**
     * Ignores non-required fields. The contains checks keep each field object in the list at most
     * once, whatever the number of edits.
     */
    fun isValidField(field: ModalFormField){
        if (field.required) {
            if (field.isValid()) {
                if (!validRequiredFields.contains(field.field)) validRequiredFields.add(field.field)
            } else {
                if (validRequiredFields.contains(field.field)) validRequiredFields.remove(field.field)
            }
        }

    }

    /**
     * Revalidates every field, then compares counts. For example, with 3 required fields and 2
     * valid, size 2 differs from 3 and the result is false.
     */
    fun isValidFields(): Boolean {
        listFileds.forEach {
            isValidField(it)
        }
        return validRequiredFieldsNumber == validRequiredFields.size
    }

    override fun onBackPressed(): Boolean {
        // Hides the keyboard before popping, while the view still exists.
        view?.hideKeyboard()
        fragmentManager?.popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentModalFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        (activity as FragmentActivity).hideKeyboard()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the form has neither its message nor its callbacks: it closes.
        if (!::message.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        result = mutableListOf()
        // Throws if the message attributes have no "options" array.
        fields = message.attributes.getJSONArray("options")

        initFields()
        // Runs after initFields, because title is assigned only while the fields are read.
        setToolbar(binding.toolbar, title)

        val typeFace: Typeface? = context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
        }
        if (typeFace != null) {
            binding.collapsingToolbar.setCollapsedTitleTypeface(typeFace)
            binding.collapsingToolbar.setExpandedTitleTypeface(typeFace)
        }
        // A caller-supplied btnConfirmText takes precedence over the default remote label.
        binding.btnConferma.text =  btnConfirmText ?: getRemoteString(resources, R.string.label_confirm_uppercase)
        binding.btnAnnulla.text = getRemoteString(resources, R.string.general_alert_button_logout_cancel_title)
        binding.btnAnnulla.setOnClickListener {
            // Pops the form first, then notifies the caller through callbackCancel, which defaults
            // to an empty lambda.
            fragmentManager?.popBackStack()
            callbackCancel?.invoke()
        }
        binding.btnConferma.setOnClickListener {
            // When validation fails, the click does nothing and shows no feedback.
            if (isValidFields()) {
                (activity as FragmentActivity).hideKeyboard()

                val conversationsBlockResponse = mutableListOf<ConversationBlockStateField>()
                val jsonArray = JSONObject()
                // Walks the container children in display order and skips read-only fields.
                for (i in 0 until binding.fieldsContainer.childCount){
                        val field = (binding.fieldsContainer.getChildAt(i) as ModalFormField)
                    if (!field.readOnly) {
                        // A string stored as a tag on the input, under the input's own id,
                        // overrides the field's serialized value.
                        var value = field.findViewById<TextInputEditText>(R.id.input).getTag(field.findViewById<TextInputEditText>(R.id.input).id) as String?
                        if (value == null) {
                            value = field.serialized().toString()
                        }
                        conversationsBlockResponse.add(ConversationBlockStateField(field.findViewById<TextView>(R.id.input_title).text.toString(), null, null, null, null, null, null, field.fieldId, value))

                        // A fieldId that repeats overwrites the earlier entry in the JSON result.
                        jsonArray.put(field.fieldId, field.serialized())
                    }
                }
                // tag!! throws if the fragment was added without a tag. The form stays open after
                // confirm; closing it is left to the callback.
                this.callback?.invoke(conversationsBlockResponse, tag!!)
                this.callbackJSON?.invoke(jsonArray, tag!!)
                }


        }
    }

    companion object {


        /**
         * Value of an entry's "type" that marks it as the form title rather than an input field.
         */
        const val TYPE_TITLE = "_formTitle"

        /**
         * When called with two arguments, Kotlin picks this overload over the next one, because
         * overloads without defaulted parameters are preferred.
         */
        fun newInstance(message: Message, callback: (conversationBlock: List<ConversationBlockStateField>, tag: String) -> Unit) =
            ModalFormFragment(message, callback)

        fun newInstance(message: Message, callback: (conversationBlock: List<ConversationBlockStateField>, tag: String) -> Unit, callbackCancel: () -> Unit = {}) =
            ModalFormFragment(message, callback, callbackCancel)

        fun newInstance(json: JSONArray, callback: (conversationBlock: JSONObject, tag: String) -> Unit) =
            ModalFormFragment(json, callback)
    }
}
