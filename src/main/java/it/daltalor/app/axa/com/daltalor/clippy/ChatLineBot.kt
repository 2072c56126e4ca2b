/*
 * Holds the inflated view of one bot-side chat row and caches its label, so a renderer can set the
 * text without looking the view up on each bind.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R

/**
 * This class represent a row for the bot side
 */
class ChatLineBot(val view: View) : RecyclerView.ViewHolder(view) {

    val label: TextView = view.findViewById(R.id.label)

    companion object {
        // Passes the parent so the layout's params apply, but does not attach, because
        // RecyclerView attaches rows itself.
        fun build(parent: ViewGroup): ChatLineBot {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.clippy_chatline_bot, parent, false)

            return ChatLineBot(view)
        }
    }
}
