/*
 * Turns files, content URIs and picker Intents into AttachedDocument entries for a fragment,
 * giving each a predicted Base64 size and a preview bitmap, and keeps them in the shared
 * attachedDocuments list. Most public calls gather what they stored into a fresh list and return
 * only that, while also appending to attachedDocuments. Images from files are re-encoded as JPEG
 * before sizing, and EXIF orientation is read first so the preview can be turned upright. The
 * calls taking a BenefitCategory refuse an entry over the per-file or total limit, logging an
 * analytics event and showing a dialog instead.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.closeSilently
import it.daltalor.app.axa.com.daltalor.common.createTempImageFile
import it.daltalor.app.axa.com.daltalor.common.decodeSampledBitmapFromResource
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.common.rectifyPhoto
import it.daltalor.app.axa.com.daltalor.common.saveJPEGTo
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType.JPEG
import it.daltalor.app.axa.com.daltalor.networking.AttachmentMimeType.PDF
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import daltalor.graphql.api.AddClaimReportDamageMutation
import timber.log.Timber

/**
 * Both limits are compared against predicted Base64 sizes, not raw file lengths, and with >=, so a
 * size exactly equal to a limit is refused.
 */
class AttachmentManager(
    internal val fragment: Fragment,
    private val sizeLimit: Long = DEFAULT_SIZE_LIMIT_WITH_ENCODE,
    private val singleFilelimit: Long = DEFAULT_SINGLE_SIZE_LIMIT_WITH_ENCODE
    ) {

    /**
     * Resources, FragmentManager and application context are captured once at construction, so the
     * fragment must already be attached: context!! throws a NullPointerException when the context
     * is null.
     */
    private val res = fragment.resources
    /**
     * May be null; both oversize dialogs are then skipped without notice, while their analytics
     * events are still logged.
     */
    private val fragmentManager = fragment.fragmentManager
    private val appCtx = fragment.context!!.applicationContext
    /**
     * The live backing list, so changes made by callers change what the size checks count.
     */
    val attachedDocuments = mutableListOf<AttachedDocument>()
    /**
     * Set only by the overloads that take a BenefitCategory and read only to build analytics event
     * names. Before any such call the template renders it as "null".
     */
    private var benefitCategory: BenefitCategory? = null

    // Base64 encoding grows the payload by roughly a third
    private fun predictBase64Length(l: Long): Long =
        (l * 1.36).toLong()

    /**
     * The limit is shown in whole megabytes through integer division: the default single limit of
     * 4,309,647 bytes appears as 4.
     */
    private fun presentDialogSingleOversize() {
        FirebaseAnalytics.getInstance(appCtx).logEvent(
                "error_popup_max_limit_upload_${benefitCategory?.analyticsString}",
                "Il file supera il limite massimo di MB allegabili - ${benefitCategory?.analyticsString}"
        )
        val message = res.getRemoteString(
            R.string.label_sinistro_alert_on_error_single_file_mb_message_quick,
            singleFilelimit/(MB)
        )
        val dialog = InfoDialog.newInstance(
            res.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_title),
            message,
            res.getRemoteString(R.string.label_alert_ok)
        )
        fragmentManager?.let {
            dialog.show(it,"Oversize")
        }
    }

    /**
     * Sums base64Size over every entry already in the list, placeholders included, and adds the
     * candidate. The empty case yields 0L because reduce throws on an empty list. Example with
     * default limits: entries of 3,000,000 and 2,000,000 plus a new 2,200,000 give 7,200,000,
     * which is at least 7,182,745, so the total check fails.
     */
    private fun addingWillGoOverSizeLimit(document: AttachedDocument): Boolean =
        (attachedDocuments.map { it.base64Size }.run { if (isEmpty()) 0L else reduce { acc, l -> acc + l } } +document.base64Size) >= sizeLimit


    /**
     * Example: a 3,200,000-byte file predicts 4,352,000, which is at least the default 4,309,647,
     * so it counts as too big.
     */
    private fun attachmentIsTooBig(document: AttachedDocument) =
        document.base64Size >= singleFilelimit

    /**
     * Returns the first entry whose data Uri equals the given one, or null if none matches.
     */
    fun getAttachmentToDownload(uri: Uri) : AttachedDocument? {
        attachedDocuments.filter{
            it.data == uri
        }.run{
            if (isNotEmpty())
                return first()
        }
        return null
    }

    /**
     * Registers a JPEG placeholder carrying only name, Uri and id, with no preview and a zero
     * size, so it adds nothing to later total checks. No limit check is made. The returned list
     * holds just this entry.
     */
    fun prepareNextImageLoader(name: String, id: String, uri: Uri) : List<AttachedDocument> {
        with(mutableListOf<AttachedDocument>()) {
            this += AttachedDocument(name, JPEG, uri, null, 0, null, id)
            attachedDocuments += this
            return this
        }
    }

    /**
     * Orientation is read from the file before the bitmap, if any, overwrites it. If an entry with
     * this id already exists, only its preview is rebuilt; its size and Uri stay as they were and
     * an empty list is returned. Otherwise a new entry is built from the file, stored and
     * returned. A null id matches entries whose id is null. No size checks are made on either
     * path.
     */
    fun replaceImage(fromFile: File, bitmap: Bitmap?, id: String?) : List<AttachedDocument> {
        with(mutableListOf<AttachedDocument>()) {
            val ins = FileInputStream(fromFile)
            val orientation = ExifInterface(ins).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            closeSilently(ins)
            bitmap?.saveJPEGTo(fromFile,JPEG_QUALITY, false)

            // The filter only decides which branch runs. The update itself takes the first match,
            // so with duplicate ids just one entry is refreshed.
            attachedDocuments.filter {
                it.id == id
            }.run {
                if (isNotEmpty()) {
                    Timber.w("bitmap replaced $id")
                    attachedDocuments.first {
                        it.id == id
                    }.run {
                        fillPreview(this, orientation, fromFile)
                    }
                } else {
                    precomputeAttachment(fromFile, null, id).run {
                        fillPreview(this, orientation, fromFile)
                        attachedDocuments += this
                        this@with += this
                    }
                }
            }
            return this
        }
    }

    /**
     * Removes every entry whose data equals the Uri and returns the removed entries, or an empty
     * list when nothing matched.
     */
    fun removeDocument(uri: Uri) : List<AttachedDocument> {
        with(mutableListOf<AttachedDocument>()) {
            attachedDocuments.filter {
                it.data == uri
            }.also {
                if (it.isNotEmpty()) {
                    this += it
                }
            }
            if (isNotEmpty()) {
                attachedDocuments.removeAll(this)
                return this
            }
            return emptyList()
        }
    }


    /**
     * Name and id come from the caller, while the size and MIME type come from a content resolver
     * query. The preview is built straight from the Uri, as a sampled JPEG or a rendered first PDF
     * page. No duplicate or size checks are made. A query that yields no row throws
     * AssertionError.
     */
    fun add(fromUri: Uri, name: String, id: String): List<AttachedDocument> {
        with(mutableListOf<AttachedDocument>()) {
            precomputeAttachment(fromUri, name, id).run {
                fillPreview(this, null)
                attachedDocuments += this
                this@with += this
            }
            return this
        }
    }

    /**
     * Same flow as the new-entry branch of replaceImage: it always appends, with no duplicate or
     * size checks.
     */
    fun add(fromFile: File, bitmap: Bitmap?, id: String?): List<AttachedDocument> {
        with(mutableListOf<AttachedDocument>()) {
            val ins = FileInputStream(fromFile)
            val orientation = ExifInterface(ins).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            closeSilently(ins)
            bitmap?.saveJPEGTo(fromFile, JPEG_QUALITY, false)

            precomputeAttachment(fromFile, null, id).run {
                fillPreview(this, orientation, fromFile)
                attachedDocuments += this
                this@with += this
            }
            return this
        }
    }

    /**
     * The file is decoded and written back in place as JPEG at JPEG_QUALITY, so the size that is
     * checked is that of the re-encoded file. An entry already in the list, by AttachedDocument
     * equality, returns an empty list. A refused entry gets its category but is not stored, so the
     * returned list is empty.
     */
    fun add(
        fromFile: File,
        benefitCategory: BenefitCategory?,
        parentView: View? = null,
        category: AddClaimReportDamageMutation.DocumentCategory? = null
    ): List<AttachedDocument> {
        Timber.w("Add file size MB >" + fromFile.length().toFloat() / (MB))
        this.benefitCategory = benefitCategory
        with(mutableListOf<AttachedDocument>()) {
            val ins = FileInputStream(fromFile)
            val orientation = ExifInterface(ins).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Orientation has to be read here, before the file is deleted and rewritten below.
            closeSilently(ins)
            BitmapFactory.decodeStream(FileInputStream(fromFile)).also {
                // The original is deleted first so saveJPEGTo writes a fresh file at the same
                // path.
                fromFile.delete()
                it.saveJPEGTo(
                    fromFile,
                    quality = JPEG_QUALITY
                )
                Timber.w("After the cure file size MB >" + fromFile.length().toFloat() / MB)
            }

            precomputeAttachment(fromFile, null, null).let{ newAttachment ->
                if (!attachedDocuments.contains(newAttachment)) {
                    newAttachment.category = category
                    if (attachmentIsTooBig(newAttachment)) {
                        presentDialogSingleOversize()
                    }
                    else if (addingWillGoOverSizeLimit(newAttachment)) {
                        showDialogOversize()
                    } else {
                        fillPreview(newAttachment, orientation, fromFile, parentView)
                        attachedDocuments += newAttachment
                        this@with += newAttachment
                    }
                } else {
                    return this@with
                }
            }
            return this
        }

    }

    /**
     * Returns a cold Observable: nothing runs until subscription, and then it runs on the
     * subscribing thread unless a scheduler is applied. Exceptions thrown inside create reach the
     * subscriber through onError.
     */
    fun addAsync(
        fromFile: File,
        benefitCategory: BenefitCategory?,
        parentView: View? = null,
        category: AddClaimReportDamageMutation.DocumentCategory? = null
    ) = Observable.create<AttachedDocument> {
        Timber.w("addAsync file --> ${fromFile.length().toFloat()/MB} MB")
        this.benefitCategory = benefitCategory

        // A first entry built from the original file sits in attachedDocuments while the file is
        // re-encoded. It is removed below before any limit check, so the file is never counted
        // twice.
        val document = precomputeAttachment(fromFile, category).also {
            attachedDocuments += it
        }

        // Orientation is read from the path before the file is deleted and re-encoded below.
        val orientation = ExifInterface(fromFile.absolutePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
        BitmapFactory.decodeStream(FileInputStream(fromFile)).also {
            fromFile.delete()
            it.saveJPEGTo(
                    fromFile,
                    quality = JPEG_QUALITY
            )
            Timber.w("After the cure file size MB >" + fromFile.length().toFloat() / MB)
        }

            // The emitted entry is sent even when a limit refuses it. Subscribers must check
            // attachedDocuments to learn whether it was kept.
            precomputeAttachment(fromFile, category).also{ newAttachment ->
                attachedDocuments.remove(document)
                Timber.w("addAsync compressed --> ${fromFile.length().toFloat()/MB} MB")
                if (attachmentIsTooBig(newAttachment)) {
                    presentDialogSingleOversize()
                }
                else if (addingWillGoOverSizeLimit(newAttachment)) {
                    showDialogOversize()
                } else {
                    attachedDocuments += newAttachment
                    fillPreview(newAttachment, orientation, fromFile, parentView)
                }
                it.onNext(newAttachment)
                it.onComplete()
            }
    }

    /**
     * A multi-select result arrives as clipData and each item is handled in turn; otherwise the
     * single data Uri is used. If neither is present, an empty list is returned. Only a reported
     * type of "image/jpeg" goes through prepareImage; any other type is treated as PDF by
     * precomputeAttachment and goes through prepareDoc.
     */
    fun add(
        fromIntent: Intent,
        benefitCategory: BenefitCategory?,
        parentView: View? = null,
        category: AddClaimReportDamageMutation.DocumentCategory? = null
    ): List<AttachedDocument> {
        this.benefitCategory = benefitCategory
        with(mutableListOf<AttachedDocument>()) {
            fromIntent.clipData?.run {
                for (i in 0 until itemCount) getItemAt(i).uri.let { uri ->
                    precomputeAttachment(uri).let { newAttachment ->
                        if (!attachedDocuments.contains(newAttachment)) {
                            if (newAttachment.mimeType.code == "image/jpeg") {
                                prepareImage(newAttachment, parentView, this@with, category)
                            } else {
                                prepareDoc(newAttachment, parentView, this@with, category)
                            }
                        } else {
                            // An item already attached stops the whole loop and returns what was
                            // added so far, so items after it are skipped.
                            return this@with
                        }
                    }
                }
            } ?: run {
                fromIntent.data?.let { uri ->
                    precomputeAttachment(uri).let { newAttachment ->
                        if (!attachedDocuments.contains(newAttachment)) {
                            if (newAttachment.mimeType.code == "image/jpeg") {
                                prepareImage(newAttachment, parentView, this@with, category)
                            } else {
                                prepareDoc(newAttachment, parentView, this@with, category)
                            }
                        } else {
                            return this@with
                        }
                    }
                }
            }
            return this
        }
    }

    /**
     * Checks the per-file limit first, then the total. Only an entry passing both gets a preview
     * and is appended to attachedDocuments and to the caller's list. The category is assigned
     * afterwards whatever the outcome.
     */
    private fun prepareDoc(
        newAttachment: AttachedDocument,
        parentView: View?,
        into: MutableList<AttachedDocument>,
        category: AddClaimReportDamageMutation.DocumentCategory?
    ) {
        if (attachmentIsTooBig(newAttachment)) {
            presentDialogSingleOversize()
        }
        else if (addingWillGoOverSizeLimit(newAttachment)) {
            showDialogOversize()
        } else {
            fillPreview(newAttachment, parentView)
            attachedDocuments += newAttachment
            into += newAttachment
        }
        newAttachment.category = category
    }

    /**
     * Copies the picked image into a new temp file as JPEG, carrying the source's EXIF orientation
     * over, and then sizes and checks that copy. The stored entry points at the temp file through
     * FileProvider but keeps the picked file's name. If no temp file can be created, nothing is
     * stored.
     */
    private fun prepareImage(
            newAttachment: AttachedDocument,
            parentView: View?,
            into: MutableList<AttachedDocument>,
            category: AddClaimReportDamageMutation.DocumentCategory?
    ) {
        // Falls back to 0 when the attachment has no Uri or the stream cannot be opened.
        val orientation = newAttachment.data?.let {
            appCtx.contentResolver.openInputStream(it)?.use {
                val ins = it
                ExifInterface(ins).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                ).also {
                    closeSilently(ins)
                }
            }
        } ?: 0

        createTempImageFile(appCtx)?.also { file ->
            val original = getBitmapFromUri(newAttachment.data, appCtx)
            original?.saveJPEGTo(
                file,
                quality = JPEG_QUALITY,
                rectify = true
            )

            // The orientation read from the source is written as an EXIF tag on the new file.
            ExifInterface(file.absolutePath).also{
                it.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            }.saveAttributes()

            Timber.w("After the cure file size MB >" + file.length().toFloat() / (MB))

            precomputeAttachment(file, newAttachment.category).also {
                it.filename = newAttachment.filename
                it.category = category
                if (attachmentIsTooBig(it)) {
                    presentDialogSingleOversize()
                }
                else if (addingWillGoOverSizeLimit(it)) {
                    showDialogOversize()
                } else {
                    fillPreview(it, orientation, file, parentView)
                    attachedDocuments += it
                    into += it
                }
            }

            newAttachment.category = category
        }
    }

    /**
     * Preview from a local file, requested at a quarter of the parent width (or the screen width)
     * and a quarter of 180.toPx. ushr 2 divides a non-negative value by 4, so 1080 becomes 270.
     * The decoded bitmap is then turned by rectifyPhoto using the EXIF orientation.
     */
    private fun fillPreview(
        newAttachment: AttachedDocument,
        orientation: Int,
        source: File,
        parentView: View? = null
    ) {
        res.displayMetrics.run {
            val w = parentView?.width ?: widthPixels
            val preview = decodeSampledBitmapFromResource(
                FileInputStream(source).fd,
                w ushr 2,
                180.toPx ushr 2
            )
            newAttachment.preview = preview.rectifyPhoto(orientation)
        }
    }

    /**
     * The entry's data is a FileProvider content Uri for the file, and its type is always JPEG.
     * The size is taken from the file length at call time, so callers build the entry only after
     * re-encoding. getUriForFile throws IllegalArgumentException for a file outside the provider's
     * configured paths.
     */
    private fun precomputeAttachment(
        fromFile: File,
        withCategory: AddClaimReportDamageMutation.DocumentCategory? = null,
        id: String? = null
    ): AttachedDocument {
        AttachedDocument(
            filename = fromFile.name,
            data = FileProvider.getUriForFile(appCtx, "com.dalnetix.app.daltalor.it.provider", fromFile),
            mimeType = JPEG,
            preview = null,
            base64Size = predictBase64Length(fromFile.length()),
            category = withCategory,
            id = id
        ).also {
            return it
        }
    }

    /**
     * Reads display name, size and MIME type from the first row. A missing size becomes -1, which
     * predictBase64Length keeps at -1. The cursor is closed in finally even though the result is
     * returned from inside try. A null cursor or an empty result throws AssertionError.
     */
    private fun precomputeAttachment(uri: Uri): AttachedDocument {
        appCtx.contentResolver.query(
            uri,
            arrayOf(
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE
            ),
            null, null, null, null
        ).also{
            try {
                if (it != null && it.moveToFirst()) {
                    val displayName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    ((it.getColumnIndex(OpenableColumns.SIZE).takeIf { idx ->
                        !it.isNull(idx)
                    }?.run{ it.getLong(this)} ?: -1L).also {
                        Timber.w("Advertised size $it")
                    }).run {
                         // Inside run, this is the advertised size, while it still refers to the
                         // cursor from the enclosing also.
                         when (it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))) {
                            "image/jpeg" -> JPEG
                            else -> PDF
                        }.let { mimeType ->
                             return AttachedDocument(
                                displayName,
                                mimeType,
                                uri,
                                null,
                                predictBase64Length(this)
                            )
                        }
                    }
                }
            } finally {
                it?.close()
            }
        }
        throw AssertionError("Couldn't query contentresolver???")
    }

    /**
     * Same query as the overload above, but the name and id come from the caller rather than the
     * display name column.
     */
    private fun precomputeAttachment(uri: Uri, name: String, id: String): AttachedDocument {
        appCtx.contentResolver.query(
            uri,
            arrayOf(
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE
            ),
            null, null, null, null
        ).also{
            try {
                if (it != null && it.moveToFirst()) {
                    ((it.getColumnIndex(OpenableColumns.SIZE).takeIf { idx ->
                        !it.isNull(idx)
                    }?.run{ it.getLong(this)} ?: -1L).also {
                        Timber.w("Advertised size $it")
                    }).run {
                        when (it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))) {
                            "image/jpeg" -> JPEG
                            else -> PDF
                        }.let { mimeType ->
                            return AttachedDocument(
                                name,
                                mimeType,
                                uri,
                                null,
                                predictBase64Length(this),
                                null,
                                id
                            )
                        }
                    }
                }
            } finally {
                it?.close()
            }
        }
        throw AssertionError("Couldn't query contentresolver???")
    }


    /**
     * Decodes the whole image with no subsampling, since inJustDecodeBounds is false, in RGB_565
     * at two bytes per pixel. Returns null when the Uri is null or no descriptor is returned.
     * openFileDescriptor can throw FileNotFoundException, a subclass of the declared IOException.
     */
    @Throws(IOException::class)
    fun getBitmapFromUri(uri: Uri?, context: Context): Bitmap? {
        uri?.let {
            context.contentResolver.openFileDescriptor(
                it, "r"
            )?.let {
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = false
                opts.inPreferredConfig = Bitmap.Config.RGB_565
                val bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor,null, opts).also { decoded ->
                    Timber.w("image Size ${opts.outWidth} x ${opts.outHeight} bytes ${decoded.byteCount}")
                }
                it.close()
                return bitmap
            }
        }
        return null
    }

    /**
     * JPEG previews are sampled to the full parent or screen width and 180.toPx. Any other type is
     * treated as PDF, and only page 0 is rendered into an ARGB_8888 bitmap of that width, with the
     * height scaled to keep the page ratio. Example: a 612 x 792 page at width 1080 gives a scale
     * of about 1.765 and a height of 1397. When there is no Uri or no descriptor, the preview is
     * set to null.
     */
    private fun fillPreview(
        newAttachment: AttachedDocument,
        parentView: View? = null
    ): AttachedDocument {
        var bitmap: Bitmap? = null
        newAttachment.data?.let {
            appCtx.contentResolver.openFileDescriptor(it, "r")
        }?.also {
            if (newAttachment.mimeType == JPEG) {
                res.displayMetrics.run {
                    val w = parentView?.width ?: widthPixels
                    bitmap = decodeSampledBitmapFromResource(
                        it.fileDescriptor,
                        w,
                        180.toPx
                    )
                }

            } else {
                PdfRenderer(it).also {
                    it.openPage(0).also {
                        val w = parentView?.width ?: res.displayMetrics.widthPixels
                        val pre = w / it.width.toFloat()
                        bitmap = Bitmap.createBitmap(
                            w,
                            (it.height * pre).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        bitmap?.also { mBitmap ->
                            Timber.w("${it.width} ${it.height}")
                            it.render(mBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                        // The page is closed before the renderer, because PdfRenderer allows only
                        // one open page at a time.
                        it.close()
                    }
                    it.close()
                }
            }
            it.close()
        }

        newAttachment.preview = bitmap
        return newAttachment
    }


    /**
     * The total limit is shown in whole megabytes: the default 7,182,745 bytes divided by
     * 1,048,576 shows as 6.
     */
    private fun showDialogOversize() {
        FirebaseAnalytics.getInstance(appCtx).logEvent(
            "error_popup_max_limit_upload_total_${benefitCategory?.analyticsString}",
            "È stato raggiunto il limite massimo di MB allegabili - ${benefitCategory?.analyticsString}"
        )
        val message = res.getRemoteString(
            R.string.label_sinistro_alert_on_error_max_mb_message,
            sizeLimit/(MB.toLong())
        )
        val dialog = InfoDialog.newInstance(
            res.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_title),
            message,
            res.getRemoteString(R.string.label_alert_ok)
        )
        fragmentManager?.let {
            dialog.show(it,"Oversize")
        }
    }

    companion object {
        /**
         * Also used in replaceImage and add(File, Bitmap?, String?).
         */
        private const val JPEG_QUALITY = 70

        // Bytes in one megabyte
        private const val MB = 1024L * 1024L

        /**
         * Applies to predicted Base64 size: 6.85 MiB is 7,182,745 bytes, which allows about
         * 5,281,430 raw bytes once divided by 1.36.
         */
        val DEFAULT_SIZE_LIMIT_WITH_ENCODE = (6.85 * 1024 * 1024).toLong()
        /**
         * 4.11 MiB is 4,309,647 bytes of predicted Base64, so a single raw file may be up to about
         * 3,168,858 bytes.
         */
        val DEFAULT_SINGLE_SIZE_LIMIT_WITH_ENCODE = (4.11 * 1024 * 1024).toLong()

        const val TAG = "AttachmentManager"
    }

}
