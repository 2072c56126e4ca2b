/*
 * Covers entry by links and pushes, the notification list and its filters, the "Altro" menu, the
 * tour, policy customisation, long-list search and the failed pre-payment page, under Robolectric
 * against the back end that TestApp starts once per class. up() pads the first account with eight
 * copies of a notification, so the list needs a second page. Each test starts signed in, and the
 * private helpers wrap waiting for a fragment to become active and reading views from it. Tests
 * that change shared JSON or remote settings restore them in finally blocks, since every test uses
 * the same store.
 */
package it.daltalor.app.axa.com.daltalor

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.DatePickerDialog
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.lanmezo.universal.Universal
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationMessage
import daltalor.graphql.api.type.ProductImage
import it.daltalor.app.axa.com.daltalor.TestApp.launchMain
import it.daltalor.app.axa.com.daltalor.TestApp.remote
import it.daltalor.app.axa.com.daltalor.TestApp.server
import it.daltalor.app.axa.com.daltalor.TestApp.texts
import it.daltalor.app.axa.com.daltalor.TestApp.waitUntil
import it.daltalor.app.axa.com.daltalor.agency.fragments.ContactAgencyFragment
import it.daltalor.app.axa.com.daltalor.claims.ClaimDetail
import it.daltalor.app.axa.com.daltalor.claims.ClaimStatus
import it.daltalor.app.axa.com.daltalor.claims.MyClaimsFragment
import it.daltalor.app.axa.com.daltalor.common.AES256Cipher
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.customization.CustomizeAutoFragment
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkEnum.*
import it.daltalor.app.axa.com.daltalor.deeplink.DeepLinkHelper
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.fux.FuxArrowType
import it.daltalor.app.axa.com.daltalor.fux.FuxDescription
import it.daltalor.app.axa.com.daltalor.fux.FuxFragment
import it.daltalor.app.axa.com.daltalor.fux.FuxScene
import it.daltalor.app.axa.com.daltalor.instantwin.InstantWinFragment
import it.daltalor.app.axa.com.daltalor.inventory.InventoryFragment
import it.daltalor.app.axa.com.daltalor.menu.MenuFragment
import it.daltalor.app.axa.com.daltalor.notification.NotificationDetailFragment
import it.daltalor.app.axa.com.daltalor.notification.NotificationFilters
import it.daltalor.app.axa.com.daltalor.notification.NotificationFragment
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository
import it.daltalor.app.axa.com.daltalor.payment.KoPrePaymentFragment
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.privacy.PrivacyWebViewFragment
import it.daltalor.app.axa.com.daltalor.profile.ConsensDataFragment
import it.daltalor.app.axa.com.daltalor.profile.ContactsFragment
import it.daltalor.app.axa.com.daltalor.profile.NewpasswordFragment
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsResultFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyAdapter
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.towtracking.FirebaseMessagingServiceReceiver
import it.daltalor.app.axa.com.daltalor.towtracking.TowTrackingFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.HomePersona
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Links, push, notifications, the "Altro" menu, the tour, customisation, list search and the failed pre-payment page. */
@RunWith(RobolectricTestRunner::class)
class LinksTest {
    companion object {
        /**
         * Starts the back end once, then adds eight copies of N-3 with ids O-0 to O-7. With N-1 to
         * N-3 that makes the 11 notifications the paging tests count: 10 on the first page, 11
         * after the next.
         */
        @BeforeClass @JvmStatic fun up() {
            TestApp.startBackend()
            // deepCopy gives each entry its own object. Without it, one object would be added
            // eight times and every id write would rename all of them.
            repeat(8) { i -> data.getAsJsonArray("notification").add(notification("N-3").deepCopy().apply { addProperty("idNotification", "O-$i") }) }
        }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
        /**
         * The middleware host that the link rules accept. Other hosts in the tests go to the
         * browser.
         */
        const val HOST = "https://app-middleware.example"
        val data: JsonObject get() = server.store.accounts()[0].getAsJsonObject("data")
        fun notification(id: String) = data.getAsJsonArray("notification").map { it.asJsonObject }.first { it["idNotification"].asString == id }
    }

    /**
     * Each test starts with a session, unlike LandingTest, which signs out first.
     */
    @Before
    fun signedIn() = TestApp.signIn()

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    /**
     * Waits until the active fragment is an instance of screen. On timeout it rethrows as an
     * AssertionError naming the open fragment and the expected class, with the original failure as
     * cause.
     */
    private fun MainActivity.on(screen: KClass<*>) = runCatching { waitUntil { screen.isInstance(navigator.activeFragment) } }
        .getOrElse { throw AssertionError("${navigator.activeFragment} open, not ${screen.simpleName}", it) }
    private fun MainActivity.active() = navigator.activeFragment!!.requireView()
    /**
     * Launches the activity and returns once ProfileStore holds the policies.
     */
    private fun landing() = launchMain().first.apply { waitUntil { ProfileStore.instance.policies.isNotEmpty() } }
    private fun menu(main: MainActivity): GridView {
        // item5 is the bottom-navigation entry that opens the menu. The helper then waits for
        // MenuFragment and returns its grid.
        main.binding.bottomNavigationView.selectedItemId = R.id.item5
        main.on(MenuFragment::class)
        return main.active().findViewById(R.id.gridView)
    }
    private fun click(main: MainActivity, id: Int) = main.active().findViewById<View>(id).performClick()
    /**
     * Counts the items of the first view with id recyclerView in the activity, which is the
     * notification list on that screen.
     */
    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    @Test
    fun eachLinkReachesItsScreen() {
        // The first link runs at launch. The later ones are sent as new intents to this same
        // running activity, one by one.
        val main = launchMain(view("$HOST/?redirect_to=profile")).first // then the others while it runs
        main.on(ConsensDataFragment::class)
        // The tow link carries the encrypted text tow_CASE9, and the assertion below expects the
        // case id CASE9 from it.
        val tow = Uri.Builder().scheme("https").authority("tt").appendQueryParameter("s", AES256Cipher.encrypt("tow_CASE9")).build()
        // The titles parameter is "T-1;T-2" in Base64, which must come back as the list [T-1,
        // T-2].
        val titles = Base64.encodeToString("T-1;T-2".toByteArray(), Base64.NO_WRAP)
        listOf(
            "$HOST/o/smart-link?c=1" to SovraLanding::class,
            "$HOST/?redirect_to=claims" to MyClaimsFragment::class,
            "$HOST/p/mp?token=M1" to SovraLanding::class,
            "$HOST/?redirect_to=document" to DocumentsFragment::class,
            "$HOST/?redirect_to=quotes" to PreventiviFragment::class,
            "$HOST/p/rp?token=R1&titles=$titles" to SovraLanding::class,
            "daltalor://resultPayment?status=200&paymentType=new&policyId=P-AUTO-1" to RenewsResultFragment::class,
            "$tow" to TowTrackingFragment::class,
            "$HOST/?publicId=P-HOME-1" to PoliciesDetailsFragment::class,
        ).forEach { (link, screen) ->
            Instrumentation().callActivityOnNewIntent(main, view(link))
            // Each link must reach its screen before the next one is sent, so a later link cannot
            // overtake an earlier one.
            main.on(screen)
        }
        // The last link opens P-HOME-1, whose details title must be Casa Serena.
        waitUntil { main.active().findViewById<TextView>(R.id.title).text == "Casa Serena" }
        assertEquals("CASE9", ProfileStore.instance.towTruckCaseID)
        assertEquals("M1", ProfileStore.instance.monthlyPayment!!.token)
        assertEquals(listOf("T-1", "T-2"), ProfileStore.instance.remotePayment!!.titles)
        waitUntil { ProfileStore.instance.claims.isNotEmpty() } // as the claims list above received them
        // A claims link with a claimId must open that claim's detail page, whose status button
        // leads to the status screen.
        Instrumentation().callActivityOnNewIntent(main, view("$HOST/?redirect_to=claims&claimId=CL-1"))
        main.on(ClaimDetail::class)
        click(main, R.id.buttonstatus)
        main.on(ClaimStatus::class)
        // The call link is expected to start a Universal scenario, which the test then cancels so
        // it does not keep running.
        Instrumentation().callActivityOnNewIntent(main, view("https://daltalor-italia.lanmezo.com/call/VIDEO01"))
        Universal.scenario()!!.cancel()
    }

    @Test
    fun linkRulesAcceptedHostsAndParameters() {
        // Collects, in order, every action the helper reports for the link.
        fun actions(link: String) = mutableListOf<DeepLinkEnum>().apply { DeepLinkHelper.executeAction(Uri.parse(link)) { add(it) } }
        // A host with an STG- prefix and any path is accepted, and an empty claimId still yields
        // the claim-detail action followed by the claims list.
        assertEquals(listOf(MYCLAIMDETAILHELPER, MYCLAIMSHELPER), actions("https://STG-app-middleware.example/x?redirect_to=claims&claimId="))
        // Any other host goes to the browser, whatever its parameters.
        assertEquals(listOf(BROWSERHELPER), actions("https://other.example/?redirect_to=claims&publicId=P1"))
        // A capitalised redirect target with an empty publicId must yield no action at all.
        assertEquals(emptyList<DeepLinkEnum>(), actions("$HOST/?redirect_to=Document&publicId="))
        assertEquals(listOf(TOWTRACKINGHELPER), actions("$HOST/tt?s=x"))
        // Status 400 with an undefined payment type yields the renew-failed action, then the
        // browser.
        assertEquals(listOf(RENEWFAILEDHELPER, BROWSERHELPER), actions("daltalor://resultPayment?status=400&paymentType=undefined"))
    }

    @Test
    fun marketingCloudPushIsEnabledAndItsTapRoutesByItsKeysThenTheNextUserGetsTheirOwn() {
        val app = RuntimeEnvironment.getApplication()
        // Denied first, so the landing has to request the permission.
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS) // not yet asked
        val main = landing()
        // the landing fetches the user, whose fiscal code enables Marketing Cloud
        waitUntil { shadowOf(main).lastRequestedPermission?.requestedPermissions?.contains(POST_NOTIFICATIONS) == true }
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // The grant is fed back with the activity's request code, as the system would deliver it.
        main.onRequestPermissionsResult(MainActivity.ON_POST_NOTIFICATIONS_CHECK_REQUEST_CODE, arrayOf(POST_NOTIFICATIONS), intArrayOf(PERMISSION_GRANTED))
        val sdk = MarketingCloudSdk.getInstance()!!
        waitUntil { sdk.pushMessageManager.isPushEnabled }
        // The Marketing Cloud profile id must match the first account's contact key.
        assertEquals("MCK-RSSMRA80A01H501U", sdk.moduleIdentity.profileId)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // cancelAll clears earlier notifications, so lastOrNull is this message's. _m names the
        // key whose value routes the tap. Returns the content intent, or null if no notification
        // was posted.
        fun push(key: String, value: String): Intent? {
            app.getSystemService(NotificationManager::class.java).cancelAll()
            Robolectric.setupService(FirebaseMessagingServiceReceiver::class.java)
                .onMessageReceived(RemoteMessage.Builder("app").addData("_m", key).addData("alert", "Hi").addData(key, value).build())
            return notifications.allNotifications.lastOrNull()?.let { shadowOf(it.contentIntent).savedIntent }
        }
        fun tap(key: String, value: String, screen: KClass<*>) {
            // The tap is modelled by sending the notification's saved intent as a new intent to
            // the running activity.
            Instrumentation().callActivityOnNewIntent(main, push(key, value))
            main.on(screen)
        }
        // A URL key routes through the link rules, so a claim link ends on the claim status
        // screen.
        tap("URL", "$HOST/?redirect_to=claims&claimId=CL-1", ClaimStatus::class)
        tap("MessageID", "N-2", NotificationDetailFragment::class)
        assertTrue(texts(main.active()).containsAll(listOf("Messaggio dalla tua agenzia", "Agenzia Roma Centro")))

        // After a log-out from the menu another user signs in: their own contact key and pushes, and no digital CAI for their expired car
        menu(main)
        click(main, R.id.logoutView)
        waitUntil { main.isFinishing }
        // After the logout the activity finishes, and the intent it started is launched as the
        // next activity for the second login.
        val (second, preLogin) = launchMain(shadowOf(main).nextStartedActivity)
        TestApp.logIn(second, preLogin!!, "verdi@example.com", "Verdi1234!")
        // The second user's contact key must replace the first one before the next push is
        // checked.
        waitUntil { sdk.moduleIdentity.profileId == "MCK-VRDLCU90B12F205X" && ProfileStore.instance.policies.isNotEmpty() }
        assertTrue(push("MessageID", "N-9") != null)
        second.on(SovraLanding::class)
        waitUntil { "AUTO SICURA" in texts(second.active()) }   // the landing shows the car's card
        click(second, R.id.buttonaltro)
        // The Altro button must offer the risk-certificate option but not the CAI one.
        waitUntil { second.resources.getRemoteString(R.string.label_chat_clippy_risk_certificate_option) in texts(second.window.decorView) }
        assertFalse(second.resources.getRemoteString(R.string.label_chat_clippy_cai_option) in texts(second.window.decorView))
    }

    @Test
    fun notificationsPageFilterReadAndActAndTheMenuBadgeCounts() {
        val main = landing()
        // Row 1 of the menu grid opens the notification list.
        menu(main).performItemClick(null, 1, 0)
        main.on(NotificationFragment::class)
        // The first page shows 10 rows. The older-items button loads the rest, for 11.
        waitUntil { rows(main) == 10 }
        click(main, R.id.mostra_meno_recenti_btn)
        waitUntil { rows(main) == 11 }
        click(main, R.id.open_filters_btn)
        // The filter sheet is found by its fragment tag, and its view must exist before its
        // switches are used.
        waitUntil { main.supportFragmentManager.findFragmentByTag("NotificationFiltersFragment")?.view != null }
        val filters = main.supportFragmentManager.findFragmentByTag("NotificationFiltersFragment")!!.requireView()
        filters.findViewById<View>(R.id.only_important_message_switch).performClick()
        filters.findViewById<View>(R.id.apply_filter_btn).performClick()
        // Only N-1 is important, so a single row remains.
        waitUntil { rows(main) == 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.notification_list_item).performClick()
        main.on(NotificationDetailFragment::class)
        // Opening the detail must mark N-1 as read on the server.
        waitUntil { notification("N-1")["read"].asBoolean }
        click(main, R.id.buttonDetail)
        main.on(DocumentsFragment::class)
        main.navigator.goOneBack()
        main.on(NotificationDetailFragment::class)
        // The readText action sets it back to unread and returns to the list.
        click(main, R.id.readText)
        main.on(NotificationFragment::class)
        // The expected badge is counted from the server data, so it does not depend on a fixed
        // number.
        val unread = data.getAsJsonArray("notification").count { !it.asJsonObject["read"].asBoolean }.toString()
        waitUntil { !notification("N-1")["read"].asBoolean && NotificationRepository.getInstance().getNonLetteFormatted() == unread }
        val toolbar = main.active().findViewById<Toolbar>(R.id.toolbar_notification)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        main.on(MenuFragment::class)
        assertEquals(unread, main.active().findViewById<TextView>(R.id.notification_number).text)
    }

    @Test
    fun notificationFiltersAndPagesFollowTheServer() {
        val repo = NotificationRepository.getInstance()
        // Runs the change, waits for loading to end, then returns the listed ids in order.
        fun ids(change: () -> Unit): List<String?> {
            change()
            waitUntil { repo.isLoading.value == false }
            return repo.notifications.value!!.map { it.idNotification }
        }
        // The AGENCY category leaves only N-2, and the important-only filter leaves only N-1.
        assertEquals(listOf("N-2"), ids { repo.setFilters(NotificationFilters(null, arrayListOf("AGENCY"))) })
        assertEquals(listOf("N-1"), ids { repo.setFilters(NotificationFilters(true)) })
        // With no filter the first page starts N-1 to N-3 and reports more items.
        assertEquals(listOf("N-1", "N-2", "N-3"), ids { repo.setFilters(NotificationFilters()) }.take(3))
        assertTrue(repo.hasMoreItem.value!!)
        // After the next page, 11 distinct ids must be held and no more pages reported. toSet
        // drops any id repeated across pages.
        assertEquals(11, ids(repo::loadNextPage).toSet().size)
        assertFalse(repo.hasMoreItem.value!!)
    }

    @Test
    fun menuItemsOpenTheirScreensAndTheProfileSheet() {
        // The inventory guide is turned off first, so the inventory row is expected to open
        // InventoryFragment.
        ProfileStore.instance.storesShowInventoryGuide(false)
        val main = landing()
        // Row 1, the notifications, is covered by the notification tests. Each other row must open
        // its screen, and back returns to the menu.
        listOf(0 to ContactsFragment::class, 2 to PrivacyWebViewFragment::class, 3 to DocumentsFragment::class, 4 to PreventiviFragment::class, 5 to InventoryFragment::class)
            .forEach { (row, screen) ->
                menu(main).performItemClick(null, row, 0)
                main.on(screen)
                main.navigator.goOneBack()
            }
        menu(main)
        click(main, R.id.changePassword)
        main.on(NewpasswordFragment::class)
        main.navigator.goOneBack()
        main.on(MenuFragment::class)
        click(main, R.id.contactsData)
        main.on(ConsensDataFragment::class)
    }

    @Test
    fun withoutTheNotificationRowTheMenuRowsKeepTheirSubtitlesAndIcons() {
        // A remote switch hides the notification row, so the privacy row moves up to grid position
        // 1.
        remote("notification_list_enabled", "false")
        try {
            val grid = menu(landing())
            waitUntil { grid.childCount > 1 }
            val privacy = grid.getChildAt(1)
            // The moved row must keep its own title, subtitle and icon.
            assertEquals(listOf("Informativa sulla privacy e Termini e condizioni di utilizzo", "PROTEGGIAMO I TUOI DATI"), texts(privacy))
            assertEquals(R.drawable.ic_menu_password, shadowOf(privacy.findViewById<ImageView>(R.id.iconImage).drawable).createdFromResId)
        } finally {
            remote("notification_list_enabled", "true")
        }
    }

    @Test
    fun tourEndsInTheInstantWinCheck() {
        // The tour flag is set so that the launch opens the tour.
        ProfileStore.instance.storeShowFuxSovraLanding(true)
        // The write holds the store's monitor, so it does not interleave with code that locks the
        // same object.
        fun win(available: Boolean) = synchronized(server.store) { data.getAsJsonObject("instantWin").addProperty("available", available) }
        win(true)
        try {
            val main = launchMain().first
            main.on(FuxFragment::class)
            val tour = main.navigator.activeFragment as FuxFragment
            // Each wait round presses the tour button when it is clickable, moving through the
            // scenes until the instant-win page is active.
            waitUntil {
                tour.binding.fuxButton.run { if (isClickable) performClick() }
                main.navigator.activeFragment is InstantWinFragment
            }
            // Finishing the tour must clear its flag.
            assertFalse(ProfileStore.instance.showFuxSovraLanding())
        } finally {
            win(false)
        }
    }

    @Test
    fun customisedPolicyNameShowsOnTheLanding() {
        val main = landing()
        val cards = main.findViewById<RecyclerView>(R.id.productslist)
        val policies = (cards.adapter as PolicyAdapter).policyList
        waitUntil { policies.any { it.fullPolicyId == "P-AUTO-1" } }
        val auto = policies.indexOfFirst { it.fullPolicyId == "P-AUTO-1" }
        cards.scrollToPosition(auto)
        waitUntil { cards.findViewHolderForAdapterPosition(auto) != null }
        // Tapping the auto card opens its details, and the title opens the customisation page.
        cards.findViewHolderForAdapterPosition(auto)!!.itemView.performClick()
        main.on(PoliciesDetailsFragment::class)
        click(main, R.id.title)
        main.on(CustomizeAutoFragment::class)
        main.active().findViewById<EditText>(R.id.nomeprodotto).setText("La mia Panda")
        click(main, R.id.patentescadenza)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so month 4 with day 20 is 20 May 2031, hence the
        // 2031-05 prefix and 20/05/2031 below.
        picker.updateDate(2031, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !picker.isShowing }
        click(main, R.id.salva)
        main.on(PoliciesDetailsFragment::class)
        val policy = data.getAsJsonArray("policy").map { it.asJsonObject }.first { it["policyId"].asString == "P-AUTO-1" }
        // The server must hold the new name and the licence expiry date.
        assertEquals("La mia Panda", Store.str(policy, "policyDetail", "description"))
        assertTrue(Store.str(policy, "policyDetail", "insuredVehicle", "drivingLicenceExpDate")!!.startsWith("2031-05"))
        main.navigator.goOneBack()
        main.on(SovraLanding::class)
        // The landing card must show the name in capitals and the chosen date.
        assertTrue(texts(main.active()).containsAll(listOf("LA MIA PANDA", "20/05/2031")))
    }

    @Test
    fun longListSearchStartsAtThreeCharacters() {
        val main = landing()
        var picked: Pair<Int, String?>? = null
        // Three options with index_id 0 to 2. The callback records the picked index and label.
        val options = JSONArray(listOf("Roma Nord", "Milano", "Roma Sud").mapIndexed { i, l -> JSONObject().put("label", l).put("index_id", i) })
        main.navigator.goWithHorizontalSlide(StructuresFinderFragment("Strutture", "Cerca", options) { i, l -> picked = i to l })
        main.on(StructuresFinderFragment::class)
        val search = main.active().findViewById<TextInputLayout>(R.id.search)
        val list = main.active().findViewById<RecyclerView>(R.id.list)
        // Two characters are too few, so nothing is listed.
        search.editText!!.setText("ro")
        assertEquals(0, list.adapter!!.itemCount)
        search.editText!!.setText("xyz")
        // A query with no match must set an error on the search field.
        assertTrue(search.error != null)
        search.editText!!.setText(" rom")
        // The leading space must not count: "rom" matches both Roma options regardless of case.
        assertEquals(2, list.adapter!!.itemCount)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // The callback receives the option's index_id, 2, not its list position, 1.
        assertEquals(2 to "Roma Sud", picked)
        // After the pick the search page is expected to close back to the landing.
        main.on(SovraLanding::class)
    }

    @Test
    fun failedPrePaymentPageContactsTheAgencyOrGoesHome() {
        val main = landing()
        main.navigator.goToImmediate(KoPrePaymentFragment.newInstance("PR-1"))
        main.on(KoPrePaymentFragment::class)
        // The upper button must open agency contact, and the lower one must go back to the
        // landing.
        click(main, R.id.buttonUp)
        main.on(ContactAgencyFragment::class)
        main.navigator.goOneBack()
        main.on(KoPrePaymentFragment::class)
        click(main, R.id.buttonDown)
        main.on(SovraLanding::class)
    }

    @Test
    fun tourSceneKeepsItsElementsThroughAParcel() {
        val scene = FuxScene("Avanti", true).apply { addElement(FuxDescription(FuxArrowType.LEFT, "Le tue polizze", arrowId = 7)) }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(scene, 0)
        // Reading must start again from the beginning of the parcel, otherwise it starts at the
        // end of the written data.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<FuxScene>(FuxScene::class.java.classLoader)!!
        parcel.recycle()
        // The element lists must compare equal after the round trip.
        assertEquals(scene.elementList, back.elementList)
    }

    @Test
    fun homePersonasEqualByTypeShareOneHashEntry() {
        val chosen = HomePersona(ProductImage.HOME_PRODUCT_FLAT, true)
        val listed = HomePersona(ProductImage.HOME_PRODUCT_FLAT, false, "Appartamento")
        // The two personas share only the image and differ in flag and label. One set entry and a
        // map hit by the other show that equality and hash depend on the type alone.
        assertEquals(1, hashSetOf(listed, chosen).size)
        assertEquals("Appartamento", mapOf(listed to "Appartamento")[chosen])
    }

    @Test
    fun policyPushOpensItsPolicyOnlyWhenTappedAlsoAfterTheProcessEnded() {
        val app = RuntimeEnvironment.getApplication()
        val push = NotificationMessage(mapOf("eventType" to MarketingCloudManager.POLICY_DETAIL_SECTION, "policy_id" to "P-HOME-1"))
        // The intent the notification would deliver, taken before any launch.
        val tap = shadowOf(MarketingCloudManager(app).getNotificationPendingIntent(app, push)).savedIntent
        val main = landing()   // the push was not tapped: a normal launch stays on the landing
        main.on(SovraLanding::class)
        waitUntil { main.findViewById<RecyclerView>(R.id.productslist).adapter!!.itemCount > 2 }   // its policies are shown
        // Runs every pending main-thread task, so any late navigation would already have happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.navigator.activeFragment is SovraLanding)
        MarketingCloudManager.clearNotificationBundle()   // the process ends; the tap starts a new one
        // The new process starts signed in, and the tap intent must open the pushed policy.
        TestApp.signIn()
        val second = launchMain(tap).first
        second.on(PoliciesDetailsFragment::class)
        waitUntil { second.active().findViewById<TextView>(R.id.title).text == "Casa Serena" }
    }

    @Test
    fun longListSearchRecreatedWithoutItsCallbackCloses() {
        val main = landing()
        val options = JSONArray(listOf(JSONObject().put("label", "Roma Nord").put("index_id", 0)))
        main.navigator.goWithHorizontalSlide(StructuresFinderFragment("Strutture", "Cerca", options) { _, _ -> })
        main.on(StructuresFinderFragment::class)
        // A recreated search page has lost its callback and is expected to close back to the
        // landing.
        main.recreated().on(SovraLanding::class)
    }
}
