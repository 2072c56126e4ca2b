/*
 * Shows one collapsible item of a document-attach list. The user picks a document type from a
 * spinner, fills in the fields defined for that type, attaches files through a source dialog, and
 * uploads each one as a multipart request. The public setup(fragment) must run first, because it
 * creates the lateinit state that every other method reads: the attachment manager, the type lists
 * and the field-validation state. Selecting a type rebuilds the fields and deletes the documents
 * already uploaded for this item. After each change, isValidFields decides whether the host
 * fragment's confirm and add-another buttons are enabled.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.ExtendedTextInputLayout
import com.google.android.material.textfield.TextInputEditText

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.common.setText
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.AttachSourceDialog

import java.io.File
import java.io.InputStream

import kotlinx.android.extensions.LayoutContainer

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray

/**
 * Works as a row inside the fragment's documentItemContainer RecyclerView and finds its own
 * position there when it opens the attach dialog.
 */
class ModalAttachDocumentInputItem @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), LayoutContainer {
    /**
     * Holds the documents attached to this item. The attach button checks its size against the
     * limit of 5, and the validity check needs it to be non-empty.
     */
    lateinit var attachmentManager: AttachmentManager
    /**
     * Entries shown by the spinner. The first entry is the hint string, except when there is
     * exactly one choice.
     */
    private lateinit var documentTypes: MutableList<String>
    /**
     * Maps each spinner label to its category_id so the upload can find the category from the
     * selected text. A repeated label keeps the last category_id put for it.
     */
    lateinit var documentTypesCategoryId: MutableMap<String, String>
    /**
     * Document type definitions, each read for its label, category_id and fields.
     */
    private lateinit var choices: JSONArray
    internal lateinit var documentFragment: ModalAttachDocumentInputFragment
    private lateinit var documentInput: AttachDocumentInput
    var mCurrentPhotoPath: File? = null
    /**
     * Required fields whose current text is non-blank and passes its regex. Each field is added at
     * most once.
     */
    internal lateinit var validRequiredFields: MutableList<ConversationBlockStateField>
    /**
     * Number of required fields of the selected type. isValidFields compares it with the size of
     * validRequiredFields.
     */
    private var validRequiredFieldsNumber: Int = 0
    /**
     * Fields of the selected type. When this is empty, isValidFields skips the field checks.
     */
    private lateinit var fields: Array<ConversationBlockStateField>
    override val containerView: View?
        get() = this

    /**
     * The owner performs the actual deletion and must invoke the callback, which hides the loading
     * indicator and recomputes the buttons.
     */
    var onDeleteDocument: (uri: Uri, id: String?, callback: () -> Unit) -> Unit = { _, _, _ -> }
    var onDeleteItem: ()-> Unit = {}
    var onSelectedItem: ()-> Unit = {}

    /**
     * Must be called before any other method. The attachment manager is created before
     * isValidFields runs, and the validation state is reset so that no fields are required yet.
     */
    @SuppressLint("UseRequireInsteadOfGet", "CutPasteId")
    fun setup(
        fragment: ModalAttachDocumentInputFragment
    ) {
        documentFragment = fragment
        attachmentManager = AttachmentManager(fragment)

        validRequiredFields = mutableListOf()
        validRequiredFieldsNumber = 0
        fields = arrayOf()

        // The confirm button is changed only while the fragment reports the first document attach.
        // The add-another button is always updated.
        if (!isValidFields()) {
            if(documentFragment.isFirstDocumentAttach()){
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = false
            }
            documentFragment.requireView().findViewById<AXAButton>(R.id.btn_add_another_document).isEnabled = false
        } else {
            if(documentFragment.isFirstDocumentAttach()){
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = true
            }
            documentFragment.requireView().findViewById<AXAButton>(R.id.btn_add_another_document).isEnabled = true
        }

        // Starts with the hint as position 0, so with several choices the spinner opens on the
        // hint.
        documentTypes = mutableListOf(resources.getRemoteString(R.string.label_tpa_modal_attach_documents_type_hint))
        documentTypesCategoryId = mutableMapOf()

        // Uses the fragment's preset types if it has them, otherwise the message's "options"
        // array. The !! throws when neither is available.
        if(documentFragment.preinitDocumentTypes != null){
            choices = documentFragment.preinitDocumentTypes!!
        }else {
            choices = documentFragment.message?.attributes?.getJSONArray("options")!!
        }

        // With a single choice the hint is dropped, so the only entry is that choice and it is
        // selected at once. For example, 1 option gives ["A"], while 3 options give [hint, A, B,
        // C].
        if(choices.length() == 1){
            documentTypes.clear()
        }

        for (index in 0 until choices.length()){
            val choice = choices.getJSONObject(index)
            documentTypes.add(choice.getString("label"))
            documentTypesCategoryId.put(choice.getString("label"),choice.getString("category_id"))
        }

        // Deletes this item's uploaded documents, clears the field state so that only the
        // attachment and type checks remain, and then lets the owner remove the item.
        findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            deleteUploadedDocuments()
            validRequiredFields = mutableListOf()
            validRequiredFieldsNumber = 0
            fields = arrayOf()
            if(documentFragment.isFirstDocumentAttach()){
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = isValidFields()
            }
            onDeleteItem.invoke()
        }

        // Collapses every item in the list and expands this one
        findViewById<LinearLayout>(R.id.accordionItemTitle).setOnClickListener {
            // findViewByPosition returns null for positions that are not laid out, so those
            // positions are skipped.
            fragment.adapter.list.forEachIndexed{ index, docs ->
                val itemView = fragment.requireView().findViewById<RecyclerView>(R.id.documentItemContainer).layoutManager!!.findViewByPosition(index) ?: return@forEachIndexed
                itemView.findViewById<LinearLayout>(R.id.itemContainer).visibility = View.GONE
                itemView.findViewById<Spinner>(R.id.document_type_spinner).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.accordionItemTitle).visibility = View.VISIBLE

                // A collapsed row shows its selected type as the title, or the hint when the text
                // is empty.
                var selectedText = itemView.findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString()

                if(selectedText.length == 0){
                    selectedText = resources.getRemoteString(R.string.label_tpa_modal_attach_documents_type_hint)
                }
                itemView.findViewById<TextView>(R.id.accordionItemText).text = selectedText
            }

            // Runs after the loop, so this item ends up expanded even if the loop has just
            // collapsed it.
            findViewById<LinearLayout>(R.id.itemContainer).visibility = View.VISIBLE
            findViewById<Spinner>(R.id.document_type_spinner).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.accordionItemTitle).visibility = View.GONE
            onSelectedItem.invoke()
        }

        // Both views take their text from documentTypes at the given position rather than relying
        // on the default rendering.
        val adapter = object : ArrayAdapter<String>(
            fragment.requireActivity(),
            R.layout.spinner_dropdown_item_inventory,
            documentTypes
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
                view.text = documentTypes[position]
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: TextView = super.getView(position, convertView, parent) as TextView
                view.text = documentTypes[position]
                return view
            }
        }
        if(fragment.documentSpinnerTitleText != null){
            findViewById<TextView>(R.id.document_type_title).text = fragment.documentSpinnerTitleText
        }
        // A Spinner reports its initial selection to this listener, so position 0 also passes
        // through initFields.
        findViewById<Spinner>(R.id.document_type_spinner).adapter = adapter
        findViewById<Spinner>(R.id.document_type_spinner).onItemSelectedListener = documentTypeSelectListener
        findViewById<Spinner>(R.id.document_type_spinner).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.accordionItemTitle).visibility = View.GONE
        findViewById<LinearLayout>(R.id.itemContainer).visibility = View.VISIBLE

        // Builds the preview and attach area inside preview_container and binds it to this item's
        // attachments.
        documentInput = AttachDocumentInput.build(findViewById<LinearLayout>(R.id.preview_container), true, true)
        documentInput.view.setPadding(0, 0, 0, 20)
        setup(documentInput)

        val attachmentText = resources.getRemoteString(R.string.label_tpa_modal_attach_documents_attach_document_cta)
        documentInput.view.findViewById<TextView>(R.id.btn_allega2).setText((" " + attachmentText).underline(), R.drawable.ic_add_document)
        // The text is blue while enabled and grey while disabled, matching the icon chosen in
        // enableOrDisableButton.
        documentInput.view.findViewById<TextView>(R.id.btn_allega2).setTextColor(ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
        intArrayOf(
        ContextCompat.getColor(fragment.requireContext(), R.color.main_blue), // enabled
        ContextCompat.getColor(fragment.requireContext(), R.color.grey50) // disabled
    )))
        documentInput.view.findViewById<TextView>(R.id.btn_allega2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        val btnAllega2 = documentInput.view.findViewById<TextView>(R.id.btn_allega2)

        // The attach button starts enabled only when the selected text is non-empty and does not
        // contain the hint. For example, it is disabled while the hint is selected.
        enableOrDisableButton(btnAllega2, if(findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString().length == 0) false else !findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString().contains(resources.getRemoteString(R.string.label_tpa_modal_attach_documents_type_hint)))

        // Clears the container before adding the input view, so repeated setup calls do not stack
        // copies.
        findViewById<LinearLayout>(R.id.preview_container).removeAllViews()
        findViewById<LinearLayout>(R.id.preview_container).addView(documentInput.view)
        // With fewer than 5 attachments, opens the source dialog for this item's adapter position
        // (0 if the holder is not found) with target request code 7708, so the result returns to
        // the fragment. With 5 or more, the limit dialog is shown instead.
        btnAllega2.setOnClickListener {
            if (attachmentManager.attachedDocuments.size < 5) {
                fragment.activity?.let {
                    val itemPos = fragment.requireView().findViewById<RecyclerView>(R.id.documentItemContainer).findContainingViewHolder(this)?.adapterPosition ?: 0
                    AttachSourceDialog.newInstance(true, attachmentText, itemPos).also {
                        it.setTargetFragment(fragment, 7708)
                        it.show(fragment.requireActivity().supportFragmentManager, "AttachSource")
                    }
                }
            }else{
                showDialogOversize(fragment)
            }
        }
    }

    /**
     * Changing the type rebuilds the fields first and then deletes the documents uploaded under
     * the previous type.
     */
    private val documentTypeSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            initFields(pos)
            deleteUploadedDocuments()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Rebinds the document input to the current attachment list.
     */
    fun refreshDocuments(){
        setup(documentInput)
    }

    /**
     * Removes each document from the list before its delete callback arrives, so the list is
     * already empty when refreshDocuments runs at the end. Each callback later recomputes the
     * buttons and tells the manager to drop the document's uri.
     */
    private fun deleteUploadedDocuments(){
        val iterator = attachmentManager.attachedDocuments.iterator()
        while (iterator.hasNext()) {
            val doc = iterator.next()
            iterator.remove()
            documentFragment.showLoading()
            onDeleteDocument(doc.data!!, doc.id){
                documentFragment.hideLoading()
                val canConfirm = isValidFields()
                if(documentFragment.isFirstDocumentAttach()){
                    documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = canConfirm
                }
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_add_another_document).isEnabled = canConfirm
                attachmentManager.removeDocument(doc.data)
            }
        }
        refreshDocuments()
    }

    @SuppressLint("Range")
    private fun checkType(uri: Uri): String {
        val returnCursor: Cursor? = documentFragment.activity?.contentResolver?.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, DocumentsContract.Document.COLUMN_MIME_TYPE),
            null, null, null, null
        )
        val mimeType: String
        try {
            if (returnCursor != null) {
                if (!returnCursor.moveToFirst()) {
                    return ""
                } else {
                    mimeType = returnCursor.getString(returnCursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE))
                    return mimeType
                }
            }
        } catch (ex: java.lang.Exception) {
            returnCursor!!.close()
        }
        return ""
    }

    /**
     * Rewrites the existing text with the enabled or grey icon so that the icon follows the
     * enabled state.
     */
    private fun enableOrDisableButton(btnAllega:TextView, enabled : Boolean){
        btnAllega.isEnabled = enabled
        val iconRes = if(enabled) R.drawable.ic_add_document else R.drawable.ic_add_document_grey
        btnAllega.setText(SpannableString(btnAllega.text), iconRes)
    }

    /**
     * When the type has fields, all of its required fields must be valid and there must be at
     * least one. For example, 2 required with 1 valid gives false, and fields with none required
     * also give false. After that, at least one document must be attached and the selection must
     * be non-blank and not contain the hint.
     */
    fun isValidFields() : Boolean{
        if(fields.size != 0){
            if(validRequiredFields.isEmpty()){
                return false
            }else{
                if(validRequiredFieldsNumber > 0 && validRequiredFieldsNumber == validRequiredFields.size){

                }else{
                    return false
                }
            }
        }

        return if(attachmentManager.attachedDocuments.isEmpty() || findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString().isBlank()){
            false
        }else !findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString().contains(resources.getRemoteString(R.string.label_tpa_modal_attach_documents_type_hint))
    }

    /**
     * Used by the document input's remove action. The buttons, the manager and the list are
     * updated only once the owner's deletion calls back.
     */
    fun removeDocument(uri: Uri, id : String?) {
        documentFragment.showLoading()
        onDeleteDocument(uri, id){
            documentFragment.hideLoading()

            val canConfirm = isValidFields()
            if(documentFragment.isFirstDocumentAttach()){
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = canConfirm
            }
            documentFragment.requireView().findViewById<AXAButton>(R.id.btn_add_another_document).isEnabled = canConfirm

            attachmentManager.removeDocument(uri)
            refreshDocuments()
        }
    }

    /**
     * Uploads one attachment under the claim id. It prefers the fragment's preset questionnaire
     * id, then the repository payload's claim_temporary_id, and does nothing when both are null.
     */
    fun uploadSOLDocument(currentAttachment : AttachedDocument, okCallback: () -> Unit, koCallback: () -> Unit, comments : String = ""){
        val claimTemporaryId = if(documentFragment.preinitQuestionairreId != null) documentFragment.preinitQuestionairreId else ClippySimpleRepository.payload["claim_temporary_id"] as String?
        claimTemporaryId?.let {
            FileService.create()

            // The stream is null when there is no activity, and the !! on the next line then
            // throws. Otherwise the whole file is read into memory.
            val iStream: InputStream? = if(documentFragment.activity != null && documentFragment.activity!!.contentResolver != null) documentFragment.activity!!.contentResolver!!.openInputStream(currentAttachment.data!!) else null
            val inputData = iStream!!.use { it.readAll() }

            // Takes the text from the last dot of the original name. For example, "scan.pdf" gives
            // ".pdf", and a name without a dot gives null.
            val fileExt = if(currentAttachment.filename.lastIndexOf(".") >= 0) currentAttachment.filename.substring(currentAttachment.filename.lastIndexOf(".")) else null

            var fileType = checkType(currentAttachment.data!!)
            if(fileType.isEmpty()) fileType = "image/jpeg"

            // Without an extension, a pdf MIME type gives ".pdf" and every other type gives
            // ".jpeg".
            val fileExtParsed = if(fileExt == null || fileExt.isEmpty()){
                when {
                    fileType == "image/jpeg" -> ".jpeg"
                    fileType == "application/pdf" -> ".pdf"
                    else -> ".jpeg"
                }
            }else fileExt

            val requestFile = RequestBody.create(fileType.toMediaTypeOrNull(), inputData)

            val filePartName = "file"
            // The sent name is the current time in milliseconds plus the extension, not the
            // original filename.
            val fileName = System.currentTimeMillis().toString()  + fileExtParsed

            val multipartBody = MultipartBody.Part.createFormData(filePartName, fileName, requestFile)
            // The category is looked up by the spinner's selected label, so it is null if the
            // label is not in the map.
            val categoryId =  documentTypesCategoryId.get(findViewById<Spinner>(R.id.document_type_spinner).selectedItem.toString())
            // Uses the fiscal code of the first patient chosen in the conversation history, if
            // there is one.
            val selectedPatient = (ClippySimpleRepository.history["select_patient"] as Array<Any?>?)?.get(0) as? ConversationBlockStateChoice
            val patientId = selectedPatient?.fiscalCode

            documentFragment.showLoading()
            // Adding the subscription to the fragment's disposable ties it to the fragment's
            // lifetime.
            documentFragment.compositeDisposable.add(FileService.uploadSurveyDocument(claimTemporaryId!!, multipartBody, comments, categoryId, "FILE", null, patientId )
                .subscribe(
                    { result ->
                        currentAttachment.id = result.json.data.id
                        documentFragment.hideLoading()

                        val canConfirm = isValidFields()
                        if(documentFragment.isFirstDocumentAttach()){
                            documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = canConfirm
                        }
                        documentFragment.requireView().findViewById<AXAButton>(R.id.btn_add_another_document).isEnabled = canConfirm
                        okCallback()
                    },
                    { error ->
                        documentFragment.hideLoading()
                        koCallback()
                    }
                ))
        }
    }

    /**
     * Tells the user that the attachment limit has been reached. Nothing is shown when the
     * fragment has no manager.
     */
    private fun showDialogOversize(fragment: Fragment) {
        val infoDialog = InfoDialog.newInstance(
            resources.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_title),
            resources.getRemoteString(R.string.label_sinistro_attach_alert_max_reached),
            resources.getRemoteString(R.string.label_alert_ok)
        )

        fragment.fragmentManager?.let {
            infoDialog.show(it, "Oversize")
        }
    }

    /**
     * Returns true when the field has no regex. Otherwise the whole input must match
     * case-insensitively, and the layout's error is set or cleared to match. For example, regex
     * \d{5} with input 1234 shows the error.
     */
    internal fun validateRegex(field : ConversationBlockStateField, fieldRef : ModalAttachDocumentInputItemField) : Boolean {
        var isValid = true
        if (field.regex != null && field.regex!!.isNotEmpty()) {
            val inputValue = fieldRef.findViewById<TextInputEditText>(R.id.input).text
            isValid = inputValue != null && inputValue.matches(field.regex!!.toRegex(RegexOption.IGNORE_CASE))

            if (!isValid) {
                fieldRef.findViewById<ExtendedTextInputLayout>(R.id.input_layout)!!.isErrorEnabled = true
                fieldRef.findViewById<ExtendedTextInputLayout>(R.id.input_layout)!!.error = resources.getRemoteString(R.string.label_sinistro_kasko_not_valid_alert_message)
            } else {
                fieldRef.findViewById<ExtendedTextInputLayout>(R.id.input_layout)!!.isErrorEnabled = false
                fieldRef.findViewById<ExtendedTextInputLayout>(R.id.input_layout)!!.error = null
            }
        }
        return isValid
    }

    /**
     * Resets the field state and fields before anything else, so an earlier type's required fields
     * never count toward the new one.
     */
    private fun initFields(pos: Int){
        validRequiredFieldsNumber = 0
        validRequiredFields.clear()
        fields = arrayOf()

        // With an empty or hint selection, the attach button is disabled and the fields are
        // cleared. The confirm button is disabled on the second document attach and enabled
        // otherwise, and the method returns before any fields are built.
        if(documentTypes[pos].isNotEmpty() && !documentTypes[pos].contains(resources.getRemoteString(R.string.label_tpa_modal_attach_documents_type_hint))){
            enableOrDisableButton(documentInput.view.findViewById(R.id.btn_allega2), true)
        }else{
            enableOrDisableButton(documentInput.view.findViewById(R.id.btn_allega2), false)

            if(documentFragment.isSecondDocumentAttach()){
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = false
            }else{
                documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = true
            }
            findViewById<LinearLayout>(R.id.fields_container).removeAllViews()
            return
        }

        // The spinner's first entry is the hint when there is more than one choice
        var choiceIndex = pos
        // For example, with 3 choices position 2 maps to choices[1]. With one choice there is no
        // hint, so position 0 maps to choices[0].
        if(choices.length() > 1){
            choiceIndex = pos-1
        }
        val item = choices.getJSONObject(choiceIndex)
        findViewById<LinearLayout>(R.id.fields_container).removeAllViews()

        fields = item.get("fields") as Array<ConversationBlockStateField>
        for (field in fields){
            if(field.required != null && field.required!!){
                // Counts the required fields so isValidFields can require all of them.
                validRequiredFieldsNumber++
            }
            val fieldItem = LayoutInflater.from(documentFragment.activity).inflate(R.layout.clippy_modal_attach_document_item_field_fragment, findViewById<LinearLayout>(R.id.fields_container), false) as ModalAttachDocumentInputItemField
            fieldItem.setup(documentFragment, field)
            fieldItem.findViewById<TextInputEditText>(R.id.input).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int ) { }

                override fun onTextChanged( s: CharSequence, start: Int, before: Int, count: Int ) {

                    // For NUMBER and MONETARY fields, dots become commas and the cursor moves to
                    // the end. The setText re-enters this method, but the second pass finds no dot
                    // and stops. For example, "12.5" becomes "12,5".
                    if(field.type?.equals("NUMBER") == true || field.type?.equals("MONETARY") == true){

                        var value: String? = s.toString()
                        if (value?.contains(".") == true){

                            value = value.replace('.', ',')
                            fieldItem.findViewById<TextInputEditText>(R.id.input).setText(value)
                            fieldItem.findViewById<TextInputEditText>(R.id.input).setSelection(value.length)
                        }
                    }

                    // A required field counts as valid only while it is non-blank and matches its
                    // regex. After each edit the buttons are recomputed.
                    if(field.required == true){
                        if(s.isNotBlank() && validateRegex(field, fieldItem)){
                            if(!validRequiredFields.contains(field)){
                                validRequiredFields.add(field)
                            }
                        }else{
                            validRequiredFields.remove(field)
                        }

                        val canConfirm = isValidFields()
                        documentFragment.requireView().findViewById<AXAButton>(R.id.btn_add_another_document).isEnabled = canConfirm
                        if(documentFragment.isFirstDocumentAttach()){
                            documentFragment.requireView().findViewById<AXAButton>(R.id.btn_conferma_item).isEnabled = canConfirm
                        }

                    }else{
                        //validate also not required fields
                        validateRegex(field, fieldItem)
                    }
                }
            })

            findViewById<LinearLayout>(R.id.fields_container).addView(fieldItem)
        }
    }

    /**
     * Binds the attached list, sends removals to removeDocument, and hides the input's own buttons
     * and empty placeholder so that only this item's attach link remains.
     */
    private fun setup(input : AttachDocumentInput){
        input.setup(attachmentManager.attachedDocuments, false, { uri, id -> removeDocument(uri, id) }, { _, _ -> })
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega).visibility = View.GONE
        documentInput.view.findViewById<AXAButton>(R.id.btn_conferma).visibility = View.GONE
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega_autoperizia).visibility = View.GONE
        documentInput.view.findViewById<AXAButton>(R.id.btn_skip).visibility = View.GONE
        documentInput.view.findViewById<FrameLayout>(R.id.emptyDocumentsContainer).visibility = View.GONE
    }
}
