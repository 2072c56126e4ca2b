package it.daltalor.app.axa.com.daltalor.profile

import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    var ndg: ProfileStore.NdgsValue? = null

    var isFromMenu: Boolean = false

    var isEdit: Boolean = false

    var isKycable: Boolean = false

    var isReadOnly: Boolean = false

    var emailSource: String? = null
    var phoneSource: String? = null
    var emailStatus: String? = null
    var phoneStatus: String? = null

    companion object {
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            // Only isFromMenu is set here; the other flags stay false and ndg stays null until
            // assigned.
            return NewConsensDataFragment().apply {
                this.isFromMenu = isFromMenu
            }
        }
    }

    var isModify: Boolean = false
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnFragmentInteractionListener
}
