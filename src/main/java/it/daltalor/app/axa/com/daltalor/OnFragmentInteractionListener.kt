/*
 * Contract a host implements so fragments can show loading, dialogs and file viewers, switch tabs
 * and check a lock; members with bodies are optional no-ops, and isLocked defaults to false.
 */
package it.daltalor.app.axa.com.daltalor

import java.io.File

interface OnFragmentInteractionListener : NavigatorHolder {

    fun showLoading() {}
    fun hideLoading() {}

    fun fireImageViewIntent(file: File) {}
    fun selectClaimsTab()
    fun showHealthArea()
    fun showInfoDialog(title: String, message: String, function:(() -> Unit)? = null) {}
    fun setLock(lock: Boolean) {}
    fun isLocked(): Boolean { return false }
    fun firePdfViewIntent(file: File) {}
    fun showHealthAreaForCheckup()
    fun showError307Dialog(display: Boolean = false)
    fun onTowTruckingMessageArrived()

}
