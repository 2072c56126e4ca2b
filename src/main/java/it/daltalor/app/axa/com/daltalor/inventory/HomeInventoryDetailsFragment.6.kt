package it.daltalor.app.axa.com.daltalor.inventory

import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.FileProvider
import com.dalnetix.app.daltalor.it.view.Formats
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.getAppContext
import it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat

/**
 * Screen for creating or editing a home inventory item; it receives the picked warranty date as a
 * DatePickerDialog.OnDateSetListener.
 */
class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    private lateinit var appDateFormat: SimpleDateFormat
    private lateinit var isoDateFormat: SimpleDateFormat

    private var categoryList: List<Category> = emptyList()
    var policyMatchedList: List<Policy> = mutableListOf()

    private lateinit var attachmentManager: AttachmentManager
    private lateinit var documentInput: AttachDocumentInput
    private lateinit var binding: FragmentHomeInventoryDetailsBinding

    private var attachementCategoryListItem: Array<String> = arrayOf()
    private var attachmentLoader: AttachmentLoader? = null

    private fun setUpUIModify(itemDetails: InventoryItem) {
        binding.linkObjectLayout.hint = getRemoteString(resources, R.string.label_inventory_detail_link_object)

        binding.nameObject.setText(itemDetails.name)

        // The quantity is bounded to 1..10000: at either bound the matching button is disabled. A
        // null amount is shown as "1", the minimum.
        binding.amountObject.text = itemDetails.itemAmount?.toInt()?.let { number ->
            if (number == 1) {
                binding.btnLess.isEnabled = false
                binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
            }
            if (number == 10000) {
                binding.btnAdd.isEnabled = false
                binding.btnAdd.setBackgroundResource(R.drawable.ic_multipleoptions_add_disabled)
            }
            number.toString()
        } ?: run {
            binding.btnLess.isEnabled = false
            binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
            "1"
        }

        itemDetails.estimatedValue?.let {
            val estimatedValue = it.toDouble()
            val formatter: NumberFormat = Formats.Numbers.currency1and2
            // Every "." is removed from the formatted currency text before it is shown.
            binding.valueObject.text = formatter.format(estimatedValue).replace(".", "")
        } ?: apply {
            binding.valueObjectLayout.hint = getRemoteString(resources, R.string.label_inventory_detail_object_value)
        }

        itemDetails.description?.let {
            binding.descriptionObject.setText(it)
        } ?: apply {
            binding.expDateObjectLayout.hint = getRemoteString(resources, R.string.label_inventory_detail_expiration_warranty)
        }
        itemDetails.warrantyEndDate?.let {
            val date = isoDateFormat.parse(it)
            val dateAsString = appDateFormat.format(date)
            binding.expDateObject.text = SpannableStringBuilder(dateAsString)
        } ?: apply {
            binding.descriptionObject.hint = getRemoteString(resources, R.string.label_inventory_detail_add_detail_about_object)
        }

        // Load the item's attachments and show them once they are ready
        activity?.let { activity ->
            val loader = AttachmentLoader(
                    activity,
                    itemDetails.attachments,
                    attachmentManager
            )
            // The callback swaps in the loaded images and then rebuilds the attachment input so it
            // shows them.
            val disposable = loader.invoke {
                it.forEach { attachment ->
                    attachmentManager.replaceImage(attachment.first, attachment.second, attachment.third.resourceId)
                }
                // The enter transition waits until the attachments have loaded.
                startPostponedEnterTransition()
                setup(documentInput)
            }
            // The input is also set up at once, so it is usable before loading finishes.
            setup(documentInput)
            attachmentLoader = loader
            // The loader's subscription is kept in compositeDisposable together with the
            // fragment's others.
            compositeDisposable.add(disposable)
        }

        // Policy
        policyMatchedList.firstOrNull { policy -> (policy.fullPolicyId == itemDetails.policyId) }
                ?.let { policy ->
                    binding.assPolicyType.setSelection(policyMatchedList.indexOf(policy))
                }

        itemDetails.category?.id.let { category_id ->
            categoryList.firstOrNull { it.id == category_id }?.let { cat ->
                binding.objectType.setSelection(categoryList.indexOf(cat))
            }
        }

        binding.btnBluAction.isEnabled = false
    }

    /**
     * A new item starts at the minimum quantity, so the minus button is disabled, and both action
     * buttons stay disabled.
     */
    private fun setUpUINew() {
        binding.btnLess.isEnabled = false
        binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)

        listOf(binding.btnWhiteAction, binding.btnBluAction).forEach {
            it.apply {
                isEnabled = false
            }
        }
    }

    private fun setup(input: AttachDocumentInput) {
        // This can also run from the loader callback; without a context, requireContext() would
        // throw.
        if (context == null) return
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_dropdown_item_inventory, attachementCategoryListItem)
        adapter.setDropDownViewResource(R.layout.spinner_item_inventory)
        documentInput.view.findViewById<Spinner>(R.id.type)?.adapter = adapter
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega).setOnClickListener {
            // At most five documents can be attached
            when (attachmentManager.attachedDocuments.size < 5) {
                true -> {
                    dispatchTakePictureIntent()
                }
                else -> {
                    showDialogOversize()
                }
            }
        }
        documentInput.view.findViewById<AXAButton>(R.id.btn_allega)?.visibility = View.VISIBLE
        input.setup(attachmentManager.attachedDocuments, true,
                deleteAction = { uri, _ -> removeDocument(uri) },
                shareAction = { uri, type ->
                    shareAttachment(uri, type)
                })
    }

    private fun shareAttachment(uri: Uri, type: AttachmentMimeType) {
        val shareIntent = Intent().apply {
            var uri = uri
            // A non-content URI is treated as a file path and wrapped by the FileProvider, because
            // the receiving app is only granted read access to a content URI. A URI without a path
            // makes File() throw here.
            if (!uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                val tmpFile = File(uri.path)
                uri = FileProvider.getUriForFile(getAppContext()!!, "com.dalnetix.app.daltalor.it.provider", tmpFile)
            }
            putExtra(Intent.EXTRA_STREAM, uri)
            setType(type.code)
        }.apply { action = Intent.ACTION_SEND;flags = Intent.FLAG_GRANT_READ_URI_PERMISSION; }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }
}
