/*
 * Timer task that smooth-scrolls a RecyclerView forward by one item on each run, wrapping to the
 * start, unless the user is dragging. The scroll listener added at construction records the latest
 * scroll state, which run checks.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.TimerTask

/*******************************************************************************
 * File SwipeTask.kt
 * Class SwipeTask
 *
 * This helper Kotlin class make the automatic swipe on the RecyclerView
 */
class SwipeTask(private val recyclerView: RecyclerView?) : TimerTask() {

    var state: Int? = null

    init {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                state = newState
            }
        })
    }

    override fun run() {
        if (state == null || state != RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView?.post {
                val adapter = recyclerView.adapter!!
                if (adapter.itemCount == 0) return@post
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // The next item wraps around: with 5 items and first visible 4, (4 + 1) % 5 = 0
                // scrolls back to the first.
                val currentPosition = (layoutManager!!.findFirstVisibleItemPosition() + 1) % adapter.itemCount
                recyclerView.smoothScrollToPosition(currentPosition)
            }
        }
    }
}
