/*
 * Function object taking pending dynamic link data; invoke only reads MainActivity.TAG and leaves
 * the data unused.
 */
package it.daltalor.app.axa.com.daltalor

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object DynamicLinkLogger: (PendingDynamicLinkData) -> Unit {

    operator override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData) {
        MainActivity.TAG
    }
}
