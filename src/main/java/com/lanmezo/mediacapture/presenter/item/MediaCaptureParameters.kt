/*
 * Immutable capture settings that @Parcelize makes Parcelable, so they can travel in Intents or
 * Bundles. The three size fields may be null.
 */
package com.lanmezo.mediacapture.presenter.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaCaptureParameters(
    val isCameraAllowed: Boolean,
    val isGalleryAllowed: Boolean,
    val isPhotoAllowed: Boolean,
    val photoMaxSize: Int?,
    val photoTargetWeight: Int?,
    val isVideoAllowed: Boolean,
    val videoMaxSize: Int?,
) : Parcelable
