package com.lanmezo.livetranslation.live

/**
 * Keeps the order and count of liveSentences; an empty state maps to an empty list.
 */
private fun LiveSentencesInteractor.State.mapToAdapter(): List<LiveSentencesAdapter.Item> {
    return liveSentences.map {
        LiveSentencesAdapter.Item(it.message, it.color, it.fontSize)
    }
}
