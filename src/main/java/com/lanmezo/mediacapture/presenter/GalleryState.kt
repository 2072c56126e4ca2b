package com.lanmezo.mediacapture.presenter

import com.lanmezo.mediacapture.domain.entities.Media

/**
 * To be examine by a view, in order to update its UI
 */
sealed class GalleryState {

    object Pending : GalleryState()

    /**
     * An empty list is still Loaded, not Pending.
     */
    class Loaded(val medias: List<Media>) : GalleryState()
}
