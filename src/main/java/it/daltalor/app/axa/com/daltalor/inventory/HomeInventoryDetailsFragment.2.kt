/*
 * Drives the detail form for a home inventory object: it turns the form fields into the payload to
 * send, reacts to insert and update responses, keeps the quantity minus button in step with the
 * amount, and prepares camera photos and attachment downloads. A camera photo is re-encoded as a
 * JPEG into a temp file named after the document type chosen in the attachment spinner, and the
 * source image's EXIF orientation is copied onto it. Downloads are written to the app cache
 * directory with a MIME type taken from the item's own attachment record when one matches. Dates
 * are typed as day/month/year and sent as year-month-day.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.Spinner
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.viewModels
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.camera.CameraActivityIntent
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.closeSilently
import it.daltalor.app.axa.com.daltalor.common.createTempInventoryItemFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.saveJPEGTo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.getAppContext
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import daltalor.graphql.api.type.AttachmentMimeType

class HomeInventoryDetailsFragment : BaseFragment(),
    DatePickerDialog.OnDateSetListener {

    private var listener: OnFragmentInteractionListener? = null

    private lateinit var binding : FragmentHomeInventoryDetailsBinding
    private val viewModel:InventoryDetailsViewModel by viewModels()
    private lateinit var documentInput: AttachDocumentInput
    private lateinit var attachmentManager: AttachmentManager
    private var item: InventoryItem? = null
    private lateinit var currentPhotoPath: File
    /**
     * formatDate parses user text with this pattern and re-emits it with isoDateFormat, so day,
     * month and year are only reordered.
     */
    private val appDateFormat = SimpleDateFormat("dd/MM/yyyy",Locale.ITALIAN)
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN)

    /**
     * An error shows the connection-failed dialog through fragmentInteractionListener; on success,
     * isSaving picks the save-and-continue animation and otherwise navigates one screen back
     * through the separate listener.
     */
    private fun checkInsertAndUpdateResponse(isError : Boolean, isSaving : Boolean) {
        if (isError) {
            fragmentInteractionListener?.showInfoDialog(
                getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
            )
        } else {
            if (isSaving) {
                setUpSaveAndContinueAnimation()
            } else {
                listener?.nav?.goOneBack()
            }
        }
    }

    /**
     * Text is parsed with Italian number rules, so "1.000" reads as 1000 and "2,7" truncates to 2;
     * text with no leading number makes parse throw.
     */
    private fun checkMinusButtonEnabler(text: String, reset: Boolean = true) {
        val value = NumberFormat.getInstance(Locale.ITALIAN).parse(text).toInt()
        // Zero and negatives land here too; with reset they are rewritten to "1", while reset =
        // false leaves the typed text and only disables the button.
        if (value <= 1) {
            if (reset) {
                binding.amountObject.setText("1")
            }
            binding.btnLess.isEnabled = false
            binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_disabled)
        } else {
            binding.btnLess.isEnabled = true
            binding.btnLess.setBackgroundResource(R.drawable.ic_multipleoptions_less)
        }
    }

    /**
     * Returns the MIME type of the first row, or an empty string when the query yields no cursor,
     * no rows, or reading the column throws.
     */
    @SuppressLint("Range")
    private fun checkType(uri: Uri): String {
        var type = ""
        val cursor = requireContext()
            .contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE), null, null, null, null)

        // use closes the cursor after reading, and also accepts a null cursor.
        cursor.use {
            try {
                if (it != null && it.moveToFirst()) {
                    type = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                }
            } catch (e: Exception) {
                // an unreadable row leaves the type empty
            }
        }
        return type
    }

    private fun createImageForUpload(intent: Intent?) {
        // 0 when the source image can't be opened to read its EXIF orientation
        val orientation = intent?.data?.let{ uri ->
            context?.contentResolver?.openInputStream(uri)?.use {
                val exifInterface = ExifInterface(it)
                val exifOrientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
                closeSilently(it)

                exifOrientation
            }
        } ?: 0

        // The !! throws if no temp file could be created; the path is kept in currentPhotoPath for
        // later steps.
        val photoFile = createTempInventoryItemFile(requireContext(), documentInput.view.findViewById<Spinner>(R.id.type).selectedItem as String)!!
        currentPhotoPath = photoFile
        val bitmap = attachmentManager.getBitmapFromUri(intent!!.data, requireActivity().applicationContext)

        // With no bitmap nothing is written to the file, yet the EXIF step below still runs on it.
        if (bitmap != null) {
            saveJPEGTo(bitmap, photoFile, 70, true)
        }

        // Writing the orientation read from the source lets viewers rotate the re-encoded JPEG the
        // same way as the original.
        val exif = ExifInterface(photoFile.absolutePath)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        exif.saveAttributes()
    }

    /**
     * Empty description becomes "" but empty value and date become null; amount and value use
     * Italian parsing, so "1.234,5" gives 1234.5; spinner position 0 counts as no choice and
     * yields null category and policy fields.
     */
    private fun createObjectInventory() : InvetoryToSend {
        return InvetoryToSend(
            binding.nameObject.text.toString(),
            if(binding.descriptionObject.text.isNullOrEmpty()) "" else binding.descriptionObject.text.toString(),
            NumberFormat.getNumberInstance(Locale.ITALIAN).parse(binding.amountObject.text.toString()).toInt(),
            if (binding.valueObject.text.isNullOrEmpty()) null else NumberFormat.getNumberInstance(Locale.ITALIAN).parse(binding.valueObject.text.toString()).toDouble(),
            if(binding.expDateObject.text.isNullOrEmpty()) null else formatDate(binding.expDateObject.text.toString()),
            if(binding.objectType.selectedItemPosition == 0) null else (binding.objectType.selectedItem as Category).id,
            if(binding.assPolicyType.selectedItemPosition == 0) null else (binding.assPolicyType.selectedItem as Policy).fullPolicyId,
            if(binding.assPolicyType.selectedItemPosition == 0) null else (binding.assPolicyType.selectedItem as Policy).policyNumber,
        )
    }

    /**
     * A new object (item null) gets both buttons disabled; an existing one keeps the white button
     * enabled and only the blue one disabled.
     */
    private fun disableButtons() {
        if(item == null) {
            arrayOf(binding.btnWhiteAction, binding.btnBluAction).forEach {
                it.isEnabled = false
            }
        } else {
            binding.btnWhiteAction.isEnabled = true
            binding.btnBluAction.isEnabled = false
        }
    }

    private fun dispatchTakePictureIntent() {
        val receiptSelected = isReceiptOrInvoiceSelected()
        // Request code 170 tags the camera result; the receipt flag picks both the camera mode and
        // the prompt shown on top.
        val takePictureIntent = CameraActivityIntent(receiptSelected, getCameraTopText(receiptSelected))
        startActivityForResult(takePictureIntent, 170)
    }

    private fun downloadAttachment(uri: Uri){
        val attachment = attachmentManager.getAttachmentToDownload(uri)
        var attachmentType: AttachmentMimeType = AttachmentMimeType.JPEG
        // The item's attachment is matched by comparing its resourceId with the id of the
        // attachment the manager resolves from the uri.
        val attachments = item?.attachments?.filter {
            it.resourceId == attachment?.id
        }
        val itemAttachment = attachments?.firstOrNull()
        // A matched item attachment stores its MIME type as text, compared with the networking
        // enum's string; without a match the manager's own enum value is compared; anything not
        // JPEG is treated as PDF.
        if(itemAttachment != null){
            attachmentType = if(itemAttachment.mimeType == it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType.JPEG.toString())
                AttachmentMimeType.JPEG
            else AttachmentMimeType.PDF
        } else if(attachment?.mimeType == it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType.JPEG) attachmentType = AttachmentMimeType.JPEG
          else attachmentType = AttachmentMimeType.PDF
        // mkdirs does nothing when the cache directory already exists.
        val outputDir: String = getAppContext()?.cacheDir?.absolutePath.toString()
        val directory = File(outputDir)
        directory.mkdirs()
        // For PDFs a ".jpeg" suffix is swapped case-insensitively, so "scan.JPEG" becomes
        // "scan.pdf"; JPEGs keep their name.
        val extensionType = if(attachmentType == AttachmentMimeType.JPEG) attachment?.filename
        else attachment?.filename?.replace(".jpeg", ".pdf", true)
        val output = File(directory, extensionType.toString())
        viewModel.downloadAttachment(output, attachment?.id, attachmentType)
    }

    /**
     * Gaining focus collapses the app bar to make room for the field; losing it re-checks whether
     * saving is allowed.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if(hasFocus) binding.appbarHomeInventoryDetails.setExpanded(false)
        else saveButtonEnabler()
    }

    /**
     * A null date returns null; text not in day/month/year form makes parse throw.
     */
    private fun formatDate(date: String?) : String? {
        val currentDate = date?.let {
            appDateFormat.parse(it)
        }
        return currentDate?.let { isoDateFormat.format(it) }
    }

    private fun getCameraTopText(isReceipt: Boolean): String {
        return if(isReceipt) getRemoteString(resources, R.string.label_ocr_receipt_focused)
        else getRemoteString(resources, R.string.label_ocr_object_focused)
    }

    private fun isReceiptOrInvoiceSelected(): Boolean {
        // Only exact matches of the spinner labels "Scontrini" or "Fatture" count as receipt or
        // invoice.
        val receiptItem = documentInput.view.findViewById<Spinner>(R.id.type).selectedItem as String == "Scontrini"
        val invoiceItem = documentInput.view.findViewById<Spinner>(R.id.type)?.selectedItem as String == "Fatture"
        return if(receiptItem || invoiceItem) true
        else false
    }
}
