/*
 * Builds a dialog form at runtime from the JSON "options" array in the message attributes, adding
 * one row per supported option to the container. Text rows write into formState through text
 * watchers, and mandatory rows also write validationState, which gates the confirm button through
 * recalculateValidation. The attachment row opens the system document picker, and onActivityResult
 * adds each accepted file to listaDocumenti and a matching preview view to containerDocumenti.
 * Confirm hands formState and listaDocumenti to onConfirm, and cancel pops the navigation back.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.forEach
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ClippyAttachDocumentItemBinding
import it.daltalor.app.axa.com.daltalor.databinding.DynamicContactInputTextViewItemBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDynamicContactBinding
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.PolicyActionData
import java.util.UUID
import org.json.JSONObject

/**
 * Renders the "options" array of message.attributes as form rows. onConfirm receives the field
 * values keyed by "key" and the picked documents. The attributes live in arguments; re-created by
 * the system without onConfirm, the form closes itself.
 */
class DynamicFormFragment() : BaseDialogFragment() {

    /**
     * The attributes go into the arguments bundle as a JSON string so they survive re-creation.
     * The callback is only held in the field.
     */
    constructor(message: Message, onConfirm: (MutableMap<String, Any>, List<DocumentFile>) -> Unit) : this() {
        arguments = bundleOf(ARG_ATTRIBUTES to message.attributes.toString())
        this.onConfirm = onConfirm
    }

    /**
     * Parsed once, on first access, from the arguments string. It throws if the arguments or the
     * "attributes" entry are missing.
     */
    val message: Message by lazy { SimpleRequest(attributes = JSONObject(requireArguments().getString(ARG_ATTRIBUTES)!!)) }
    var onConfirm: ((MutableMap<String, Any>, List<DocumentFile>) -> Unit)? = null
        private set

    companion object {
        const val TAG = "NewContactFormFragment"
        private const val ARG_ATTRIBUTES = "attributes"
    }

    private lateinit var binding: FragmentDynamicContactBinding
    private lateinit var containerDocumenti: LinearLayout
    /**
     * Kept in step with the children of containerDocumenti: entry i and child view i describe the
     * same file, and the delete button depends on that.
     */
    private val listaDocumenti = mutableListOf<DocumentFile>()

    /**
     * getByName matches the constant name through valueOf, not the value property, and is
     * case-sensitive. For example, "TEXT" gives TEXT, while "text", "" or an unknown name give
     * null.
     */
    enum class Type(val value: String) {
        TEXT("TEXT"),
        READ_ONLY("READ_ONLY"),
        DATE("DATE"),
        TIME("TIME"),
        ATTACHMENT("ATTACHMENT");

        companion object {
            fun getByName(value: String): Type? =
                try {
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
        }
    }

    /**
     * Same lookup rule as Type. An empty or missing keyboardType resolves to null, which leaves
     * the input's default keyboard unchanged.
     */
    enum class KeyboardType(val value: String) {
        PHONE("PHONE"),
        EMAIL("EMAIL"),
        ALL_CAPS("ALL_CAPS");

        companion object {
            fun getByName(value: String): KeyboardType? =
                try {
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
        }
    }

    /**
     * Holds only mandatory text fields, keyed by their "key". A false entry keeps the confirm
     * button disabled.
     */
    val validationState: HashMap<String, Boolean> = hashMapOf()
    /**
     * Each value is a map with "value", holding the text as a String, and "label". This same live
     * map is what onConfirm receives.
     */
    val formState = hashMapOf<String, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Created together with the view rather than per attachment row, so onActivityResult and
        // the delete buttons can reach it.
        containerDocumenti = LinearLayout(requireContext())
        containerDocumenti.orientation = LinearLayout.VERTICAL

        binding = FragmentDynamicContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onConfirm == null) fragmentInteractionListener?.nav?.popBack()

        // Falls back to "Form" when the attributes have no "title".
        val title = message.attributes.optString("title","Form")
        setToolbar(binding.collapsingToolbar, binding.toolbar,title)
        binding.toolbar.setNavigationOnClickListener {
            this.dismiss()
        }

        // getJSONArray throws JSONException if "options" is missing or is not an array.
        val options = message.attributes.getJSONArray("options")
        options.forEach { option ->
            val type = Type.getByName(option.optString("type"))

            // DATE and TIME are valid Type values but still fall into the else branch, so they
            // produce no row.
            val view = when (type) {
                Type.TEXT -> renderTextInput(option)
                Type.READ_ONLY -> renderTextView(option)
                Type.ATTACHMENT -> {
                    renderAttachments(option)
                }
                else -> {
                    // unsupported types are not rendered
                    null
                }
            }

            if(view != null) {
                binding.container.addView(view)
            }

        }

        binding.btnConferma.text = getRemoteString(resources, R.string.label_confirm_uppercase)
        binding.btnConferma.setOnClickListener {
            // Passes the live formState and listaDocumenti, not copies, and does not dismiss the
            // dialog itself.
            onConfirm?.invoke(formState, listaDocumenti)
        }

        binding.btnAnnulla.text = getRemoteString(resources, R.string.label_alert_cancel_button)
        binding.btnAnnulla.setOnClickListener {
            fragmentInteractionListener?.nav?.popBack()
        }

        // Runs after every row is built. For example, one mandatory field with no default leaves a
        // false entry, so the button starts disabled, while a form with no mandatory fields starts
        // enabled because all() over an empty map is true.
        recalculateValidation()
    }

    private fun renderTextView(item:JSONObject) : View {

        val textView = TextView(requireContext())

        // padding20 is used as left and right padding only; top and bottom stay 0.
        val hMargins = requireContext().resources.getDimensionPixelSize(R.dimen.padding20)
        textView.setPadding(hMargins, 0, hMargins, 0)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        textView.text = item.optString("label","")

        if(item.has("style")) {
            val style = item.getJSONObject("style")
            // The "#000000" fallback applies only when "color" is absent. A present but
            // unparseable value makes Color.parseColor throw IllegalArgumentException.
            val textColor = style.optString("color", "#000000")
            textView.setTextColor(Color.parseColor(textColor))


            val fontName = style.optString("typeface", "source_sans_pro")
            // Any name not listed, including the default "source_sans_pro", loads
            // R.font.source_sans_pro.
            val font = when (fontName) {
                "robotomedium" -> ResourcesCompat.getFont(requireContext(), R.font.robotomedium)
                "source_sans_pro_black" -> ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_black
                )
                "source_sans_pro_light" -> ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_light
                )
                "source_sans_pro_bold" -> ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_bold
                )
                "universal_fontFamily" -> ResourcesCompat.getFont(
                    requireContext(),
                    R.font.universal_fontFamily
                )
                "source_sans_pro_semibold" -> ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_semibold
                )
                "source_sans_pro_italic" -> ResourcesCompat.getFont(
                    requireContext(),
                    R.font.source_sans_pro_italic
                )
                else -> ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)
            }

            textView.typeface = font
        }
        return textView
    }

    /**
     * Adds the single shared containerDocumenti under the picker button. Because a view can have
     * only one parent, the form supports one ATTACHMENT option.
     */
    private fun renderAttachments(item:JSONObject) : View {
        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL
        val hMargins = requireContext().resources.getDimensionPixelSize(R.dimen.padding20)
        container.setPadding(hMargins, 0, hMargins, 0)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val btn = AXAButton(requireContext())
        val sizeStyle = PolicyActionData.ButtonStyleSize.NORMAL
        // Height and bottom margin come from the NORMAL button size resources, converted from
        // dimension values to whole pixels.
        btn.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            btn.resources.getDimension(sizeStyle.heightResourceId).toInt()
        ).apply {
            bottomMargin = btn.resources.getDimension(sizeStyle.bottomMarginResourceId).toInt()
        }
        btn.gravity = Gravity.CENTER
        btn.background = ContextCompat.getDrawable(btn.context, R.drawable.bg_axa_button_secondary)
        btn.setTextAppearance(btn.context, R.style.ButtonStyle_Secondary)
        btn.setText("Allega documenti", R.drawable.ic_add_document)
        btn.setOnClickListener {
            (activity as? MainActivity)?.showQuickCode = false
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "application/pdf"))
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                type = "*/*"
            }

            // The picked document arrives in onActivityResult under the same PICK_DOCUMENT request
            // code.
            startActivityForResult(intent, Globals.PICK_DOCUMENT)
        }


        container.addView(btn)
        container.addView(containerDocumenti)
        return container
    }

   /**
    * Acts only on a successful pick for PICK_DOCUMENT. A null intent, null uri or null
    * DocumentFile is ignored without any message.
    */
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == Globals.PICK_DOCUMENT) {
            if (data != null) {

                val uri = data.data
                if (uri != null) {

                    val doc =
                        DocumentFile.fromSingleUri(requireContext(), uri)
                    if(doc != null) {
                        // files larger than 10 MB are rejected
                        val maxSize = (10.0*1024.0*1024.0).toLong()
                        if(doc.length() > maxSize) {
                            val title = getRemoteString(resources,R.string.label_sinistro_alert_on_error_max_mb_title)
                            val message = getRemoteString(resources,R.string.label_sinistro_alert_on_error_single_file_mb_message_quick,10)
                            goTo(
                                InfoDialog.newInstance(
                                    title,
                                    message,
                                    getRemoteString(resources,R.string.label_alert_ok)
                                )
                            )
                        } else {
                            // The list entry and the preview view are appended together, which
                            // keeps their indexes aligned.
                            listaDocumenti.add(doc)
                            val view = renderDocumentPreview(doc)
                            containerDocumenti.addView(view)
                        }
                    }
                }

            }
        }
   }

   /**
    * JPEG and PNG files get a thumbnail row with a delete button. Any other type, such as PDF,
    * gets a centred file-name label with no delete control.
    */
   fun renderDocumentPreview(file: DocumentFile) : View{
        val type = file.type
        if(type == "image/jpeg" || type == "image/png") {
            val itemBinding = ClippyAttachDocumentItemBinding.inflate(
                LayoutInflater.from(requireContext()),
                containerDocumenti,
                false
            )

            // Decodes the full image from the content resolver on the calling thread before
            // showing it.
            val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, file.uri)
            itemBinding.preview.setImageBitmap(bitmap)
            itemBinding.filename.text = file.name
            itemBinding.loading.visibility = View.GONE
            itemBinding.btnDelete.setOnClickListener {
                // Looks up the file's current position, which shifts as earlier files are removed.
                // It then removes that same index from both the list and the container so they
                // stay aligned.
                val index = listaDocumenti.indexOf(file)
                listaDocumenti.removeAt(index)
                containerDocumenti.removeViewAt(index)

            }
            return itemBinding.root
        } else {
            val textView = TextView(requireContext())
            textView.gravity = Gravity.CENTER
            textView.text = file.name
            return textView
        }
   }

    /**
     * Inflates a text input row, registers a watcher that keeps formState (and validationState for
     * mandatory fields) current, then applies the default value, hint and keyboard type.
     */
    fun renderTextInput(field: JSONObject) : View {
        val itemBinding = DynamicContactInputTextViewItemBinding.inflate(
            LayoutInflater.from(requireContext()),
            binding.container,
            false
        )

        val labelText = field.optString("label","")
        // A field without "key" gets a random UUID, so its value is stored under that generated
        // id. Two fields with the same key share one validationState and formState entry, and the
        // last edit wins.
        val fieldId = field.optString("key", UUID.randomUUID().toString())
        if(field.optBoolean("mandatory",false)) {
            // Seeded false before any typing, so an untouched mandatory field blocks confirmation.
            validationState[fieldId] = false
            itemBinding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(text: Editable?) {
                    val regex = field.optString("validation_regex", "")
                    itemBinding.layout.error = null
                    // Empty text marks the field invalid and clears any error message without
                    // showing a new one.
                    val newState = if(text.isNullOrEmpty()) {
                        false
                    } else if(!TextUtils.isEmpty(regex) || !TextUtils.isEmpty(text)) {
                        if(!TextUtils.isEmpty(regex)) {
                           // Regex.matches must match the whole text. For example, "[0-9]{5}"
                           // accepts "12345" but rejects "123456".
                           if(!regex.toRegex().matches(text.toString())) {
                               itemBinding.layout.error = "Campo non valido"
                               false
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        itemBinding.layout.error = "Campo obbligatorio"
                        false
                    }
                    validationState[fieldId] = newState
                    // formState is written only when the text passes. Text that is empty or fails
                    // the regex leaves any earlier stored value in place.
                    if(newState) {
                        val id = field.optString("key", fieldId)
                        formState[id] = mapOf("value" to "$text","label" to field.optString("label", ""))
                    }
                    recalculateValidation()
                }
            })
        } else {
            itemBinding.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(text: Editable?) {
                    val id = field.optString("key", fieldId)
                    // Optional fields are stored on every change, including an empty string after
                    // the text is cleared.
                    formState[id] = mapOf("value" to "$text","label" to field.optString("label", ""))
                }
            })
        }

        // The watcher is already attached, so this setText runs it. The default is validated and
        // stored in formState exactly like typed text.
        if (field.has("defaultValue")) {
            itemBinding.input.setText(field.getString("defaultValue"))
        }

        // Mandatory fields show an asterisk in the hint. For example, label "Email" becomes "Email
        // *".
        itemBinding.input.hint = if(field.optBoolean("mandatory",false)) {
            "${labelText} *"
        } else {
            labelText
        }

        when(KeyboardType.getByName(field.optString("keyboardType",""))) {
            // TYPE_CLASS_NUMBER shows a digits-only keyboard.
            KeyboardType.PHONE -> itemBinding.input.inputType = InputType.TYPE_CLASS_NUMBER
            KeyboardType.EMAIL -> itemBinding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Replaces the input's filter array with AllCaps and leaves inputType as inflated.
            KeyboardType.ALL_CAPS -> itemBinding.input.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            null -> {

            }
        }

        return itemBinding.root
    }

    fun recalculateValidation() {
        // Counts only the fields registered in validationState, so optional fields never affect
        // the button.
        val isValid = validationState.values.all { it == true }
        binding.btnConferma.isEnabled = isValid
    }
}
