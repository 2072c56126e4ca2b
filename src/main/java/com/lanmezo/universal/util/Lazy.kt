package com.lanmezo.universal.util

/** A value made by [init] on first [get], or given by [set]. */
abstract class Lazy<T> {
    private var initialized = false
    private var value: T? = null

    protected abstract fun init(): T

    @Synchronized
    fun get(): T {
        if (!initialized) {
            value = init()
            initialized = true
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Synchronized
    open fun set(value: T) {
        this.value = value
        initialized = true
    }
}
