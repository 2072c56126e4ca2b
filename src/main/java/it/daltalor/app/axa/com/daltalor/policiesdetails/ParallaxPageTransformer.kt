package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Moves the registered child views of each page at their own speed while the pager scrolls: a
 * factor of 1 keeps the view still on screen, a smaller one lets it lag behind the page.
 */
class ParallaxPageTransformer : ViewPager.PageTransformer {

    class ParallaxTransformInformation(val resource: Int, val parallaxEnterEffect: Float, val parallaxExitEffect: Float)

    private val views = ArrayList<ParallaxTransformInformation>()

    fun addViewToParallax(info: ParallaxTransformInformation): ParallaxPageTransformer = apply { views.add(info) }

    override fun transformPage(page: View, position: Float) {
        if (position <= -1f || position >= 1f) return
        for (info in views) {
            val factor = if (position > 0) info.parallaxEnterEffect else info.parallaxExitEffect
            page.findViewById<View>(info.resource)?.translationX = -position * page.width * factor
        }
    }
}
