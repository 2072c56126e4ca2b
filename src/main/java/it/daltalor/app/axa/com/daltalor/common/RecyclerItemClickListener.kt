package it.daltalor.app.axa.com.daltalor.common

import android.view.View

class RecyclerItemClickListener {
    /** What an adapter reports for a tap or a long press on a row's child view. */
    interface OnItemClickListener {
        fun onItemClick(childView: View, position: Int)
        fun onItemLongPress(childView: View, position: Int)
    }
}
