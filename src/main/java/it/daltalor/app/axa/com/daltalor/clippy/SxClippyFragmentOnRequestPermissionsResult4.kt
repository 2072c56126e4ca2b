/*
 * Zero-argument callback with an empty body, so invoking it does nothing.
 */
package it.daltalor.app.axa.com.daltalor.clippy

internal object SxClippyFragmentOnRequestPermissionsResult4 : () -> Unit {
  override fun invoke() {
    }
}
