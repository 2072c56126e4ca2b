/*
 * Shows each downloadable section as a card whose click opens the section's PDF from the app
 * cache, or downloads it first. At bind time, initSingleItem works out the cache file for the
 * section and registers a click handler that uses that file. The click handler and the download
 * callbacks share the holder's isDownloading flag and its progress/icon visibility.
 * toggleVisibility keeps these in step, so each call that shows the progress bar must be matched
 * by exactly one call that hides it. Download failures are reported through the listener's
 * dialogs.
 */
package it.daltalor.app.axa.com.daltalor.documents

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.viewmodels.DownloadablesSection

import java.io.File

import retrofit2.HttpException

class DocumentGroupListAdapter(private val dataset: List<DownloadablesSection>, private val listener: OnFragmentInteractionListener?) :
    RecyclerView.Adapter<DocumentGroupListAdapter.ViewHolder>() {

    /**
     * isDownloading is changed only by toggleVisibility. The click handler reads it to refuse a
     * second tap while progress is showing.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var isDownloading: Boolean = false
    }

    private fun initSingleItem(holder: ViewHolder, section: DownloadablesSection, listener: OnFragmentInteractionListener?) {
        val pdfSource: File
        // isCai is force-unwrapped, so a section with a null isCai throws here.
        if (section.isCai!!) {
            holder.view.findViewById<TextView>(R.id.downloadable).text = getRemoteString(holder.view.resources, R.string.my_documents_blue_form)
            val unlockCodeDir = appContext?.cacheDir?.absolutePath + "/pdf/cai"
            File(unlockCodeDir).mkdirs()
            // CAI files go under cacheDir/pdf/cai and are named as the trimmed name, a dash and
            // the id, with no extension.
            pdfSource = File(File(unlockCodeDir), "${section.name?.trim()}-${section.id}")
        }
        else {
            holder.view.findViewById<TextView>(R.id.downloadable).text = section.name
            val unlockCodeDir = appContext?.cacheDir?.absolutePath + "/pdf/"
            File(unlockCodeDir).mkdirs()
            // Other files use the trimmed name plus the MD5 of the id, then ".pdf". With a null id
            // the name is just "<name>.pdf".
            pdfSource = File(File(unlockCodeDir), section.name?.trim() + (if (section.id != null) Utils.MD5(section.id!!) else "") + ".pdf")
        }

        // The handler captures the pdfSource chosen at bind time. Each rebind replaces the
        // previous listener.
        holder.view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            FirebaseAnalytics.getInstance(it.context).logEvent("document_download", "Lista raggruppata download documento", mapOf("documentType" to section.type.toString()))
            // The flag is true from the first toggleVisibility until its matching second call.
            if (holder.isDownloading) {
                listener?.showInfoDialog(
                    getRemoteString(appContext!!.resources, R.string.label_alert_title_ongoing_download_error),
                    getRemoteString(appContext!!.resources, R.string.label_alert_message_ongoing_download_error)
                )
            } else if (pdfSource.exists()) {
                // Already cached: show the progress briefly, then open the local file
                toggleVisibility(holder)
                // The cached file opens only after the 5000 ms delay; the second toggle restores
                // the icon and clears the flag before the viewer is asked to open.
                Handler().postDelayed({
                    toggleVisibility(holder)
                    listener?.firePdfViewIntent(pdfSource)
                }, 5000)
            } else {
                // With a null id no progress is shown and no download starts; only the analytics
                // event above is logged.
                if (section.id != null) toggleVisibility(holder)
                section.id?.let {
                    // On success the callback gets a Long. The file is handed to the viewer, then
                    // the progress is hidden.
                    FileService.Factory.downLoad(it, pdfSource).subscribe({ n: Long ->
                        logtag
                        "Filesize is: $n"
                        listener?.firePdfViewIntent(pdfSource)
                        toggleVisibility(holder)
                    },
                        { error: Throwable ->
                            logtag
                            if (error is HttpException) {
                                // An HTTP 307 gets its own dialog. Every other HttpException, and
                                // every non-HTTP error, gets the same generic download-error
                                // dialog.
                                if (error.code() == 307) {
                                    listener?.showError307Dialog()
                                } else {
                                    listener?.showInfoDialog(
                                        getRemoteString(appContext!!.resources, R.string.label_alert_title_download_error),
                                        getRemoteString(appContext!!.resources, R.string.label_alert_message_document_download_error)
                                    )
                                }
                            } else {
                                listener?.showInfoDialog(
                                    getRemoteString(appContext!!.resources, R.string.label_alert_title_download_error),
                                    getRemoteString(appContext!!.resources, R.string.label_alert_message_document_download_error)
                                )
                            }
                            // This runs on every error path, so the flag and the icon recover
                            // after any failure.
                            toggleVisibility(holder)
                        })
                }
            }
        }
    }

    /**
     * The direction comes from the current progress visibility, not from isDownloading. For
     * example, visible goes to hidden with the flag false, and anything else goes to visible with
     * the flag true.
     */
    fun toggleVisibility(holder: ViewHolder) {
        if (holder.view.findViewById<ProgressBar>(R.id.progress).visibility == View.VISIBLE) {
            holder.isDownloading = false
            holder.view.findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE
            holder.view.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
        } else {
            holder.isDownloading = true
            holder.view.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            holder.view.findViewById<ImageView>(R.id.icon).visibility = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val downloadable = dataset[position]
        // initSingleItem overwrites this label for CAI sections with the remote blue-form string.
        holder.view.findViewById<TextView>(R.id.downloadable).text = downloadable.name
        // The share icon is set again on every bind, because recycled views may hold another
        // state.
        holder.view.findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(holder.view.context, R.drawable.ic_share_ios))
        initSingleItem(holder, downloadable, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.downloadablecard, parent, false)
        return ViewHolder(viewItem)
    }

    override fun getItemCount(): Int = dataset.size
}
