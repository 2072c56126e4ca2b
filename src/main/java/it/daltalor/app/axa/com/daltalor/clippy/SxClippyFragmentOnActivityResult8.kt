/*
 * Error callback that reads logtag, then returns; the Throwable goes no further.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.logtag

internal object SxClippyFragmentOnActivityResult8 : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
        logtag
    }
}
