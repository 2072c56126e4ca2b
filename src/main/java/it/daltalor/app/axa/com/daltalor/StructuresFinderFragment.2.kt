package it.daltalor.app.axa.com.daltalor

import org.json.JSONArray

/**
 * Builds a new array of matching elements in their original order; empty input yields empty.
 */
fun JSONArray.filter(predicate: (Any) -> Boolean): JSONArray {
    val arr = JSONArray()
    if(this.length()>0) {
        for (x in 0 until this.length()) {
            try {
                val value = this[x]
                if (predicate(value))
                    arr.put(value)
            } catch (ex: Exception) {
                ex.message
            }
        }
    }
    return arr
}
