/*
 * Lets a String comparator sort Any? values by casting both arguments, so a null or non-String
 * argument makes the cast throw.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

class CompareByComparator<T>(private val comparator: Comparator<in String>) :Comparator<Any?> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return comparator.compare(obj1 as String, obj2 as String)
    }
}
