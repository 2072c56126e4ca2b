/*
 * Lists the device's image and video URIs from MediaStore's external collections, newest first,
 * behind an interface so callers never touch a cursor.
 */
package com.lanmezo.pratik.repositories.media

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore

/**
 * The device's pictures and videos, newest first.
 */
interface MediaRepository {
    fun images(): List<Uri>

    fun videos(): List<Uri>
}

internal class MediaRepositoryImpl(private val contentResolver: ContentResolver) : MediaRepository {
    override fun images() = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    override fun videos() = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    /**
     * Fetches only the ID column, sorted by DATE_ADDED descending, and appends each ID to the base
     * URI, so an image ID of 42 gives the images URI ending in /42. A null cursor gives an empty
     * list, and use closes the cursor.
     */
    private fun query(base: Uri): List<Uri> =
        contentResolver.query(base, arrayOf(BaseColumns._ID), null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { c ->
            generateSequence { if (c.moveToNext()) ContentUris.withAppendedId(base, c.getLong(0)) else null }.toList()
        } ?: emptyList()
}
