/*
 * Error callback that accepts a Throwable and returns without doing anything.
 */
package it.daltalor.app.axa.com.daltalor.clippy

internal object SxClippyFragmentOnAttachDisposable7_2 : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
        
    }
}
