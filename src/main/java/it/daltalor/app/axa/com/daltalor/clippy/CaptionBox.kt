/*
 * View holder for a caption box row. build inflates the layout, and setup fills the title, the
 * HTML label and the image from one JSON section.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import org.json.JSONObject

class CaptionBox (val view: View) : RecyclerView.ViewHolder(view){

    companion object {
        fun build(parent: ViewGroup): CaptionBox {
            val inflater = LayoutInflater.from(parent.context)
            // The throwaway LinearLayout only supplies layout params during inflation.
            // attachToRoot false keeps the view unattached so RecyclerView can add it.
            val view = inflater.inflate(R.layout.clippy_caption_box, LinearLayout(parent.context), false)
            return CaptionBox(view)
        }
    }

    fun setup(sections: JSONObject) {
        val caption = view.findViewById<TextView>(R.id.caption)
        val label = view.findViewById<TextView>(R.id.label)
        val image = view.findViewById<ImageView>(R.id.image)

        caption.text = sections.getString("title")
        label.text = Html.fromHtml(sections.getString("label"))
        // image must be an int drawable resource id. A missing or non-numeric key throws
        // JSONException.
        image.setImageResource(sections.getInt("image"))

    }
}
