/*
 * Renders one Boxe as a card view. The constructor inflates the card layout into itself, and setUp
 * then fills in its icon, title and HTML subtitle. setUp depends on the child views that this
 * inflation creates.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.squareup.picasso.Picasso
import it.daltalor.app.axa.com.daltalor.R

class OnOffSuspendingCard(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attach set to true makes the inflated views children of the card
        // itself.
        inflater.inflate(R.layout.on_off_detail_card, this, true)
    }

    fun setUp(item: Boxe) {
        val image: ImageView = findViewById(R.id.image)
        val title: TextView = findViewById(R.id.title)
        val subTitle: TextView = findViewById(R.id.sub_title)

        // Picasso loads the image asynchronously, scales it to fill the view and crops any
        // overflow.
        Picasso.get()
                .load(item.iconUrl)
                .fit()
                .centerCrop()
                .into(image)

        title.text = item.title
        // Legacy mode separates block-level HTML elements with blank lines.
        subTitle.text = HtmlCompat.fromHtml(item.descriptionHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        requestLayout()
    }
}
