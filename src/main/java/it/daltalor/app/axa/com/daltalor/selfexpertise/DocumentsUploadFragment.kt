/*
 * Runs a screen where the user attaches JPEG images or PDFs, uploads each one to the server, and
 * sees the uploaded attachments listed before moving on to DamageRepairUploadFragment. The blue
 * action opens a source dialog whose result (request 7708) launches either the camera or the
 * system document picker. Their results come back through onActivityResult, which rejects files
 * over 10 MiB, re-encodes picked JPEGs into a temp file and then calls uploadAttachment. On
 * success the AttachmentManager records the server key, setup redraws the list, and toggleButtons
 * switches between the empty-state actions and the confirm button. mCurrentPhotoPath is shared
 * state: it must point at the file to send before an image upload starts.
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
import it.daltalor.app.axa.com.daltalor.common.InfoDialog
import it.daltalor.app.axa.com.daltalor.common.closeSilently
import it.daltalor.app.axa.com.daltalor.common.createTempAutoperiziaItemFile
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.common.saveJPEGTo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentAutoperiziaDocumentsUploadBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.SaveImageResponse
import it.daltalor.app.axa.com.daltalor.widget.AttachSourceDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DocumentsUploadFragment : BaseFragment() {

    /**
     * Built from binding.container in onViewCreated, so setup, removeDocument and toggleButtons
     * must not run before the view exists.
     */
    private lateinit var documentInput: AttachDocumentInput

    /**
     * Holds the attached documents with their server keys; its attachedDocuments list drives both
     * the list UI and the five-attachment check in setup.
     */
    private lateinit var attachmentManager: AttachmentManager

    /**
     * Points at the image file the next image upload sends. It starts as a bare relative name and
     * is replaced by a temp file in createImageForUpload or by the camera's returned path. Its
     * name is also passed as the attachment name for picked non-JPEG files.
     */
    private var mCurrentPhotoPath = File("documento.pdf")

    private lateinit var binding: FragmentAutoperiziaDocumentsUploadBinding

    companion object {

        fun newInstance(): DocumentsUploadFragment {
            return DocumentsUploadFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAutoperiziaDocumentsUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        documentInput = AttachDocumentInput.buildAutoperizia(binding.container)
        attachmentManager = AttachmentManager(this)
        binding.btnConferma.setOnClickListener {
            // Confirm and the white action both continue to DamageRepairUploadFragment;
            // toggleButtons shows the white action only while no attachment exists.
            fragmentInteractionListener?.nav?.also {
                it.goWithHorizontalSlide(DamageRepairUploadFragment.newInstance())
            }
        }

        binding.btnBlueAction.setOnClickListener {
            AttachSourceDialog.newInstance().also {
                // 7708 is the request code onActivityResult matches to read the dialog's
                // param_selection choice, so both values must stay equal.
                it.setTargetFragment(this, 7708)
                it.show(activity?.supportFragmentManager!!, "AttachSource")
            }
        }


        binding.btnWhiteAction.setOnClickListener {
            fragmentInteractionListener?.nav?.also {
                it.goWithHorizontalSlide(DamageRepairUploadFragment.newInstance())
            }
        }

        setUpUI()
    }

    @Suppress("DEPRECATION")
    private fun checkType(uri: Uri?): String {

        var cursor: Cursor? = null
        if (uri != null) {
            val projection = arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                MediaStore.Images.ImageColumns.MIME_TYPE
            )
            cursor = context?.contentResolver?.query(uri, projection, null, null, null, null)
        }
        try {
            if (cursor?.moveToFirst() == true) {
                return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE))
            }
        } catch (ex: Exception) {
            cursor?.close()
        }
        return ""
    }

    @Suppress("DEPRECATION")
    private fun checkFileDimension(uri: Uri?): Long {
        var cursor: Cursor? = null
        if (uri != null) {
            val projection = arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                MediaStore.Images.ImageColumns.MIME_TYPE
            )
            cursor = context?.contentResolver?.query(uri, projection, null, null, null, null)
        }

        try {
            if (cursor?.moveToFirst() == true) {
                val dimensionIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                return if (!cursor.isNull(dimensionIndex)) {
                    cursor.getLong(dimensionIndex)
                } else -1L
            }
        } catch (ex: Exception) {
            cursor?.close()
        }
        return -1L
    }

    @Throws(IOException::class)
    private fun createImageForUpload(data: Intent?) {
        var orientation = 0
        data?.data?.also {
            requireContext().contentResolver.openInputStream(it)?.use {
                val exif = ExifInterface(it)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                it.closeSilently()
            }
        }
        // Must run before uploadAttachment's bitmap branch, which builds its request body from
        // this file.
        mCurrentPhotoPath = createTempAutoperiziaItemFile(requireContext())!!

        this.attachmentManager.getBitmapFromUri(data!!.data, requireActivity().applicationContext)?.also {
            it.saveJPEGTo(mCurrentPhotoPath, 70, true)
        }
        val exif = ExifInterface(mCurrentPhotoPath.absolutePath)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        exif.saveAttributes()
    }

    /**
     * The result comes back with REQUEST_IMAGE_CAPTURE, and onActivityResult then looks for
     * captured file paths in key_photo_list_result_extra.
     */
    private fun dispatchTakePictureIntent() {
        startActivityForResult(
            CameraActivityIntent(
                false,
                getRemoteString(
                    resources,
                    R.string.label_autoperizia_camera_title1
                )
            ),
            Globals.REQUEST_IMAGE_CAPTURE
        )
    }

    private fun pickPhotosOrDocument() {
        val pickImageIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        pickImageIntent.addCategory(Intent.CATEGORY_OPENABLE)

        val mimeTypes = arrayOf("image/jpeg", "application/pdf")
        pickImageIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        pickImageIntent.type = "*/*"

        startActivityForResult(pickImageIntent, Globals.PICK_DOCUMENT)
    }

    /**
     * Removes an attachment and rebuilds the attachment list
     * @param uri of the attachment to remove
     */
    private fun removeDocument(uri: Uri) {
        this.attachmentManager.removeDocument(uri)
        toggleButtons()
        // Rebuilds the list with the same removal callback, so each redrawn row can remove itself
        // again.
        documentInput.setup(this.attachmentManager.attachedDocuments,
            false,
            { attachment, position ->
                removeDocument(attachment)
            },
            { position, media ->
            })
    }

    private fun setUpUI() {
        // Adds the attachment list view once into the container, then wires it through setup.
        binding.container.also {
            it.addView(documentInput.view)
            setup(documentInput)
        }
    }

    /**
     * @param input [AttachDocumentInput] to setup the callback when trying to add a new attachment
     */
    internal fun setup(input: AttachDocumentInput) {
        // Skips wiring when detached, since getRemoteString below needs the fragment's resources.
        if (context == null) return
        documentInput.btnAllega.setOnClickListener {
            // With fewer than five attachments the camera opens directly; at five or more the
            // limit dialog is shown instead.
            if (this.attachmentManager.attachedDocuments.size < 5) {
                dispatchTakePictureIntent()
            } else {
                showDialogOversize()
            }
        }

        documentInput.btnAllega?.visibility = View.VISIBLE
        documentInput.btnAllega?.setText(
            getRemoteString(
                input.view.resources,
                R.string.label_autoperizia_camera_attach_document
            ),
            R.drawable.ic_add_document
        )

        // Redraws the list from attachedDocuments; this runs on first setup and again after every
        // successful upload.
        input.setup(this.attachmentManager.attachedDocuments,
            false,
            { attachment, position ->
                removeDocument(attachment)
            },
            { position, media ->
            }
        )
    }

    /**
     * Tells the user the attachment limit is reached; if no fragment manager is available, nothing
     * is shown.
     */
    private fun showDialogOversize() {
        val title = getRemoteString(
            resources,
            R.string.label_sinistro_alert_on_error_max_mb_title
        )
        val message = getRemoteString(
            resources,
            R.string.label_sinistro_attach_alert_max_reached
        )
        val confirm = getRemoteString(
            resources,
            R.string.label_alert_ok
        )
        val infoDialog = InfoDialog.newInstance(title, message, confirm)
        fragmentManager?.also { fragmentManager ->
            infoDialog.show(fragmentManager, "Oversize")
        }
    }

    /**
     * Per gestire la visibilità del pulsante in relazione agli allegati
     */
    internal fun toggleButtons() {
        // With at least one attachment the empty-state actions hide and confirm becomes usable;
        // with none, confirm is disabled and hidden. It also undoes the confirm disabling done
        // before each upload.
        if (!this.attachmentManager.attachedDocuments.isNullOrEmpty()) {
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
     * With a uri, the whole stream is read into memory and sent under the given MIME type.
     * Otherwise the body is the file at mCurrentPhotoPath, so that file must be written first.
     * Both branches send form field file with a fixed filename.
     */
    private fun uploadAttachment(uri: Uri? = null, bitmap: Bitmap? = null, name: String, type: String) {

        var attachment: MultipartBody.Part?
        if (uri != null) {
            val inputStream: InputStream? = context?.contentResolver?.openInputStream(uri)
            val attachmentBytes: ByteArray = inputStream!!.use { it.readAll() }
            val body = RequestBody.create(type.toMediaTypeOrNull(), attachmentBytes)
            attachment = MultipartBody.Part.createFormData(
                "file",
                "documento.pdf",
                body
            )
        } else {
            val stream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val body = RequestBody.create(type.toMediaTypeOrNull(), mCurrentPhotoPath)
            attachment = MultipartBody.Part.createFormData(
                "file",
                "documento.jpeg",
                body
            )
        }


        compositeDisposable.addAll(
            AuthenticationServiceImpl.sendFatturaPreventivoImage(attachment!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseObject: SaveImageResponse ->
                    if (uri == null || this.attachmentManager.add(uri, name, responseObject.key) == null) {
                        this.attachmentManager.add(mCurrentPhotoPath, bitmap, responseObject.key)
                    }
                    // setup redraws the list with the new entry before toggleButtons re-enables
                    // confirm and swaps the empty-state buttons.
                    setup(documentInput)
                    toggleButtons()
                    fragmentHideLoading(binding.fragmentProgressBarContent)
                }, { error: Throwable ->
                    tag
                    error.localizedMessage
                    fragmentHideLoading(binding.fragmentProgressBarContent)
                    // The attachment list is unchanged on failure, so toggleButtons restores the
                    // earlier state, re-enabling confirm if older attachments exist.
                    toggleButtons()
                    fragmentInteractionListener?.also {
                        it.showInfoDialog(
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
        )
    }

    @Suppress("KDocUnresolvedReference", "DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val list: ArrayList<String>?
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of AttachSourceDialog: selection_file opens the picker and
                // selection_camera opens the camera; any other value does nothing.
                7708 -> {
                    val stringExtra = data?.getStringExtra("param_selection")
                    if (stringExtra == "selection_file") {
                        pickPhotosOrDocument()
                    } else if (stringExtra == "selection_camera") {
                        dispatchTakePictureIntent()
                    }
                }
                // Both sources share this branch: a picked item arrives as data.data, while the
                // returned path list is used only when no data.data was handled.
                Globals.REQUEST_IMAGE_CAPTURE, Globals.PICK_DOCUMENT -> {
                    list = data?.getStringArrayListExtra("key_photo_list_result_extra")
                    // null when there is no picked document or the oversize dialog could not be shown
                    val handled = if (data?.data != null) {
                        // 1024 * (1024 * 10) is 10,485,760 bytes. A 12,000,000-byte file shows the
                        // size dialog and is not uploaded, while a 5,000,000-byte file proceeds.
                        if (checkFileDimension(data.data!!) > 1024 * (1024 * 10)) {
                            val title = getRemoteString(
                                resources,
                                R.string.label_sinistro_alert_on_error_max_mb_title
                            )
                            val message = getRemoteString(
                                resources,
                                R.string.label_sinistro_alert_on_error_single_file_mb_message_quick,
                                10
                            )
                            val cancel = getRemoteString(
                                resources,
                                R.string.label_alert_ok
                            )
                            val infoDialog = InfoDialog.newInstance(title, message, cancel)
                            fragmentManager?.also { fragmentManager ->
                                infoDialog.show(fragmentManager, "Oversize")
                            }
                        } else {
                            // Confirm stays disabled during the upload until toggleButtons runs in
                            // uploadAttachment's callbacks.
                            arrayOf(
                                binding.btnConferma
                            ).forEach {
                                it.isEnabled = false
                            }
                            fragmentShowLoading(binding.fragmentProgressBarContent)
                            // Anything not reported as image/jpeg, including an empty type, is
                            // streamed as-is from the uri; JPEGs go through createImageForUpload
                            // first.
                            if (checkType(data.data) != "image/jpeg") {
                                uploadAttachment(uri = data.data, name = mCurrentPhotoPath.name, type = checkType(data.data))
                            } else {
                                createImageForUpload(data)
                                val bitmap =
                                    MediaStore.Images.Media.getBitmap(
                                        requireContext().contentResolver,
                                        data.data
                                    )
                                uploadAttachment(bitmap = bitmap, name = mCurrentPhotoPath.name, type = checkType(data.data))
                            }
                            // Unit marks the item as handled, so the path-list branch below is
                            // skipped.
                            Unit
                        }
                    } else null
                    // Takes the first path of the returned list as mCurrentPhotoPath, disables
                    // confirm and uploads the image decoded from that file.
                    if (handled == null && !list.isNullOrEmpty()) {
                        mCurrentPhotoPath = File(list.first())
                        tag
                        "Autoperizia Image length " + (mCurrentPhotoPath.length().toDouble() * 1024 * 1024).toLong()

                        fragmentShowLoading(binding.fragmentProgressBarContent)
                        arrayOf(
                            binding.btnConferma
                        ).forEach {
                            it.isEnabled = false
                        }
                        // The type is fixed to image/jpeg here, and the request body is the file
                        // at the path just stored.
                        uploadAttachment(bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath.absolutePath), name = mCurrentPhotoPath.name, type = "image/jpeg")
                    }
                }
            }
        }
    }
}
