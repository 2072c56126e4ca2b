/*
 * Orders documents of any Document subtype by their type value, using compareValues.
 */
package it.daltalor.app.axa.com.daltalor.networking

import it.daltalor.app.axa.com.daltalor.viewmodels.Document

class DocumentTypeComparator<T : Document> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(a.type, b.type)
}
