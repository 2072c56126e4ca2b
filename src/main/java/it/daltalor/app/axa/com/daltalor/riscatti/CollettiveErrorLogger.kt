package it.daltalor.app.axa.com.daltalor.riscatti

/**
 * This swallows any Throwable passed in. Invoking it never rethrows.
 */
internal object CollettiveErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The failure is not reported anywhere
        e.message
    }
}
