/*
 * Shows a screen with two tabs, claims and health requests, whose content fragments are swapped
 * inside fragment_container by a Navigator over the child fragment manager. onAttach keeps the
 * attaching context as listener when it implements OnFragmentInteractionListener. onBackPressed
 * uses that listener's navigator to either hand the press on or reset the root to SovraLanding.
 * onViewCreated logs a view event, shows the notification button only when a remote flag is on,
 * wires it to NotificationFragment, and sets up the tabs. It relies on binding having been
 * inflated in onCreateView.
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyclaimsTabbedBinding
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestsListFragment
import it.daltalor.app.axa.com.daltalor.notification.NotificationFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding

@SuppressLint("SetTextI18n")
class MyClaimsTabbedFragment : BaseFragment() {

    private lateinit var binding: FragmentMyclaimsTabbedBinding
    /**
     * Null when the context does not implement the interface; every use goes through safe calls.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    /**
     * With more than one entry in the navigator stack, the press goes to BaseFragment's handling.
     * Otherwise, including when listener or nav is null, it returns true to consume the press and
     * tries to make SovraLanding the root.
     */
    override fun onBackPressed(): Boolean {
        val stackSize = listener?.nav?.size ?: 0
        return if (stackSize > 1) {
            super.onBackPressed()
        } else {
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentMyclaimsTabbedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics?.let {
            it.logEvent(
                "claim_list",
                "Visualizzazione lista sinistri"
            )
        }
        // The flag defaults to false, so the button stays hidden when no remote value is
        // available.
        if (getRemoteBoolean("notification_list_enabled", false)) {
            view.findViewById<ConstraintLayout>(R.id.notificationButton).visibility = VISIBLE
        } else {
            view.findViewById<ConstraintLayout>(R.id.notificationButton).visibility = GONE
        }

        view.findViewById<ConstraintLayout>(R.id.notificationButton).setOnClickListener {
            mFirebaseAnalytics?.let {
                it.logEvent(
                    "notifiche_apri",
                    ""
                )
            }
            fragmentInteractionListener?.nav?.let {
                it.goWithHorizontalSlide(
                    NotificationFragment()
                )
            }
        }

        // The tab content is hosted through this fragment's child
        // fragment manager inside fragment_container.
        val sfm = childFragmentManager
        // This navigator is local to the tab content and separate from listener.nav, which
        // onBackPressed uses. It starts on the claims list.
        val nav = Navigator(sfm, R.id.fragment_container, binding.fragmentContainer)
        nav.replaceFragment(MyClaimsFragment.newInstance(false))

        // Index 0 shows claims and any other index shows health requests. Each switch builds a new
        // fragment, so tab content is recreated rather than kept.
        binding.tabs.listener = { index ->
            val newFrag: BaseFragment = if (index == 0) {
                MyClaimsFragment.newInstance(false)
            } else {
                MyHealthRequestsListFragment.newInstance(false)
            }

            nav.replaceFragment(newFrag)
        }

        // The labels are set as literal text in code, which is what the class-level SetTextI18n
        // suppression covers.
        binding.tabs.binding.right.text = "Richieste Salute"
        binding.tabs.binding.left.text = "Sinistri"

    }

    companion object {
        @JvmStatic
        fun newInstance() = MyClaimsTabbedFragment()
    }
}
