package com.lanmezo.mediacapture.presenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a media can be taken from; one tab each on the capture screen. */
@Parcelize
enum class Source : Parcelable { Camera, GalleryPhoto, GalleryVideo }
