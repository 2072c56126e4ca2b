package com.lanmezo.libraries.ui

import android.util.Size
import android.view.View
import io.reactivex.rxjava3.core.Observable

/** Emits the view's new size each time a layout changes it. */
fun View.layoutSizeChangedEvents(): Observable<Size> = Observable.create { emitter ->
    val listener = View.OnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
        if (r - l != or - ol || b - t != ob - ot) emitter.onNext(Size(r - l, b - t))
    }
    addOnLayoutChangeListener(listener)
    emitter.setCancellable { removeOnLayoutChangeListener(listener) }
}
