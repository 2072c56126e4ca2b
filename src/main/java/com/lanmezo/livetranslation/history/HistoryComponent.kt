/*
 * Wires the history sheet: the coordinator gets the close callback, the interactor is built from
 * that coordinator and the shared feature, and the view holder from the root view and the
 * interactor; the fields are created in that order because each needs the one before.
 */
package com.lanmezo.livetranslation.history

import android.view.ViewGroup
import com.lanmezo.libraries.archi.nucleus.NucleusInteractor
import com.lanmezo.livetranslation.LiveTranslationAPI
import com.lanmezo.livetranslation.domain.LiveTranslationInteractor

internal interface HistoryCoordinator {
    fun close()
}

/** The history sheet: its coordinator, interactor and view. */
internal class HistoryComponent(rootView: ViewGroup, feature: NucleusInteractor<LiveTranslationInteractor.State>, close: LiveTranslationAPI.CloseHistory) {
    val coordinator = HistoryCoordinatorImpl(this, close)
    val interactor = HistoryInteractorImpl(coordinator, feature)
    val viewHolder = HistoryViewHolder(rootView, interactor)
}
