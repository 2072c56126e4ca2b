/*
 * Checks, without the back end, the rules behind the renewal and quote screens: when a payment can
 * be retried, which texts the expired-policy box shows for a given number of days, how a
 * payment-result link maps to a result status, and which labels quote fractions get. Views and
 * strings are built through ctx, which carries the app theme, so layouts inflate and resources
 * resolve as they do in the app.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.net.Uri
import android.view.ContextThemeWrapper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import daltalor.graphql.api.type.QuoteFractionType
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.deeplink.CustomTabsHelper
import it.daltalor.app.axa.com.daltalor.preventivi.getLabel
import it.daltalor.app.axa.com.daltalor.preventivi.getPrizeLabel
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyExpiredView
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.RenewOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Rules the renewal and quote screens rest on. */
@RunWith(RobolectricTestRunner::class)
class MoneyRulesTest {
    /**
     * Wrapped in AppTheme so PolicyExpiredView can inflate with the app's styles.
     */
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Only the days and the attempt date vary; every other argument is fixed.
     */
    private fun option(days: Int?, attempted: Date? = null) =
        RenewOption("T1", null, null, 0.0, null, null, null, null, null, days, false, attempted, null, null, true, null)

    @Test
    fun paymentCanBeRetriedWithoutAnAttemptOrOnceItsDateHasPassed() {
        // With no attempt recorded, a retry is allowed.
        assertTrue(option(1).retryPayment())
        // An attempt a minute in the past allows a retry and one a minute ahead does not, so the
        // date is compared with the current time.
        assertTrue(option(1, Date(System.currentTimeMillis() - 60_000)).retryPayment())
        assertFalse(option(1, Date(System.currentTimeMillis() + 60_000)).retryPayment())
    }

    @Test
    fun expiredBoxTextsFollowTheDaysToExpiry() {
        // Sets up a fresh box for a policy whose only option has the given days, then reads back
        // its title and message.
        fun texts(days: Int) = PolicyExpiredView(ctx, null).also { it.setup(Policy().copy(renewOptions = listOf(option(days)))) {} }
            .let { v -> listOf(R.id.title, R.id.message).map { v.findViewById<TextView>(it).text.toString() } }
        fun s(id: Int) = ctx.getString(id)
        // Negative days mean expired: -1 gets the one-day body, and -5 gets the general body with
        // "5" filled in.
        assertEquals(listOf(s(R.string.label_renew_options_box_policy_expired_title), s(R.string.label_renew_options_box_policy_expired_one_day_body)), texts(-1))
        assertEquals(listOf(s(R.string.label_renew_options_box_policy_expired_title), String.format(s(R.string.label_renew_options_box_policy_expired_body), "5")), texts(-5))
        // Positive days mean expiring: 1 gets the one-day body, while 16 gets the special-offer
        // body under the same title.
        assertEquals(listOf(s(R.string.label_renew_options_box_policy_expiring_title), s(R.string.label_renew_options_box_policy_expiring_one_day_body)), texts(1))
        assertEquals(listOf(s(R.string.label_renew_options_box_policy_expiring_title), s(R.string.label_renew_options_box_special_offer_body)), texts(16))
    }

    @Test
    fun paymentResultLinkMapsStatusAndCodeToTheResultPage() {
        // Adds policyId=P1 to the query and returns the status argument of the fragment the link
        // opens, or null if none opens.
        fun status(query: String) = CustomTabsHelper.openFragmentByUri(Uri.parse("daltalor://resultPayment?$query&policyId=P1"))
            ?.arguments?.getString(RenewsResultFragment.STATUS)
        // With no current payment, NEW links still resolve but a RENEW link opens nothing.
        ProfileStore.instance.currentPayment = null
        assertEquals("SUCCESS", status("status=200&paymentType=NEW"))
        // On status 400 the code picks the page: -055 gives MAX_ATTEMPTS, -052 gives CANCEL, and
        // another code, -001 here, gives SIMPLE_ERROR.
        assertEquals("MAX_ATTEMPTS", status("status=400&paymentType=NEW&code=-055"))
        assertEquals("CANCEL", status("status=400&paymentType=NEW&code=-052"))
        assertEquals("SIMPLE_ERROR", status("status=400&paymentType=NEW&code=-001"))
        assertNull(status("status=200&paymentType=RENEW"))
        // Once a current payment for P1 is set, RENEW links resolve too, for both success and
        // cancel.
        ProfileStore.instance.currentPayment = ProfileStore.Payment(listOf("T1"), "P1", "10,00 €", "")
        assertEquals("SUCCESS", status("status=200&paymentType=RENEW"))
        assertEquals("CANCEL", status("status=400&paymentType=RENEW&code=-052"))
    }

    @Test
    fun quoteFractionLabelsLeaveTheYearOutOfTheListButNotOfThePrize() {
        assertEquals(ctx.getString(R.string.label_quote_list_proposal_monthly), QuoteFractionType.MENSILE.getLabel(ctx))
        // The annual fraction gets no list label, and a null context gives null even for monthly.
        assertNull(QuoteFractionType.ANNUALE.getLabel(ctx))
        assertNull(QuoteFractionType.MENSILE.getLabel(null))
        // The prize label is still given for the annual fraction.
        assertEquals(ctx.getString(R.string.label_renews_annual_prize), QuoteFractionType.ANNUALE.getPrizeLabel(ctx))
    }
}
