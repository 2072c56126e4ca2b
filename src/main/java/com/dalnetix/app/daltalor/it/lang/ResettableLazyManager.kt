/*
 * Holds the delegates that have computed a value. A reset makes each one recompute on its next
 * read, then empties the list, because a delegate registers again when it next computes.
 */
package com.dalnetix.app.daltalor.it.lang

import java.util.LinkedList

class ResettableLazyManager {

    val managedDelegates = LinkedList<Resettable>()

    fun register(managed: Resettable) {
        synchronized(managedDelegates) {
            managedDelegates.add(managed)
        }
    }

    fun reset() {
        synchronized(managedDelegates) {
            managedDelegates.forEach { delegate ->
                delegate.reset()
            }
            managedDelegates.clear()
        }
    }
}
