/*
 * Callback run with the media type of a finished download. It moves the file to a temp file named
 * after the subtype, hides loading, and opens an image or PDF viewer. It then reveals the consents
 * layout and scrolls to it.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.view.View
import java.io.File
import okhttp3.MediaType

internal class DownloadResultHandler(
    private val downloadedFile: File,
    private val controller: QuetesDetailController
) : (MediaType?) -> Unit {
    override fun invoke(type: MediaType?) {
        // The suffix comes from the subtype, so a PDF type gives a name ending in ".pdf". A null
        // type gives the suffix ".null".
        val documentFile = File.createTempFile("document", ".${type?.subtype}")
        downloadedFile.renameTo(documentFile)
        controller.fragmentInteractionListener?.hideLoading()
        // Any other top-level type, null included, goes to the PDF viewer.
        if(type?.type == "image") {
            controller.fragmentInteractionListener?.fireImageViewIntent(documentFile)
            } else {
            controller.fragmentInteractionListener?.firePdfViewIntent(documentFile)
        }
        // Hides any earlier quote error before showing the consents section.
        controller.binding.preventiviIvass.errorePreventivi.visibility = View.GONE
        controller.binding.preventiviIvass.consensiPreventiviLayout.visibility = View.VISIBLE
        // Scroll to the bottom twice so the newly shown layout ends up in view
        controller.binding.scrollView.postDelayed({
            controller.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            controller.binding.scrollView.postDelayed({ controller.binding.scrollView.fullScroll(View.FOCUS_DOWN) }, 100)
        }, 1000)
    }
}
