/*
 * Upload-success callback that copies the id from the response's json data into the attachment it
 * was constructed with, mutating that object in place.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.models.UploadSurveyDocumentResponse

internal class SxClippyFragmentUploadSOLDocument1_1(private val currentAttachment: AttachedDocument) : (UploadSurveyDocumentResponse) -> Unit {
  override fun invoke(response: UploadSurveyDocumentResponse) {
        currentAttachment.let { it.id = response.json.data.id }
    }
}
