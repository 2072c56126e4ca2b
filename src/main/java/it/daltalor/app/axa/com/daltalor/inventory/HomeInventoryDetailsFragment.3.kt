package it.daltalor.app.axa.com.daltalor.inventory

import android.app.DatePickerDialog
import android.net.Uri
import android.widget.EditText
import com.apollographql.apollo.exception.ApolloHttpException
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import java.text.NumberFormat

class HomeInventoryDetailsFragment : BaseFragment(),
        DatePickerDialog.OnDateSetListener {

    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    private lateinit var attachmentManager: AttachmentManager
    private var item: InventoryItem? = null
    private lateinit var documentInput: AttachDocumentInput

    private fun onSaveButtonClick(addNew: Boolean = true) {
        val inventoryObject: InvetoryToSend = createObjectInventory()
        saveItem(addNew,
                inventoryObject.policyId,
                inventoryObject.publicId,
                inventoryObject.name,
                inventoryObject.description,
                inventoryObject.itemAmount,
                inventoryObject.warrantyEndDate,
                inventoryObject.estimatedValue,
                inventoryObject.category)
    }

    private fun saveItem(addNew: Boolean,
                         policyId: String?,
                         publicId: String?,
                         name: String?,
                         description: String?,
                         itemAmount: Int?,
                         warrantyEndDate: String?,
                         estimatedValue: Double?,
                         category: String?) {
        // The documents sent are whatever the attachment manager holds at the moment of the call.
        viewModel.saveOrUploadItem(addNew, policyId, publicId, name, description, itemAmount, warrantyEndDate, estimatedValue, category, attachmentManager.attachedDocuments)
    }

    // The action buttons are enabled only when the required fields are filled, the amount is
    // between 1 and 10000, a category is selected and at least one document is attached.
    private fun saveButtonEnabler() {
        // The empty check must come first, so the parse below never sees an empty field, which
        // would throw.
        listOf<EditText>(binding.nameObject, binding.descriptionObject, binding.amountObject).forEach {
            if (it.text.isNullOrEmpty()) {
                disableButtons()
                return
            }
        }

        // NumberFormat.getInstance() follows the default locale and stops at the first character
        // it cannot use. Under an Italian locale "1.500" reads as 1500, and "2,7" reads as 2.7 and
        // becomes 2 through toInt(). Text with no leading number throws ParseException.
        val amount = NumberFormat.getInstance().parse(binding.amountObject.text.toString()).toInt()
        if (amount >= 1 && amount <= 10000) {
            // Position 0 of the category spinner counts as no category chosen.
            if (binding.objectType.selectedItemPosition == 0) {
                disableButtons()
                return
            }
            if (attachmentManager.attachedDocuments.size == 0) {
                disableButtons()
                return
            }
            listOf<AXAButton>(binding.btnWhiteAction, binding.btnBluAction).forEach {
                it.isEnabled = true
            }
            return
        }
        // Reached only when the amount is outside 1 to 10000.
        disableButtons()
    }

    private fun removeDocument(uri: Uri) {
        attachmentManager.removeDocument(uri)
        // Re-check the buttons after removal, because removing the last document must disable
        // them.
        saveButtonEnabler()
        // The input is rebuilt from the manager's current list. Its remove callback calls back
        // into this method, so each rebuilt row can still be removed.
        documentInput.setup(attachments = attachmentManager.attachedDocuments,
                removeButton = true,
                onRemoveDocument = { uri, _ -> removeDocument(uri) },
                onOpenDocument = { uri, mimeType -> shareAttachment(uri, mimeType) })
    }


    private fun menageErrorRersponse(e: Throwable) {

        if(e is ApolloHttpException) {
            // HTTP 307 gets its own dialog. Every other HTTP code, and every non-HTTP error, shows
            // the same connection-failed dialog.
            if (e.code() == 307) {
                getFragmentInteractionListener()?.showError307Dialog()
            } else {
                val title = getRemoteString(resources,R.string.label_common_alert_connection_failed_title)
                val body = getRemoteString(resources,R.string.label_common_alert_connection_failed_body)
                getFragmentInteractionListener()?.showInfoDialog(title, body)
            }
        }else {
            val title = getRemoteString(resources,R.string.label_common_alert_connection_failed_title)
            val body = getRemoteString(resources,R.string.label_common_alert_connection_failed_body)
            getFragmentInteractionListener()?.showInfoDialog(title, body)
        }
    }

    private fun setLabel() = with(binding){

        // A null item means a new entry, so the buttons read save and save-and-add-new. An
        // existing item gets delete and update instead.
        when(item){

            null -> {
                btnWhiteAction.text = getRemoteString(resources,R.string.label_inventory_detail_save)
                btnBluAction.text = getRemoteString(resources,R.string.label_inventory_detail_save_and_add_new_object)
            }

            else -> {
                btnWhiteAction.text = getRemoteString(resources,R.string.label_inventory_detail_delete)
                btnBluAction.text = getRemoteString(resources,R.string.label_inventory_detail_update)
            }

        }

        descriptionObject.hint = getRemoteString(resources,R.string.label_inventory_detail_add_detail_about_object)

        listOf(
                nameObjectLayout to R.string.label_inventory_detail_name_object,
                valueObjectLayout to R.string.label_inventory_detail_object_value,
                linkObjectLayout to R.string.label_inventory_detail_link_object,
                expDateObjectLayout to R.string.label_inventory_detail_expiration_warranty,
                amountObjectLayout to R.string.label_inventory_detail_amount
        ).forEach { (input, id) ->
            input.hint = getRemoteString(resources,id)
        }

        listOf(
                objectTypeTitle to R.string.label_inventory_detail_object_category,
                descriptionObjectTitle to R.string.label_inventory_detail_object_description,
                descriptionObjectDescriptor to R.string.label_inventory_detail_optional,
                expPolicyObjectDescriptor to R.string.label_inventory_detail_optional,
                linkObjectDescriptor to R.string.label_inventory_detail_optional,
                valueObjectDescriptor to R.string.label_inventory_detail_optional,
                assPolicyTitle to R.string.label_inventory_detail_policy_linked,
                assPolicyTypeTitle to R.string.label_inventory_detail_policy_name,
                linkObjectTitle to R.string.label_inventory_detail_link_title_object,
                label to R.string.label_inventory_detail_info_message,
                amountObjectDescriptor to R.string.label_inventory_detail_amount_info
        ).forEach { (input, id) ->
            input.text = getRemoteString(resources,id)
        }

        // This hint is a fixed string and is not loaded through getRemoteString like the other
        // labels.
        objectTypeEdit.hint = "Seleziona una Categoria"


    }

}
