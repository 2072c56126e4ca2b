/*
 * Bridge for page JavaScript: the annotated setProcedeEnabled passes the page's enabled flag to
 * the Linstener given at construction.
 */
package it.daltalor.app.axa.com.daltalor.onoffsuspend

import android.webkit.JavascriptInterface

class OnOffSuspendingWebAppInterface(private val listener: Linstener) {

    interface Linstener {
        fun onSuspendingEnabledChange(enabled: Boolean)
    }

    @JavascriptInterface
    fun setProcedeEnabled(enabled: Boolean) {
        listener.onSuspendingEnabledChange(enabled)
    }
}
