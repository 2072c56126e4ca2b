/*
 * Shows the agents from the shared profile store in a non-refreshable list and titles the header
 * by profile kind. A bot button opens the assistant screen with a reveal animation and logs an
 * analytics event. The binding set in onCreateView is read later by onViewCreated and by the click
 * handler, so those run only after the view exists.
 */
package it.daltalor.app.axa.com.daltalor.agency.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.adapter.AgencyAdapter
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.AgencyFragmentBinding

import kotlin.jvm.JvmStatic

class AgencyFragment : BaseFragment() {

    private var binding: AgencyFragmentBinding? = null

    private fun revealClippy() {
        // Open the assistant with a reveal animation starting from the bot button
        val x: Int? = binding?.botbutton?.x?.toInt()
        val y: Int? = binding?.botbutton?.y?.toInt()
        fragmentInteractionListener?.nav?.goTo(
            fragment = SxClippyFragment.newInstance(),
            enter = if (x != null && y != null) RevealTransition(
                x,
                y
            ) else null
        )
        // The event is logged whenever analytics exists, even if no navigation listener was
        // present to open the screen.
        mFirebaseAnalytics?.let { analytics ->
            logEvent(
                analytics,
                "clippy_open",
                "Apertura Clippy",
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AgencyFragmentBinding.inflate(inflater, viewGroup, false)
        val activity = requireActivity()
        if (activity is MainActivity) {
            // Index 2 is the third menu item, checked only when the host is MainActivity so this
            // screen's tab shows as selected.
            activity.binding.bottomNavigationView.menu.getItem(2).isChecked = true
        }
        // Pull to refresh is turned off, so the list shows only what the profile store held when
        // the view was created.
        binding?.swipeRefresh?.isRefreshing = false
        binding?.swipeRefresh?.isEnabled = false

        val agentList = ProfileStore.getInstance()?.agentList
        val layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.setLayoutManager(layoutManager)
        // With no agent list the adapter is never set and the list stays empty; with no context it
        // is set to null.
        agentList?.let {
            binding?.recyclerView?.adapter = context?.let { context -> AgencyAdapter(
                context,
                it
            )
            }
        }
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing store or missing flag counts as false, so the default agency title is used.
        val isAmps = ProfileStore.getInstance()?.isAmps == true
        if (isAmps) {
            binding?.headerbarName?.text =
                resources.getRemoteString(R.string.label_sidemenu_agent_card_title_mps)
        } else {
            binding?.headerbarName?.text =
                resources.getRemoteString(R.string.label_notification_my_agency_title)
        }

        binding?.botbutton?.setOnClickListener { revealClippy() }
    }

    companion object {

        @JvmStatic
        fun newInstance(): AgencyFragment {
            return AgencyFragment()
        }
    }
}
