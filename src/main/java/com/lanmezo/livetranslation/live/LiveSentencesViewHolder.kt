/*
 * Shows the live caption sentences in a vertical RecyclerView and forwards taps on it to the
 * onClick callback. Each render maps the state's liveSentences to adapter items holding message,
 * color and font size, and replaces the adapter's items with them. Taps are caught both by a click
 * listener on the list and by a gesture detector that reads touches before the rows do.
 */
package com.lanmezo.livetranslation.live

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.libraries.archi.nucleus.NucleusViewHolder
import com.lanmezo.livetranslation.R
import io.reactivex.rxjava3.core.Observable

/** The captions over the call; a tap on them is handed to [onClick]. */
internal class LiveSentencesViewHolder(rootView: ViewGroup, interactor: NucleusInteractor<LiveSentencesInteractor.State>, onClick: () -> Unit) :
    NucleusViewHolder<RecyclerView, LiveSentencesInteractor.State>(rootView, R.layout.live_sentences, interactor) {
    private val adapter = LiveSentencesAdapter()

    init {
        contentView.layoutManager = LinearLayoutManager(rootView.context)
        contentView.adapter = adapter
        contentView.setOnClickListener { onClick() }
        val tapDetector = GestureDetector(rootView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onClick()
                return true
            }
        })
        // The detector only watches the touch stream, so taps that land on rows still reach
        // onClick.
        contentView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                tapDetector.onTouchEvent(e)
                // Returning false never takes the gesture away from the list, so rows and
                // scrolling keep getting their touches.
                return false
            }
        })
    }

    override val render: (LiveSentencesInteractor.State) -> Unit = { adapter.items = it.mapToAdapter() }

    /**
     * This view holder only displays captions and emits no actions.
     */
    override val dispatcher: Observable<Action> = Observable.never()
}

/**
 * Order is kept, and an empty sentence list clears the adapter.
 */
private fun LiveSentencesInteractor.State.mapToAdapter(): List<LiveSentencesAdapter.Item> {
    return liveSentences.map {
        LiveSentencesAdapter.Item(it.message, it.color, it.fontSize)
    }
}
