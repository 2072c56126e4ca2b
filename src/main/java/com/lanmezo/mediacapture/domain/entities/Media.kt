/*
 * Describes a captured or picked photo or video so it can travel in a Parcel or Bundle. Parcelize
 * writes every field itself except Size, which SizeParceler writes as two ints.
 */
package com.lanmezo.mediacapture.domain.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

enum class MediaType { Photo, Video }

enum class MediaSource { Camera, Gallery }

/** A photo or video captured or picked to be shared in the call. */
@Parcelize
@TypeParceler<Size, SizeParceler>
data class Media(
    val uri: Uri,
    val mimeType: String,
    val extension: String,
    val size: Size,
    val type: MediaType,
    val source: MediaSource
) : Parcelable

object SizeParceler : Parceler<Size> {
    /**
     * Reads width, then height, the order write puts them in; swapping one side only would swap
     * the dimensions.
     */
    override fun create(parcel: Parcel) = Size(parcel.readInt(), parcel.readInt())

    override fun Size.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
