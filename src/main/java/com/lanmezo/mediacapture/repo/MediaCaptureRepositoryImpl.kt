package com.lanmezo.mediacapture.repo

import android.provider.MediaStore

private const val MIME_TYPE_WAV = "video/wav"
private const val MIME_TYPE_MP4 = "video/mp4"

private const val MIME_TYPE_PNG = "image/png"
private const val MIME_TYPE_JPG = "image/jpg"
private const val MIME_TYPE_JPEG = "image/jpeg"
private const val DEFAULT_PHOTO_MIME_TYPE = MIME_TYPE_JPEG
private const val DEFAULT_VIDEO_MIME_TYPE = MIME_TYPE_MP4

/**
 * A scale factor of one leaves the dimensions unchanged.
 */
private const val NO_SCALING = 1.0f

/**
 * Both the "jpg" and "jpeg" spellings are listed, so a source labelled either way matches.
 */
internal val supportedMimeType = listOf(MIME_TYPE_JPEG, MIME_TYPE_JPG, MIME_TYPE_PNG, MIME_TYPE_MP4, MIME_TYPE_WAV)

/**
 * Column names come from MediaStore so queries match the provider's schema.
 */
private const val MEDIA_PHOTO_ID = MediaStore.Images.ImageColumns._ID
private const val MEDIA_PHOTO_WIDTH = MediaStore.Images.ImageColumns.WIDTH
private const val MEDIA_PHOTO_HEIGHT = MediaStore.Images.ImageColumns.HEIGHT
private const val MEDIA_PHOTO_ORIENTATION = MediaStore.Images.ImageColumns.ORIENTATION
private const val MEDIA_PHOTO_DATE_ADDED = MediaStore.Images.ImageColumns.DATE_ADDED
/**
 * Internal so other files in this package can query the same tables.
 */
internal val MEDIA_PHOTO = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
internal val MEDIA_VIDEO = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
private const val MEDIA_VIDEO_ID = MediaStore.Video.VideoColumns._ID
private const val MEDIA_VIDEO_HEIGHT = MediaStore.Video.VideoColumns.HEIGHT
private const val MEDIA_VIDEO_WIDTH = MediaStore.Video.VideoColumns.WIDTH
private const val MEDIA_VIDEO_DATE_ADDED = MediaStore.Video.VideoColumns.DATE_ADDED
