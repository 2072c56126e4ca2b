/*
 * A rounded row for one attached document that shows its title and either a bitmap preview with a
 * shade or a progress spinner while no preview exists. The holder calls setup on every rebind;
 * showLoading and hideLoading toggle only the spinner.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument

import kotlinx.android.extensions.LayoutContainer

class AttachedDocumentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LayoutContainer {

    init {
        setBackgroundResource(R.drawable.bg_attached_doc_preview)
        // Clips children to the outline of the preview background drawable.
        clipToOutline = true
    }

    /**
     * The row is its own container for the Kotlin Android extensions.
     */
    override val containerView: View
        get() = this

    fun setup(doc: AttachedDocument, isKasko: Boolean) {
        val filename = findViewById<TextView>(R.id.filename)
        val preview = findViewById<ImageView>(R.id.preview)
        val shade = findViewById<View>(R.id.shade)
        val loading = findViewById<ProgressBar>(R.id.loading)
        if (isKasko)
            // Kasko rows show the category description, or "<unknown>" when category or
            // description is missing.
            filename.text = doc.category?.categoryDesc ?: "<unknown>"
        else
        filename.text = if (doc.filename.contains("_"))
            doc.filename.substring(0, doc.filename.indexOf("_"))
        else
            doc.filename
        // No preview bitmap yet means the spinner shows in its place.
        if (doc.preview != null) {
            preview.setImageBitmap(doc.preview)
            preview.visibility = View.VISIBLE
            shade.visibility = View.VISIBLE
            loading.visibility = View.GONE
        } else {
            preview.setImageBitmap(null)
            preview.visibility = View.GONE
            shade.visibility = View.GONE
            loading.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE keeps the spinner's space, unlike the GONE that setup uses.
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.INVISIBLE
    }
}
