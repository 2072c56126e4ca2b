/*
 * Shows the user's notifications from a shared NotificationRepository, combining its loading flag
 * and list into one LiveData so a single observer chooses between the loading indicator, the list
 * and the empty state. onCreateView builds the adapter and observers and starts the first fetch.
 * onViewCreated then sets up the toolbar, the "show more" button that loads the next page, and the
 * assistant button. Both the toolbar back action and onDestroyView reset the repository's
 * pagination and filters, so the next visit starts from the first page with default filters.
 */
package it.daltalor.app.axa.com.daltalor.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.contacts.RciContactsFragment
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNotificationBinding
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.health.fragments.MyHealthWebViewAreaFragment
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification

/**
 * @description [NotificationFragment] is fragment where user can see all own notifications
 */
class NotificationFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; onViewCreated and setToolbar rely on it already being set.
     */
    private lateinit var binding: FragmentNotificationBinding
    /**
     * Obtained through getInstance, so its pagination and filter state can outlive this fragment;
     * that is why resetPagination clears it.
     */
    private val repository = NotificationRepository.getInstance()

    /**
     * The reveal starts from the bot button's x and y, truncated to Int. If the listener or the
     * analytics object is null, that step is skipped.
     */
    private fun revealClippy() {
        val mX: Int = binding.botbutton.x.toInt()
        val mY: Int = binding.botbutton.y.toInt()
        val frag: SxClippyFragment = SxClippyFragment.newInstance()
        val reveal = RevealTransition(mX, mY)
        fragmentInteractionListener?.nav?.goTo(frag, reveal)
        mFirebaseAnalytics?.logEvent("clippy_open", "Apertura Clippy")
    }

    /**
     * @description SetToolbar
     */
    private fun setToolbar(toolbar: Toolbar, title: Int) {
        // Installs the toolbar as the support action bar, sets its title from the remote string
        // with the first letter capitalized, and wires the back icon.
        toolbar.setNavigationIcon(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_notification_back,
                null
            )
        )
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val compatActivity = activity as AppCompatActivity
        compatActivity.setSupportActionBar(toolbar)
        compatActivity.getSupportActionBar()?.setHomeButtonEnabled(true)
        compatActivity.getSupportActionBar()?.setTitle(
            capitalizeFirstLetter(
                getRemoteString(
                    resources,
                    title
                )
            )
        )
        // The font is null when the fragment has no context. In that case both title typefaces
        // keep their current values.
        val fontSourceSansProBold =
            context?.let { ctx ->
                ResourcesCompat.getFont(
                    ctx,
                    R.font.source_sans_pro_bold
                )
            }
        if (fontSourceSansProBold != null) {
            binding.collapsingToolbarNotification.setCollapsedTitleTypeface(fontSourceSansProBold)
        }
        if (fontSourceSansProBold != null) {
            binding.collapsingToolbarNotification.setExpandedTitleTypeface(fontSourceSansProBold)
        }
        toolbar.setNavigationOnClickListener {
            // Pagination and filters are cleared before leaving, so returning starts from the
            // first page.
            resetPagination()
            // The RCI destinations are used only when TargetType.RCI's string form equals "DaltaLor".
            if ("DaltaLor" != TargetType.RCI.toString()) {
                // The destination depends on MainActivity.actualFragment: 1 goes to SovraLanding,
                // 2 pops one entry, and 3 to 5 open fixed screens. Any other value does nothing.
                // If the listener is null, the !! throws.
                when ((activity as MainActivity).actualFragment) {
                    1 -> fragmentInteractionListener!!.nav.goToImmediate(
                        SovraLanding()
                    )
                    2 -> fragmentInteractionListener!!.nav.goOneBack()
                    3 -> fragmentInteractionListener!!.nav.goToImmediate(
                        AgencyFragment()
                    )
                    4 -> fragmentInteractionListener!!.nav.goToImmediate(
                        MyHealthWebViewAreaFragment()
                    )
                    5 -> fragmentInteractionListener!!.nav.goToImmediate(
                        MenuFragment()
                    )
                }
            } else {
                // Same codes as the other branch, except that 3 and 4 lead to RciContactsFragment
                // and DocumentsFragment.
                when ((activity as MainActivity).actualFragment) {
                    1 -> fragmentInteractionListener!!.nav.goToImmediate(
                        SovraLanding()
                    )
                    2 -> fragmentInteractionListener!!.nav.goOneBack()
                    3 -> fragmentInteractionListener!!.nav.goToImmediate(
                        RciContactsFragment()
                    )
                    4 -> fragmentInteractionListener!!.nav.goToImmediate(
                        DocumentsFragment()
                    )
                    5 -> fragmentInteractionListener!!.nav.goToImmediate(
                        MenuFragment()
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding notifications fragment
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        mFirebaseAnalytics?.logEvent(
            "notifiche_list",
            ""
        )
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        // Null when there is no context, and the later adapter calls are then skipped. The item
        // callback is an empty lambda.
        val notificationAdapter = context?.let { NotificationAdapter(it) { } }
        binding.openFiltersBtn.setOnClickListener {
            fragmentInteractionListener?.nav?.openDialog(NotificationFiltersFragment())
        }
        binding.recyclerView.setAdapter(notificationAdapter)
        // The list starts out visible until the observer first decides between the list and the
        // empty state.
        binding.emptyState.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.VISIBLE)

        // The fetch starts before the observers exist. LiveData gives each new active observer the
        // latest value, so the result still reaches this screen.
        repository.getNotifications()
        // The pair holds (isLoading, list). Each source updates its own half and copies the other
        // half from the current value, which is null before the first emission.
        val mediatorLiveData = MediatorLiveData<Pair<Boolean?, List<Notification>?>>()
        // Example: isLoading emits true, giving (true, null) and the spinner. The list arrives,
        // giving (true, list), so the spinner stays. isLoading emits false, giving (false, list),
        // and the rows are shown.
        mediatorLiveData.addSource(repository.isLoading) {
            val notificationList = mediatorLiveData.value?.second
            mediatorLiveData.value = Pair(it, notificationList)
        }
        mediatorLiveData.addSource(repository.notifications) {
            val isLoading = mediatorLiveData.value?.first
            mediatorLiveData.value = Pair(isLoading, it)
        }
        mediatorLiveData.observe(viewLifecycleOwner) {
            // A null loading flag counts as not loading, so the list or the empty state is shown.
            if (it.first == true) { // su richiesta true
                fragmentInteractionListener?.showLoading()
            } else {
                fragmentInteractionListener?.hideLoading()
                // su elementi
                val items = it.second ?: listOf()
                notificationAdapter?.setItems(items)
                if (items.isNullOrEmpty()) {
                    binding.emptyState.setVisibility(View.VISIBLE)
                    binding.recyclerView.setVisibility(View.GONE)
                } else {
                    binding.emptyState.setVisibility(View.GONE)
                    binding.recyclerView.setVisibility(View.VISIBLE)
                }
            }
        }
        // The button shows only when hasMoreItem is exactly true; null or false hides it.
        repository.hasMoreItem.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.mostraMenoRecentiBtn.visibility = View.VISIBLE
            } else {
                binding.mostraMenoRecentiBtn.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared repository state when the view goes away, matching the toolbar back
        // action.
        resetPagination()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarNotification, R.string.label_my_notifications)
        binding.mostraMenoRecentiBtn.setText(
            getRemoteString(
                resources,
                R.string.show_more
            ).underline()
        )
        binding.mostraMenoRecentiBtn.setOnClickListener {
            // New items reach the adapter through repository.notifications and the mediator above,
            // not through this call.
            repository.loadNextPage()
        }
        binding.botbutton.setOnClickListener { v: View? ->
            revealClippy()
        }
    }

    /**
     * Also called from the toolbar back listener. It restores filters to a default-constructed
     * NotificationFilters.
     */
    fun resetPagination() {
        repository.resetPagination()
        repository.setFilters(NotificationFilters())
    }

    companion object {
        /**
         * Takes no arguments, so it is the same as calling the constructor directly.
         */
        @JvmStatic
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }
}
