/*
 * Hosts the signed-in area: a bottom bar switches root fragments through a Navigator, while deep
 * links, push extras, broadcasts and alarms send the user to specific screens. onCreate inflates
 * the layout, registers five receivers, builds the Navigator and the bar, then picks a route from
 * registration-code data, the authentication flag in ProfileStore and the launch intent's extras;
 * onNewIntent repeats the extras handling for later intents. A quick-code screen guards returns to
 * the app: onCreate and onStop set the companion openQuickCode flag, and onStart then calls
 * doStart. doStart opens QuickCodeActivity unless a launch through the startActivityForResult
 * override cleared showQuickCode, and onActivityResult routes on the quick code's result. Timing
 * checks for the CAI download and tow tracking read timestamps from ProfileStore, and
 * setTowTrackingSession pairs a stored session with an alarm whose broadcast refreshes the
 * landing.
 */
package it.daltalor.app.axa.com.daltalor

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.lanmezo.universal.Universal
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.analytics.trackEvent
import it.daltalor.app.axa.com.daltalor.claims.ClaimDetail
import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.BaseDeepLinkHelper
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RegistrationCodeHelper
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.isRunning
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.contacts.RciContactsFragment
import it.daltalor.app.axa.com.daltalor.databinding.MainBinding
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkHelper
import it.daltalor.app.axa.com.daltalor.deeplink.MyDoctorHelper
import it.daltalor.app.axa.com.daltalor.deeplink.MyDocumentsHelper
import it.daltalor.app.axa.com.daltalor.deeplink.MyProfileHelper
import it.daltalor.app.axa.com.daltalor.deeplink.MyTowTrackingHelper
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.health.fragments.MyHealthWebViewAreaFragment
import it.daltalor.app.axa.com.daltalor.login.LoginActivity
import it.daltalor.app.axa.com.daltalor.login.PreLoginActivity
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.notification.NotificationDetailFragment
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.profile.ConsensDataFragment
import it.daltalor.app.axa.com.daltalor.profile.ProfileFragment
import it.daltalor.app.axa.com.daltalor.quickcode.QuickCodeActivity
import it.daltalor.app.axa.com.daltalor.quickcode.QUICKCODE_RESULT
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsResultFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.ConfirmationSignFragment
import it.daltalor.app.axa.com.daltalor.sign.fragments.ErrorSignFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.PaymentBannerCard
import it.daltalor.app.axa.com.daltalor.towtracking.TowTrackingFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.Delegates
import unnamed.MyClaimsHelper

/**
 * Acts as the ICommonManager for the signed-in area: its overrides hand out the Navigator, read
 * and set the quick-code lock flag, and open the dialer, file viewers, maps and mail. They also
 * show info dialogs and switch to the health tab. State lives partly in instance fields and partly
 * in the companion object and the ProfileStore singleton, so several flags outlive one instance.
 */
@Suppress("DEPRECATION")
class MainActivity : BaseActivity(), ICommonManager, LifecycleObserver {
    /**
     * Built and assigned in setTowTrackingSession; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alarmIntent: PendingIntent
    private var alarmMgr: AlarmManager? = null
    /**
     * Cleared by every run of the deep-link lambda in executeDeepLinkAction. While false, the next
     * QUICK_CODE result skips its helper-based routing, so a link already acted on is not routed a
     * second time; that result then sets it back to true.
     */
    private var startMyDorctorPostLogin: Boolean = true
    /**
     * Action filter of PushReceiver; the other receivers get their filters inline in onCreate.
     */
    private val filter = IntentFilter("it.daltalor.app.axa.broadcast.NOTIFICATION_PUSH")
    private val myReceiver = PushReceiver()
    private val menuReceiver = MenuNavigationReceiver()
    private val marketingCloudReceiver = MarketingCloudReceiver()
    /**
     * Receives this activity as the one handed to the application logout.
     */
    private val logoutReceiver = LogoutReceiver(this)
    private val alarmReceiver = MyAlarmReceiver()
    lateinit var navigator: Navigator
    /**
     * Tab index 1 to 5 of the bottom bar, written by the tab listeners, by selectAltro (5) and by
     * MenuNavigationReceiver (4). It stays null until one of these runs, and the QUICK_CODE result
     * sets SovraLanding as root only while it is null.
     */
    var actualFragment: Int? = null
    lateinit var binding: MainBinding
    /**
     * Delegates.notNull makes a read before the first assignment throw IllegalStateException.
     */
    var documents: Boolean by Delegates.notNull()
    /**
     * Searched by the claim-detail deep link: the claims the claims list last loaded.
     */
    val claims: List<Claim> get() = ProfileStore.getInstance().claims
    var myHealthWebViewAreaUrl: String? = null
    var lastDialog: InfoDialog? = null
    /**
     * isSendCaiSessionEnabled returns false while this is true, and doStart clears it when it
     * relaunches the quick code over an empty back stack.
     */
    var isDownloadCaiNotNowPressed = false
    var isNotNowRenewClippyClicked = false

    /**
     * Sets the flag inherited from BaseActivity during construction, before any lifecycle callback
     * of this instance runs.
     */
    init {
        debugLifecycle = true
    }

    /**
     * Resolves a push message id into a notification for NotificationDetailFragment in onCreate
     * and onNewIntent.
     */
    private val notificationRepository = NotificationRepository.getInstance()

    /**
     * Reset to false in onCreate when the launch URI is handed to Universal.
     */
    var isVideoConsulto = false
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before a value is
     * assigned.
     */
    lateinit var claimdetailId: String
    lateinit var claimNumber: String
    lateinit var policyIdClaim: String
    lateinit var claimType: String
    lateinit var policyType: PolicyType
    lateinit var id: String

    /**
     * Read in onCreate: while true, and unless the launch intent carries LOGOUT_ACTION,
     * SplashActivity is started over this activity.
     */
    var isCreated = true
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Runs EnableMarketingCloudAction for the fiscal code, asking for notification permission
     * first where the platform needs it. On API 33 and later POST_NOTIFICATIONS is a runtime
     * permission. If it is missing, the request goes out with
     * ON_POST_NOTIFICATIONS_CHECK_REQUEST_CODE and the action waits for
     * onRequestPermissionsResult, which calls back here with the code kept in ProfileStore rather
     * than this argument. Because the permission is granted by then, that second call takes the
     * direct branch, so no request loop forms. Below API 33 the action runs at once.
     */
    private fun enableMarketingCloud(cf: String) {
        StringBuilder().append(' ').append(cf)
        val enableMCAction = EnableMarketingCloudAction(cf)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                mFirebaseAnalytics?.logEvent("push_permission_request", "Richiesta permesso push notification")
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), ON_POST_NOTIFICATIONS_CHECK_REQUEST_CODE)
            } else {
                mFirebaseAnalytics?.logEvent("push_permission_already_granted", "Permesso push notification già concesso")
                enableMCAction()
            }
        } else {
            mFirebaseAnalytics?.logEvent("push_permission_not_necessary", "Permesso push non necessario")
            enableMCAction()
        }
    }

    /**
     * The RCI bar is used only when the literal "DaltaLor" equals TargetType.RCI's string form.
     */
    fun createNavBar() {
        if ("DaltaLor" == TargetType.RCI.toString()) {
            createRciNavBar()
        } else {
            createAxaNavBar()
        }
    }

    /**
     * Labels the five items for this bar, wires the selection listener and keeps the previously
     * checked item checked. Titles carry a newline so they wrap onto two lines. Each listener
     * branch records the tab in actualFragment and puts the active drawable on the chosen item and
     * the plain one on the other four. It then hides the loading view, replaces the content with
     * the tab's root fragment and logs a navbar analytics event.
     */
    fun createAxaNavBar() {
        var activePos: Int? = null
        // Finds the item that was checked before this rebuild, so the forced check of item1 below
        // can be undone at the end.
        val size = binding.bottomNavigationView.menu.size()
        if (size >= 0) {
            for (position in 0..size) {
                val item = binding.bottomNavigationView.menu.getItem(position)
                if (item.isChecked) {
                    activePos = position
                    break
                }
            }
        }
        // Read once and captured by the listener, so the third tab keeps the bank or agency
        // drawables chosen here until the bar is rebuilt; selectAltro reads the store again on
        // each call.
        var isAmps = ProfileStore.getInstance().isAmps ?: false
        // With tinting off the drawables keep their own colours, which is why the active state is
        // shown by swapping drawables rather than by a checked-state tint.
        binding.bottomNavigationView.itemIconTintList = null
        // Item1 starts checked to match the active policies drawable set below.
        binding.bottomNavigationView.menu.findItem(R.id.item1).isChecked = true
        binding.bottomNavigationView.menu.findItem(R.id.item1).title = "Le mie \nPolizze"
        binding.bottomNavigationView.menu.findItem(R.id.item2).title = "Sinistri e \nRichieste"
        if (isAmps) {
            binding.bottomNavigationView.menu.findItem(R.id.item3).title = "La mia \nFiliale"
            binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_bank)
        } else {
            binding.bottomNavigationView.menu.findItem(R.id.item3).title = "La mia \nAgenzia"
            binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_agency)
        }
        binding.bottomNavigationView.menu.findItem(R.id.item4).title = "Area \nSalute"
        binding.bottomNavigationView.menu.findItem(R.id.item5).title = "Altro"
        binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies_active)
        binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
        binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health)
        binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
        // Deprecated listener API, covered by the class-level suppression.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item1 -> {
                    actualFragment = 1
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies_active)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    if (isAmps) {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_bank)
                    } else {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_agency)
                    }
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    // The loading view is hidden before the tab's fragment replaces the content,
                    // as in the other branches.
                    hideLoading()
                    navigator.replaceFragment(SovraLanding())

                    mFirebaseAnalytics?.logEvent("navbar_l1_le_mie_polizze", "")
                }

                R.id.item2 -> {
                    actualFragment = 2
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims_active)
                    if (isAmps) {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_bank)
                    } else {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_agency)
                    }
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(MyClaimsFragment.newInstance())

                    mFirebaseAnalytics?.logEvent("navbar_l1_sinistri_e_richieste", "")
                }

                R.id.item3 -> {
                    actualFragment = 3
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    if (isAmps) {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_bank_active)
                    } else {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_agency_active)
                    }
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(AgencyFragment())

                    mFirebaseAnalytics?.logEvent("navbar_l1_lamiaagenzia", "")
                }

                R.id.item4 -> {
                    actualFragment = 4
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    if (isAmps) {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_bank)
                    } else {
                        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_agency)
                    }
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health_active)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(MyHealthWebViewAreaFragment())

                    mFirebaseAnalytics?.logEvent("navbar_l1_area_salute", "")
                    // The health tab also logs a generic LOG event and goes through trackEvent,
                    // unlike the other tabs.
                    mFirebaseAnalytics?.logEvent("LOG", "ASU")
                    trackEvent("ASU")
                }

                // The last tab goes through selectAltro, which pushes the menu with goToImmediate
                // instead of replaceFragment.
                R.id.item5 -> selectAltro()

                else -> navigator.replaceFragment(SovraLanding())
            }
            // Returning true lets the view show the tapped item as selected.
            true
        }

        // Restores the item found by the scan, overriding the item1 check set above.
        activePos?.let {
            binding.bottomNavigationView.menu.getItem(it)?.isChecked = true
        }
    }

    /**
     * Builds the alternative bar with policies, claims, contacts, documents and menu tabs. It
     * keeps the same scan, relabel, listen and restore order as the other bar but logs no
     * analytics. Its last tab replaces the content with MenuFragment directly instead of calling
     * selectAltro.
     */
    private fun createRciNavBar() {
        var activePos: Int? = null
        val size = binding.bottomNavigationView.menu.size()
        if (size >= 0) {
            for (position in 0..size) {
                val item = binding.bottomNavigationView.menu.getItem(position)
                if (item.isChecked) {
                    activePos = position
                    break
                }
            }
        }
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.menu.findItem(R.id.item1).isChecked = true
        binding.bottomNavigationView.menu.findItem(R.id.item1).title = "Polizze"
        binding.bottomNavigationView.menu.findItem(R.id.item2).title = "Sinistri"
        binding.bottomNavigationView.menu.findItem(R.id.item3).title = "Contatti"
        binding.bottomNavigationView.menu.findItem(R.id.item4).title = "Documenti"
        binding.bottomNavigationView.menu.findItem(R.id.item5).title = "Altro"
        binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies_active)
        binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
        binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_contact)
        binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_documents)
        binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item1 -> {
                    actualFragment = 1
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies_active)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_contact)
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_documents)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(SovraLanding())
                }

                R.id.item2 -> {
                    actualFragment = 2
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims_active)
                    binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_contact)
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_documents)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(MyClaimsFragment.newInstance())
                }

                R.id.item3 -> {
                    actualFragment = 3
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_contact_active_youcare)
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_documents)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(RciContactsFragment())
                }

                R.id.item4 -> {
                    actualFragment = 4
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_contact)
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_documents_active_youcare)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                    hideLoading()
                    navigator.replaceFragment(DocumentsFragment())
                    // The condition repeats the one under which createNavBar chose this bar; the
                    // flag is a companion field, so its value is shared with other instances in
                    // the process.
                    if ("DaltaLor" == TargetType.RCI.toString()) {
                        navigationIconVisibility = true
                    }
                }

                R.id.item5 -> {
                    actualFragment = 5
                    binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                    binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                    binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_contact)
                    binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_documents)
                    binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other_active)
                    hideLoading()
                    navigator.replaceFragment(MenuFragment())
                }

                else -> navigator.replaceFragment(SovraLanding())
            }
            true
        }

        activePos?.let {
            binding.bottomNavigationView.menu.getItem(it)?.isChecked = true
        }
    }

    /**
     * Selects the menu tab from code: reads isAmps from the store again for the third icon, puts
     * the active drawable on item5 and checks it, then pushes MenuFragment with goToImmediate.
     * Used by the bar listener and by the profile deep link, which slides the consent screen over
     * the menu.
     */
    private fun selectAltro() {
        actualFragment = 5
        binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
        binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
        if (ProfileStore.getInstance().isAmps == true) {
            binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_bank)
        } else {
            binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(R.drawable.ic_agency)
        }
        binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health)
        binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other_active).isChecked = true
        hideLoading()
        navigator.goToImmediate(MenuFragment.newInstance())

        mFirebaseAnalytics?.logEvent("navbar_l1_altro", "")
    }


    /**
     * Lock flag behind isLocked and setLock; starts true.
     */
    var needCodeToContinue = true
    /**
     * Cleared by every call to the startActivityForResult override, so the next doStart skips the
     * quick code once; doStart sets it back to true after its check.
     */
    var showQuickCode = true


    /**
     * Opens QuickCodeActivity for QUICK_CODE unless showQuickCode was cleared. With an empty back
     * stack the transition is slide-up when the first access is done and slide-in otherwise; with
     * entries it is slide-up. The launch itself goes through the override below and clears
     * showQuickCode, so the reset at the end is what re-arms the prompt. Trace: opening a PDF
     * clears showQuickCode, onStop sets openQuickCode, onStart calls doStart, nothing launches,
     * and the flag returns to true for the next stop.
     */
    fun doStart() {
        if (showQuickCode) {
            logtag
            StringBuilder().append("stack count: ").append(supportFragmentManager.backStackEntryCount)
            // An empty back stack also clears the CAI not-now flag.
            if (supportFragmentManager.backStackEntryCount == 0) {
                isDownloadCaiNotNowPressed = false
                if (ProfileStore.getInstance().isFirstAccessDone()) {
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                } else {
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                }
                val intent = Intent(this@MainActivity, QuickCodeActivity::class.java)
                // CLEAR_TOP reuses a QuickCodeActivity already in the task and closes the
                // activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(intent, Globals.QUICK_CODE)
            } else {
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                val intent = Intent(this@MainActivity, QuickCodeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(intent, Globals.QUICK_CODE)
            }
        }

        showQuickCode = true
    }

    /**
     * Shows a JPEG in an external viewer. FileProvider turns the file into a content URI under the
     * authority of package name plus .provider, which has to match the provider declared for the
     * app. The read grant lets the viewer open it, and NO_HISTORY keeps the viewer out of the back
     * stack. Launching for NO_PIN_REQUEST_CODE clears showQuickCode, so coming back does not ask
     * for the quick code. appContext and appPackageName are asserted non-null.
     */
    override fun fireImageViewIntent(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(appContext!!, appPackageName!! + ".provider", file), "image/jpeg")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(intent, Globals.NO_PIN_REQUEST_CODE)
    }

    /**
     * Same as fireImageViewIntent, with the PDF MIME type.
     */
    override fun firePdfViewIntent(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(appContext!!, appPackageName!! + ".provider", file), "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivityForResult(intent, Globals.NO_PIN_REQUEST_CODE)
    }

    /**
     * True while a stored CAI download time is less than 72 hours old and the not-now flag is
     * unset. Reading it has a side effect: a stored not-now count of exactly 3 resets the count to
     * 0, clears the date and returns false. Example: a download stored 10 hours ago plus 72 hours
     * is still in the future, so the result is the negation of isDownloadCaiNotNowPressed; one
     * stored 80 hours ago gives false. Text that does not match the pattern makes parse throw
     * ParseException, which is not caught here.
     */
    val isSendCaiSessionEnabled: Boolean
        get() {
            val downloadCaiNotPress = ProfileStore.getInstance().downloadCaiNotPress
            if (downloadCaiNotPress != null && downloadCaiNotPress == 3) {
                ProfileStore.getInstance().storeDownloadCaiNotPress(0)
                ProfileStore.getInstance().clearDownloadCaiDate()
                return false
            }
            // The Z is a quoted literal, so the GMT zone set next is what makes the stored text
            // read as UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            if (ProfileStore.getInstance().downloadCai == null) {
                return false
            }
            val downloadDate = sdf.parse(ProfileStore.getInstance().downloadCai!!) ?: return false
            val downloadCal = Calendar.getInstance()
            downloadCal.time = downloadDate
            downloadCal.add(Calendar.HOUR, 72)
            return if (downloadCal.time >= Calendar.getInstance().time) {
                !isDownloadCaiNotNowPressed
            } else false
        }

    val towTrackinType: String?
        get() = ProfileStore.getInstance().towTrucking.type

    /**
     * True for 30 minutes after the stored tow-tracking notify time, parsed as UTC with the same
     * pattern setTowTrackingSession writes; a missing time gives false. Example: a time stored 20
     * minutes ago plus 30 is still ahead of now, so the result is true; one stored 40 minutes ago
     * gives false.
     */
    val isTowTrackingSessionEnabled: Boolean
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            if (ProfileStore.getInstance().towTrucking.towTrackingLastNotifyDate == null) {
                return false
            }
            val downloadDate = sdf.parse(ProfileStore.getInstance().towTrucking.towTrackingLastNotifyDate) ?: return false
            val downloadCal = Calendar.getInstance()
            downloadCal.time = downloadDate
            downloadCal.add(Calendar.MINUTE, 30)
            return downloadCal.time >= Calendar.getInstance().time
        }


    override fun getNav(): Navigator {
        return navigator
    }

    /**
     * Reports the lock flag, which starts true and, within this class, changes only through
     * setLock.
     */
    override fun isLocked(): Boolean {
        return needCodeToContinue
    }

    override fun openDialer(contact: String) {
        Utils.openDialerWithResult(this, contact)
    }

    override fun setLock(locked: Boolean) {
        needCodeToContinue = locked
    }

    /**
     * Calls through to the platform first, then clears showQuickCode for any request code: the
     * named cases and the else branch set the same value. This covers launches made from inside
     * this class, such as doStart, the viewers and the login flow.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        when (requestCode) {
            Globals.POSTLOGIN -> showQuickCode = false
            Globals.REQUEST_IMAGE_CAPTURE -> showQuickCode = false
            Globals.NO_PIN_REQUEST_CODE -> showQuickCode = false
            Globals.PICK_DOCUMENT -> showQuickCode = false
            else -> showQuickCode = false
        }
    }

    /**
     * Routes the results of the quick-code and login screens. For QUICK_CODE it first lets the
     * documents, profile and claims helpers inspect the activity's intent, then acts on the result
     * code, and finally, unless a deep link already ran, opens the first helper target that
     * matches. For POSTLOGIN it chains to the quick code on success, goes back to PreLoginActivity
     * on a reset-password error, and shows a retry dialog while the user is still not
     * authenticated. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Globals.QUICK_CODE -> {
                // Cleared once the quick code reports back; onStop sets it again.
                openQuickCode = false
                // intent here is the activity's own intent, not the result data, so the helpers
                // read what opened the app.
                val isMyDocuments = MyDocumentsHelper.handleMyDocuments(this, intent)
                val isProfile = MyProfileHelper.handleMyProfile(this@MainActivity, intent)
                val isMyTicket = MyClaimsHelper.handleMyClaims(this@MainActivity, intent)

                when (resultCode) {
                    QUICKCODE_RESULT.ON_BACK -> finish()
                    QUICKCODE_RESULT.LOGOUT -> {
                        val myApp = application as DaltalorApplication
                        myApp.logout(this)
                    }
                    QUICKCODE_RESULT.SOVRALANDING -> {

                        ProfileStore.getInstance().incrementKycRemiderValidationShowTimes()
                        // With an empty navigator the landing becomes root only when no helper
                        // matched and no tab was chosen yet; with a non-empty one the navigator is
                        // handed to MarketingCloudManager.gotoSection, as PushReceiver does when
                        // the quick code is not on screen.
                        if (navigator.isEmpty) {
                            if (!isMyDocuments && !isProfile
                                && !isMyTicket && actualFragment == null
                            ) {
                                actualFragment = 1
                                navigator.setRootFragment(SovraLanding.newInstance())
                            }
                        } else {
                            MarketingCloudManager.gotoSection(navigator)
                        }
                    }
                }

                // Checks run in the order doctor, tow tracking, documents, claims, profile, and
                // the first match wins. Assigning null to intent calls setIntent(null), so the
                // same launch data is not routed again on a later result.
                if (startMyDorctorPostLogin) {
                    when {
                        MyDoctorHelper.handleMyDoctor(this@MainActivity, intent) -> intent = null
                        // The callback receives the case id, stores it and opens the tracking
                        // screen.
                        MyTowTrackingHelper.handleTowTracking(this@MainActivity, intent) { caseId ->
                            ProfileStore.getInstance().storeTowTruckCaseID(caseId)
                            navigator.goToImmediate(TowTrackingFragment.newInstance(caseId))
                        } -> intent = null
                        isMyDocuments -> {
                            intent = null
                            hideLoading()
                            navigator.goToImmediate(DocumentsFragment.newInstance())
                        }
                        isMyTicket -> {
                            intent = null
                            hideLoading()
                            navigator.goToImmediate(MyClaimsFragment.newInstance())
                        }
                        isProfile -> {
                            intent = null
                            hideLoading()
                            navigator.goToImmediate(ProfileFragment.newInstance())
                        }
                    }
                }

                startMyDorctorPostLogin = true
            }
            Globals.POSTLOGIN -> {
                if (resultCode == Globals.POSTLOGIN_SUCCESS) {
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                    val intent = Intent(this@MainActivity, QuickCodeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivityForResult(intent, Globals.QUICK_CODE)
                } else if (resultCode == Globals.RESET_PASSWORD_ERROR) {
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    startActivityForResult(Intent(this@MainActivity, PreLoginActivity::class.java), Globals.POSTLOGIN)
                } else if (!ProfileStore.getInstance().authentication) {
                    if (resultCode == Globals.BACK_LOGIN) finish()
                    ProfileStore.getInstance().clean()
                    val infoDialog = InfoDialog.newInstance(
                            getRemoteString(resources, R.string.label_login_connection_failed_title),
                            getRemoteString(resources, R.string.label_login_connection_failed_body),
                            getRemoteString(resources, R.string.label_alert_ok)
                    )
                    infoDialog.setOnClickListener { _, _ ->
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_exit_out)
                        val intent = Intent(this@MainActivity, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivityForResult(intent, Globals.POSTLOGIN)
                    }
                    infoDialog.show(supportFragmentManager, "INFO")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Back is swallowed while a ConfirmationSignFragment or ErrorSignFragment fills the content
     * container; elsewhere the default handling runs.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragcontainer)
        if (fragment is ConfirmationSignFragment) {
        } else if (fragment is ErrorSignFragment) {
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets up the view, receivers, Navigator and bar, then picks the entry route.
     * Registration-code data sends the user straight to LoginActivity. Otherwise, on a fresh
     * start, an unauthenticated user goes to PreLoginActivity and an authenticated one has
     * notification, claim and deep-link extras acted on. The Universal check and the splash launch
     * then follow on both fresh and restored starts.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hands the layout's progress view to the field inherited from BaseActivity.
        progressBarContent = binding.progressBarContent

        // The five receivers are registered as not exported, so other apps cannot deliver to them;
        // onDestroy unregisters the same five.
        ContextCompat.registerReceiver(this, myReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, menuReceiver, IntentFilter("it.daltalor.app.axa.broadcast.PICK_MENU"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, marketingCloudReceiver, IntentFilter("it.daltalor.app.axa.broadcast.MARKETING_CLOUD"), ContextCompat.RECEIVER_NOT_EXPORTED)

        ContextCompat.registerReceiver(this, logoutReceiver, IntentFilter("com.dalnetix.app.daltalor.it.LOGOUT"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, alarmReceiver, IntentFilter("it.daltalor.app.axa.broadcast.TOW_TRACKING_ALARM"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // The Navigator has to exist before createNavBar, whose listeners and later callbacks
        // reach it through the lateinit field.
        navigator = Navigator(supportFragmentManager, R.id.fragcontainer, binding.fragcontainer)
        createNavBar()

        MyHealthWebViewAreaFragment.newInstance(false)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        mFirebaseAnalytics?.logEvent("open_app", "Applicazione avviata")

        // Stores the application in the ProfileStore singleton.
        ProfileStore.getInstance().application = application as DaltalorApplication


        // Resolves a dynamic link on the launch intent; success goes to DynamicLinkLogger, while
        // failures and thrown exceptions are dropped.
        try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener(this) { DynamicLinkLogger.invoke(it) }
                    .addOnFailureListener(this) { }
        } catch (e: Exception) {
        }

        // Non-null when the launch intent carries registration-code data; its three parts are
        // passed to LoginActivity below.
        val params = RegistrationCodeHelper.extractData(intent)
        // Runs before the login decision, so the deep-link lambda may act, and clear
        // startMyDorctorPostLogin, even for a user not yet signed in.
        if (intent != null && intent.data != null) {
            executeDeepLinkAction(intent.data!!)
        }
        val nocheckAnonimous = (params != null)
        // Registration-code launches skip the first-time flag, the extras handling, the Universal
        // check and the splash below.
        if (nocheckAnonimous) {
            LoginActivity.startForResult(this, Globals.POSTLOGIN, params!!.first, params.second, params.third)
        } else {

            val isFirstTime = ProfileStore.getInstance().openAppFirstTime

            if (isFirstTime != null && isFirstTime) {
                mFirebaseAnalytics?.logEvent("open_app_first_time", "Applicazione avviata per la prima volta")
                ProfileStore.getInstance().storeOpenAppFirstTime(false)
            }


            // savedInstanceState is null only on a fresh creation, so extras are not handled again
            // when the activity is recreated.
            if (savedInstanceState == null) {
                MarketingCloudManager.keepNotificationBundle(intent)
                when {
                    !ProfileStore.getInstance().authentication -> {
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        val intent = Intent(this@MainActivity, PreLoginActivity::class.java)
                        // The force-logout flag of the launch intent is copied over, defaulting to
                        // false.
                        intent.putExtra(Globals.FORCE_LOGOUT_ACTION, getIntent().getBooleanExtra(Globals.FORCE_LOGOUT_ACTION, false))
                        startActivityForResult(intent, Globals.POSTLOGIN)
                    }
                    else -> {


                        if (getIntent() != null) {

                            // A Marketing Cloud message is turned into one of the two extras read
                            // below: a URL containing redirect_to=claims becomes the deep-link
                            // extra, otherwise a MessageID becomes the message-id extra.
                            val message = NotificationManager.extractMessage(getIntent())
                            if (message != null) {
                                val deepLink = message.payload()?.get("URL")
                                val data = message.payload()?.get("MessageID")

                                //per gestire deep link da notifica salesforce

                                if (deepLink != null && deepLink.contains("redirect_to=claims")) {
                                    getIntent().putExtra(EXTRA_OPEN_APP_DEEPLINK_URL, deepLink)
                                } else if (data != null) {
                                    getIntent().putExtra(EXTRA_OPEN_APP_MESSAGE_ID, data)

                                }
                            }
                        }


                        // A claim extra sets the landing as root and pushes the claims list and
                        // ClaimStatus on top, so back leads from claim to list to landing.
                        // toBoolean on the nullable string is true only for "true" in any letter
                        // case; a missing extra gives false.
                        if (getIntent().hasExtra(EXTRA_OPEN_CLAIMID)) {
                            this.navigator.setRootFragment(SovraLanding.newInstance())
                            val claimId = getIntent().getStringExtra(EXTRA_OPEN_CLAIMID)
                            val uploadDocumentsEnabled = getIntent().getStringExtra(UPLOAD_DOCUMENTS_ENABLED)

                            StringBuilder().append("hasExtra ").append(claimId)
                            navigator.goToImmediate(MyClaimsFragment.newInstance())
                            navigator.goToImmediate(ClaimStatus.newInstance(claimId, null, uploadDocumentsEnabled.toBoolean()))

                            // This calls setIntent(null). Afterwards getIntent() is null, so the
                            // two safe-call checks below, the Universal check and the logout check
                            // all see no intent, and a claim extra wins over message and deep-link
                            // extras.
                            intent = null
                        }
                        if (getIntent()?.hasExtra(EXTRA_OPEN_APP_MESSAGE_ID) == true) {
                            val message_id = getIntent().getStringExtra(EXTRA_OPEN_APP_MESSAGE_ID)
                            if (message_id != null) {
                                // The lookup answers through a callback, which opens the
                                // notification detail with goTo.
                                notificationRepository.getNotificationBy(message_id) { notification ->
                                    notificationRepository.getNotifications()

                                    navigator.goTo(NotificationDetailFragment.newInstance(notification))
                                }
                            }
                        }
                        if (getIntent()?.hasExtra(EXTRA_OPEN_APP_DEEPLINK_URL) == true) {
                            val deepLinkUrl = getIntent().getStringExtra(EXTRA_OPEN_APP_DEEPLINK_URL)
                            if (deepLinkUrl != null) {
                                val uri = Uri.parse(deepLinkUrl)
                                // This link goes through OnCreateDeepLinkAction, while the launch
                                // data URI above goes through executeDeepLinkAction.
                                DeepLinkHelper.executeAction(uri, OnCreateDeepLinkAction(uri, this))
                            }
                        }
                    }


                }
            }


            // Runs on restored starts too: a launch URI whose host equals the fixed Universal host
            // is handed to Universal.start.
            val uri = if (intent != null) intent.data else null
            if (uri != null && "daltalor-italia.lanmezo.com" == uri.host) {
                isVideoConsulto = false
                Universal.start(uri)
            }


            // Unless the launch came from a logout, SplashActivity is started over this activity
            // and openQuickCode is set, so the coming onStart calls doStart.
            val fromLogout = intent != null && intent.getBooleanExtra("LOGOUT_ACTION", false)
            if (isCreated && !fromLogout) {
                openQuickCode = true
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Does nothing unless the activity is resumed. The previous dialog is dismissed first, so one
     * stays on screen. With a callback the dialog cannot be cancelled, and its button dismisses it
     * before invoking the callback; without one it can be cancelled and no listener is set.
     */
    override fun showInfoDialog(title: String, message: String, function: (() -> Unit)?) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            lastDialog?.dismiss()
            val infoDialog = InfoDialog.newInstance(title, message, "chiudi")
            if (function != null) {
                infoDialog.setOnClickListener { dialog, _ ->
                    dialog.dismiss()
                    function.invoke()
                }
            }
            infoDialog.isCancelable = function == null
            infoDialog.show(supportFragmentManager, "infodialog")
            lastDialog = infoDialog
        }
    }

    /**
     * Undoes the five receiver registrations from onCreate and drops any pending Marketing Cloud
     * bundle.
     */
    override fun onDestroy() {
        unregisterReceiver(myReceiver)
        unregisterReceiver(menuReceiver)
        unregisterReceiver(marketingCloudReceiver)
        unregisterReceiver(logoutReceiver)
        unregisterReceiver(alarmReceiver)
        MarketingCloudManager.clearNotificationBundle()
        // Undoes the Universal.register made in onStart.
        Universal.unregister(this);
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        StringBuilder().append("onNewIntent ").append(intent?.data)

        if (intent != null) {
            try {
                val message = NotificationManager.extractMessage(intent)
                if (message != null) {
                    val deepLink = message.payload()?.get("URL")
                    val data = message.payload()?.get("MessageID")

                    //per gestire deep link da notifica salesforce

                    if (deepLink != null && deepLink.contains("redirect_to=claims")) {
                        intent.putExtra(EXTRA_OPEN_APP_DEEPLINK_URL, deepLink)
                    } else if (data != null) {
                        intent.putExtra(EXTRA_OPEN_APP_MESSAGE_ID, data)

                    }
                }
            } catch (e: Exception) {
            }
        }

        // Later readers of getIntent(), such as the helpers in the QUICK_CODE result, now see this
        // intent.
        setIntent(intent)
        MarketingCloudManager.keepNotificationBundle(intent)

        if (intent != null && intent.hasExtra(EXTRA_OPEN_CLAIMID)) {
            val claimId = intent.getStringExtra(EXTRA_OPEN_CLAIMID)
            intent.getStringExtra(EXTRA_OPEN_POLICYID)
            val uploadDocumentsEnabled = intent.getStringExtra(UPLOAD_DOCUMENTS_ENABLED)
            StringBuilder().append("onNewIntent hasExtra ").append(claimId)
            navigator.goToImmediate(MyClaimsFragment.newInstance())
            navigator.goToImmediate(ClaimStatus.newInstance(claimId, null, uploadDocumentsEnabled.toBoolean()))

            // Clears the activity's intent, but the checks below read the parameter, so message
            // and deep-link extras on the same intent are still handled, unlike in onCreate.
            setIntent(null)
        }
        if (intent != null && intent.hasExtra(EXTRA_OPEN_APP_MESSAGE_ID)) {
            val message_id = intent.getStringExtra(EXTRA_OPEN_APP_MESSAGE_ID)
            if (message_id != null) {
                notificationRepository.getNotificationBy(message_id) { notification ->
                    navigator.goTo(NotificationDetailFragment.newInstance(notification))
                }

            }
        }
        if (intent != null && intent.hasExtra(EXTRA_OPEN_APP_DEEPLINK_URL)) {
            val deepLinkUrl = intent.getStringExtra(EXTRA_OPEN_APP_DEEPLINK_URL)
            if (deepLinkUrl != null) {
                val uri = Uri.parse(deepLinkUrl)
                DeepLinkHelper.executeAction(uri, OnNewIntentDeepLinkAction(uri, this))
            }
        }

        if (ProfileStore.getInstance().authentication) {
            val uri = if (intent != null) intent.data else null
            if (uri != null) {
                executeDeepLinkAction(uri)
            }
        }

        // The Universal check runs whether or not the user is authenticated.
        val uri = if (intent != null) intent.data else null
        if (uri != null && "daltalor-italia.lanmezo.com" == uri.host) {
            Universal.start(uri)
        }
    }

    override fun onResume() {
        super.onResume()
        // The pause flag is cleared after the platform resume and set before the platform pause.
        setMainActivityOnPause(false)
    }

    override fun onPause() {
        setMainActivityOnPause(true)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // openQuickCode is set by onCreate and onStop and cleared by the QUICK_CODE result, so
        // doStart runs on the first start and after each stop.
        if (openQuickCode) {
            doStart()
        }
        // Registers with Universal on each start; onDestroy unregisters.
        Universal.register(this);
    }

    /**
     * Hides any loading view and arms the quick code for the next onStart.
     */
    override fun onStop() {
        super.onStop()
        hideLoading()
        openQuickCode = true
    }

    /**
     * Splits the URI query on ampersands, URL-decodes each key as UTF-8 and keeps each value as
     * received. Order follows the query, and a repeated key keeps its last value. Example:
     * a=1&b%20c=x%20y gives a to 1 and "b c" to x%20y. A trailing ampersand leaves an empty piece
     * that dropLastWhile removes, and a URI with no query gives an empty map.
     */
    @Throws(UnsupportedEncodingException::class)
    fun splitQuery(url: Uri): Map<String, String> {
        val queryPairs = LinkedHashMap<String, String>()
        val pairs = url.query?.split("&".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (pairs != null) {
            pairs.forEach {
                val idx = it.indexOf("=")
                queryPairs.put(URLDecoder.decode(it.substring(0, idx), "UTF-8"), it.substring(idx + 1))
            }
        }
        return queryPairs
    }

    /**
     * Builds the action that DeepLinkHelper.executeAction calls with the matched link type, then
     * hands it over. Every call of the action clears startMyDorctorPostLogin, so the next
     * QUICK_CODE result skips its own helper routing. Branches that need a signed-in user open
     * PreLoginActivity with startActivities, which gives no result back here.
     */
    private fun executeDeepLinkAction(uri: Uri) {

        val deepLinkAction: (DeepLinkEnum?) -> Unit = { deepLinkEnum ->
            startMyDorctorPostLogin = false
            when (deepLinkEnum) {
                DeepLinkEnum.SMARTLINKDEEPLINKHELPER_TAG -> {
                    if (ProfileStore.getInstance().authentication) {
                        navigator.goWithHorizontalSlide(SovraLanding.newInstance())
                    } else {
                        val intent = Intent(this@MainActivity, PreLoginActivity::class.java)
                        startActivities(arrayOf(intent))
                    }
                }
                // Marks the video call as opened, starts Universal with the URI and reports the
                // link to Marketing Cloud.
                DeepLinkEnum.MYDOCTORHELPER -> {
                    ProfileStore.getInstance().setOpenedVideocall(true)
                    Universal.start(uri)
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                }
                DeepLinkEnum.TOWTRACKINGHELPER -> {
                    try {
                        StringBuilder().append("parameterValue >").append(MyTowTrackingHelper.queryParameterKey).append("<");
                        // The key comes from MyTowTrackingHelper, not from this URI. It is
                        // decrypted with AES256Cipher, and the case id is the text after the last
                        // underscore. Example: a plain text prefix_42 gives 42, and text with no
                        // underscore is used whole because lastIndexOf returns -1. Any exception,
                        // such as a decrypt failure, is swallowed and nothing opens.
                        val queryParameterKey: String? = MyTowTrackingHelper.queryParameterKey;
                        var clearData: String? = null
                        if (queryParameterKey != null) {
                            clearData = AES256Cipher.decrypt(queryParameterKey);
                        }
                        StringBuilder().append("clearData ").append(clearData);
                        val caseID = if (clearData != null) clearData.substring(clearData.lastIndexOf("_") + 1) else null

                        if (caseID != null) {
                            ProfileStore.getInstance().storeTowTruckCaseID(caseID)
                            navigator.goWithHorizontalSlide(TowTrackingFragment.newInstance(caseID))
                        }
                    } catch (e: Exception) {
                    }

                }
                DeepLinkEnum.MYPROFILEHELPER -> {
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())

                    // selectAltro runs first, so the bar shows the menu tab and the menu sits
                    // under the consent screen.
                    selectAltro()
                    navigator.goWithHorizontalSlide(ConsensDataFragment.newInstance(true))
                }
                DeepLinkEnum.MYCLAIMDETAILHELPER -> {
                    // Finds the claim among the cached claims by id; no match opens nothing.
                    val id = uri.getQueryParameter("claimId");
                    claims.firstOrNull { it.id == id }?.let {
                        navigator.goToImmediate(ClaimDetail.newInstance(it.id, it.policyId, it.claimType, it.policyType, it.claimNumber, it.uploadDocumentsEnabled))
                    }
                }
                DeepLinkEnum.MYCLAIMSHELPER -> {
                    // The link is reported before the check, so it is sent even when the list is
                    // not opened.
                    BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                    // The list is not laid over the claim the link's claimId opened just before.
                    if (claims.none { it.id == uri.getQueryParameter("claimId") }) navigator.goToImmediate(MyClaimsFragment.newInstance())
                }
                DeepLinkEnum.MONTHLYPAYMENTDEEPLINKHELPER -> {

                    // A token is stored with the current time as the monthly payment, replacing
                    // the earlier one; with no token nothing is stored, but the routing below
                    // still runs.
                    val token = uri.getQueryParameter("token")

                    token?.let { token ->
                        val monthlyPayment = ProfileStore.getInstance().monthlyPayment
                        if (monthlyPayment?.token == token) {
                        }
                        BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())
                        val payment = ProfileStore.StoredPayment(Date(), token)
                        ProfileStore.getInstance().monthlyPayment = payment
                    }
                    // For a signed-in user the banner card is set up for the monthly type and the
                    // landing slides in; otherwise PreLoginActivity opens.
                    if (ProfileStore.getInstance().authentication) {
                        val paymentBannerCard = PaymentBannerCard(this, ProfileStore.StoredPayment.TYPE.MONTLY)
                        paymentBannerCard.setupView()
                        navigator.goWithHorizontalSlide(SovraLanding.newInstance())
                    } else {
                        val intent = Intent(this@MainActivity, PreLoginActivity::class.java)
                        startActivities(arrayOf(intent))
                    }
                }
                DeepLinkEnum.REMOTEPAYMENTDEEPLINKHELPER -> {
                    // Everything here, navigation included, depends on the token: without one this
                    // link does nothing.
                    val token = uri.getQueryParameter("token")
                    token?.let { token ->
                        val remotePayment = ProfileStore.getInstance().remotePayment
                        if (remotePayment?.token == token) {
                        }
                        BaseDeepLinkHelper.sendMarketingCloudInfo(uri.toString())

                        // The titles parameter is Base64-decoded with the default charset and
                        // split on semicolons, so a value decoding to T1;T2 gives the list T1, T2;
                        // a missing parameter gives an empty list.
                        val encodedTitles = uri.getQueryParameter("titles")
                        val titlesStr = encodedTitles?.let { it1 ->
                            String(Base64.decode(it1, Base64.DEFAULT), charset = Charset.defaultCharset()).split(";")
                        }

                        val titles = titlesStr ?: arrayListOf()
                        val payment = ProfileStore.StoredPayment(Date(), token, null, titles, ProfileStore.StoredPayment.TYPE.REMOTE)
                        ProfileStore.getInstance().remotePayment = payment
                        StringBuilder().append("remotePayment ").append(payment)

                        if (ProfileStore.getInstance().authentication) {
                            val paymentBannerCard = PaymentBannerCard(this, ProfileStore.StoredPayment.TYPE.REMOTE)
                            paymentBannerCard.setupView()
                            navigator.goWithHorizontalSlide(SovraLanding.newInstance())
                        } else {
                            val intent = Intent(this@MainActivity, PreLoginActivity::class.java)
                            startActivities(arrayOf(intent))
                        }
                    }
                }
                DeepLinkEnum.DOCUMENTHELPER -> {
                    navigator.goWithHorizontalSlide(DocumentsFragment.newInstance())
                }
                DeepLinkEnum.QUOTESHELPER -> {
                    navigator.goWithHorizontalSlide(PreventiviFragment.newInstance())
                }
                DeepLinkEnum.POLICYDETAILHELPER -> {

                    // The publicId is mapped to the policy's index in ProfileStore; a null index
                    // or a null fragment opens nothing.
                    val policyId = uri.getQueryParameter("publicId")
                    var docIndex: Int? = null;
                    if (policyId != null) {
                        docIndex = ProfileStore.getInstance().getPolicyIndexFromPublicId(policyId)
                    }

                    docIndex?.let {
                        val fragment = PoliciesDetailsFragment.newInstance(it)
                        fragment?.let { f ->
                            navigator.goWithHorizontalSlide(f)
                        }
                    }
                }
                DeepLinkEnum.RENEWSUCCESSHELPER -> {
                    // With a stored current payment the result screen gets its titles, policy and
                    // both amounts; otherwise a plain success for the link's policyId is shown.
                    val currentPayment = ProfileStore.getInstance().currentPayment
                    if (currentPayment != null) {
                        navigator.goWithHorizontalSlide(RenewsResultFragment.newInstance(currentPayment.titlesId, currentPayment.policyId,
                                RenewsResultFragment.Status.SUCCESS,
                                currentPayment.previousAmount,
                                currentPayment.amountPayment))
                    } else {
                        navigator.goWithHorizontalSlide(RenewsResultFragment.newInstance(RenewsResultFragment.Status.SUCCESS, RenewsResultFragment.Type.RENEW, uri.getQueryParameter("policyId")))
                    }
                }
                DeepLinkEnum.RENEWFAILEDHELPER -> {
                    // The remaining result links differ only in status (success or simple error)
                    // and type (renew or new), each with the link's policyId.
                    navigator.goWithHorizontalSlide(RenewsResultFragment.newInstance(RenewsResultFragment.Status.SIMPLE_ERROR, RenewsResultFragment.Type.RENEW, uri.getQueryParameter("policyId")))
                }
                DeepLinkEnum.NEWSUCCESSHELPER -> {
                    navigator.goWithHorizontalSlide(RenewsResultFragment.newInstance(RenewsResultFragment.Status.SUCCESS, RenewsResultFragment.Type.NEW, uri.getQueryParameter("policyId")))
                }
                DeepLinkEnum.NEWFAILEDHELPER -> {
                    navigator.goWithHorizontalSlide(RenewsResultFragment.newInstance(RenewsResultFragment.Status.SIMPLE_ERROR, RenewsResultFragment.Type.NEW, uri.getQueryParameter("policyId")))
                }
                else -> {
                }
            }
        }


        DeepLinkHelper.executeAction(uri, deepLinkAction)

    }

    /**
     * Checks the health item, replaces the content with the health area flagged for a checkup,
     * then shows the bar. Unlike the tab listener, it does not swap icons or set actualFragment.
     */
    override fun showHealthAreaForCheckup() {

        binding.bottomNavigationView?.menu?.findItem(R.id.item4)?.isChecked = true
        navigator.replaceFragment(MyHealthWebViewAreaFragment.newInstance(true))

        setBottomNavVisibility(true)
    }

    /**
     * Same as showHealthAreaForCheckup with the flag false.
     */
    override fun showHealthArea() {
        binding.bottomNavigationView?.menu?.findItem(R.id.item4)?.isChecked = true
        navigator.replaceFragment(MyHealthWebViewAreaFragment.newInstance(false))

        setBottomNavVisibility(true)
    }

    fun setBottomNavVisibility(show: Boolean) {
        // GONE also releases the bar's layout space, unlike INVISIBLE.
        if (show) binding.bottomNavigationView.visibility = View.VISIBLE
        else binding.bottomNavigationView.visibility = View.GONE
    }

    /**
     * Stores the ETA as a UTC timestamp with the given type in ProfileStore and schedules a
     * broadcast for 30 minutes after the ETA. Example: an ETA of 14:00 schedules the alarm for
     * 14:30. From API 19 AlarmManager.set is inexact, so delivery may come later than that time.
     */
    fun setTowTrackingSession(eta: Date, type: String) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        ProfileStore.getInstance().storeTowTrucking(ProfileStore.TowTrackingInfo(sdf.format(eta), type))
        alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The request code 0 and the same action give back the same PendingIntent on each call.
        // AlarmManager.set with it replaces any earlier alarm instead of adding a second one. The
        // alarm reaches the MyAlarmReceiver registered by the running activity.
        alarmIntent = Intent("it.daltalor.app.axa.broadcast.TOW_TRACKING_ALARM").setPackage(packageName).let { intent ->
            PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
        val myCal = Calendar.getInstance()
        myCal.time = eta
        myCal.add(Calendar.MINUTE, 30)
        // The trigger time is wall-clock based, so the alarm uses the RTC clock
        alarmMgr?.set(AlarmManager.RTC_WAKEUP, myCal.time.time, alarmIntent)
    }

    /**
     * Registered at runtime in onCreate, so the alarm is heard only while an instance is alive. On
     * arrival it refreshes the clippy on the landing when that is the active fragment, and
     * otherwise does nothing.
     */
    inner class MyAlarmReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {
                if (navigator.activeFragment is SovraLanding) {
                    (navigator.activeFragment as SovraLanding).setUpClippy()
                }
            }
        }
    }

    override fun onTowTruckingMessageArrived() {}

    /**
     * Checks the claims item without swapping icons or setting actualFragment.
     */
    override fun selectClaimsTab() {
        binding?.bottomNavigationView?.menu?.findItem(R.id.item2)?.isChecked = true
    }

    /**
     * Keeps the pushed bundle and, on the UI thread, goes to its section unless QuickCodeActivity
     * is running. In that case the bundle waits, and the SOVRALANDING result hands the navigator
     * to gotoSection once the code is entered and the stack is not empty.
     */
    inner class PushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            StringBuilder().append("Received MarketingCloud notification ").append(intent.data)
            MarketingCloudManager.keepNotificationBundle(intent)
            runOnUiThread {
                val name = QuickCodeActivity::class.java.name
                if (!isRunning(context, name)) {
                    MarketingCloudManager.gotoSection(navigator)
                }
            }
        }
    }

    /**
     * Logs out through the application, passing the activity given at construction; forced unless
     * the broadcast says otherwise.
     */
    inner class LogoutReceiver(private val willFinish: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            (getApplication() as DaltalorApplication).logout(willFinish, intent.getBooleanExtra(Globals.FORCE_LOGOUT_ACTION, true))
        }
    }

    /**
     * Reacts only to a broadcast carrying a non-null fiscal-code string extra, which it passes to
     * enableMarketingCloud.
     */
    inner class MarketingCloudReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("fiscal-code")) {
                val bundle = intent.extras
                if (bundle != null) {
                    val cf = bundle.getString("fiscal-code")
                    if (cf != null) {
                        enableMarketingCloud(cf)
                    }
                }
            }
        }
    }

    /**
     * Switches to the health tab from a broadcast: it sets actualFragment to 4, swaps the icons
     * with the health one active, and replaces the content with a health fragment built on the url
     * extra, which may be null. The item's checked state is not changed here.
     */
    inner class MenuNavigationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {
                val icon = if (ProfileStore.getInstance().isAmps == true) {
                    R.drawable.ic_bank
                } else {
                    R.drawable.ic_agency
                }
                actualFragment = 4
                binding.bottomNavigationView.menu.findItem(R.id.item1).setIcon(R.drawable.ic_policies)
                binding.bottomNavigationView.menu.findItem(R.id.item2).setIcon(R.drawable.ic_claims)
                binding.bottomNavigationView.menu.findItem(R.id.item3).setIcon(icon)
                binding.bottomNavigationView.menu.findItem(R.id.item4).setIcon(R.drawable.ic_health_active)
                binding.bottomNavigationView.menu.findItem(R.id.item5).setIcon(R.drawable.ic_other)
                val url = intent.getStringExtra("url")
                navigator.replaceFragment(MyHealthWebViewAreaFragment(url))
                hideLoading()
            }
        }
    }

    /**
     * Builds a navigation URI with the destination appended as is and limits the intent to the
     * package set on it; if that app is missing, startActivity throws ActivityNotFoundException.
     */
    override fun openNavigation(destination: String) {
        val gmmIntentUri = Uri.parse("google.navigation:q=$destination")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }

    /**
     * Logs the analytics event, then offers a send chooser with the given address as the one
     * recipient.
     */
    override fun openEmail(mail: String?) {

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("mail_agency", "Invia mail ad agente o agenzia bancaria")

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
        startActivity(Intent.createChooser(intent, "Invia email"))
    }

    /**
     * Companion fields are shared by all instances and outlive a recreated activity within the
     * process.
     */
    companion object {
        val TAG: String = MainActivity::class.java.simpleName

        /**
         * Extra keys written into intents in onCreate and onNewIntent from Marketing Cloud
         * payloads, and read back there.
         */
        const val EXTRA_OPEN_APP_MESSAGE_ID = "extra_open_message_id"
        const val EXTRA_OPEN_APP_DEEPLINK_URL = "extra_open_deeplink_url"

        const val EXTRA_OPEN_CLAIMID = "extra_open_claimid"
        const val EXTRA_OPEN_POLICYID = "extra_open_policyid"
        const val UPLOAD_DOCUMENTS_ENABLED = "uploadDocumentsEnabled"
        const val ON_POST_NOTIFICATIONS_CHECK_REQUEST_CODE = 0x1113
        var onPostNotificationsCheckCount: Int = 0
        var navigationIconVisibility = false
        var HIDE_BOTTOM_NAV: Boolean = false

        /**
         * Set by onCreate and onStop and cleared by the QUICK_CODE result; onStart calls doStart
         * while it is true.
         */
        var openQuickCode = false
    }

    /**
     * Handles the answer to the notification permission request from enableMarketingCloud. On a
     * grant it calls enableMarketingCloud again with the code from ProfileStore, and the
     * permission check there now passes; with no stored code nothing is enabled. A denial, or a
     * cancelled request, is logged as an exception and an event. Other request codes only log the
     * first event before the super call.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>, grantResults: IntArray
    ) {
        mFirebaseAnalytics?.logEvent("permission_request_result", "Permesso result")
        if (requestCode == ON_POST_NOTIFICATIONS_CHECK_REQUEST_CODE) {

            mFirebaseAnalytics?.logEvent("push_permission_request_result", "Permesso push result")
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mFirebaseAnalytics?.logEvent("push_permission_request_granted", "Permesso push result granted")
                val cf = ProfileStore.getInstance().cf
                cf?.let {
                    mFirebaseAnalytics?.logEvent("push_permission_request_mc_enable", "Permesso push result granted e cf presente")
                    enableMarketingCloud(cf)
                }
            } else {
                logException(Exception("Push notifications permission DENIED"))
                mFirebaseAnalytics?.logEvent("push_permission_request_denied", "Permesso push result denied")
            }
        }
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        )
    }
}
