/*
 * Derives the on-screen caption list from the shared live translation state and draws it in a
 * RecyclerView. LiveSentencesInteractorImpl starts from the feature's state mapped to captions,
 * then replaces its state with each mapped feature state, relayed as a private Update action;
 * LiveSentencesAdapter binds each item's text, colour and font size.
 */
package com.lanmezo.livetranslation.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.libraries.archi.nucleus.NucleusInteractorImpl
import com.lanmezo.libraries.archi.nucleus.NucleusReducerBuilder
import com.lanmezo.libraries.rx.relay
import com.lanmezo.livetranslation.R
import com.lanmezo.livetranslation.domain.LiveTranslationInteractor
import com.lanmezo.livetranslation.domain.LiveTranslationSettings
import io.reactivex.rxjava3.kotlin.addTo

internal interface LiveSentencesInteractor {
    data class LiveSentence(val message: String, val color: LiveTranslationSettings.Enabled.Color, val fontSize: LiveTranslationSettings.Enabled.FontSize)

    /** Empty while captions are hidden. */
    data class State(val liveSentences: List<LiveSentence>)
}

internal class LiveSentencesInteractorImpl(feature: NucleusInteractor<LiveTranslationInteractor.State>) :
    NucleusInteractorImpl<LiveSentencesInteractor.State>(feature.state.map { it.toLive() }), LiveSentencesInteractor {
    override val reducerConfigurator: NucleusReducerBuilder<LiveSentencesInteractor.State>.() -> Unit = {
        on<Update> { _, action -> action.state }
    }

    // Relaying through actions sends every feature change through the reducer; the disposable
    // joins disposables, so clear stops it.
    init {
        relay(feature.state.map { Update(it.toLive()) }, actions).addTo(disposables)
    }

    private data class Update(val state: LiveSentencesInteractor.State) : com.lanmezo.libraries.archi.nucleus.Action
}

/**
 * Hidden captions map to an empty list; shown ones take the feature's live sentences with the
 * current font size applied to all of them, so a size change restyles lines already on screen.
 */
private fun LiveTranslationInteractor.State.toLive() = LiveSentencesInteractor.State(
    if (show) live.map { LiveSentencesInteractor.LiveSentence(it.text, it.color, settings.fontSize) } else emptyList()
)

internal class LiveSentencesAdapter : RecyclerView.Adapter<LiveSentencesAdapter.Holder>() {
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            // Any assignment, even of an equal list, rebinds every row.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.sentence_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.message
        holder.text.setTextColor(item.color.value)
        // textSize is set in sp, from the FontSize enum.
        holder.text.textSize = item.fontSize.sp
    }

    override fun getItemCount() = items.size

    internal class Holder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.sentence)
    }

    internal data class Item(val message: String, val color: LiveTranslationSettings.Enabled.Color, val fontSize: LiveTranslationSettings.Enabled.FontSize)
}
