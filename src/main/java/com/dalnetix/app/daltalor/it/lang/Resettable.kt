package com.dalnetix.app.daltalor.it.lang

/** A delegate that a [ResettableLazyManager] can reset. */
interface Resettable {
    fun reset()
}

fun resettableManager(): ResettableLazyManager = ResettableLazyManager()
