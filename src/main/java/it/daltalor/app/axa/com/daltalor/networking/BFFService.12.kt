package it.daltalor.app.axa.com.daltalor.networking

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.Logger
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo.internal.fetcher.NetworkOnlyFetcher
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import it.daltalor.app.axa.com.daltalor.common.SingletonHolder
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.HttpUrl

/**
 * Access point to the BFF GraphQL backend: builds the Apollo client and holds the
 * shared date formats, the policy subjects and the KASKO data types.
 */
class BFFService(private val context: Context) {

    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used from several
     * threads at once. Only this one fixes a locale; the others use the device default.
     */
    val format = SimpleDateFormat("dd-MM-yyyy", Locale.ITALIAN)
    val formatdateout = SimpleDateFormat("yyyy-MM-dd")
    val formatdateoutwithtime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z")
    val formatdatein = SimpleDateFormat("yyyy-MM-dd")
    val formatdateinwithtime = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val iso8601 = SimpleDateFormat(AXADataExtensions.ISO8601_FORMAT)

    /**
     * ReplaySubject.create() is unbounded: every emitted list is kept and replayed to each new
     * subscriber.
     */
    val passivePolicyQuery: ReplaySubject<List<Policy>> = ReplaySubject.create()
    val passivePortfolioDataQuery: ReplaySubject<List<PortfolioData>> = ReplaySubject.create()

    /**
     * Starts as the replay subject itself, so subscribers to activePolicyQuery receive every list
     * already pushed into passivePolicyQuery.
     */
    private var _activePolicyQuery: Observable<List<Policy>> = passivePolicyQuery
    val activePolicyQuery: Observable<List<Policy>>
        get() = _activePolicyQuery

    /**
     * Built once when the service is constructed; tests swap it through setMockClient.
     */
    private var client: ApolloClient = create(context)

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setMockClient(mockclient: ApolloClient) {
        client = mockclient
    }

    companion object: SingletonHolder<BFFService, Context>(::BFFService) {
        private var baseurl: String = "https://bff.example/graphql"
        /**
         * Discards every message, so Apollo logs nothing.
         */
        val logger: Logger = object : Logger {
            override fun log(priority: Int, message: String, t: Throwable?, vararg args: Any) {
            }
        }

        // Responses always come from the network; they are still normalized into the SQL cache
        fun create(context: Context): ApolloClient {
            val cacheFactory = SqlNormalizedCacheFactory(context, "my_axa_db")
            val client = ApolloClient.builder().serverUrl(baseurl).logger(logger).defaultResponseFetcher(NetworkOnlyFetcher()).normalizedCache(cacheFactory, PoliciesKeyResolver()).okHttpClient(getSafeOkHttpClient()).build()
            return client
        }

        fun createMockServer(context: Context, url: HttpUrl):ApolloClient {
            // Uses the same database name as create, so mock and real clients share one cache
            // file.
            val cacheFactory = SqlNormalizedCacheFactory(context, "my_axa_db")
            return ApolloClient.builder().serverUrl(url).logger(logger).defaultResponseFetcher(NetworkOnlyFetcher()).normalizedCache(cacheFactory, PoliciesKeyResolver()).okHttpClient(getSafeOkHttpClient()).build()
        }

        enum class ClaimStepStatus {
            COMPLETED,
            ACTIVE,
            FORTH_COMING
        }
    }

    enum class Gender(val code: String) {
        /**
         * code holds the single-letter value, not the enum name.
         */
        MALE("M"),
        FEMALE("F")
    }

    data class KASKOBeneficiary(var name: String, var surname: String, val eventDynamics: String,
                                val driverIsContractor: Boolean, val ownerIsDriver: Boolean, val iban: String?)

    data class KASKOInvolvedSubject(val telephone: String, val birthPlace: String, val birthDate: Date,
                                    val name: String, val surname: String, val gender: Gender)

    data class KASKOSender(val telephone: String, val name: String, val surname: String, val email: String)
}
