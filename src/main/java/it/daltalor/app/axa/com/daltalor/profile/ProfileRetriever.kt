/*
 * Decides whether to show a profile-completeness reminder and, if so, builds one from the consents
 * query. It combines the repository's flag and timestamp, a remote-config interval and show limit,
 * a counter in the "reminderData" preferences, and ProfileStore's shouldSeeModal. The first call
 * only records Date(0) and returns empty, so the next call sees an old timestamp. When the
 * reminder goes ahead, the counter is incremented and shouldSeeModal is cleared before the request
 * is sent. The timestamp is only refreshed on a usable response, and errors complete empty.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.Maybe

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

import java.util.Date
import java.util.concurrent.TimeUnit

import daltalor.graphql.api.type.AuthLevel

class ProfileRetriever(val service: ProfileRepository) {

    companion object {
        const val TAG = "ProfileRetriever"
        /**
         * 60 days is 5,184,000,000 ms.
         */
        private val CHECK_INTERVAL_DEFAULT = TimeUnit.DAYS.toMillis(60)
        private const val TIMES_INTERVAL="feature_profile_reminder_times_count"
        private const val KEY_INTERVAL = "feature_profile_reminder_interval_secs"
    }

    operator fun invoke(): Maybe<ProfileCompleteness> {
        if (service.loadDontAsk()) {
            return Maybe.empty()
        }

        val lastChecked = service.loadLastChecked()
        if (lastChecked == null) {
            service.saveLastChecked(Date(0L))
            return Maybe.empty()
        }
        // The remote value is in seconds: 86400 becomes 86,400,000 ms. A value of 0 (unset), or
        // any exception, falls back to 60 days.
        val interval = try {
            val checkLongerInterval = FirebaseRemoteConfig.getInstance().getLong(KEY_INTERVAL)
            if (checkLongerInterval == 0L) {
                CHECK_INTERVAL_DEFAULT
            } else {
                Log.d(TAG, "Found value from RemoteConfig, $checkLongerInterval seconds!")
                checkLongerInterval * 1000
            }
        } catch (e: Exception) {
            CHECK_INTERVAL_DEFAULT
        }
        // This read is not inside the try. With a limit of 0, timesExpired stays false because the
        // counter starts at 0.
        val timesPer = FirebaseRemoteConfig.getInstance().getLong(TIMES_INTERVAL)

        val preferences = ProfileStore.instance.application.getSharedPreferences("reminderData", Context.MODE_PRIVATE)
        // Despite its name, this is the time elapsed since the last check in milliseconds, not the
        // current time.
        val now = System.currentTimeMillis() - lastChecked.time
        val howMuchTimes = preferences.getInt("showModal",0)
        val timesExpired = if (howMuchTimes < timesPer && ProfileStore.instance.shouldSeeModal) true else false
        // && binds tighter than ||, so this returns empty whenever shouldSeeModal is false.
        // Otherwise it continues if the interval has passed or the counter is below the limit.
        // Example: a limit of 3, a counter of 1 and 1 day elapsed out of 60 continues.
        if (now <= interval && !timesExpired|| !ProfileStore.instance.shouldSeeModal) {
            Log.d(
                TAG, "Last time you checked was $lastChecked, inverval is $interval" +
                        " today too early"
            )
            return Maybe.empty()
        }
        // These changes persist even if the query below fails or yields nothing.
        val editor = preferences.edit()
        editor.putInt("showModal", howMuchTimes + 1).apply()
        editor.commit()
        ProfileStore.instance.shouldSeeModal = false
        // singleElement takes the first response only, and onErrorComplete turns any error into an
        // empty result.
        return service.consents().singleElement().flatMap {
            Log.d(TAG, "Got response ${it}")
            val responseConsents = it.data?.user?.profile?.partyCore?.privacy?.firstOrNull()
            val consentAuthLevel = it.data?.user?.profile?.authorisations
            // When this exits early, the last-checked date is not updated.
            if (it.hasErrors() || responseConsents == null || consentAuthLevel == null) {
                return@flatMap Maybe.empty<ProfileCompleteness>()
            }

            val consents = listOf(
                responseConsents.marketResearchPrivacy,
                responseConsents.promotionalPrivacy,
                responseConsents.thirdPartiesPrivacy
            )

            val levels = listOf(
                consentAuthLevel.marketResearchPrivacy,
                consentAuthLevel.promotionalPrivacy,
                consentAuthLevel.thirdPartiesPrivacy
            )

            // Takes the number of the first contact whose type is "MOBILE".
            val phone = it.data!!.user!!.profile!!.partyCore?.contacts?.telephone
                ?.firstOrNull { it.type == "MOBILE" }
                ?.telephoneNumber

            // Each flag is true only if the data is missing or not explicitly true and the user
            // has EDIT authorisation on that field.
            val telephone = phone == null && consentAuthLevel.telephone == AuthLevel.EDIT
            var cookies = responseConsents.cookiePrivacy != true && consentAuthLevel.cookiePrivacy == AuthLevel.EDIT
            var email = responseConsents.remoteCommunicationPrivacy != true && consentAuthLevel.remoteCommunicationPrivacy == AuthLevel.EDIT
            var allConsents = false
            // True only when all three privacy answers are null or false and all three
            // authorisation levels are EDIT.
            if (consents.all { it == null || it == false } && levels.all { it == AuthLevel.EDIT }) {
                allConsents = true
            }
            var EMAIL: Boolean? = false
                    ProfileStore.instance.privacy?.let {
                    EMAIL=it.remoteCommunicationPrivacy ?: false
                    }
            val result = ProfileCompleteness(
                mobilePhoneMissing = telephone,
                remoteCommunicationNAorNo = email!!,
                consensoProfilazione = cookies,
                allConsentsAreNAorNo = allConsents
            )


            Log.d(TAG, "Returning $result for user ${it.data?.user?.userId}")
            // Restarts the interval only after a complete result.
            service.saveLastChecked(Date())
            Maybe.just(result)
        }.onErrorComplete()
    }
}
