/*
 * Downloads each attachment's image through Picasso and hands back those that decoded, each paired
 * with its temporary file and its attachment. A call creates and registers a temp file per
 * attachment, builds one Single per download and zips them. Failures travel as Either errors, so
 * one bad image is dropped rather than failing the batch.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.WindowManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import it.daltalor.app.axa.com.daltalor.clippy.AttachmentManager
import it.daltalor.app.axa.com.daltalor.common.Either
import it.daltalor.app.axa.com.daltalor.common.createTempInventoryItemFile
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import java.io.File
import java.io.IOException

class AttachmentLoader (
    private val ctx: Context,
    list: List<Attachment>? = emptyList(),
    var attachmentManager: AttachmentManager,
)
{
    private val attachments: List<Attachment> = list ?: emptyList()

    /**
     * Picasso holds Targets only weakly, so these strong references stop in-flight targets from
     * being collected before their callback fires.
     */
    private val targetList = mutableListOf<Target> ()

    /**
     * Width in pixels, appended to every download URL as the last path segment.
     */
    private val screenWidth =
        (ctx.getSystemService (Context.WINDOW_SERVICE) as WindowManager).let {
            val size = Point ()
            it.defaultDisplay?.getSize (size)
            size.x
        }

    class ReactiveTarget (
        val path: String,
        var obs: SingleEmitter<Either<Exception, Bitmap>>? = null,
    ) : Target
    {
        override fun onBitmapFailed (e: Exception?, errorDrawable: Drawable?)
        {
            // A failure still succeeds the Single, carrying the error, so Single.zip keeps waiting
            // for the other downloads instead of aborting.
            obs?.onSuccess (Either.Error (e ?: Exception ("Bitmap download failed: $path")))
        }

        override fun onBitmapLoaded (bitmap: Bitmap?, from: Picasso.LoadedFrom?)
        {
            if (bitmap != null)
                obs?.onSuccess (Either.Value (bitmap))
        }

        override fun onPrepareLoad (placeHolderDrawable: Drawable?)
        {
        }

        override fun equals (other: Any?): Boolean
        {
            if (other !is ReactiveTarget) return false
            return this === other
        }

        override fun hashCode (): Int
        {
            return System.identityHashCode (this)
        }
    }

    private fun rxPicasso (url: String): Single<Either<Exception, Bitmap>>
    {
        val target = ReactiveTarget (url)
        targetList.add (target)
        // For example, a screen width of 1080 turns .../api/file/abc into .../api/file/abc/1080.
        val surl = String.format ("%s/%s", url, screenWidth)
        // The emitter is stored before load is called so the callbacks can find it; nothing
        // downloads until the Single is subscribed.
        return Single.create {
            target.obs = it
            Picasso.get ().load (surl).into (target)
        }
    }

    @Throws(IOException::class)
    operator fun invoke (onDone: (List<Triple<File, Bitmap, Attachment>>) -> Unit): Disposable
    {
        // Attachments whose temp file cannot be created are skipped entirely, neither registered
        // nor downloaded.
        val obsList = attachments.mapNotNull { attachment ->
            createTempInventoryItemFile (ctx, attachment.label ?: "<nolabel>")
                ?.let { file ->
                    val filename = file.name ?: ""
                    val resourceId: String = attachment.resourceId ?: ""
                    val uri = Uri.fromFile (file)

                    // Register all the temporary files
                    attachmentManager.prepareNextImageLoader (filename, resourceId, uri)

                    rxPicasso (NetworkingUtils.BASEURL + "api/file" + "/" +
                            attachment.resourceId).map { bmp ->
                        Triple (file, bmp, attachment)
                    }
                }
        }

        // With an empty source list, zip signals an error, which the empty error handler swallows,
        // so onDone is not called.
        return Single.zip (obsList) { it }.subscribe ({
            val validBitmaps = mutableListOf<Triple<File, Bitmap, Attachment>> ()

            it.forEach {
                @Suppress("UNCHECKED_CAST")
                it as Triple<File, Either<Exception, Bitmap>, Attachment>

                // Only successful downloads reach onDone; triples carrying an error are dropped.
                if (it.second is Either.Value<Bitmap>)
                    validBitmaps.add (Triple (it.first, (it.second as Either.Value<Bitmap>).value, it.third))
            }

            onDone (validBitmaps)
            // Releases the strong references once every target has reported.
            targetList.clear ()
        }, {
        })
    }

    companion object
    {
        val TAG = "AttachmentLoader"
    }
}
