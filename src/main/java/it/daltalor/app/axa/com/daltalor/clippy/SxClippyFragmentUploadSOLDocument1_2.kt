/*
 * Upload-failure callback that reads the error's message into a local, then returns.
 */
package it.daltalor.app.axa.com.daltalor.clippy

internal object SxClippyFragmentUploadSOLDocument1_2 : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
        val error = e.message
    }
}
