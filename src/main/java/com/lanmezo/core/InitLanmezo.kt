/*
 * Builds the root graph from the application, and lanmeZoComponent must not be read before
 * initLanmezo runs.
 */
package com.lanmezo.core

import android.app.Application
import com.lanmezo.core.di.DaggerLanmeZoComponent
import com.lanmezo.core.di.LanmeZoComponent

lateinit var lanmeZoComponent: LanmeZoComponent
    private set

fun initLanmezo(application: Application) {
    lanmeZoComponent = DaggerLanmeZoComponent.factory().create(application)
}
