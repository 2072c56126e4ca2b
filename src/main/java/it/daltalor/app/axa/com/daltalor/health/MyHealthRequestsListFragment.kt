/*
 * Shows the user's health requests, split into an opened section and a closed section, with an
 * optional collapsing header bar. The header flag is read from the fragment arguments, and the
 * view binding is inflated in onCreateView before onViewCreated uses it. onViewCreated sets up the
 * toolbar, subscribes to BFFService.tpaMyRequests and adds one CardMyHealthStatus per claim to the
 * matching section. Tapping a card slides to that claim's detail fragment, and the button opens
 * SxClippyFragment. The subscription is kept in the shared compositeDisposable, which onDestroy
 * disposes.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthListBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService

class MyHealthRequestsListFragment() : BaseFragment() {

    /**
     * The flag is stored in the arguments bundle rather than a field, so it survives when the
     * system re-creates the fragment through the no-argument constructor.
     */
    constructor(showHeaderBar: Boolean) : this() {
        arguments = bundleOf(SHOW_HEADER_BAR to showHeaderBar)
    }

    /**
     * This is read on each access; requireArguments throws if no arguments were set, and a missing
     * key reads as false.
     */
    private val showHeaderBar get() = requireArguments().getBoolean(SHOW_HEADER_BAR)

    /**
     * This is assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyHealthListBinding

    companion object {
        const val TAG = "MyHealthR.L.Fragment"
        private const val SHOW_HEADER_BAR = "showHeaderBar"

        /**
         * With no argument, the header bar is shown.
         */
        @JvmStatic
        fun newInstance(showHeaderBar: Boolean = true) = MyHealthRequestsListFragment(showHeaderBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentMyHealthListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending tpaMyRequests subscription, so its callbacks no longer run;
        // the guard skips an already disposed container.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // GONE removes the app bar from layout entirely instead of leaving empty space.
        binding.appbar.visibility = if (showHeaderBar) View.VISIBLE else View.GONE

        setToolbar(binding.toolbar)

        binding.openedRequestsContainer.accordionBinding.titleElement.text =
            getRemoteString(
                resources,
                R.string.label_header_tpa_my_opened_requests
            )
        binding.closedRequestsContainer.accordionBinding.titleElement.text =
            getRemoteString(
                resources,
                R.string.label_header_tpa_my_closed_requests
            )
        binding.openedRequestsContainer.setLock(true)
        binding.closedRequestsContainer.setLock(true)
        // The success callback never hides this indicator; only the error callback or the
        // completion callback does.
        fragmentInteractionListener?.showLoading()
        compositeDisposable.add(
            BFFService.getInstance(requireContext()).tpaMyRequests()
                .subscribe(
                    { response ->
                        response?.apply {
                            // A null response adds no cards. Otherwise each claim list is walked
                            // in order, and each claim gets its own card in its section's content
                            // container.
                            closedClaims.forEach { closedRequest ->
                                binding.closedRequestsContainer.accordionBinding.content.addView(
                                    CardMyHealthStatus(requireContext()).apply {
                                        // The lambda captures this specific closedRequest, so each
                                        // card opens the detail of its own claim.
                                        setup(closedRequest, {
                                            mFirebaseAnalytics?.logEvent(
                                                "tpa_list_detail",
                                                "Tap per dettaglio singola richiesta"
                                            )

                                            val fragment = MyHealthRequestStepsDetailFragment
                                                .newInstance(closedRequest)
                                            fragmentInteractionListener?.nav
                                                ?.goWithHorizontalSlide(fragment)
                                        })
                                    })
                            }
                            // This mirrors the closed loop, but fills the opened section with the
                            // opened claims.
                            openedClaims.forEach { openRequest ->

                                binding.openedRequestsContainer.accordionBinding.content.addView(
                                    CardMyHealthStatus(requireContext()).apply {
                                        setup(openRequest, {
                                            mFirebaseAnalytics?.logEvent(
                                                "tpa_list_detail",
                                                "Tap per dettaglio singola richiesta"
                                            )

                                            val fragment = MyHealthRequestStepsDetailFragment
                                                .newInstance(openRequest)
                                            fragmentInteractionListener?.nav
                                                ?.goWithHorizontalSlide(fragment)
                                        })
                                    })
                            }
                        }
                    },
                    { error ->
                        fragmentInteractionListener?.hideLoading()
                        // Every error, whatever its type, ends with the same maintenance title and
                        // description.
                        fragmentInteractionListener?.showInfoDialog(
                            getRemoteString(
                                resources,
                                R.string.label_login_alert_error_maintenance_title
                            ),
                            getRemoteString(
                                resources,
                                R.string.label_login_alert_error_maintenance_description
                            )
                        )
                    },
                    {
                        // Completion after a successful load is where the loading indicator
                        // disappears.
                        fragmentInteractionListener?.hideLoading()
                    }
                )
        )

        // toUpperCase without arguments uses the device's default locale.
        binding.btnConferma.text = binding.btnConferma.text.toString().toUpperCase()
        binding.btnConferma.setOnClickListener {
            mFirebaseAnalytics?.logEvent(
                "tpa_list_open_tpa",
                "Tap su Apri nuova richiesta"
            )

            // This opens with a vertical slide, while the detail fragments from cards use a
            // horizontal slide.
            val fragment = SxClippyFragment.newInstance(ClippyShortcut.OPEN_HEALTH_REQUEST)
            fragmentInteractionListener?.nav?.goWithVerticalSlide(fragment)
        }
    }

    private fun setToolbar(toolbar: androidx.appcompat.widget.Toolbar) {

        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // ic_back_black. Nothing is set when the drawable is missing.
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)?.let {
            val wrapped = DrawableCompat.wrap(it.mutate())
            if (wrapped != null) {
                DrawableCompat.setTint(
                    wrapped,
                    ContextCompat.getColor(requireContext(), R.color.main_blue)
                )
                toolbar.navigationIcon = wrapped
            }
        }

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)?.supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.title = capitalizeFirstLetter(
            getRemoteString(resources, R.string.label_my_health_area_my_requests)
        )

        // This is null when the fragment has no context or the font cannot be loaded; the titles
        // then keep their default typeface.
        val typeface =
            context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (typeface != null) {
            binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
            binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
        }

        // The back arrow pops the app's own navigation stack instead of relying on the action
        // bar's home handling.
        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.popBack()
        }
    }


}
