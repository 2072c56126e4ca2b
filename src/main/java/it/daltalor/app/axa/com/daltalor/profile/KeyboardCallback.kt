package it.daltalor.app.axa.com.daltalor.profile

/**
 * Keyboard callback that does nothing.
 */
private object KeyboardCallback : () -> Unit {
    /**
     * Stateless, so invoking it any number of times has no effect.
     */
    override fun invoke() {}
}
