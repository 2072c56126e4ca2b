/*
 * Checks the JSON that CaseReport values serialize to through the shared Moshi adapter, comparing
 * parsed trees so key order and spacing do not matter.
 */
package com.lanmezo.universal.internal.report

import com.google.gson.JsonParser
import com.lanmezo.universal.api.Apis
import net.midanex.sdk.Call
import org.junit.Assert.assertEquals
import org.junit.Test

class CaseReportTest {
    private fun assertJson(expected: String, report: CaseReport) =
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Apis.moshi().adapter(CaseReport::class.java).toJson(report)))

    @Test
    fun endReasonsDependOnTheRole() {
        // For a guest, a local end is localHangup and a dead party is remoteHangup. For a host,
        // null is remoteHangup and a dead party means a guest network issue.
        assertJson("""{"case-report":{"state":"call-terminated","reason":"localHangup"}}""", CaseReport.callEndedAsGuest(Call.EndReason.LOCAL))
        assertJson("""{"case-report":{"state":"call-terminated","reason":"remoteHangup"}}""", CaseReport.callEndedAsGuest(Call.EndReason.DEAD_PARTY))
        assertJson("""{"case-report":{"state":"call-terminated","reason":"remoteHangup"}}""", CaseReport.callEndedAsHost(null))
        assertJson("""{"case-report":{"state":"call-terminated","reason":"guest-network-issue"}}""", CaseReport.callEndedAsHost(Call.EndReason.DEAD_PARTY))
    }

    @Test
    fun actionsAndRolesReplaceWhatWasSet() {
        assertJson("""{"case-report":{"state":"action-pushed","attendee":{"actions":[{"name":"micro","value":"on"}],"invitation":"3"}}}""",
            CaseReport.actionAttendee("micro", "on", "3"))
        // Setting the attendee twice keeps only the last invitation, "1", and asGuest adds an
        // empty guest object.
        assertJson("""{"case-report":{"state":"consent-accepted","attendee":{"invitation":"1"},"guest":{}}}""",
            CaseReport.Data.State.CONSENT_ACCEPTED.report().asAttendee("9").asAttendee("1").asGuest())
    }
}
