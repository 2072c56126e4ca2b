/*
 * Holds the inflated view of one user-side chat row and caches its label and undo icon. This lets
 * the renderer set text, toggle the icon and attach its click handler on each bind.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R

/**
 * This class represent a row for the user side
 */
class ChatLineUser(val view: View) : RecyclerView.ViewHolder(view) {

    val label: TextView = view.findViewById(R.id.label)
    val undo: ImageView = view.findViewById(R.id.undo)

    companion object {
        // Inflates against the parent without attaching, leaving attachment to RecyclerView.
        fun build(parent: ViewGroup): ChatLineUser {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_chatline_user, parent, false)

            return ChatLineUser(view)
        }
    }
}
