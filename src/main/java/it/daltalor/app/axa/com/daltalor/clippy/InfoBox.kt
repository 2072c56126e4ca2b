/*
 * Builds a vertical card with dividers between its rows and fills it with one row per JSON
 * section, each row showing an HTML label and an icon. build creates the LinearLayout container in
 * code. setup adds inflated rows when there are too few, hides every row, then shows and fills
 * only the first N. A recycled holder with more rows than sections therefore hides the extra rows
 * instead of removing them.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R

import org.json.JSONArray

class InfoBox(val view: ViewGroup): RecyclerView.ViewHolder(view) {

    companion object {
        fun build(parent: ViewGroup): InfoBox {
            val layout = LinearLayout(parent.context)
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // The lr_margin value sets the left and right margins and padding10 sets the top and
            // bottom; the padding below is only vertical.
            val sm = parent.resources.getDimensionPixelSize(R.dimen.lr_margin)
            val md = parent.resources.getDimensionPixelSize(R.dimen.padding10)
            params.setMargins(sm, md, sm, md)
            layout.layoutParams = params

            layout.setPadding(0, md, 0, md)
            layout.orientation = LinearLayout.VERTICAL
            layout.setBackgroundResource(R.drawable.bg_infobox)
            layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            layout.dividerDrawable = ResourcesCompat.getDrawable(parent.resources, R.drawable.divider_h, null)
            return InfoBox(layout)
        }
    }

    fun setup(attributes: JSONArray) {
        val itemsNum = attributes.length()
        // inflate only the rows that are still missing, existing ones are reused
        if(itemsNum > view.childCount) {
            for (i in view.childCount until itemsNum) {
                // With attachToRoot set to true, each row is added straight to the container. For
                // example, 2 existing rows and 4 sections inflate rows 2 and 3.
                LayoutInflater.from(view.context).inflate(R.layout.clippy_infobox, view, true)
            }
        }

        // Hiding every row first means rows past itemsNum stay gone. For example, 5 rows and 3
        // sections leave rows 3 and 4 hidden.
        for(i in 0 until view.childCount) {
            view.getChildAt(i).visibility = View.GONE
        }

        for(i in 0 until itemsNum) {
            val item = attributes.getJSONObject(i)
            val text = item.getString("label")
            // The value is passed straight to setImageResource, so it must be a drawable resource
            // id; a missing key makes getInt throw JSONException.
            val imageRes = item.getInt("image")
            view.getChildAt(i).apply {
                visibility = View.VISIBLE
                val tv: TextView = findViewById(R.id.label)
                val iv: ImageView = findViewById(R.id.icon)
                // The label is parsed as HTML, so tags in it render as formatting instead of
                // showing as text.
                tv.text = Html.fromHtml(text)
                iv.setImageResource(imageRes)
            }
        }
    }
}
