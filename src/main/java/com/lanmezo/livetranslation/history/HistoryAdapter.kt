/*
 * Shows a list of sentences in a RecyclerView, one text row per item, each drawn in its own color.
 * Callers replace the whole list through items, which rebinds every row; each row inflates
 * sentence_item and fills its sentence TextView from an Item.
 */
package com.lanmezo.livetranslation.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanmezo.livetranslation.R
import com.lanmezo.livetranslation.domain.LiveTranslationSettings

internal class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.SentenceHolder>() {

    var items: List<Item> = emptyList()
        set(value) {
            field = value
            // This runs on every assignment, even of an equal list, so all visible rows are
            // rebound without item animations.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SentenceHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceHolder {
        return SentenceHolder(parent)
    }

    override fun getItemCount(): Int = items.size

    internal class SentenceHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.sentence_item, parent, false)
    ) {
        private val textView = itemView.findViewById<TextView>(R.id.sentence)
        fun bind(item: Item) {
            textView.text = item.text
            textView.setTextColor(item.color.value)
        }
    }

    internal data class Item(val text: String, val color: LiveTranslationSettings.Enabled.Color)
}
