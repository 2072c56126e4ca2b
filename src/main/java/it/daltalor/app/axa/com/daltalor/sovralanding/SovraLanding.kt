/*
 * Drives the landing screen: a header with shortcut buttons, a list of the user's policies, the
 * guided tour and the signing flow started from a policy card. onActivityCreated first runs the
 * GDPR consent check and only then asks the view model for data. The LiveData observers registered
 * in onViewCreated turn each result into list and header changes. loadPolicies rebuilds the
 * adapter list as a voucher box at index 0, the visible policies, then a footer, and loadPortfolio
 * must run after it because it inserts at index 1. State shared across these paths lives in the
 * policies list, the ProfileStore singleton and the remembered policy id and ndg.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.MarketingCloudManager
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener
import it.daltalor.app.axa.com.daltalor.common.RevealTransition
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.getToDp
import it.daltalor.app.axa.com.daltalor.common.getToPx
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.databinding.SovraLandingBinding
import it.daltalor.app.axa.com.daltalor.fux.FuxArrowType
import it.daltalor.app.axa.com.daltalor.fux.FuxCustomView
import it.daltalor.app.axa.com.daltalor.fux.FuxDescription
import it.daltalor.app.axa.com.daltalor.fux.FuxScene
import it.daltalor.app.axa.com.daltalor.fux.FuxVewId
import it.daltalor.app.axa.com.daltalor.fux.FuxViewKey
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.GDPRService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.MyResponse.Status
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignError
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignErrorCode
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignResponse
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.PortfolioDetailsFragment
import it.daltalor.app.axa.com.daltalor.privacy.PrivacyFragment
import it.daltalor.app.axa.com.daltalor.profile.ContactsFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileReminderFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileRetriever
import it.daltalor.app.axa.com.daltalor.profile.profileRepository
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsPolicyFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.ErrorSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.sign.view_model.SignViewModel
import it.daltalor.app.axa.com.daltalor.towtracking.TowTrackingFragment
import it.daltalor.app.axa.com.daltalor.utils.setTextApp
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.util.Calendar
import java.util.Date
import daltalor.graphql.api.type.RenewOptionType

class SovraLanding : BaseFragment(), PolicyAdapter.OnCreateSignClickListener,RecyclerItemClickListener.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    PolicyAdapter.OnReloadButtonClickListener, PolicyAdapter.OnContactUsButtonClickListener {

    /**
     * Set to true only when the renewal header is shown, and to false by every other header branch
     * of setUpClippy.
     */
    private var isRenewClippyHeadermode: Boolean = false
    private var showModal = false
    /**
     * Earliest moment isBackendCallEnable allows another backend call. It stays null until the
     * first refresh or reload.
     */
    private var nextExecutionDate: Date? = null
    /**
     * Policies with isShow from the last loadPolicies. The callData observer reads it to decide
     * whether to start the tour and show the header buttons.
     */
    private val policies = ArrayList<Policy>()
    /**
     * Counts callData successes that had visible policies since the last onStop. Only the first
     * one passes true to initializeFux: first success gives 1 and true, a later refresh gives 2
     * and false, and onStop sets it back to 0.
     */
    private var instantWinReqCount = 0
    private lateinit var policyAdapter: PolicyAdapter
    /**
     * Both view models are created lazily on first access and scoped to this fragment through
     * ViewModelProviders.of(this).
     */
    private val viewModel: SovraLandingViewModel by lazy { ViewModelProviders.of(this).get(
        SovraLandingViewModel::class.java) }
    private val signViewModel: SignViewModel by lazy { ViewModelProviders.of(this).get(
        SignViewModel::class.java) }
    private lateinit var binding: SovraLandingBinding

    /**
     * Stored by onCreateSign so the two sign observers can forward them to the next screen. A null
     * value is passed on as an empty string.
     */
    private var mPolicyId: String? = null
    private var mNdg: String? = null

    /**
     * Reacts to the main landing load. Success finishes the loading UI, and the loading status
     * shows the spinner. Any other status, including a null response, is handled as an error.
     */
    private val callDataObserver = Observer<MyResponse> { response ->
        when (response?.status) {
            Status.SUCCESS -> {
                (activity as MainActivity).createNavBar()

                // Check if open the reminder modal
                ProfileStore.getInstance().reminderModal()?.let { fragmentInteractionListener?.nav?.openDialog(it) }
                    ?: compositeDisposable.add(ProfileRetriever(profileRepository)().subscribe {
                        if (it.shouldShowReminder()) fragmentInteractionListener?.nav?.goWithVerticalSlide(ProfileReminderFragment.newInstance(it))
                    })

                fragmentInteractionListener?.hideLoading()
                // A SUCCESS carrying null data throws NullPointerException here.
                val data = response.data!!
                // The "stopLoader" payload ends pull-to-refresh, re-enables swiping and shows the
                // content container. The bot button and header are shown only if they were hidden.
                if (data == "stopLoader") {
                    binding.container.visibility = View.VISIBLE
                    binding.swipeRefresh.isRefreshing = false
                    binding.swipeRefresh.isEnabled = true
                    if (binding.botbutton.visibility == View.INVISIBLE || binding.botbutton.visibility == View.GONE) {
                        binding.botbutton.visibility = View.VISIBLE
                        binding.headerscroll.visibility = View.VISIBLE
                    }
                }
                // Entered only when TargetType.RCI.toString() equals "DaltaLor". With no policies,
                // the help title and shortcut buttons are then hidden.
                if (policies.isEmpty() && "DaltaLor" == TargetType.RCI.toString()) {
                    binding.botbutton.visibility = View.GONE
                    binding.titlehelp.visibility = View.GONE
                    binding.buttonchiama.visibility = View.GONE
                    binding.buttonaltro.visibility = View.GONE
                }

                // The tour and the header buttons depend on loadPolicies having already filled
                // policies. With no visible policies neither is started.
                if(policies.isNotEmpty()){
                    instantWinReqCount +=1
                    initializeFux(instantWinReqCount == 1)
                    setPoliciesComponentsVisible()
                }
            }
            Status.LOADING -> {
                fragmentInteractionListener?.showLoading()
            }


            else -> {
                // A 307 HTTP error gets its own dialog. Other HTTP codes and network failures get
                // the connection-failed dialog. Any other error type gets no dialog but is still
                // logged and replaced by the placeholder.
                val error = response.error
                if (error is ApolloHttpException) {
                    if (error.code() == 307) {
                        fragmentInteractionListener?.showError307Dialog()
                    } else {
                        fragmentInteractionListener?.showInfoDialog(getRemoteString(
                            resources,
                            R.string.label_common_alert_connection_failed_title),
                            getRemoteString(resources,
                                R.string.label_common_alert_connection_failed_body))
                    }
                }
                if (error is ApolloNetworkException) {
                    fragmentInteractionListener?.showInfoDialog(getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_title),
                        getRemoteString(resources,
                            R.string.label_common_alert_connection_failed_body))
                }
                fragmentInteractionListener?.hideLoading()
                mFirebaseAnalytics?.logEvent("error_popup_loading_data", "Errore caricamento dati")
                error.logException()
                showPlaceHolder()
                // The footer is appended after showPlaceHolder, so the list ends as an
                // empty-product item followed by the footer.
                policyAdapter.policyList.add(Policy().apply { type = PolicyType.FOOTER_PRODUCT })
                policyAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The response only signals completion. The list is read from ProfileStore, and non-success
     * statuses are ignored.
     */
    private val policyListObserver = Observer<MyResponse> { response ->
        when (response?.status) {
            Status.SUCCESS -> {
                loadPolicies(ProfileStore.getInstance().policies)
            }
            else -> {

            }
        }
    }

    /**
     * On success it adds the portfolio card. Other statuses are ignored.
     */
    private val portfolioListObserver = Observer<MyResponse> { response ->
        when (response?.status) {
            Status.SUCCESS -> {
                loadPortfolio()
            }
            else -> { }
        }
    }

    private val userObserver = Observer<MyResponse> { response ->

    }

    private val categoryObserver = Observer<MyResponse> { response ->

    }

    private val signObserver = Observer<SignResponse> {
        fragmentInteractionListener?.hideLoading()
        // A response without an error and an error without a code both yield the empty string, so
        // both reach the web view branch below.
        val code = it.error?.code ?: ""
        // The OTP and consent error codes go to the error screen, any other code to the generic
        // error screen. Only a response with no error opens the signing web view with the embedded link.
        if (code == SignErrorCode.OTP_ERROR.value || code == SignErrorCode.CONSENSI_ERROR.value) {
            fragmentInteractionListener?.nav?.goTo(ErrorSignFragment.newInstance("OtpError",
                mPolicyId ?: "",
                mNdg ?: ""),
                null,
                null)
        } else if (code.isNotEmpty()) {
            fragmentInteractionListener?.nav?.goTo(ErrorSignFragment.newInstance(SignError.GenericError.name,
                mPolicyId ?: "",
                mNdg ?: ""),
                null,
                null)
        } else {
            fragmentInteractionListener?.nav?.goTo(SignWebViewFragment.newInstance(it.embeddedLink, mPolicyId ?: "", mNdg ?: ""), null , null)
        }
    }

    /**
     * Passes the error enum's name as the error type to the error screen.
     */
    private val errorSignObserver = Observer<SignError> {
        fragmentInteractionListener?.hideLoading()
        fragmentInteractionListener?.nav?.goTo(ErrorSignFragment.newInstance(it.name,
            mPolicyId ?: "",
            mNdg ?: ""),
            null,
            null)
    }

    /**
     * Fills the third tour scene: a right-pointing description anchored on sovralandingChild, plus
     * the custom recycler view element. Unlike fuxSceneRCI, it adds no highlighted view id
     * element.
     */
    private fun fuxSceneDaltaLor(scene: FuxScene) {

        scene.addElement(FuxDescription(
            FuxArrowType.RIGHT,
            getRemoteString(resources, R.string.label_Landing_FUX_text_step_3),
            268.getToPx(),
            R.id.fuxArrow,
            R.id.fuxMessage,
            R.id.sovralandingChild
        ))
        scene.addElement(FuxCustomView(FuxViewKey.SOVRALANDING_RECICLER_KEY, R.id.sovralandingChild))

    }

    /**
     * Fills the third tour scene for the RCI layout. It highlights productslist, anchors the same
     * description text and size on it, and adds the custom recycler view element for productslist.
     */
    private fun fuxSceneRCI(scene: FuxScene) {

        scene.addElement(FuxVewId(-1, intArrayOf(R.id.productslist)))
        scene.addElement(FuxDescription(
            FuxArrowType.RIGHT,
            getRemoteString(resources, R.string.label_Landing_FUX_text_step_3),
            268.getToPx(),
            R.id.fuxArrow,
            R.id.fuxMessage,
            R.id.productslist))
        scene.addElement(FuxCustomView(FuxViewKey.SOVRALANDING_RECICLER_KEY, R.id.productslist))

    }

    /**
     * Called by the adapter's sign button. The loading shown here is hidden by whichever of
     * signObserver or errorSignObserver fires. The ids are stored first so those observers can use
     * them.
     */
    override fun onCreateSign(policyId: String, ndg: String) {
        fragmentInteractionListener?.showLoading()
        mPolicyId = policyId
        mNdg = ndg
        signViewModel.createSign(policyId, ndg)
    }

    /**
     * Returns null when the fragment is not attached to a MainActivity. setUpClippy and the
     * shortcut setup then leave the header untouched.
     */
    private fun getMainActivity() : MainActivity?{
        return if(activity is MainActivity){
            activity as MainActivity
        }else{
            null
        }
    }

    /**
     * Restores the default header styling and shows buttonsContainer on every setUpClippy call.
     * This undoes what setUpRenewClippyHeader hides.
     */
    private fun initClippyHeader(){
        binding.titlehello.setTextApp(R.style.ThinTitleStyle26)
        binding.titlehello.minLines = 1
        binding.titlehelp.setTextApp(R.style.LandingTitleStyle)
        binding.titlehelp.setPadding(0,0,0,0)
        binding.buttonsContainer.visibility = View.VISIBLE


    }

    /**
     * Builds three tour scenes. The first highlights the greeting, help title and both shortcut
     * buttons, with a left arrow pointing at buttonchiama. The second has a top-arrow description.
     * The third depends on the target check. flag is forwarded as
     * shouldPresentInstantWinIfFuxIsNotNeeded.
     */
    private fun initializeFux(flag: Boolean){

        val idscene1 = FuxScene(
            getRemoteString(resources, R.string.label_Landing_FUX_button_step_1),
            true
        )

        idscene1.addElement(
            FuxVewId(
                -1,
                intArrayOf(R.id.titlehello,
                R.id.titlehelp,
                R.id.buttonchiama,
                R.id.buttonaltro)
            )
        )

        idscene1.addElement(
            FuxDescription(
                FuxArrowType.LEFT,
                getRemoteString(resources, R.string.label_Landing_FUX_text_step_1),
                -1,
                R.id.fuxArrow,
                R.id.fuxMessage,
                R.id.buttonchiama
            )
        )


        val scene3 = FuxScene(
            getRemoteString(resources, R.string.label_Landing_FUX_button_step_2),
            false
        )

        scene3.addElement(FuxDescription(
            FuxArrowType.TOP,
            getRemoteString(resources, R.string.label_Landing_FUX_text_step_2),
            200.getToPx(),
            R.id.fuxArrow,
            R.id.fuxMessage))


        val scene4 = FuxScene(
            getRemoteString(resources, R.string.label_Landing_FUX_button_step_2),
            false
        )

        // scene4 gets the RCI layout only when TargetType.RCI.toString() equals "DaltaLor".
        if ("DaltaLor" == TargetType.RCI.toString()) fuxSceneRCI(scene4)
        else fuxSceneDaltaLor(scene4)
        startFux(this, arrayListOf(idscene1, scene3, scene4), shouldPresentInstantWinIfFuxIsNotNeeded = flag)
    }

    /**
     * Wires the adapter callbacks to this fragment, then registers every observer. Observers use
     * viewLifecycleOwner so they stop with the view, and the view model itself observes the view
     * lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setBottomNavVisibility(true)

        binding.swipeRefresh.setColorSchemeResources(R.color.main_blue)
        binding.swipeRefresh.setOnRefreshListener(this)


        policyAdapter = PolicyAdapter(requireContext())
        policyAdapter.setOnItemClickListener(this)
        policyAdapter.onClicReload = this
        policyAdapter.setOnContactUs(this)
        policyAdapter.setOnCreateSign(this)
        binding.productslist.adapter = policyAdapter

        mFirebaseAnalytics?.logEvent("landing", "Visualizzazione landing multiprodotto")

        val gridLayoutManager = StaggeredGridLayoutManager(1,1)
        binding.productslist.layoutManager = gridLayoutManager
        binding.buttonaltro.text = getRemoteString(resources, R.string.label_landing_other)
        // Hidden until a callData success with policies or the "stopLoader" payload reveals it.
        binding.botbutton.visibility = View.GONE
        binding.botbutton.setOnClickListener {
            revealClippy()
        }

        // Applies the header once before any data arrives. loadPolicies and onStart apply it again
        // later.
        setUpClippy()

        ProfileStore.getInstance().setFirstAccessDone()

        // Returning true lets every draw proceed. The listener has no other effect.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return true
            }
        })

        // With change animations off, notifyDataSetChanged redraws changed items without
        // cross-fading them.
        val animator = binding.productslist.getItemAnimator() as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        binding.productslist.setHasFixedSize(true)

        viewModel.callData.observe(viewLifecycleOwner, callDataObserver)
        viewModel.policyList.observe(viewLifecycleOwner, policyListObserver)
        viewModel.portfolioList.observe(viewLifecycleOwner, portfolioListObserver)
        viewModel.user.observe(viewLifecycleOwner, userObserver)
        viewModel.category.observe(viewLifecycleOwner, categoryObserver)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        signViewModel.signResponse.observe(viewLifecycleOwner, signObserver)
        signViewModel.errorResponse.observe(viewLifecycleOwner, errorSignObserver)
    }

    /**
     * Collects the non-null agent ids, sorts them ignoring case and joins them with commas. For
     * example ids b, A, c become "A,b,c", and a null or empty agent list gives "". It stores the
     * result as a Firebase user property, then fetches Remote Config with a 10-second cache
     * expiration and activates it.
     */
    private fun updateAccountManagerListConfiguration(){

        val agentListId = mutableListOf<String>()
        ProfileStore.getInstance().agentList?.forEach {
           it.id?.let { it1 -> agentListId.add(it1) }
        }
        agentListId.sortWith(String.CASE_INSENSITIVE_ORDER)

        var result = ""
        agentListId.forEach {
            // A comma is added only before the second and later ids, so the result has no leading
            // or trailing separator.
            if(result.isNotEmpty()) result+= ","
            result+=it
        }

        context?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx).let {
                it.setUserProperty("accountManagerList", result)
            }
        }

        FirebaseRemoteConfig.getInstance().apply {
            fetch(10).continueWithTask {
                FirebaseRemoteConfig.getInstance().activate()
            }.addOnCompleteListener {

            }
        }
    }

    /**
     * Throttles refresh and reload. The wait comes from the Remote Config key, defaulting to "20"
     * when the key is empty. For example, a first call at 10:00:00 sets 10:00:20 and returns true.
     * A call at 10:00:05 returns false and leaves the date unchanged. A call at 10:00:25 returns
     * true and moves the date to 10:00:45.
     */
    private fun isBackendCallEnable() : Boolean{

        FirebaseRemoteConfig.getInstance().apply {
            var secondsToWaitForNextExecution = getString("pull_to_refresh_seconds_to_wait")
            if(secondsToWaitForNextExecution.isEmpty()) secondsToWaitForNextExecution = "20"

            // The returns inside these inline lambdas leave isBackendCallEnable itself.
            nextExecutionDate?.let {
                if(Calendar.getInstance().time.before(it)) return false
                else{
                    nextExecutionDate = Calendar.getInstance().let {
                        it.add(Calendar.SECOND, secondsToWaitForNextExecution.toInt())
                        it.time
                    }
                    return true
                }
            } ?: run {
                nextExecutionDate = Calendar.getInstance().let {
                    it.add(Calendar.SECOND, secondsToWaitForNextExecution.toInt())
                    it.time
                }
                return true
            }

        }

    }

    /**
     * Rebuilds the list from the given items. It keeps only Policy instances whose isShow is set,
     * then adds the voucher box at index 0 and the footer at the end. A null list leaves policies
     * empty. It then computes the renewal header state and reapplies the header.
     */
    private fun loadPolicies(list: List<Any>?) {
        // Runs before the setUpClippy call at the end. In the tow tracking and CAI cases,
        // setUpClippy therefore sets the final buttonchiama listener.
        setProperrActionOnClippyShortCut()
        val listProducts = list?.filterIsInstance<Policy>()

        policies.clear()
        listProducts.let {
            it?.forEach { policy ->
            if (policy.isShow) policies.add(policy)
            }
        }

        policyAdapter.updateListItems(policies)

        context?.let {
            HeaderBoxPolicyCard(it)
            // The voucher box is added only while a context is available. loadPortfolio's index 1
            // assumes it sits at index 0.
            policyAdapter.policyList.add(0, Policy().apply { type = PolicyType.VOUCHER_BOX_PRODUCT })
        }

        policyAdapter.policyList.add(Policy().apply { type = PolicyType.FOOTER_PRODUCT })
        policyAdapter.notifyDataSetChanged()
        fragmentInteractionListener?.let {
            MarketingCloudManager.gotoSection(it.nav)
        }

        // Contabilizza i prodotti cliccabili per mostrare o meno Clippy.
        val list = ProfileStore.getInstance().policies.filter {policy ->
            val renewOptions = policy.renewOptions
            val pendPayments = policy.pendPayments

            !renewOptions.isNullOrEmpty() &&
            pendPayments.isNullOrEmpty() &&
            renewOptions.any { it.type != RenewOptionType.TITLE_NOT_AVAILABLE && it.retryPayment() }
        }

        // The second flag marks the plural case: more than one qualifying policy, or one policy
        // with more than one renew option. One policy with two options gives (true, true), and one
        // with a single option gives (true, false). The !! is reached only for filtered policies,
        // whose options are non-empty.
        viewModel.setRenewClippy(!list.isNullOrEmpty(), list.size > 1 || list.any { it.renewOptions!!.size > 1 })
        setUpClippy()

        // Replaced on every load. It opens the renewal screen for the tapped policy.
        policyAdapter.onClickRenew = object : PolicyAdapter.OnItemRenewPolicyClickListener {
            override fun onItemClick(policy: Policy) {
                mFirebaseAnalytics?.logEvent(
                    "policy_renewal_go_to_view",
                    "Visualizzazione pagina di rinnovo polizza",
                    emptyMap()
                )
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(RenewsPolicyFragment.newInstance(policy))
            }

        }

        policyAdapter.onClicReload

        val hasExpired = policies.filter { it.statusCode == PolicyStatusCode.IN_FORCE.toString() }.any()

    }


    /**
     * Puts the portfolio card at index 1, just after the voucher box, so it must follow
     * loadPolicies. With no stored policies and no portfolio, the placeholder is shown instead.
     */
    private fun loadPortfolio() {
        if(ProfileStore.getInstance().showPortfolio)
        {
            policyAdapter.policyList.add(
                1, Policy().apply { type = PolicyType.PORTFOLIO_PRODUCT })
            policyAdapter.notifyDataSetChanged()
        }
        if(ProfileStore.getInstance().policies.isEmpty() && !ProfileStore.getInstance().showPortfolio)
        {
            showPlaceHolder()
        }
    }


    /**
     * POLICY_LIST is the request code set on the details screens and checked in onActivityResult.
     */
    companion object {
        const val POLICY_LIST = 45456
        private const val TAG = "SovraLanding"
        fun newInstance() : SovraLanding{
            return SovraLanding()
        }
    }

    /**
     * Pull-to-refresh handler. When allowed, it drops the view model's pending subscriptions
     * before starting a new load with true. When throttled, it just stops the spinner.
     */
    override fun onRefresh() {
        if(isBackendCallEnable()) {
            viewModel.compositeDisposable.clear()
            viewModel.getSovralanding(true)
        }
        else
            binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Handler for the adapter's reload button. When allowed, it clears the service caches and
     * reloads with the loading overlay. When throttled, it only stops the refresh spinner.
     */
    override fun onReloadClick() {
        if(isBackendCallEnable()) {
            BFFService.getInstance(requireContext()).clearCaches()
            fragmentInteractionListener?.showLoading()
            viewModel.getSovralanding()
        }
        else
            binding.swipeRefresh.isRefreshing = false
    }


    /**
     * Replaces the whole list with one empty-product item and disables pull-to-refresh. It does
     * not notify the adapter itself.
     */
    private fun showPlaceHolder() {
        policyAdapter.policyList.clear()

        binding.container.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.isEnabled = false

        binding.botbutton.visibility = View.GONE
        binding.headerscroll.visibility = View.GONE
        policyAdapter.policyList
            .add(Policy().apply { type = PolicyType.EMPTY_PRODUCT })
    }

    /**
     * Taps are ignored while a refresh runs, since the list may be replaced under them. Position
     * -1 opens the portfolio details, whose callback redraws the list. Any other position opens
     * the policy details for that position.
     */
    override fun onItemClick(childView: View, position: Int) {
        if(binding.swipeRefresh.isRefreshing){
            mFirebaseAnalytics?.logEvent("policy_renewal_go_to_view_prevent_from_is_refreshing", "Click disabilitato finche il caricamento non sarà completo")
            return
        }

        (if(position == -1){
            PortfolioDetailsFragment.newInstance({
                policyAdapter.notifyDataSetChanged()
            })
        }else{
            PoliciesDetailsFragment.newInstance((position))
        }).apply {
            // The target fragment and POLICY_LIST route the details screen's result back to
            // onActivityResult.
            setTargetFragment(this@SovraLanding, POLICY_LIST);
            this@SovraLanding.fragmentInteractionListener?.nav?.goToWithDelay(this, childView)
        }
    }

    override fun onItemLongPress(childView: View, position: Int){
    }

    /**
     * Reapplies the header each time the fragment starts, picking up any MainActivity session
     * flags changed meanwhile.
     */
    override fun onStart() {
        super.onStart()
        setUpClippy()
    }

    override fun onStop() {
        super.onStop()
        // The next callData success with policies counts as the first again, so initializeFux gets
        // true.
        instantWinReqCount = 0
    }

    /**
     * Removes the observers before the view goes away. Disposing the view model's
     * CompositeDisposable is final for that instance: RxJava disposes anything added to it later
     * at once.
     */
    override fun onDestroyView() {
        viewModel.callData.removeObserver(callDataObserver)
        viewModel.policyList.removeObserver(policyListObserver)
        viewModel.policyList.removeObserver(portfolioListObserver)
        viewModel.user.removeObserver(userObserver)
        viewModel.category.removeObserver(categoryObserver)
        viewModel.compositeDisposable.apply {
            clear()
            dispose()
        }

        signViewModel.errorResponse.removeObserver(errorSignObserver)
        signViewModel.signResponse.removeObserver(signObserver)

        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }

    /**
     * Sets the shortcut button texts and click handlers. Tow tracking takes precedence, then the
     * CAI upload session, then the default emergency and other buttons.
     */
    private fun setProperrActionOnClippyShortCut(){


        getMainActivity()?.let { mainActivity ->
            binding.buttonaltro.setOnClickListener {
                fragmentInteractionListener?.nav?.goWithVerticalSlide(SxClippyFragment.newInstance(ClippyShortcut.OTHER))
                mFirebaseAnalytics?.logEvent("clippy_click_other_landing", "Click Clippy su altro in landing")
            }
            if (mainActivity.isTowTrackingSessionEnabled) {
                binding.buttonchiama.text = getRemoteString(resources, R.string.label_landing_tow_tracking_button_starting)
                binding.buttonchiama.setOnClickListener {
                    fragmentInteractionListener?.nav?.let {
                        it.goWithVerticalSlide(TowTrackingFragment.newInstance(ProfileStore.getInstance().towTruckCaseID!!))
                    }
                }
            } else if (mainActivity.isSendCaiSessionEnabled) {
                binding.buttonchiama.text =
                    getRemoteString(resources, R.string.label_landing_upload_prec_cai_button_title)

                binding.buttonchiama.setOnClickListener {
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(SxClippyFragment.newInstance(ClippyShortcut.ATTACH_CAI))
                    mFirebaseAnalytics?.logEvent("blu_module_clippy_download",
                        "Ottieni modulo Blu precompilato")
                }

                binding.buttonaltro.text =
                    getRemoteString(resources, R.string.label_landing_not_now_prec_cai_button_title)

                binding.buttonaltro.setOnClickListener {
                    // The "not now" press increments the stored counter and sets the activity
                    // flag. It then reruns setUpClippy and this method so the header and buttons
                    // are rebuilt from the updated flags.
                    ProfileStore.getInstance().storeDownloadCaiNotPress((ProfileStore.getInstance().downloadCaiNotPress!!+1))
                    mainActivity.isDownloadCaiNotNowPressed = true
                    setUpClippy()
                    setProperrActionOnClippyShortCut()
                }
            } else  {
                binding.buttonaltro.text = getRemoteString(resources, R.string.label_landing_other)
                binding.buttonchiama.setText(getRemoteString(resources, R.string.label_landing_generic_emergency), R.drawable.ic_phone_blue)

                binding.buttonchiama.setOnClickListener {
                    // With video consult enabled, the emergency shortcut opens Clippy. Otherwise
                    // it dials the AAI or the AMPS number, chosen by isAai.
                    ProfileStore.getInstance().run {
                        if(hasVideoConsult==true)
                            fragmentInteractionListener?.nav?.goWithVerticalSlide(SxClippyFragment.newInstance(ClippyShortcut.EMERGENCY))
                        else{
                            val phone = getRemoteString(
                                resources,
                                if(isAai!!)
                                    R.string.label_unique_emergency_aai_number
                                else
                                    R.string.label_unique_emergency_amps_number)

                            commonManager?.openDialer(phone)
                        }
                    }

                    mFirebaseAnalytics?.logEvent("clippy_click_landing", "Click Clippy in landing")
                }
            }
        }
    }

    /**
     * Chooses the header in a fixed priority: tow tracking, then CAI upload, then renewal unless
     * dismissed, then the default greeting. Each branch sets its texts and buttons, so calling it
     * again fully re-derives the header.
     */
    fun setUpClippy() {
        initClippyHeader()

        getMainActivity()?.let { mainActivity ->


            when {

                mainActivity.isTowTrackingSessionEnabled -> {
                    isRenewClippyHeadermode = false
                    binding.titlehelp.visibility = View.VISIBLE
                    // Each known tow status sets its own texts, and every one opens the tow
                    // tracking screen. An unknown status leaves the texts from the previous call.
                    when (mainActivity.towTrackinType) {
                        "position_update" -> {
                            binding.titlehello.text = getRemoteString(resources, R.string.label_landing_tow_tracking_welcome_update)
                            binding.titlehelp.text = getRemoteString(resources, R.string.label_landing_tow_tracking_title_update)
                            binding.buttonchiama.text = getRemoteString(resources, R.string.label_landing_tow_tracking_button_update)

                            binding.buttonchiama.setOnClickListener {
                                fragmentInteractionListener?.nav?.let { nav->
                                    nav.goWithVerticalSlide(
                                        TowTrackingFragment.newInstance(
                                            ProfileStore.getInstance().towTruckCaseID!!
                                        )
                                    )

                                }
                            }
                        }
                        "arrived" -> {
                            binding.titlehello.text = getRemoteString(resources, R.string.label_landing_tow_tracking_welcome_arrived)
                            binding.titlehelp.text = getRemoteString(resources, R.string.label_landing_tow_tracking_title_arrived)
                            binding.buttonchiama.text = getRemoteString(resources, R.string.label_landing_tow_tracking_button_arrived)

                            binding.buttonchiama.setOnClickListener {
                                fragmentInteractionListener?.nav?.let { nav->
                                    nav.goWithVerticalSlide(
                                        TowTrackingFragment.newInstance(
                                            ProfileStore.getInstance().towTruckCaseID!!
                                        )
                                    )

                                }
                            }
                        }
                        "start" -> {
                            binding.titlehello.text = getRemoteString(resources, R.string.label_landing_tow_tracking_welcome_starting)
                            binding.titlehelp.text = getRemoteString(resources, R.string.label_landing_tow_tracking_title_starting)
                            binding.buttonchiama.text = getRemoteString(resources, R.string.label_landing_tow_tracking_button_starting)

                            binding.buttonchiama.setOnClickListener {
                                fragmentInteractionListener?.nav?.let { nav->
                                    nav.goWithVerticalSlide(
                                        TowTrackingFragment.newInstance(
                                            ProfileStore.getInstance().towTruckCaseID!!
                                        )
                                    )

                                }
                            }
                        }
                        "cannot_complete" -> {
                            binding.titlehello.text = getRemoteString(resources, R.string.label_landing_tow_tracking_welcome_cannot_complete)
                            binding.titlehelp.text = getRemoteString(resources, R.string.label_landing_tow_tracking_title_cannot_complete)
                            binding.buttonchiama.text = getRemoteString(resources, R.string.label_landing_tow_tracking_button_cannot_complete)

                            binding.buttonchiama.setOnClickListener {
                                fragmentInteractionListener?.nav?.let { nav->
                                    nav.goWithVerticalSlide(
                                        TowTrackingFragment.newInstance(
                                            ProfileStore.getInstance().towTruckCaseID!!
                                        )
                                    )

                                }
                            }
                        }
                    }
                    binding.buttonaltro.layoutParams = LinearLayout.LayoutParams(100.getToPx(),37.getToPx())
                }

                mainActivity.isSendCaiSessionEnabled -> {
                    isRenewClippyHeadermode = false
                    binding.titlehelp.visibility = View.VISIBLE
                    binding.titlehello.text = getRemoteString(resources, R.string.label_landing_hello)
                    if (ProfileStore.getInstance().givenName != null)
                        // Builds the greeting from the remote prefix, the capitalized given name
                        // and a closing period, with no separator added. nopolicyhello copies it
                        // for the no-policy layout.
                        binding.titlehello.text = String.format(
                            "%s%s.",
                            getRemoteString(resources,
                                R.string.label_landing_greeting_start_message),
                            ProfileStore.getInstance().givenName!!
                                .capitalizeAnyFirstLetter())
                    binding.nopolicyhello.text = binding.titlehello.text
                    binding.titlehelp.text = getRemoteString(resources, R.string.label_landing_upload_prec_cai)
                    binding.buttonchiama.text = getRemoteString(resources, R.string.label_landing_upload_prec_cai_button_title)
                    binding.buttonchiama.setOnClickListener {
                        fragmentInteractionListener?.nav?.goWithVerticalSlide(SxClippyFragment.newInstance(ClippyShortcut.ATTACH_CAI))
                        mFirebaseAnalytics?.logEvent("blu_module_clippy_download",
                            "Ottieni modulo Blu precompilato")
                    }
                    binding.buttonaltro.layoutParams = LinearLayout.LayoutParams(100.getToPx(),37.getToPx())
                    binding.buttonaltro.layoutParams = LinearLayout.LayoutParams(100.getToPx(),37.getToPx())
                    binding.buttonaltro.text = getRemoteString(resources, R.string.label_landing_not_now_prec_cai_button_title)
                    binding.buttonaltro.setOnClickListener {
                        ProfileStore.getInstance().storeDownloadCaiNotPress((ProfileStore.getInstance().downloadCaiNotPress!!+1))
                        mainActivity.isDownloadCaiNotNowPressed = true
                        setUpClippy()
                        setProperrActionOnClippyShortCut()
                    }
                }

                // Applies only while the view model's renewal flag is set and the user has not
                // pressed "not now" in this activity.
                viewModel.getRenewClippy() && !mainActivity.isNotNowRenewClippyClicked -> {
                    isRenewClippyHeadermode = true
                    setUpRenewClippyHeader()
                    (binding.buttonaltro.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = 1f
                        width = getToDp(0)
                    }.run {
                        binding.buttonaltro.layoutParams = this
                    }

                    binding.buttonaltro.text = getRemoteString(resources, R.string.label_landing_not_now_prec_cai_button_title)
                    // Clears both renewal flags and marks the activity so later setUpClippy calls
                    // skip this branch. It then rebuilds the header and shortcuts.
                    binding.buttonaltro.setOnClickListener {
                        viewModel.setRenewClippy(false, false)
                        mainActivity.isNotNowRenewClippyClicked = true
                        setUpClippy()
                        setProperrActionOnClippyShortCut()
                    }
                }

                else -> {
                    isRenewClippyHeadermode = false
                    binding.titlehelp.visibility = View.VISIBLE
                    binding.titlehello.text = getRemoteString(resources, R.string.label_landing_hello)
                    binding.buttonaltro.text = getRemoteString(resources, R.string.label_landing_other)
                    binding.buttonaltro.layoutParams = LinearLayout.LayoutParams(100.getToPx(),37.getToPx())
                    if (ProfileStore.getInstance().givenName != null)
                        binding.titlehello.text = String.format(
                            "%s%s.",
                            getRemoteString(resources,
                                R.string.label_landing_greeting_start_message),
                            ProfileStore.getInstance().givenName!!
                                .capitalizeAnyFirstLetter())
                    binding.nopolicyhello.text = binding.titlehello.text
                    binding.titlehelp.text = getRemoteString(resources, R.string.label_landing_help_message)
                }
            }
        }
    }

    /**
     * binding is assigned only here, and every other method that touches the layout relies on this
     * having run first.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = SovraLandingBinding.inflate(inflater, container, false)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        (activity as MainActivity).setBottomNavVisibility(true)

        return binding.root
    }

    /**
     * Shows loading, then runs the GDPR consent check. The first callback opens the privacy screen
     * and does not load the landing. The second loads the landing and registers the application
     * and this fragment in ProfileStore. Each path hides the loading.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fragmentInteractionListener?.showLoading()

        GDPRService.checkGdprConsents(
            { isUpdate, documentsToShow ->
                fragmentInteractionListener?.hideLoading()

                fragmentInteractionListener?.nav?.goTo(PrivacyFragment.newInstance(isUpdate, documentsToShow))
            }, {

                fragmentInteractionListener?.hideLoading()

                viewModel.getSovralanding()
                (requireActivity().application as DaltalorApplication).let {
                    ProfileStore.getInstance().run {
                        application = it
                        fragmentForEnable = this@SovraLanding
                    }
                }
            }
        )

    }

    /**
     * When a details screen started with POLICY_LIST returns OK, the list is rebuilt from
     * ProfileStore, with policies before the portfolio to keep its index valid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == POLICY_LIST){

            ProfileStore.getInstance().policies.let {
                loadPolicies(it)
            }

            ProfileStore.getInstance().let {
                loadPortfolio()
            }
        }
    }

    /**
     * Hides both shortcut buttons and their container. It picks the plural or singular bold title
     * from isMultiRenewClippy and sets the titles to 25 and 22 dip. initClippyHeader restores the
     * container on the next setUpClippy.
     */
    private fun setUpRenewClippyHeader() {
        binding.buttonchiama.visibility = View.GONE
        binding.buttonaltro.visibility = View.GONE

        if(viewModel.isMultiRenewClippy())
            binding.titlehello.setText(getRemoteString(resources, R.string.label_header_sovralanding_clippy_renewal_plural_title).bold(requireContext()))
        else
            binding.titlehello.setText(getRemoteString(resources, R.string.label_header_sovralanding_clippy_renewal_singular_title).bold(requireContext()))

        binding.titlehelp.text = getRemoteString(resources, R.string.label_header_sovralanding_clippy_renewal_subtitle)
        binding.titlehello.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
        binding.titlehelp.setTextApp(R.style.ThinTitleStyle2)
        binding.titlehelp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
        binding.buttonsContainer.visibility = View.GONE
        isRenewClippyHeadermode = true

    }

    /**
     * Opens Clippy with a reveal transition starting at the bot button's x and y position,
     * truncated to int.
     */
    private fun revealClippy(){

        val x = binding.botbutton.x.toInt()

        val y = binding.botbutton.y.toInt()

        val fragment =  SxClippyFragment.newInstance()
        fragmentInteractionListener?.nav?.goTo(fragment , RevealTransition(x, y))

        mFirebaseAnalytics?.logEvent("clippy_open", "Apertura Clippy")
    }

    /**
     * Reverses the hiding done by showPlaceHolder and by the no-policy branch of the callData
     * observer.
     */
    private fun setPoliciesComponentsVisible(){
        binding.botbutton.visibility = View.VISIBLE
        binding.buttonchiama.visibility = View.VISIBLE
        binding.buttonaltro.visibility = View.VISIBLE
        binding.titlehelp.visibility = View.VISIBLE
    }

    /**
     * A dark theme clears the light-status-bar flag and a light theme sets it, leaving the other
     * flags intact. This applies only on API 23 and above.
     */
    private fun setSystemBarTheme(activity: Activity, pIsDarkTheme: Boolean) {

        // Fetch the current flags.
        val lFlags: Int = activity.window.decorView.systemUiVisibility
        // Update the SystemUiVisibility dependening on whether we want a Light or Dark theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.systemUiVisibility =
                if (pIsDarkTheme) (lFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) else (lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    /**
     * While refreshing, back cancels the refresh, calls the view model's onDestroy and consumes
     * the event. Otherwise it styles the status bar for the fragment below the top one before the
     * default handling.
     */
    override fun onBackPressed(): Boolean {

        if(binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
            viewModel.onDestroy()
            return true
        } else {

            if (requireActivity().supportFragmentManager.fragments.size > 2) {//questo mi dice quanti fragment sono caricati in stack

                val fragments = requireActivity().supportFragmentManager.fragments
                // indexOf(last) - 1 picks the second-to-last fragment. For fragments A, B, C it
                // selects B, and only a ProfileFragment there gets the dark setting.
                val fragmentBack =
                    fragments[requireActivity().supportFragmentManager.fragments.indexOf(fragments.last()) - 1]

                if (fragmentBack is ProfileFragment)
                    setSystemBarTheme(requireActivity(), true)
                else {
                    setSystemBarTheme(requireActivity(), false)
                }
            } else {
                setSystemBarTheme(requireActivity(), false)
            }

            return super.onBackPressed()
        }
    }

    /**
     * Handler for the adapter's contact-us button. It opens the contacts screen with a horizontal
     * slide.
     */
    override fun onContactUsClick() {
        fragmentInteractionListener?.nav?.goWithHorizontalSlide(ContactsFragment())
    }

}
