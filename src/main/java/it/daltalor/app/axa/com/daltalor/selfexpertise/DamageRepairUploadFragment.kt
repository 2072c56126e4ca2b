/*
 * Lets the user attach up to five damage-repair documents (camera photos, or a single JPEG or PDF
 * picked from storage), uploads each one, and records it once the server accepts it. The blue
 * button opens AttachSourceDialog, whose answer comes back to onActivityResult under request code
 * 7708 and launches the camera or the picker. Their results come back to onActivityResult, which
 * checks size and MIME type and hands bytes or a bitmap to uploadAttachment. On success the server
 * key is stored in attachmentManager, and documentInput and the buttons are refreshed.
 * onViewCreated must create documentInput and attachmentManager before setUpUI, because every
 * other method reads them.
 */
package it.daltalor.app.axa.com.daltalor.selfexpertise

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.exifinterface.media.ExifInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.camera.CameraActivityIntent
import it.daltalor.app.axa.com.daltalor.clippy.AttachDocumentInput
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.closeSilently
import it.daltalor.app.axa.com.daltalor.common.createTempAutoperiziaItemFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.common.saveJPEGTo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentAutoperiziaDamageRepairUploadBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.widget.AttachSourceDialog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DamageRepairUploadFragment : BaseFragment() {

    companion object {

        fun newInstance() = DamageRepairUploadFragment()
    }

    /**
     * Owns attachedDocuments. Its size decides which buttons toggleButtons shows and enforces the
     * five-attachment cap in setup.
     */
    internal lateinit var attachmentManager: AttachmentManager

    internal lateinit var documentInput: AttachDocumentInput


    /**
     * Starts as File("documento.pdf"). It is replaced by the temp JPEG in createImageForUpload or
     * by the camera's file path. Its name becomes the attachment name, and its contents are the
     * body of image uploads.
     */
    private var mCurrentPhotoPath = File("documento.pdf")

    private lateinit var binding: FragmentAutoperiziaDamageRepairUploadBinding

    /**
     * Asks the content resolver for the SIZE column of the URI's first row. Returns the size in
     * bytes, or -1 when the URI is null, the query gives no row, the size is null, or an exception
     * is caught.
     */
    private fun checkFileDimension(uri: Uri?): Long {

        var cursor: Cursor? = null
        if (uri != null) {
            val proj = arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                "mime_type"
            )
            cursor = context?.contentResolver?.query(uri, proj, null, null, null, null)
        }

        if (cursor != null) {
            try {

                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                    return if (!cursor.isNull(sizeIndex)) {
                        cursor.getLong(sizeIndex)
                    } else -1
                } else {
                    return -1
                }
            } catch (e: Exception) {
                cursor.close()
            }

        }
        return -1
    }

    /**
     * Returns the mime_type column of the first row, or "" when the URI is null, nothing is found,
     * or reading throws. onActivityResult sends "" down the non-JPEG path.
     */
    private fun checkType(uri: Uri?): String {
        var cursor: Cursor? = null
        if (uri != null) {
            val proj = arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                "mime_type"
            )
            cursor = context?.contentResolver?.query(uri, proj, null, null, null, null)
        }
        try {
            return if (cursor != null && cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("mime_type"))
            } else {
                ""
            }
        } catch (e: Exception) {
            cursor?.close()
        }

        return ""
    }

    /**
     * EXIF orientation is read from the source stream before re-encoding. It defaults to NORMAL
     * when the tag is absent and stays UNDEFINED when the intent has no URI. It is written into
     * the saved file afterwards, so the 70-quality copy keeps the rotation hint that saveJPEGTo's
     * output would otherwise lack.
     */
    @Throws(IOException::class)
    private fun createImageForUpload(data: Intent?) {
        var exifOrientation = ExifInterface.ORIENTATION_UNDEFINED

        data?.data?.let { uri ->
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                exifOrientation = ExifInterface(inputStream).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                closeSilently(inputStream)
            }
        }
        val imageFile: File = createTempAutoperiziaItemFile(requireContext())!!
        // Set before the upload so uploadAttachment's image branch and the attachment name both
        // refer to this new temp file.
        mCurrentPhotoPath = imageFile

        val bitmap = attachmentManager.getBitmapFromUri(data!!.data, requireActivity().applicationContext)


        if (bitmap != null) {
            saveJPEGTo(bitmap, imageFile, 70, true)
        }

        val exifInterface = ExifInterface(imageFile.absolutePath)
        exifInterface.setAttribute(
            ExifInterface.TAG_ORIENTATION,
            exifOrientation.toString()
        )
        exifInterface.saveAttributes()

    }


    /**
     * The camera returns its photo paths in key_photo_list_result_extra, which onActivityResult
     * reads under REQUEST_IMAGE_CAPTURE.
     */
    private fun dispatchTakePictureIntent() {
        val intent = CameraActivityIntent(
            false,
            getRemoteString(resources, R.string.label_autoperizia_camera_title2)
        )

        startActivityForResult(intent, Globals.REQUEST_IMAGE_CAPTURE)
    }

    /**
     * Opens the system document picker for a single JPEG image or PDF.
     */
    private fun pickPhotosOrDocument() {
        val pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "application/pdf"))
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            type = "*/*"
        }
        startActivityForResult(pickIntent, Globals.PICK_DOCUMENT)
    }

    /**
     * After removal the list is rebound with the same remove callback, and toggleButtons runs.
     * Removing the last document hides the container and disables confirm.
     */
    private fun removeDocument(removedDocumentUri : Uri) {
        attachmentManager.removeDocument(removedDocumentUri)
        toggleButtons()
        documentInput.setup(attachmentManager.attachedDocuments, false, { uri , _ ->
            removeDocument(uri)
        }, { _, _ ->  })
    }

    private fun setUpUI() {
        binding.container.addView(documentInput.view)
        setup(documentInput)
    }

    /**
     * Returns early while detached, since getRemoteString and the dialogs need a context. With 4
     * documents attached, a click opens the camera. With 5 attached, it shows the oversize dialog
     * instead.
     */
    internal fun setup(input: AttachDocumentInput) {
        if (context == null) {
            return
        }

        documentInput.btnAllega.setOnClickListener {
            if (attachmentManager.attachedDocuments.size < 5) {
                dispatchTakePictureIntent()
            } else {
                showDialogOversize()
            }
        }
        documentInput.btnAllega?.visibility = View.VISIBLE
        documentInput.btnAllega?.setText(
            getRemoteString(input.view.resources, R.string.label_autoperizia_camera_attach_photo),
            R.drawable.ic_add_document
        )

        input.setup(attachmentManager.attachedDocuments, false,
            { uri , _ ->
                removeDocument(uri)
            }, { _ , _ -> })

    }

    /**
     * The dialog appears only while fragmentManager is non-null; otherwise nothing is shown.
     */
    private fun showDialogOversize() {

        val title =
            getRemoteString(resources, R.string.label_sinistro_alert_on_error_max_mb_title)
        val text =
            getRemoteString(resources, R.string.label_sinistro_attach_alert_max_reached)
        val button =
            getRemoteString(resources, R.string.label_alert_ok)

        val infoDialog = InfoDialog.newInstance(title, text, button)

        fragmentManager?.let {
            infoDialog.show(it, "Oversize")
        }
    }


    /**
     * With one or more documents, both source buttons are hidden and the list and confirm button
     * are shown. With zero, the reverse applies, so confirm can never be pressed with an empty
     * list.
     */
    internal fun toggleButtons() {
        if (attachmentManager.attachedDocuments.size >= 1) {
            binding.btnBlueAction.visibility = View.GONE
            binding.btnWhiteAction.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            binding.btnConferma.isEnabled = true
            binding.btnConferma.visibility = View.VISIBLE
        } else {
            binding.btnBlueAction.visibility = View.VISIBLE
            binding.btnWhiteAction.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            binding.btnConferma.isEnabled = false
            binding.btnConferma.visibility = View.GONE
        }
    }

    /**
     * Sends a multipart part named "file". A URI is read fully into memory and sent as
     * "documento.pdf" with the given MIME type. Otherwise the body is the file at
     * mCurrentPhotoPath, sent as "documento.jpeg".
     */
    private fun uploadAttachment(uri: Uri? = null, bitmap: Bitmap? = null, name : String, mimeType : String) {


        var requestBodyDataFormat : MultipartBody.Part

        if (uri!=null) {
            val inputStream = context?.contentResolver?.openInputStream(uri)
            val byteArrayPDF = inputStream!!.use { it.readAll() }
            requestBodyDataFormat = MultipartBody.Part.createFormData(
                "file",
                "documento.pdf",
                RequestBody.create(mimeType.toMediaTypeOrNull(), byteArrayPDF)
            )
        } else {
            val bos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)

            val mediaType = mimeType.toMediaTypeOrNull()
            requestBodyDataFormat =
                MultipartBody.Part.createFormData(
                    "file",
                    "documento.jpeg",
                    RequestBody.create(mediaType, mCurrentPhotoPath)
                )

        }

        // The request runs on the IO scheduler and its callbacks on the main thread, so views can
        // be touched inside them. The disposable is added to compositeDisposable.
        val disposable = AuthenticationServiceImpl.sendFatturaPreventivoImage(
            requestBodyDataFormat
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (uri == null || attachmentManager.add(uri, name, response.key) == null) {
                    attachmentManager.add(
                        mCurrentPhotoPath,
                        bitmap,
                        response.key
                    )
                }
                setup(documentInput)
                toggleButtons()

                fragmentHideLoading(binding.fragmentProgressBarContent)
            }, { e ->
                Log.d(tag, e.localizedMessage)
                fragmentHideLoading(binding.fragmentProgressBarContent)
                toggleButtons()

                fragmentInteractionListener?.apply {
                    showInfoDialog(
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_title
                        ),
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_body
                        )
                    )
                }
            })
        compositeDisposable.addAll(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so a cancelled camera or picker leaves the
        // state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Globals.REQUEST_IMAGE_CAPTURE || requestCode == Globals.PICK_DOCUMENT) {

                var mPhotoList = data?.getStringArrayListExtra("key_photo_list_result_extra")
                val inputUri = data?.data

                if (inputUri != null) {
                    // check size

                    val size = checkFileDimension(inputUri)
                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A 12,000,000-byte file
                    // shows the dialog. A size of -1 (unknown) passes the check.
                    if (size > 10 * 1024 * 1024) {
                        val title = getRemoteString(resources, R.string.label_sinistro_alert_on_error_max_mb_title)
                        val text = getRemoteString(
                            resources,
                            R.string.label_sinistro_alert_on_error_single_file_mb_message_quick, 10
                        )
                        val button = getRemoteString(resources, R.string.label_alert_ok)
                        val infoDialog = InfoDialog.newInstance(title, text, button)
                        fragmentManager?.let {
                            infoDialog.show(it, "Oversize")
                            return
                        }
                    } else {
                        fragmentShowLoading(binding.fragmentProgressBarContent)
                        val fileType = checkType(inputUri)
                        // Only image/jpeg is re-encoded through createImageForUpload. Any other
                        // type, including "", is uploaded as raw bytes from the URI.
                        if (fileType != "image/jpeg") {
                            val name = mCurrentPhotoPath.name
                            uploadAttachment(uri = inputUri, name = name, mimeType = checkType(inputUri))
                        } else {
                            // Writes the temp JPEG and sets mCurrentPhotoPath. The decoded bitmap
                            // below is passed along for attachmentManager, but the upload body is
                            // the temp file.
                            createImageForUpload(data)
                            // ask for bitmap and path
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver, inputUri
                            )
                            val name = mCurrentPhotoPath.name
                            uploadAttachment(
                                bitmap = bitmap,
                                name = name,
                                mimeType = checkType(inputUri)
                            )
                        }
                        return
                    }
                }
                // Camera path: only the first returned photo is uploaded, decoded from its file so
                // attachmentManager gets a bitmap alongside the path.
                if (mPhotoList != null && mPhotoList.isNotEmpty()) {
                    mCurrentPhotoPath = File(mPhotoList.first())

                    Log.e(tag, "Inventory Image length ${mCurrentPhotoPath.length()*1024*1024}")
                    fragmentShowLoading(binding.fragmentProgressBarContent)
                    // ask for bitmap and path
                    val bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath.absolutePath)
                    val name = mCurrentPhotoPath.name
                    uploadAttachment(
                        bitmap = bitmap,
                        name = name,
                        mimeType = "image/jpeg")
                }

            } else if (requestCode == 7708) {
                val selection: String? =
                    data?.getStringExtra("param_selection")
                if (selection == "selection_file") {
                    pickPhotosOrDocument()
                } else if (selection == "selection_camera") {
                    dispatchTakePictureIntent()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoperiziaDamageRepairUploadBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both are created here, before setUpUI, because setUpUI adds documentInput's view and
        // setup reads attachmentManager.
        documentInput = AttachDocumentInput.buildAutoperizia(binding.container)
        attachmentManager = AttachmentManager(this)

        // Confirm is only visible once at least one document is attached, so this navigation
        // follows an upload.
        binding.btnConferma.setOnClickListener {
            val nextFragment = DamagePlaceUploadFragment.newInstance()
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(nextFragment)
        }


        binding.btnBlueAction.setOnClickListener {
            val dialog = AttachSourceDialog.newInstance()
            dialog.setTargetFragment(this, 7708)
            val fm = activity?.supportFragmentManager!!
            dialog.show(fm, "AttachSource")
        }

        // Lets the user go to the next screen without attaching anything, since this button is
        // shown only while the list is empty.
        binding.btnWhiteAction.setOnClickListener {
            val nextFragment = DamagePlaceUploadFragment.newInstance()
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(nextFragment)
        }

        setUpUI()
    }
}
