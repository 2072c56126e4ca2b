/*
 * Lazily creates one instance from the first call's argument using double-checked locking. Later
 * calls return that instance and ignore their argument.
 */
package it.daltalor.app.axa.com.daltalor.common

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        return synchronized(this) {
            val checkInstanceAgain = instance
            if (checkInstanceAgain != null) {
                checkInstanceAgain
            } else {
                val createdInstance = creator!!(arg)
                instance = createdInstance
                // Dropping the creator lets anything it captured be garbage-collected; it is never
                // needed again once instance is set.
                creator = null
                createdInstance
            }
        }
    }
}
