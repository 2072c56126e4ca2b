/*
 * Builds the history bottom sheet, which holds a RecyclerView of colored sentences, animates open,
 * and leads to closing history once hidden. Each rendered state replaces the whole adapter list.
 * Any move of the sheet to STATE_HIDDEN, whatever its cause, is dispatched as Hide.
 */
package com.lanmezo.livetranslation.history

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.libraries.archi.nucleus.NucleusViewHolder
import com.lanmezo.libraries.archi.nucleus.dispatch
import com.lanmezo.libraries.rxbindings.stateChangeEvents
import com.lanmezo.livetranslation.R

internal class HistoryViewHolder(
    rootView: ViewGroup,
    interactor: NucleusInteractor<HistoryInteractor.State>,
) : NucleusViewHolder<ConstraintLayout, HistoryInteractor.State>(
    rootView = rootView,
    layoutId = R.layout.history,
    interactor = interactor,
) {
    private val adapter = HistoryAdapter()
    private val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.history_bottomsheet_container))

    override val render: (HistoryInteractor.State) -> Unit = {
        adapter.items = it.mapToAdapter()
    }

    /**
     * Only hidden transitions pass the filter; the cast widens the object to Action to match the
     * dispatched stream's type.
     */
    override val dispatcher = dispatch(
        behavior.stateChangeEvents()
            .filter { behaviorState -> behaviorState.newState == BottomSheetBehavior.STATE_HIDDEN }
            .map { HistoryInteractor.Hide as Action }
    )

    override fun buildContentView() {
        super.buildContentView()
        findViewById<RecyclerView>(R.id.history_recyclerView).let {
            val layoutManager = LinearLayoutManager(it.context)
            // Rows fill from the bottom, so a short list sits against the lower edge and the last
            // item is laid out at the bottom.
            layoutManager.stackFromEnd = true
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // hide the view at startup & set internal state to hidden
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Posting defers the expand to a later main-thread message, after this method returns, so
        // the sheet goes from hidden to expanded as a transition.
        Handler(Looper.getMainLooper()).post {
            //update behavior state to expanded so animation can be played appropriately
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/**
 * Gives one item per sentence, in the same order, carrying its text and color.
 */
private fun HistoryInteractor.State.mapToAdapter(): List<HistoryAdapter.Item> =
    sentences.map { sentence ->
        HistoryAdapter.Item(
            text = sentence.text,
            color = sentence.color,
        )
    }
