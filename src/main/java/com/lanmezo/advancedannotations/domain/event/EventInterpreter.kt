package com.lanmezo.advancedannotations.domain.event

import android.view.MotionEvent
import android.view.View
import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import io.reactivex.rxjava3.core.Observable

/** Turns the user's touches into annotation commands. */
interface EventInterpreter {
    /** True when the touch was one the annotations use. */
    fun processEvent(motionEvent: MotionEvent, fromView: View): Boolean

    fun processDeleteAll()

    fun clear()

    interface Out {
        val touchEventsHandled: Observable<Boolean>
        val annotationCommands: Observable<AnnotationCommand>
    }
}
