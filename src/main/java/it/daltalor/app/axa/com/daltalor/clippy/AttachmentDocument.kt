/*
 * Holds one attachment's content, category description, MIME type and filename.
 */
package it.daltalor.app.axa.com.daltalor.clippy

data class AttachmentDocument(val content: String?,
    val categoryDesc: String?, val mimeType: String?, val filename: String?)
