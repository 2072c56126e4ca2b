/*
 * Property delegate that computes its value on first read. Each computation registers this
 * delegate with the manager, and reset swaps in a fresh lazy so the next read recomputes.
 */
package com.dalnetix.app.daltalor.it.lang

import kotlin.jvm.Volatile
import kotlin.reflect.KProperty

class ResettableLazy<PROPTYPE>(val manager: ResettableLazyManager, val init: () -> PROPTYPE) : Resettable {

    @Volatile
    var lazyHolder: Lazy<PROPTYPE> = makeInitBlock()

    fun makeInitBlock(): Lazy<PROPTYPE> = lazy {
        manager.register(this)
        init()
    }

    override fun reset() {
        lazyHolder = makeInitBlock()
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE {
        return lazyHolder.value
    }
}
