/*
 * Declares the history state, a list of sentences, and the Hide action that leads to closing
 * history.
 */
package com.lanmezo.livetranslation.history

import com.lanmezo.libraries.archi.nucleus.Action
import com.lanmezo.livetranslation.domain.Sentence

internal interface HistoryInteractor {
    object Hide : Action
    data class State(val sentences: List<Sentence>)
}
