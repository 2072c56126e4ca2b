/*
 * Shows a vertical list of image choices, each a reused container with a background image, a
 * foreground image and a label. build pre-inflates five containers; setup adds more only when
 * there are more choices, hides all of them, then fills and reveals one per choice. Image names
 * from each choice are turned into drawable ids by name lookup, and a tap on a background image
 * hands that choice to the callback.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.replaceMinusToUnderscoreLetter
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice

/**
 * Allows a user to select an image between a series of presented choices.
 */
class ImageSelect(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
    /**
     * Set up the images and manage click events through a standard callback.
     * The callback gets called with the model object.
     */
    fun setup(
        choices: List<ConversationBlockStateChoice>,
        cb: (ConversationBlockStateChoice) -> Unit
    ) {
        // Only grows the container list: 7 choices against 5 children inflates 2 more, while 3
        // choices inflates none and the unused ones stay hidden below.
        for (i in 0 until choices.size - view.childCount) {
            LayoutInflater.from(view.context)
                .inflate(R.layout.clippy_image_select_container, this.view, true)
        }
        // Hides every container first so ones left over from a longer previous list do not stay
        // visible.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.visibility = View.GONE
        }
        for (i in choices.indices) {
            val choice = choices[i]
            val text = choice.text ?: ""
            // getIdentifier returns 0 when no drawable has that name.
            val bgId = view.resources.getIdentifier(
                replaceMinusToUnderscoreLetter(choice.backgroundimg),
                "drawable",
                view.context.packageName
            )

            val fgId = view.resources.getIdentifier(
                replaceMinusToUnderscoreLetter(choice.foregroundimg),
                "drawable",
                view.context.packageName
            )

            val child = view.getChildAt(i)
            val label = child.findViewById<TextView>(R.id.label)
            val bg = child.findViewById<ImageView>(R.id.bg)
            val fg = child.findViewById<ImageView>(R.id.fg)
            child.visibility = View.VISIBLE
            label.text = text
            bg.setImageResource(bgId)
            fg.setImageResource(fgId)
            // Only the background image is clickable; the label and foreground image take no click
            // listener here.
            bg.setOnClickListener { cb(choice) }
        }
    }

    companion object {
        /**
         * Instantiates this UI component.
         */
        fun build(parent: ViewGroup): ImageSelect {
            // Five containers are inflated up front, so lists of up to five choices need no
            // inflation in setup.
            val v = LinearLayout(parent.context)
            v.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val ctxRes = parent.resources
            val tb = ctxRes.getDimensionPixelSize(R.dimen.tb_margin)
            v.setPadding(0, tb, 0,tb)
            v.orientation = LinearLayout.VERTICAL
            LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_image_select_container, v, true)
            LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_image_select_container, v, true)
            LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_image_select_container, v, true)
            LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_image_select_container, v, true)
            LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_image_select_container, v, true)

            val res = ImageSelect(v)

            return res
        }
    }
}
