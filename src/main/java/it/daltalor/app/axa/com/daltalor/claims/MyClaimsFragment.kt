/*
 * Shows the signed-in user's claims as two lists, open and closed, and offers shortcuts to attach
 * a CAI form, open a new claim or see health requests. After onAttach stores the host as the
 * navigation listener, onCreateView inflates the binding and onViewCreated sets up buttons and
 * lists and then calls getClaims. getClaims subscribes to BFFService.myClaims(). A result goes to
 * onMyClaimsSubscribe, which splits claims by their open flag into the two adapters and saves them
 * in ProfileStore. A failure is turned into a dialog chosen by the exception type and HTTP code.
 * showHeaderBar must be set, as newInstance does, before the view is created, since only
 * onViewCreated reads it.
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Slide
import com.apollographql.apollo.exception.ApolloHttpException
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.analytics.trackEvent
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.CAI_DIGITAL_ENABLED
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyclaimsBinding
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestsListFragment
import it.daltalor.app.axa.com.daltalor.networking.ApolloCustomException
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Use the [MyClaimsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@SuppressLint("SetTextI18n")
class MyClaimsFragment : BaseFragment() {

    /**
     * Set only in onAttach when the host implements OnFragmentInteractionListener; while null,
     * every listener?.nav call is skipped, so back and item navigation do nothing.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Holds open claims only; item clicks index into its claimList by adapter position, so the
     * list must match what is displayed.
     */
    private val openAdapter = ClaimsAdapter()
    /**
     * Holds closed claims only; its list is cleared and refilled on each successful fetch.
     */
    private val closedAdapter = ClaimsAdapter()

    /**
     * Read once in onViewCreated to show or hide the header bar and the health-requests button;
     * changing it later has no effect until the view is created again.
     */
    var showHeaderBar = true

    /**
     * Assigned in onCreateView; onViewCreated, the success path and the error path all use it, so
     * they must run after inflation.
     */
    private lateinit var binding: FragmentMyclaimsBinding

    /**
     * Makes the given toolbar the activity's support action bar with a back icon and a capitalized
     * remote title. The cast throws if the host is not an AppCompatActivity.
     */
    private fun setToolbar(toolbar: Toolbar, titleRes: Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title =
            getRemoteString(resources, titleRes).capitalizeFirstLetter()

        // Back on the toolbar hides the loader, sets a right slide as the return transition, then
        // pops one screen or, when nothing is left to pop, makes SovraLanding the root.
        toolbar.setNavigationOnClickListener {
            fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

            this.returnTransition = Slide(Gravity.RIGHT)

            // The elvis binds tighter than the comparison, so this is (size ?: 0) > 1: a null
            // listener or nav counts as 0, and a stack of exactly 1 also takes the root branch.
            if (listener?.nav?.size ?: 0 > 1) {
                listener?.nav?.goOneBack()
            } else {
                listener?.nav?.setRootFragment(SovraLanding.newInstance())
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getClaims() {
        fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

        // Success goes to onMyClaimsSubscribe by method reference; the second lambda is the error
        // consumer.
        val disposable = BFFService.getInstance(requireContext()).myClaims().subscribe(::onMyClaimsSubscribe)
        { throwable: Throwable ->
            fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

            // A custom Apollo failure shows the empty-state view as well as the dialog, so the
            // screen does not stay blank.
            if (throwable is ApolloCustomException) {
                binding.noclaims.visibility = View.VISIBLE
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_alert_complaint_claim_failed_title
                    ),
                    getRemoteString(
                        resources,
                        R.string.label_alert_complaint_claim_failed_message
                    )
                )
            } else if (throwable is ApolloHttpException) {
                /**
                 * 307 errors (session expired)
                 */
                if (throwable.code() == 307) {
                    fragmentInteractionListener?.showError307Dialog()

                } else if (throwable.code() == 999 || throwable.code() == 406) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(
                            getRemoteString(
                                resources,
                                R.string.label_common_alert_connection_failed_title
                            )
                        )
                        .setMessage(
                            getRemoteString(
                                resources,
                                R.string.label_common_alert_connection_failed_body
                            )
                        )
                        .setPositiveButton(
                            getRemoteString(
                                resources,
                                R.string.label_instantwin_button_dismiss
                            )
                        ) { _, _ ->

                            listener?.nav?.goOneBack()
                        }
                        .create()
                        .show()
                } else {
                    // Any other HTTP code shows the connection-failed dialog without navigating.
                    fragmentInteractionListener?.showInfoDialog(
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_title
                        ),
                        getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_body
                        )
                    )
                }
            } else {
                // Errors that are neither Apollo type pass a callback that presses back when the
                // dialog is closed.
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_title
                    ),
                    getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_body
                    )
                ) {
                    activity?.onBackPressed()
                }

            }
            logtag
        }
        // Adding the subscription to compositeDisposable ties its disposal to that shared
        // container instead of the local variable.
        compositeDisposable.add(disposable)
    }

    /**
     * Splits the list by its open flag. A null list leaves both adapters empty, so canShowNoClaims
     * stays true and the empty-state view appears.
     */
    private fun onMyClaimsSubscribe(list: List<Claim>?) {
        fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
        // Stays true only if neither section finds a claim; either non-empty section clears it.
        var canShowNoClaims = true
        closedAdapter.claimList.clear()
        if (list != null)
            list.filter { !it.open }.forEach {
                closedAdapter.claimList.add(it)
            }
        closedAdapter.notifyDataSetChanged()

        // Sections are only made visible here, never hidden. For example, 1 closed and 2 open
        // claims show both sections and no empty state.
        if (closedAdapter.itemCount > 0) {
            binding.closedclaims.visibility = View.VISIBLE

            binding.listclosed.adapter = closedAdapter
            canShowNoClaims = false
        }

        openAdapter.claimList.clear()
        if (list != null)
            list.filter { it.open }.forEach {
                openAdapter.claimList.add(it)
            }
        if (openAdapter.itemCount > 0) {
            binding.openclaims.visibility = View.VISIBLE

            // The adapter is attached only when it has items; otherwise listopen keeps whatever
            // adapter it had.
            binding.listopen.adapter = openAdapter
            canShowNoClaims = false
        }
        // Stores closed claims first, then open ones: with 1 closed and 2 open the store holds
        // [closed, open, open]. The cast assumes the concatenation yields a MutableList.
        ProfileStore.getInstance().claims = (closedAdapter.claimList + openAdapter.claimList) as MutableList<Claim>
        // Logs the no-result analytics event only when both lists are empty.
        if (canShowNoClaims) {
            binding.noclaims.visibility = View.VISIBLE
            // analytics
            mFirebaseAnalytics?.logEvent(
                "claim_list_no_result",
                "Lista claims - Nessun risultato"
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    /**
     * Returns the base result while more than one screen is stacked. Otherwise it resets the root
     * to SovraLanding and returns true, reporting back as handled even when listener is null and
     * nothing happens.
     */
    override fun onBackPressed(): Boolean {
        fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

        return if (listener?.nav?.size ?: 0 > 1) {
            super.onBackPressed()
        } else {
            listener?.nav?.setRootFragment(SovraLanding.newInstance())
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates without attaching to the container, since the fragment system adds the returned
        // root itself.
        binding = FragmentMyclaimsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The order below matters: buttons and lists are set up before getClaims, and the CAI
        // visibility check after it overrides earlier visibility settings.
        super.onViewCreated(view, savedInstanceState)

        // Visibilità headerBar impostata da newInstance
        binding.headerBar.visibility = if (showHeaderBar) View.VISIBLE else View.GONE

        //analytics
        mFirebaseAnalytics?.logEvent("claim_list", "Visualizzazione lista sinistri")

        // Remote flag off (default false): generic label and ATTACH_CAI. Flag on and all auto/moto
        // policies expired: expired label and ATTACH_CAI. Flag on otherwise: active label and
        // DIGIT_CAI.
        if (getRemoteBoolean(CAI_DIGITAL_ENABLED, false)) {
            if (ProfileStore.getInstance().allAutoMotoExpired) {
                binding.btnAllegaCai.setText(
                    getRemoteString(
                        resources,
                        R.string.label_claims_attach_cai_button_title_expired
                    ).uppercase(Locale.getDefault()),
                    R.drawable.ic_add_document
                )
                binding.btnAllegaCai.setOnClickListener {
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(
                        SxClippyFragment.newInstance(
                            ClippyShortcut.ATTACH_CAI
                        )
                    )

                    //analytics
                    mFirebaseAnalytics?.logEvent(
                        "blu_module_claims_send",
                        "Invio modulo Blu da i miei sinistri"
                    )
                }
            } else {
                binding.btnAllegaCai.setText(
                    getRemoteString(
                        resources,
                        R.string.label_claims_attach_cai_button_title_active
                    ).uppercase(Locale.getDefault()),
                    R.drawable.ic_add_document
                )
                // Only this branch opens the digital-CAI shortcut and logs its own entry-point
                // event.
                binding.btnAllegaCai.setOnClickListener {
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(
                        SxClippyFragment.newInstance(
                            ClippyShortcut.DIGIT_CAI
                        )
                    )

                    //analytics
                    mFirebaseAnalytics?.logEvent(
                        "digital_cai_claims_entry_point",
                        "Compilazione CAI Digitale Area Sinistri"
                    )
                }
            }
        } else {
            binding.btnAllegaCai.setText(
                getRemoteString(
                    resources,
                    R.string.label_claims_attach_cai_button_title
                ).uppercase(Locale.getDefault()),
                R.drawable.ic_add_document
            )
            binding.btnAllegaCai.setOnClickListener {
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    SxClippyFragment.newInstance(
                        ClippyShortcut.ATTACH_CAI
                    )
                )

                //analytics
                mFirebaseAnalytics?.logEvent(
                    "blu_module_claims_send",
                    "Invio modulo Blu da i miei sinistri"
                )
            }
        }

        binding.btnDenuncia.setText(
            getRemoteString(resources, R.string.label_claims_open_claim).uppercase(Locale.getDefault()),
            R.drawable.ic_alert_white
        )

        binding.claimsenptytitle.text =
            getRemoteString(resources, R.string.label_claims_empty)

        val targetType = TargetType.RCI
        // targetType is fixed to RCI, so this branch runs only if RCI's toString() returns
        // "DaltaLor".
        if ("DaltaLor" == targetType.toString()) {
            binding.btnHealthsRequest.visibility = View.GONE
            binding.btnAllegaCai.visibility = View.GONE
        }
        // Always opens the new-claim shortcut with a vertical slide, whatever the CAI setup.
        binding.btnDenuncia.setOnClickListener {
            fragmentInteractionListener?.nav?.goWithVerticalSlide(
                SxClippyFragment.newInstance(
                    ClippyShortcut.OPEN_CLAIM
                )
            )
        }

        // With the header shown, the health button appears only if isAmps or isHealth is exactly
        // true; == true treats null as false.
        if (showHeaderBar) {
            binding.btnHealthsRequest.text =
                getRemoteString(resources, R.string.label_policy_detail_go_to_health_claims)


            if ("DaltaLor" == targetType.toString()) {
                binding.btnHealthsRequest.visibility = View.GONE
            } else {
                val isAmps = ProfileStore.getInstance().isAmps
                val isHealth = ProfileStore.getInstance().isHealth
                if (isAmps == true || isHealth == true) {
                    binding.btnHealthsRequest.visibility = View.VISIBLE
                } else {
                    binding.btnHealthsRequest.visibility = View.GONE
                }
            }

            // Logs the same tag through both analytics helpers before opening the health requests
            // list.
            binding.btnHealthsRequest.setOnClickListener {
                //analytics
                mFirebaseAnalytics?.logEvent("LOG", "ASU")
                trackEvent("ASU")

                fragmentInteractionListener?.nav?.goWithVerticalSlide(MyHealthRequestsListFragment.newInstance())
            }
        } else {
            binding.btnHealthsRequest.visibility = View.GONE
        }
        binding.openclaimstitle.text =
            getRemoteString(resources, R.string.label_claims_open_claims).capitalizeFirstLetter()
        binding.closedclaimstitle.text =
            getRemoteString(resources, R.string.label_claims_closed_claims).capitalizeFirstLetter()
        // A one-span vertical staggered grid lays items out as a single vertical column.
        binding.listopen.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.listclosed.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )

        context?.let { context ->
            ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)
        }
        // Runs after the layout managers are set, and requires the view, since getClaims looks up
        // the progress bar through requireView.
        getClaims()

        //Controllo modulo Allegato CAI
        if (ProfileStore.getInstance().showAutoMotoOption)
            // Runs after the CAI setup and the target-type check, so the profile's auto/moto
            // option decides the button's final visibility.
            binding.btnAllegaCai.visibility =
                View.VISIBLE
        else binding.btnAllegaCai.visibility =
            View.GONE

        // Both adapters get the same logic, but each anonymous listener captures its own adapter,
        // so a position indexes the list that was clicked.
        arrayOf(openAdapter, closedAdapter).forEach { adapter ->
            adapter.setOnItemClickListener(object :
                RecyclerItemClickListener.OnItemClickListener {
                // Compares the clicked child's id with the ids of the dettaglio and stato views;
                // only the id is compared, so any child with that id in any row matches.
                override fun onItemClick(childView: View, position: Int) {
                    val id = childView.id
                    if (id == requireView().findViewById<ConstraintLayout>(R.id.dettaglio).id) {
                        // The detail screen gets six fields of the claim at this position, with
                        // right slides in both directions.
                        val item = adapter.claimList[position]
                        listener?.nav?.goTo(
                            ClaimDetail.newInstance(
                                item.id,
                                item.policyId,
                                item.claimType,
                                item.policyType,
                                item.claimNumber,
                                item.uploadDocumentsEnabled
                            ), Slide(Gravity.RIGHT), Slide(Gravity.RIGHT)
                        )
                        //analytics
                        mFirebaseAnalytics?.logEvent(
                            "claim_list_detail_" + item.claimType, "Visualizzazione dettaglio sinistro " + item.claimType
                        )
                    } else if (id == requireView().findViewById<ConstraintLayout>(R.id.stato).id) {
                        val item = adapter.claimList[position]
                        // The status screen needs only id, claim number and the upload flag.
                        listener?.nav?.goTo(
                            ClaimStatus.newInstance(item.id, item.claimNumber, item.uploadDocumentsEnabled),
                            Slide(Gravity.RIGHT),
                            Slide(Gravity.RIGHT)
                        )
                        //analytics
                        mFirebaseAnalytics?.logEvent(
                            "claim_list_status_" + item.claimType, "Visualizzazione status sinistro " + item.claimType
                        )
                    }
                }

                // Long presses are deliberately ignored.
                override fun onItemLongPress(
                    childView: View,
                    position: Int
                ) {
                }
            })
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MyClaimsFragment.
         */
        @JvmStatic
        fun newInstance(showHeader: Boolean = true) = MyClaimsFragment().apply {
            showHeaderBar = showHeader
        }
    }
}
