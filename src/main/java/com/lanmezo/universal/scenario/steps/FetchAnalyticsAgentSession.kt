/*
 * Fetches the analytics agent session for the current case report and, on success, passes its
 * upload URL and token to the Rtcc analytics setup before continuing the scenario through next().
 * The work runs in a new coroutine on the IO dispatcher, so getAnalyticsAgentSession returns at
 * once and next() is called later from a background thread.
 */
package com.lanmezo.universal.scenario.steps

import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepository
import com.lanmezo.pratik.Result
import com.lanmezo.universal.Universal
import com.lanmezo.universal.model.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.midanex.sdk.Rtcc
import timber.log.Timber

fun getAnalyticsAgentSession(
    analyticsAgentSessionRepository: AnalyticsAgentSessionRepository,
    session: Session,
    next: () -> Unit
) {
    CoroutineScope(Dispatchers.IO).launch {
        // Without an agent token or case report id the fetch is skipped and next() still runs.
        val token = Universal.agent().get()?.token()
        val caseReportId = session.caseReportId()
        if (token == null || caseReportId == null) {
            next()
            return@launch
        }
        when (
            val result =
                analyticsAgentSessionRepository.getAgentSession(
                    token,
                    caseReportId
                )
        ) {
            is Result.Error -> {
                try {
                    Timber.d(null as Throwable?, "Unable to get the analytics agent session", null)
                } catch (e: Exception) {
                    // A logging failure must not stop the flow
                }
            }
            is Result.Success -> {
                Rtcc.instance().setupAnalytics(
                    result.success.uploadUrl,
                    result.success.token
                )
            }
        }

        // Reached after both error and success, so a failed fetch only logs and never blocks the
        // next step.
        next()
    }
}
