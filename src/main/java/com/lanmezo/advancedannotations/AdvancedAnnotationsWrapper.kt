package com.lanmezo.advancedannotations

import android.view.View

/**
 * The annotations as a call screen uses them: only the screen set as [anchor] lays them out,
 * pauses, resumes or switches their mode.
 */
interface AdvancedAnnotationsWrapper {
    var anchor: Any?

    fun layoutOver(anchor: Any, view: View)

    fun pauseAnnotations(anchor: Any)

    fun resumeAnnotations(anchor: Any)

    fun processDeleteAll()

    fun processTouch(touch: AdvancedAnnotationsAPI.Touch, fromView: View): Boolean

    fun selectStandaloneMode(anchor: Any, mode: AdvancedAnnotationsAPI.StandaloneMode)
}
