// Stand-in for the engine's event bus (see Rtcc.kt).
package net.midanex.sdk

import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList
import net.midanex.sdk.event.Event

/**
 * Delivers each posted event to the public @Event methods of the registered objects whose one
 * parameter accepts it, on the main thread. Objects without such methods may register.
 */
class Bus internal constructor() {
    private val subscribers = CopyOnWriteArrayList<Any>()
    private val main = Handler(Looper.getMainLooper())

    fun register(subscriber: Any) {
        subscribers.addIfAbsent(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    fun post(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) dispatch(event) else main.post { dispatch(event) }
    }

    private fun dispatch(event: Any) = subscribers.forEach { subscriber ->
        subscriber.javaClass.methods
            .filter { it.isAnnotationPresent(Event::class.java) && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(event) }
            .forEach {
                try {
                    it.invoke(subscriber, event)
                } catch (e: InvocationTargetException) {
                    throw e.cause ?: e
                }
            }
    }
}
