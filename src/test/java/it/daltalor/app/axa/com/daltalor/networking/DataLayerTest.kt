/*
 * Checks BFFService's network calls and two helpers, transformError and PoliciesKeyResolver, under
 * Robolectric against a local back end that runs for the whole class. TestApp.signIn runs before
 * each test, so every call carries a session. The first helper subscribes and runs the main looper
 * until an item or an error arrives, which lets each asynchronous call be checked in turn. Several
 * checks read ProfileStore.instance, the singleton that fetchUser fills, rather than the value a
 * call returns.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import daltalor.graphql.api.type.DataConsentResult
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.TestApp
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.models.LoginRequest
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLandingRepository
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat

/** The data layer: BFFService's jobs against the back-end stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * One back end serves every test of the class: it starts before the first test and stops after
     * the last.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so getInstance is asked again on every use.
     */
    private val bff get() = BFFService.getInstance(app)

    @Before
    fun signedIn() = TestApp.signIn()

    /** The first item, running the main looper the app delivers on. */
    private fun <T : Any> Observable<T>.first(): T {
        // test() subscribes at once; waitUntil then runs the main looper until the observer holds
        // a value or an error, because delivery happens on that looper.
        val t = test()
        TestApp.waitUntil { t.valueCount() > 0 || t.errorCount() > 0 }
        // assertNoErrors makes a failed call fail the test with its cause, instead of an index
        // error on values()[0]; any items after the first are ignored.
        return t.assertNoErrors().values()[0]
    }

    /**
     * Formats to day precision so the checks ignore the time of day; d!! makes a missing date fail
     * the test.
     */
    private fun day(d: java.util.Date?) = SimpleDateFormat("dd/MM/yyyy").format(d!!)

    @Test
    fun fetchUserFillsTheProfile() {
        // The returned item is dropped: only the side effect matters, and the checks read the
        // store that fetchUser fills.
        bff.fetchUser().first()
        val store = ProfileStore.instance
        assertEquals("Mario Rossi", store.fullName)
        assertEquals("+393331234567", store.telephone)
        // List equality also checks that the NDGs keep the order in which they arrive.
        assertEquals(listOf("N100001", "N200001"), store.ndgsValue!!.map { it.ndg })
        assertEquals("01/12/2026", day(store.promotions!![0].promocodes[0].startDate))
    }

    @Test
    fun policiesAreFetchedMappedAndKeptUnderTheirKey() {
        // Each raw policy goes through SovraLandingRepository.transformPolicy via its policyData
        // fragment, so both the query and the view-model mapping are covered.
        val policies = bff.fetchPoliciesObservable().first().data!!.policy!!.map { SovraLandingRepository().transformPolicy(it.fragments.policyData) }
        val auto = policies.first { it.policyNumber == "P-AUTO-1" }
        assertEquals(PolicyType.AUTO_PRODUCT, auto.type)
        assertEquals("31/12/2026", auto.strExpDate)
        assertEquals(9, policies.size)
        // Read after the fetch, so this passes only if the fetch wrote P-AUTO-1 to the normalized
        // cache under that id.
        assertEquals("Auto Sicura", bff.getPolicyFromCache("P-AUTO-1").blockingGet().commonData!!.productName)
    }

    @Test
    fun claimsListAndOneClaimWithItsDatedSteps() {
        val claims = bff.myClaims().first()
        assertEquals(listOf("2026/000123", "2026/000045"), claims.map { it.claimNumber })
        // getClaim returns a nullable observable, hence the !!.
        val claim = bff.getClaim("CL-1")!!.first()
        assertEquals("20/11/2026", day(claim.dateOfIncident))
        // fmtDateOfIncident is a separate field and holds a different day from dateOfIncident
        // here, so each is checked on its own.
        assertEquals("18/11/2026", claim.fmtDateOfIncident)
        assertEquals(1, claim.currentStep)
        // single() fails unless the second section has exactly one item; that item's date includes
        // hours and minutes.
        assertEquals("22/11/2026 14:30", claim.sectionSteps!![1].items!!.single().date)
    }

    @Test
    fun consentUpdateIsSubmittedAndReadBack() {
        // Only the fourth argument and the NDG are given; every other profile field is passed as
        // null.
        val result = bff.saveProfileData(null, null, null, true, null, null, null, null, null, "N100001").first()
        assertEquals(DataConsentResult.SUBMITTED, result.data!!.updatePersonalDataConsent!!.fragments.dataConsent.result)
        // The consent is read back through a new fetchUser, so the check shows the back end kept
        // it and not just that the call answered SUBMITTED.
        bff.fetchUser().first()
        assertEquals(true, ProfileStore.instance.privacyAAI!!.promotionalPrivacy)
    }

    @Test
    fun unauthorisedAnswersBroadcastLogoutExceptOnLogin() {
        // A lambda, so each call counts the logout broadcasts sent up to that moment.
        val logouts = { shadowOf(app).broadcastIntents.count { it.action == "com.dalnetix.app.daltalor.it.LOGOUT" } }
        // A wrong password on login must not broadcast a logout; await blocks until the login
        // finishes either way.
        AuthenticationServiceImpl.login(LoginRequest(TestApp.EMAIL, "wrong")).test().await()
        assertEquals(0, logouts())
        // An invalid token makes the next authenticated call fail, and that call must send exactly
        // one logout broadcast.
        ProfileStore.instance.storeUserToken("expired")
        // The wait is for an error, not a value, because this call is expected to fail.
        bff.getUser().test().also { TestApp.waitUntil { it.errorCount() > 0 } }
        assertEquals(1, logouts())
    }

    @Test
    fun graphErrorsKeepUuidAndJoinThePath() {
        // The first error carries a location and the uuid and path extensions, the second carries
        // nothing, so both the filled and the empty case are covered.
        val errors = transformError(listOf(
            Error("boom", listOf(Error.Location(3, 7)), mapOf("uuid" to "u-1", "path" to arrayListOf("user", "profile"))),
            Error("bare", emptyList(), emptyMap())))
        // A missing uuid comes out as the text "null", while a missing path stays a real null.
        assertEquals(listOf("u-1", "null"), errors.map { it.uuid })
        // The path list is joined with " -> " in its own order.
        assertEquals(listOf("user -> profile", null), errors.map { it.path })
        // A location column of 7 comes out as the Long 7L.
        assertEquals(7L, errors[0].locations[0].column)
    }

    @Test
    fun cacheKeysArePrefixedByKind() {
        // Builds a nullable object field named after the kind, with the id stored under both id
        // and policyId; a null id is filtered out, leaving an empty record.
        fun key(field: String, id: Any?) = PoliciesKeyResolver().fromFieldRecordSet(
            ResponseField.forObject(field, field, null, true, emptyList()), mapOf("id" to id, "policyId" to id).filterValues { it != null } as Map<String, Any>)
        // With id "7", updateInventoryItems gives inventory_item_7 and vehicleBodyShop gives
        // bodyshop_7.
        assertEquals(CacheKey.from("inventory_item_7"), key("updateInventoryItems", "7"))
        assertEquals(CacheKey.from("bodyshop_7"), key("vehicleBodyShop", "7"))
        // No id gives NO_KEY, and so does a kind with no prefix, claim here, even when it has an
        // id.
        assertEquals(CacheKey.NO_KEY, key("policy", null))
        assertEquals(CacheKey.NO_KEY, key("claim", "7"))
    }
}
