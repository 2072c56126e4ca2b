/*
 * Tests whether an item's id equals the given id; items with a null id never match.
 */
package it.daltalor.app.axa.com.daltalor.inventory

class InventoryItemIdPredicate(private val id: String) :
    (InventoryItem) -> Boolean {

    override fun invoke(it: InventoryItem): Boolean {
        return it.id == id
    }
}
