/*
 * Turns a BottomSheetBehavior's state changes into an Observable: each subscription registers its
 * own callback, emits one event per change, and removes the callback when disposed.
 */
package com.lanmezo.libraries.rxbindings

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.core.Observable

data class BottomSheetStateChangeEvent(val view: View, val newState: Int)

fun BottomSheetBehavior<*>.stateChangeEvents(): Observable<BottomSheetStateChangeEvent> = Observable.create { emitter ->
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = emitter.onNext(BottomSheetStateChangeEvent(bottomSheet, newState))
        // Slide offsets are ignored; only state changes emit.
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
    addBottomSheetCallback(callback)
    emitter.setCancellable { removeBottomSheetCallback(callback) }
}
