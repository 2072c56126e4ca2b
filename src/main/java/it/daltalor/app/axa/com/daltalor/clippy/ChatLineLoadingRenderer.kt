/*
 * Supplies the chat list's loading row by inflating a fixed layout into a plain holder that
 * carries no message data.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer

/**
 * Bind the chatline with the corresponding view.
 */
class ChatLineLoadingRenderer : ViewHolderRenderer<RecyclerView.ViewHolder, Message> {

    /**
     * Inflated without attaching, so the RecyclerView can attach the view when it lays out the
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.clippy_loading, parent, false)

        return LoadingViewHolder(view)
    }

    /**
     * Caches no child views, so every loading row built here looks the same.
     */
    class LoadingViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
