/*
 * Builds a vertical list of selectable category tiles from a JSON array, optionally followed by a
 * labelled button with its own callback. showButton stores the button's texts and callback and
 * must be called before setup. setup rebuilds the list from scratch each time and uses up those
 * stored values, so the button appears only on the first setup after showButton.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.forEach
import it.daltalor.app.axa.com.daltalor.databinding.ClippyFancybuttonBinding
import it.daltalor.app.axa.com.daltalor.databinding.ClippyFancyselectBinding
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import org.json.JSONArray
import org.json.JSONObject

/**
 * View holder that builds a list of clickable selectable elements.
 */
class FancySelect(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
    companion object {
        fun build(parent: ViewGroup): FancySelect {
            val vg = LinearLayout(parent.context)
            vg.orientation = LinearLayout.VERTICAL
            vg.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = parent.resources.getDimensionPixelSize(R.dimen.tb_margin)
            vg.setPadding(0, pad, 0, pad)

            return FancySelect(vg)
        }
    }

    private var ctaLabel: String? = null
    private var ctaDescription: String? = null
    private var fallbackCb: (() -> Unit)? = null

    /**
     * Returns the same holder, so the call can be chained into setup.
     */
    fun showButton(label: String, description: String, cb: () -> Unit): FancySelect {
        ctaLabel = label
        ctaDescription = description
        fallbackCb = cb

        return this
    }

    fun setup(attributes: JSONArray, cb: (BenefitCategory) -> Unit) {
        // Clearing first means repeated binds of a recycled holder do not stack tiles.
        view.removeAllViews()

        attributes.forEach {
            val curr = it
            val `this` = ClippyFancyselectBinding.inflate(LayoutInflater.from(view.context), view, true)

            // get data
            val categoryId = BenefitCategory.valueOf(curr.getString("_id"))
            val backgroundId = curr.getInt("bg_image")
            val imageId = curr.getInt("image")
            // Without a label key, the text from the inflated layout is left unchanged.
            if( curr.has("label") ) {
                `this`.label.setText(curr.getString("label"))
            }

            // fill
            `this`.icon.setImageResource(imageId)
            `this`.bg.isSelected = false
            `this`.bg.setImageResource(backgroundId)
            `this`.bg.setOnClickListener {
                // The tile toggles its selected state; the callback fires only when the tile
                // becomes selected, so deselecting reports nothing.
                `this`.bg.isSelected = ! `this`.bg.isSelected
                if( `this`.bg.isSelected ) {
                    cb(categoryId)
                }
            }
        }

        // fallback button, if needed.
        val d = ctaDescription; val l = ctaLabel; val f = fallbackCb
        // Clearing the fields makes the fallback one-shot: a later setup without a new showButton
        // call builds no button.
        ctaDescription = null; ctaLabel = null; fallbackCb = null
        // Both texts are required; a null callback still builds the button, and its click then
        // does nothing.
        if(d != null && l != null) {
            val binding = ClippyFancybuttonBinding.inflate(LayoutInflater.from(view.context), view, true)

            binding.description.setText(d)
            binding.button.setText(l, R.drawable.ic_phone_blue)
            binding.button.setOnClickListener {
                // The callback is captured when the button is built.
                f?.invoke()
            }
        }

    }

}
