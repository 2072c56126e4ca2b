package it.daltalor.app.axa.com.daltalor.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream

fun Closeable?.closeSilently() {
    try {
        this?.close()
    } catch (e: Exception) {
    }
}

@JvmName("closeSilentlyOf")
fun closeSilently(closeable: Closeable?) = closeable.closeSilently()

/**
 * Writes the bitmap to file as JPEG. With rectify the picture is first laid on white, since JPEG
 * keeps no transparency and clear pixels would turn black.
 */
fun Bitmap.saveJPEGTo(file: File, quality: Int, rectify: Boolean = false) {
    val bitmap = if (rectify && hasAlpha()) {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply { drawColor(Color.WHITE) }.drawBitmap(this, 0f, 0f, null)
        }
    } else this
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
}

@JvmName("saveJPEGToOf")
fun saveJPEGTo(bitmap: Bitmap, file: File, quality: Int, rectify: Boolean = false) = bitmap.saveJPEGTo(file, quality, rectify)

/** Turns and mirrors the bitmap as its EXIF orientation says, so it shows upright. */
fun Bitmap.rectifyPhoto(orientation: Int): Bitmap {
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> matrix.apply { setRotate(90f); postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
        ExifInterface.ORIENTATION_TRANSVERSE -> matrix.apply { setRotate(-90f); postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
        else -> return this
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
