/*
 * Forwards annotation commands to an AdvancedAnnotationsAPI behind two gates. Layout, pause,
 * resume and standalone-mode calls pass only when their anchor argument equals the current anchor
 * property, so whoever set that property controls them. Delete-all and touch processing are
 * blocked for the ATTENDEE role read from the session config.
 */
package com.lanmezo.universal.util

import android.view.View
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.AdvancedAnnotationsWrapper
import com.lanmezo.universal.internal.util.Views
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.model.Session

/**
 * Controls all the [AdvancedAnnotationsAPI] methods and provide access to selected functionalities.
 */
class AdvancedAnnotationsWrapperImpl(
    private val advancedAnnotationsAPI: AdvancedAnnotationsAPI,
    private val sessionConfig: Config
) : AdvancedAnnotationsWrapper {

    /**
     * Compared with ==, so equals decides; while it is null no anchor-scoped call passes, since
     * their anchor parameters are non-null.
     */
    override var anchor: Any? = null

    override fun layoutOver(anchor: Any, view: View) {
        if (this.anchor == anchor) {
            Views.layoutOver(advancedAnnotationsAPI.container, view)
        }
    }

    override fun pauseAnnotations(anchor: Any) {
        if (this.anchor == anchor) {
            advancedAnnotationsAPI.pauseAnnotations()
        }
    }

    override fun processDeleteAll() {
        if (!(sessionConfig.role() == Session.Role.ATTENDEE))
            advancedAnnotationsAPI.processDeleteAll()
    }

    override fun processTouch(touch: AdvancedAnnotationsAPI.Touch, fromView: View): Boolean {
        // An attendee's touch never reaches the API and returns false, reporting it as not
        // handled.
        if (!(sessionConfig.role() == Session.Role.ATTENDEE))
            return advancedAnnotationsAPI.processTouch(touch, fromView)
        else
            return false
    }

    override fun resumeAnnotations(anchor: Any) {
        if (this.anchor == anchor) {
            advancedAnnotationsAPI.resumeAnnotations()
        }
    }

    override fun selectStandaloneMode(anchor: Any, mode: AdvancedAnnotationsAPI.StandaloneMode) {
        if (this.anchor == anchor) {
            advancedAnnotationsAPI.selectStandaloneMode(mode)
        }
    }
    
}
