/*
 * Singleton callable as a Throwable-to-Unit handler; invoke reads only the exception's message.
 */
package it.daltalor.app.axa.com.daltalor.clippy

object SxClippyUploadSOLDocumentsErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.message
    }
}
