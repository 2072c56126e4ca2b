package it.daltalor.app.axa.com.daltalor.inventory

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dalnetix.app.daltalor.it.view.Formats
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.databinding.FragmentHomeInventoryDetailsBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Part 7 of 8 of HomeInventoryDetailsFragment. This part holds the dialog helpers
// and the attachment upload flow, which sends the image or document and updates the UI.
// Members used here and declared in other parts:
// private val IS_MODIFY_INVENTORY_KEY: String
// constructor()
// private fun isReceiptOrInvoiceSelected(): Boolean
// private fun saveButtonEnabler()
// private fun setup(input: AttachDocumentInput)
// private fun isObjectPhotoSelected(): Boolean
class HomeInventoryDetailsFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    private lateinit var mCurrentPhotoPath: File

    private lateinit var binding: FragmentHomeInventoryDetailsBinding
    private lateinit var attachmentManager: AttachmentManager

    private lateinit var documentInput: AttachDocumentInput


    private var categoryList: List<Category> = listOf()

    private fun showDialogOversize() {
        val dialogTitle = getRemoteString(resources, R.string.label_sinistro_alert_on_error_max_mb_title)
        val dialogMessage = getRemoteString(resources, R.string.label_sinistro_attach_alert_max_reached)
        val dialog = InfoDialog.newInstance(
            dialogTitle,
            dialogMessage,
            getRemoteString(resources, R.string.label_alert_ok)
        )
        // With no fragment manager, for example when detached, no dialog is shown.
        fragmentManager?.let {
            dialog.show(it, "Oversize")
        }
    }

    private fun showError() {
        val placeholder = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
        fragmentHideLoading(placeholder)
        val fragmentInteractionListener = getFragmentInteractionListener()
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
        ) {
            getFragmentInteractionListener()?.nav?.goOneBack()
        }
    }

    private fun uploadAttachment(uri: Uri?, bitmap: Bitmap?, name: String, mimeType: String) {

        lateinit var multipart: MultipartBody.Part
        // Exactly one branch assigns multipart: a non-null uri is read from the content resolver,
        // otherwise the photo path is used.
        uri?.let { myUri ->
            val inputStream = context?.contentResolver?.openInputStream(myUri)
            // The whole document is read into memory. This throws if the fragment has no context
            // or the provider returns no stream.
            val bytes = inputStream!!.readAll()
            val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
            // The part name is always "file" and the filename is fixed, whatever mimeType says.
            // Only the media type follows mimeType.
            multipart =
                MultipartBody.Part.createFormData("file", "documento.pdf", requestBody)
        } ?: run {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

            val requestBody = mimeType.toMediaTypeOrNull()
            // The request body streams the file at mCurrentPhotoPath, so that file must already
            // exist when there is no uri.
            multipart =
                MultipartBody.Part.createFormData("file", "documento.jpeg", mCurrentPhotoPath.asRequestBody(
                    requestBody))
        }

        // Stays null unless one of the checks below matches. The receipt check runs last, so it
        // wins when both match.
        var type: String? = null
        // Category recognition is requested only while objectType is still at position 0.
        if (isObjectPhotoSelected() && binding.objectType.selectedItemPosition == 0) {
            type = "category"
        }

        // Receipt recognition is requested only when no value has been entered yet.
        if (isReceiptOrInvoiceSelected() && binding.valueObject.text.isNullOrEmpty()) {
            type = "receipt"
        }

        val recog =
            AuthenticationServiceImpl.sendInventoryImage(objectImage = multipart, type = type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ savedImage ->
                    savedImage.predictions?.let { pred ->
                        pred.value?.let { value ->
                            binding.valueObject.setText(
                                Formats.Numbers.currency1and2.format(
                                    value.toDouble()
                                ).replace(".", "")
                            )
                        }
                        // The spinner position comes from the category's index in categoryList.
                        pred.category?.let { category ->
                            val position = categoryList.indexOf(category)
                            binding.objectType.setSelection(position)
                        }
                    }
                    // Falls back to the captured photo when there is no uri or the document could not be added
                    uri?.let { myUri ->
                        attachmentManager.add(
                            myUri, name = name, serverKey = savedImage.key
                        )
                    } ?: attachmentManager.add(
                        mCurrentPhotoPath, bitmap, savedImage.key
                    )

                    // Runs after the attachment is added, so the rebuilt view includes it before
                    // the save button state is recomputed.
                    setup(documentInput)
                    saveButtonEnabler()
                    val placeholder = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                    fragmentHideLoading(placeholder)

                }, {
                    // On failure the loader is hidden and the save button is re-evaluated. Unlike
                    // showError, closing the dialog keeps the user on this screen.
                    val placeholder = requireView().findViewById<View>(R.id.fragmentProgressBarContent)
                    fragmentHideLoading(placeholder)
                    saveButtonEnabler()
                    getFragmentInteractionListener()?.showInfoDialog(
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_title
                        ),
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_body
                        )
                    )
                })

        // The subscription is kept so it can be disposed together with the fragment's others.
        compositeDisposable.addAll(recog)
    }

    companion object {
        @JvmStatic
        fun newInstance(item: InventoryItem? = null) = HomeInventoryDetailsFragment().apply {
            arguments = Bundle().apply {
                // A null item is still stored under the key.
                putParcelable(IS_MODIFY_INVENTORY_KEY, item)
            }
        }
    }
}
