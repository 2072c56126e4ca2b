package it.daltalor.app.axa.com.daltalor.networking

import android.graphics.Bitmap
import android.net.Uri

import daltalor.graphql.api.AddClaimReportDamageMutation

/**
 * The filename is var, so renaming a document changes which documents it equals.
 */
data class AttachedDocument(
    var filename: String,
    val mimeType: AttachmentMimeType,
    val data: Uri?,
    /**
     * Convenience field, rapresents data as a bitmap, only used for preview
     */
    var preview: Bitmap? = null,
    /**
     * Length of the base64 of the image
     */
    val base64Size: Long = 0,
    var category: AddClaimReportDamageMutation.DocumentCategory? = null,
    var id: String? = null
) {

    /**
     * Two documents are equal when their filenames match, and every other field is ignored.
     */
    override operator fun equals(other: Any?): Boolean {
        return (other as AttachedDocument).filename == this.filename
    }

    override fun hashCode(): Int {
        return filename.hashCode()
    }
}
