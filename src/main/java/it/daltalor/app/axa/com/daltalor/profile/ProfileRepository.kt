/*
 * Keeps the profile reminder's state in a private SharedPreferences file and fetches the user's
 * consents from the GraphQL backend. The state is a "don't ask again" flag and the last-checked
 * time stored as epoch milliseconds. Each getter and setter pair shares one key, and reset removes
 * both keys. consents always queries the network and delivers its results on the Android main
 * thread.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.content.SharedPreferences

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.networking.BFFService

import java.util.Date

import daltalor.graphql.api.ConsentsQuery

/**
 * Created when this file's class is first loaded, so appContext must already be set or the
 * non-null assertion throws.
 */
val profileRepository = ProfileRepository()

class ProfileRepository(val ctx: Context = appContext!!) {
    private val sharedPref: SharedPreferences =
        ctx.getSharedPreferences("ProfileScheduler", Context.MODE_PRIVATE)
    // Built from appContext rather than ctx, so a Context passed to the constructor only affects
    // the preferences file.
    private val client: ApolloClient = BFFService.create(appContext!!)

    fun loadLastChecked(): Date? {
        // -1 marks a missing value, so a stored -1 also reads back as null; a stored 0 reads back
        // as the epoch, not null.
        val epoch = sharedPref.getLong(KEY_LAST_CHECKED_DATE, -1L)
        return if (epoch == -1L) null else Date(epoch)
    }

    fun loadDontAsk(): Boolean {
        return sharedPref.getBoolean(KEY_DONT_ASK, false)
    }

    fun reset() {
        sharedPref
            .edit()
            .remove(KEY_DONT_ASK)
            .remove(KEY_LAST_CHECKED_DATE)
            .apply()
    }

    fun saveDontAsk(dontAsk: Boolean) {
        sharedPref
            .edit()
            .putBoolean(KEY_DONT_ASK, dontAsk)
            .apply()
    }

    fun saveLastChecked(date: Date) {
        sharedPref
            .edit()
            .putLong(KEY_LAST_CHECKED_DATE, date.time)
            .apply()
    }

    // NETWORK_ONLY skips the Apollo cache, so each subscription sends a new request.
    fun consents(): Observable<Response<ConsentsQuery.Data>> = Rx2Apollo.from(
        client.query(ConsentsQuery.builder().build())
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
    ).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val TAG = "ProfileRepository"
        private const val KEY_LAST_CHECKED_DATE = "last_checked_date"
        private const val KEY_DONT_ASK = "dont_ask_again"
    }
}
