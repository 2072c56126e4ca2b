/*
 * Called as a no-argument function, it swaps the fragment's inventory control panel for the
 * buttons container and then expands the bottom container with smoothExpand.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.view.View
import it.daltalor.app.axa.com.daltalor.common.smoothExpand

class ShowBottomContainerAction(private val fragment: InventoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.buttonsContainer.visibility = View.VISIBLE
        fragment.binding.controlPanelInventory.visibility = View.GONE
        fragment.binding.bottomContainer.smoothExpand()
    }
}
