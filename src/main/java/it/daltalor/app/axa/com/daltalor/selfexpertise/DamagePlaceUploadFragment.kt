/*
 * Lets the user photograph or pick up to five images of the damage place, uploads each one to the
 * backend and shows them in an attachment list. The blue action button checks location permission
 * through permissionRepository, and on success takePicture opens the camera activity.
 * onActivityResult checks the returned uri or file path for size and MIME type and hands it to
 * uploadAttachment. uploadAttachment posts a multipart request on the io scheduler and handles the
 * response on the main thread, where attachmentManager records the server key and setup and
 * toggleButtons refresh the list and buttons. binding, documentInput, attachmentManager and
 * mCurrentPhotoPath are lateinit and shared across these steps, so onCreateView and onViewCreated
 * must run before anything else touches them.
 */
package it.daltalor.app.axa.com.daltalor.selfexpertise

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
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
import it.daltalor.app.axa.com.daltalor.common.showGPSNativePermissionAlert
import it.daltalor.app.axa.com.daltalor.common.showPermissionAlertInfo
import it.daltalor.app.axa.com.daltalor.databinding.FragmentAutoperiziaDamagePlaceUploadBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.SaveImageResponse
import it.daltalor.app.axa.com.daltalor.profile.permissionRepository

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class DamagePlaceUploadFragment: BaseFragment() {




    /**
     * Request code passed to requestPermissions in the blue button's koCallback and matched again
     * in onRequestPermissionsResult.
     */
    internal val GEOLOCALIZATION_REQUEST_PERMISSION = 1337
    /**
     * Assigned in onViewCreated. getCurrentLocation and onRequestPermissionsResult dereference it
     * with !!, so they must only run after that point; onDestroy uses a safe call instead.
     */
    private var mLocationManager: LocationManager? = null

    /**
     * Minimum distance between updates, in metres; converted to Float when passed to
     * requestLocationUpdates.
     */
    private val LOCATION_UPDATE_MIN_DISTANCE = 10

    /**
     * Minimum time between updates in milliseconds: 5 * 1000 = 5000 ms. Converted to Long at the
     * call site.
     */
    private val LOCATION_UPDATE_MIN_TIME =
        (5 * 1000).toInt()

    /**
     * Ignores every update. It gives requestLocationUpdates a listener to register, and onDestroy
     * removes this same instance.
     */
    private val mLocationListener = LocationListener { }

    internal lateinit var binding:FragmentAutoperiziaDamagePlaceUploadBinding
    /**
     * Image file sent when uploadAttachment gets no uri, and recorded by the success callback. It
     * is set by createImageForUpload or from the camera's path list, and reading it before either
     * has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var mCurrentPhotoPath: File
    internal lateinit var documentInput: AttachDocumentInput
    internal lateinit var attachmentManager: AttachmentManager



    /**
     * Queries the content resolver for the OpenableColumns.SIZE of the uri and returns the byte
     * count. It returns -1 when the uri is null, no row comes back, the size is null or the query
     * throws. Since the caller only rejects sizes above 10 MiB, a -1 result is let through.
     */
    private fun checkFileDimension(uri: Uri?): Long {
        var cursor: Cursor? = null
        val returnValue:Long = -1

        if (uri != null) {
            val projection: Array<String> =
                arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, android.provider.MediaStore.MediaColumns.MIME_TYPE)
            cursor = context?.contentResolver?.query(uri, projection, null, null, null, null)
        }

        try {
            if (cursor != null && cursor.moveToFirst()) {
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                return if (!cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else returnValue
            }
        } catch (e: Exception) {
            cursor?.close()
        }

        return returnValue
    }

    /**
     * Reads the MIME_TYPE column from the same kind of query. It falls back to an empty string
     * when the uri is null, no row is found or an exception is caught. onActivityResult calls it
     * to pick the upload path and again to get the mime type it sends.
     */
    private fun checkType(uri: Uri?): String {
        var cursor: Cursor? = null
        if (uri != null) {
            val projection: Array<String> =
                arrayOf(
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE,
                    android.provider.MediaStore.MediaColumns.MIME_TYPE
                )
            cursor =
                context?.contentResolver?.query(uri, projection, null, null, null, null)
        }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                val sizeIndex: Int = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.MIME_TYPE)

                val result:String =  cursor.getString(sizeIndex)

                return result
            }
        } catch (e: Exception) {
            cursor?.close()
        }
        return ""
    }

    /**
     * Copies the picked image into a new temp JPEG at quality 70 and stores the source's EXIF
     * orientation in the copy. The orientation is read from the uri stream first; if the uri is
     * null or the stream can't be opened, it stays 0.
     */
    private fun createImageForUpload(intent: Intent?) {

        var orientation = 0

        val uri = intent?.data
        if (uri != null) {
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                val inputStreamExif = ExifInterface(inputStream)
                // Rotation information
                orientation = inputStreamExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                inputStream.closeSilently()
            }
        }
        // Pointing mCurrentPhotoPath at the temp file makes uploadAttachment send this file,
        // because onActivityResult calls it without a uri.
        val imageForUploadFile = createTempAutoperiziaItemFile(requireContext())!!
        mCurrentPhotoPath = imageForUploadFile
        val bitmap = attachmentManager.getBitmapFromUri(intent!!.data, requireActivity().applicationContext)
        bitmap?.saveJPEGTo(imageForUploadFile, 70, true)

        // The tag is written only after the JPEG is saved, because saveAttributes rewrites the
        // file that is already on disk.
        val exifInterface = ExifInterface(imageForUploadFile.absolutePath)
        exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation")
        exifInterface.saveAttributes()
    }


    /**
     * Album picking is disabled. The result comes back in onActivityResult under
     * Globals.REQUEST_IMAGE_CAPTURE.
     */
    private fun dispatchTakePictureIntent() {
        startActivityForResult(
            CameraActivityIntent(
                false,
                topText = resources.getRemoteString(R.string.label_autoperizia_camera_title3),
                photoFromAlbumEnabled = false
            ),
            Globals.REQUEST_IMAGE_CAPTURE
        )
    }

    /**
     * Registers mLocationListener with each enabled provider and returns that provider's last
     * known fix. GPS is queried after network, so when both are enabled the GPS value replaces the
     * network one, even when it is null. The result is null when no provider is enabled, a
     * permission is missing or a SecurityException is caught.
     */
    private fun getCurrentLocation(): Location? {
        var location: Location? = null
        val isGpsProviderEnabled = mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkProviderEnabled = mLocationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (isGpsProviderEnabled || isNetworkProviderEnabled) {
            try {
                // Both ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION must be granted before any
                // provider is queried.
                val isCoarsePermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                val isFinePermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (isCoarsePermissionGranted && isFinePermissionGranted) {
                    if (isNetworkProviderEnabled) {
                        mLocationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            LOCATION_UPDATE_MIN_TIME.toLong(),
                            LOCATION_UPDATE_MIN_DISTANCE.toFloat(),
                            mLocationListener
                        )
                        location = mLocationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    }
                    if (isGpsProviderEnabled) {
                        mLocationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            LOCATION_UPDATE_MIN_TIME.toLong(),
                            LOCATION_UPDATE_MIN_DISTANCE.toFloat(),
                            mLocationListener
                        )
                        location = mLocationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    }
                }
            } catch (e: SecurityException) {

            }
        }
        return location
    }

    /**
     * After removing the item, the list is bound again with the same removal callback, so the
     * remaining rows can still be removed. toggleButtons hides the list once it becomes empty.
     */
    private fun removeDocument(uri: Uri) {
        attachmentManager.removeDocument(uri)
        toggleButtons()

        documentInput.setup(
            attachmentManager.attachedDocuments,
            false,
            { u, _ -> this.removeDocument(u) },
            { _, _ -> }
        )
    }



    /**
     * Adds the input's view to the container before setup wires it. This is called at the end of
     * onViewCreated, after documentInput and attachmentManager are assigned.
     */
    private fun setUpUI() {
        binding.container.addView(documentInput.view)
        setup(documentInput)

    }

    /**
     * Does nothing once the fragment is detached. The limit is checked at click time against the
     * current list: with 4 attached the camera opens, and with 5 the oversize dialog appears
     * instead.
     */
    internal fun setup(input: AttachDocumentInput) {
        if (context == null) return

        // at most 5 photos can be attached
        documentInput.btnAllega.setOnClickListener {
            if (attachmentManager.attachedDocuments.size < 5)
                this@DamagePlaceUploadFragment.dispatchTakePictureIntent()
            else
                showDialogOversize()
        }

        // Replaces the take-photo label set in onViewCreated, so after the first setup the button
        // reads as attach-photo.
        documentInput.btnAllega?.isInvisible = false
        documentInput.btnAllega?.setText(
            input.view.resources.getRemoteString(R.string.label_autoperizia_camera_attach_photo),
            R.drawable.ic_add_document
        )

        // Binds the current attachments; only the removal callback does anything.
        input.setup(
            attachmentManager.attachedDocuments,
            false,
            { u, _ -> this.removeDocument(u) },
            { _, _ -> }
        )

    }

    /**
     * If fragmentManager is null, the elvis return leaves the function without showing the dialog.
     */
    private fun showDialogOversize() {
        InfoDialog.newInstance(
            title = resources.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_title),
            message = resources.getRemoteString(R.string.label_sinistro_attach_alert_max_reached),
            okButtonText = resources.getRemoteString(R.string.label_alert_ok)
        ).show(
            fragmentManager ?: return,
            "Oversize"
        )
    }

    /**
     * The location is only logged. Fetching it also leaves location updates registered until
     * onDestroy.
     */
    internal fun takePicture()
    {
        val location = getCurrentLocation()
        Log.d(tag,"Location: $location")
        dispatchTakePictureIntent()

    }
    /**
     * With one or more attachments, hides the blue action, shows the list and enables confirm;
     * with none, does the reverse. It runs after every add, every remove and every failed upload,
     * so the buttons always match the list.
     */
    internal fun toggleButtons()
    {
        if (attachmentManager.attachedDocuments.size>=1)
        {
            binding.btnBlueAction.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            binding.btnConferma.isEnabled = true
            binding.btnConferma?.isVisible = true

        }else{
            binding.btnBlueAction.visibility = View.VISIBLE
            binding.container?.visibility = View.GONE
            binding.btnConferma.isEnabled = false
            binding.btnConferma?.isVisible = false

        }
    }

    /**
     * With a uri, the body is the full byte content read from it. Without one, the body is the
     * file at mCurrentPhotoPath, so that field must be assigned before the call. The bitmap does
     * not go into the request; it is only handed to attachmentManager on success.
     */
    private fun uploadAttachment(uri: Uri? = null,bitmap: Bitmap?=null,filename:String,mime_type:String) {



        val input = if (uri != null) context!!.contentResolver.openInputStream(uri)!!.use { it.readAll() }
        else{

            val stream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            null
        }

        val requestFile = if (input != null) RequestBody.create(mime_type.toMediaTypeOrNull(), input) else RequestBody.create(mime_type.toMediaTypeOrNull(), mCurrentPhotoPath )
        // The form part is always named "file". The sent filename depends only on whether a uri
        // was given: "documento.pdf" with one, "documento.jpeg" without.
        val body = MultipartBody.Part.createFormData("file", if (uri != null) "documento.pdf" else "documento.jpeg",  requestFile)
        val subscribe =
            AuthenticationServiceImpl.sendFatturaPreventivoImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { r: SaveImageResponse ->
                        val attached = uri != null && attachmentManager.add(uri, filename, r.key) != null
                        if (!attached)
                            attachmentManager.add(mCurrentPhotoPath, bitmap, r.key)
                        setup(documentInput)
                        toggleButtons()
                        fragmentHideLoading(binding.fragmentProgressBarContent)

                    },
                    { e: Throwable ->
                        Log.d(tag,e.localizedMessage.orEmpty())
                        fragmentHideLoading(binding.fragmentProgressBarContent)

                        //on error, stay in edit mode
                        toggleButtons()
                        fragmentInteractionListener?.showInfoDialog(resources.getRemoteString(R.string.label_common_alert_connection_failed_title),resources.getRemoteString(R.string.label_common_alert_connection_failed_body))


                    }
                )
        // Kept in the fragment's compositeDisposable with its other subscriptions.
        compositeDisposable.addAll(
            subscribe
        )
    }

    /**
     * Acts only on RESULT_OK. The camera result can carry a uri or a list of file paths under
     * "key_photo_list_result_extra". The uri branch is checked first and returns, so the list is
     * used only when there is no uri or the oversize dialog could not be shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Globals.REQUEST_IMAGE_CAPTURE -> {
                    val imageListFromCameraAsset: ArrayList<String>? =
                        data?.getStringArrayListExtra("key_photo_list_result_extra")

                    val uri = data?.data

                    if (uri != null) {
                        val dimension = checkFileDimension(uri)
                        val max_attach_dimension = 10
                        val ko = 1024
                        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A 12,000,000-byte file
                        // is rejected, while an unknown size of -1 passes.
                        if (dimension > max_attach_dimension * ko * ko)
                        {
                            val dialog = InfoDialog.newInstance(
                                title = resources.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_title),
                                message = resources.getRemoteString(R.string.label_sinistro_alert_on_error_single_file_mb_message_quick,max_attach_dimension),
                                okButtonText = resources.getRemoteString(R.string.label_alert_ok)
                            )
                            // Returns only when the dialog is actually shown. With a null
                            // fragmentManager, control falls through to the path-list check.
                            fragmentManager?.let {
                                dialog.show(it, "Oversize")
                                return
                            }
                        } else {
                            // The loader shown here is hidden by both callbacks in
                            // uploadAttachment.
                            fragmentShowLoading(binding.fragmentProgressBarContent)

                            // Only an exact "image/jpeg" goes through re-encoding to a temp file;
                            // any other type is uploaded as raw bytes from the uri.
                            if(checkType(uri) != "image/jpeg")
                            {


                                uploadAttachment(uri,filename = uri.lastPathSegment.orEmpty(), mime_type = checkType(uri))
                                //UPLOAD da uri
                            }else{




                                createImageForUpload(data)
                                // This bitmap is only stored with the attachment on success. The
                                // request body is the temp file, because no uri is passed.
                                val mBitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)

                                uploadAttachment(bitmap = mBitmap,filename = mCurrentPhotoPath.name,mime_type = checkType(uri))

                                //UPLOAD da file temporaneo


                            }

                            return
                        }
                    }
                    // Only the first path is used. Its decoded bitmap is kept for the attachment
                    // record, and the file itself is sent as image/jpeg.
                    if (imageListFromCameraAsset != null && imageListFromCameraAsset.isNotEmpty()) {

                        mCurrentPhotoPath = File(imageListFromCameraAsset.first())

                        Log.d(tag,"Inventory Image length ${(mCurrentPhotoPath.length() * 1024 * 1024).toLong()}")
                        fragmentShowLoading(binding.fragmentProgressBarContent)


                        val mBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath.absolutePath)

                        uploadAttachment(bitmap = mBitmap,filename = mCurrentPhotoPath.name,mime_type = "image/jpeg")

                    }

                }
                // A successful result for request code 2001 reopens the camera.
                2001 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        dispatchTakePictureIntent()
                    }
                }
            }
        }

    }

    /**
     * The binding inflated here must exist before onViewCreated and every later method use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoperiziaDamagePlaceUploadBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Whatever the answer, it first records that the permission has been requested. An empty
     * grantResults returns right after that. On denial it stores whether a rationale may be shown
     * (API 23+) and shows the white action button. On grant it opens the camera only when the GPS
     * provider is enabled, and otherwise shows the GPS alert.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode)
        {
            GEOLOCALIZATION_REQUEST_PERMISSION -> {


                permissionRepository.saveFirstTimeRequested(
                    Manifest.permission.ACCESS_FINE_LOCATION, true
                )
                if (grantResults.isEmpty()) return

                // Only the first result is read, which belongs to ACCESS_FINE_LOCATION because it
                // is listed first in the request.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        permissionRepository.saveCanAsk(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)!!
                        )
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // if geolocalization is enabled, open camera activity
                        takePicture()

                    } else {
                        showGPSNativePermissionAlert()

                    }
                } else {
                    binding.btnWhiteAction.isVisible = true
                }
            }
            else -> {}
        }
    }

    /**
     * Once the permission has been requested, the white button is visible exactly when it is not
     * granted.
     */
    override fun onResume() {
        super.onResume()

        if (permissionRepository.loadFirstTimeRequested(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {

            if (permissionRepository.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                binding.btnWhiteAction.isVisible = false
            } else {
                binding.btnWhiteAction.isVisible = true
            }
        }


    }

    /**
     * Unregisters the listener that getCurrentLocation may have registered with either provider.
     */
    override fun onDestroy() {
        mLocationManager?.removeUpdates(mLocationListener)
        super.onDestroy()
    }

    /**
     * The order matters: documentInput, attachmentManager and mLocationManager are assigned before
     * setUpUI, which uses all of them through setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup doc input
        documentInput = AttachDocumentInput.buildAutoperizia(binding.container)

        binding.btnConferma.setOnClickListener {

        }
        documentInput.btnAllega.setText(view.resources.getRemoteString(R.string.label_autoperizia_camera_take_photo),
            R.drawable.ic_add_document)

        attachmentManager = AttachmentManager(this)

        mLocationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Navigates back to the root fragment only when an interaction listener is attached.
        binding.btnWhiteAction.setOnClickListener {

            if (fragmentInteractionListener != null)
                fragmentInteractionListener!!.nav?.gotToTheRootFragmentBack()
        }

        // The permission check has four outcomes: granted opens the camera, denied requests fine
        // and coarse location, "don't ask again" shows an info alert, and GPS off shows the GPS
        // alert.
        binding.btnBlueAction.setOnClickListener {

            permissionRepository.checkPermission(permission = Manifest.permission.ACCESS_FINE_LOCATION, okCallback = {

                takePicture()
            }, koCallback = {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), GEOLOCALIZATION_REQUEST_PERMISSION)
            }, dontAskKoCallback = {
                activity?.showPermissionAlertInfo(R.string.label_generic_alert_permission_geolocalization_description)

            }, gpsNotEnabledCallback = {

              showGPSNativePermissionAlert()
            })

        }

        setUpUI()
    }


    companion object {



        /**
         * Takes no arguments and puts nothing into the fragment before returning it.
         */
        fun newInstance(): DamagePlaceUploadFragment {
            val fragment =
                DamagePlaceUploadFragment()
            return fragment
        }
    }


}
