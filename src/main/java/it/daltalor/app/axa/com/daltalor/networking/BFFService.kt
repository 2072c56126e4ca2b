/*
 * Wraps every call the app makes to the GraphQL backend and turns the answers into view-model
 * objects. getSafeOkHttpClient builds the OkHttp client: timeouts, certificate pinning, and an
 * interceptor that adds the user agent and bearer token and reacts to HTTP 401. The companion's
 * create puts that client under an Apollo client with a SQL normalized cache and a network-only
 * default fetcher. Most BFFService methods build one query or mutation, wrap it with Rx2Apollo,
 * and hand results to the Android main thread, while the transform overloads map generated types
 * to view models. Several paths share state through ProfileStore: the interceptor reads the tokens
 * from it, and the user and agent loaders write into it.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.internal.fetcher.NetworkOnlyFetcher
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.CheckIfClaimExistsQuery
import daltalor.graphql.api.ContactCaringAngelMutation
import daltalor.graphql.api.CreateClaimReportMutation
import daltalor.graphql.api.CreateInventoryItemMutation
import daltalor.graphql.api.CreateIpaCommunicationMutation
import daltalor.graphql.api.DailyAggDrivingScoreQuery
import daltalor.graphql.api.DeleteInventoryItemMutation
import daltalor.graphql.api.FeaturesByTripsQuery
import daltalor.graphql.api.GetCategoryQuery
import daltalor.graphql.api.GetClaimQuery
import daltalor.graphql.api.GetFundPerformanceQuery
import daltalor.graphql.api.GetNotificationQuery
import daltalor.graphql.api.GetPolicyTrendQuery
import daltalor.graphql.api.GetPortfolioQuery
import daltalor.graphql.api.InsuredBenefitQuery
import daltalor.graphql.api.MyAgentsQuery
import daltalor.graphql.api.MyClaimsQuery
import daltalor.graphql.api.MyDocumentsQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.MyUserQuery
import daltalor.graphql.api.QuoteDocumentQuery
import daltalor.graphql.api.QuotesRequestsQuery
import daltalor.graphql.api.SendClaimReportMutation
import daltalor.graphql.api.TPAMyRequestDetailQuery
import daltalor.graphql.api.TPAMyRequestsQuery
import daltalor.graphql.api.UpdateInsuredVehicleDataMutation
import daltalor.graphql.api.UpdateInventoryItemMutation
import daltalor.graphql.api.UpdatePersonalDataConsentMutation
import daltalor.graphql.api.UpdatePersonalDataConsentV2Mutation
import daltalor.graphql.api.UpdatePolicyDataInfoMutation
import daltalor.graphql.api.fragment.ClaimData
import daltalor.graphql.api.fragment.DailyAggDrivingData
import daltalor.graphql.api.fragment.FeaturesByTripsData
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.AddressInput
import daltalor.graphql.api.type.AttachmentInput
import daltalor.graphql.api.type.AttributesInput
import daltalor.graphql.api.type.AutoDetail
import daltalor.graphql.api.type.CaringAngelDataInput
import daltalor.graphql.api.type.CheckIfClaimExistsInput
import daltalor.graphql.api.type.ClaimReportDamageInput
import daltalor.graphql.api.type.ClaimReportInput
import daltalor.graphql.api.type.DataConsentInput
import daltalor.graphql.api.type.DocumentInput
import daltalor.graphql.api.type.IPAOriginType
import daltalor.graphql.api.type.InputDailyAgg
import daltalor.graphql.api.type.InputTrips
import daltalor.graphql.api.type.InsuredVehicleDataInput
import daltalor.graphql.api.type.InventoryItemDeleteInput
import daltalor.graphql.api.type.InventoryItemInput
import daltalor.graphql.api.type.InventoryItemModifyInput
import daltalor.graphql.api.type.InvolvedSubject
import daltalor.graphql.api.type.InvolvedSubjectData
import daltalor.graphql.api.type.IpaCommunicationInput
import daltalor.graphql.api.type.PolicyDataInput
import daltalor.graphql.api.type.ProductImage
import daltalor.graphql.api.type.SendClaimReportInput
import daltalor.graphql.api.type.SendData
import daltalor.graphql.api.type.SenderType
import daltalor.graphql.api.type.Telephone
import daltalor.graphql.api.type.VehicleData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.ReplaySubject
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.SingletonHolder
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.formatCurrencyWithSymbol
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.mutate
import it.daltalor.app.axa.com.daltalor.common.parseDate
import it.daltalor.app.axa.com.daltalor.common.sanitizePhone
import it.daltalor.app.axa.com.daltalor.inventory.Category
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.notification.NotificationFilters
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLandingRepository
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent
import it.daltalor.app.axa.com.daltalor.viewmodels.BFFError
import it.daltalor.app.axa.com.daltalor.viewmodels.BreakdownByCategory
import it.daltalor.app.axa.com.daltalor.viewmodels.BreakdownByGeographicalArea
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.CustomerType
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.DownloadablesSection
import it.daltalor.app.axa.com.daltalor.viewmodels.ErrorLocation
import it.daltalor.app.axa.com.daltalor.viewmodels.EventDescriptions
import it.daltalor.app.axa.com.daltalor.viewmodels.EventKey
import it.daltalor.app.axa.com.daltalor.viewmodels.FundPerformance
import it.daltalor.app.axa.com.daltalor.viewmodels.GeographicAddress
import it.daltalor.app.axa.com.daltalor.viewmodels.IndirizzoNodo
import it.daltalor.app.axa.com.daltalor.viewmodels.ItemType
import it.daltalor.app.axa.com.daltalor.viewmodels.MdrTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.MyQuoteDocuments
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequest
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailContactInfo
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequests
import it.daltalor.app.axa.com.daltalor.viewmodels.Ndgs
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification
import it.daltalor.app.axa.com.daltalor.viewmodels.PeriodMdr
import it.daltalor.app.axa.com.daltalor.viewmodels.PhoneContacts
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyMatched
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioBreakdown
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioPerformanceIndices
import it.daltalor.app.axa.com.daltalor.viewmodels.PromoCodes
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion
import it.daltalor.app.axa.com.daltalor.viewmodels.QuoteDocument
import it.daltalor.app.axa.com.daltalor.viewmodels.SectionItem
import it.daltalor.app.axa.com.daltalor.viewmodels.SectionStep
import it.daltalor.app.axa.com.daltalor.viewmodels.SeriesPoint
import it.daltalor.app.axa.com.daltalor.viewmodels.SubAgent
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingEvent
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingProcess
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingStep
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.min
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer

private const val LOSSTYPE_KASKO = "Kasko"
/**
 * Gates the body-logging branches in the interceptor. While false, request bodies are never read
 * and responses are passed through untouched.
 */
private val HTTP_BODY_LOGGING = false

/**
 * OkHttp rejects a TLS connection to any host listed here unless a public-key SHA-256 hash in the
 * server's chain matches one of that host's pins. Listing several pins per host lets the
 * connection succeed when any one of them matches. Hosts not listed are not pinned at all.
 */
val certificatePinner = CertificatePinner.Builder()
        .add("stg-middleware.insurer.example", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
        .add("stg-middleware.insurer.example", "sha256/njN4rRG+22dNXAi+yb8e3UMypgzPUPHlv4+foULwl1g=")
        .add("stg-middleware.insurer.example", "sha256/ZamjdJGHJ1eGwm5eq8vbPywyAp6Af2x+km/NRYD3nDA=")
        .add("stg-middleware.insurer.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        .add("stg-middleware.insurer.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("pp-middleware.insurer.example", "sha256/njN4rRG+22dNXAi+yb8e3UMypgzPUPHlv4+foULwl1g=")
        .add("pp-middleware.insurer.example", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
        .add("pp-middleware.insurer.example", "sha256/ZamjdJGHJ1eGwm5eq8vbPywyAp6Af2x+km/NRYD3nDA=")
        .add("pp-middleware.insurer.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        .add("pp-middleware.insurer.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("middleware.insurer.example", "sha256/njN4rRG+22dNXAi+yb8e3UMypgzPUPHlv4+foULwl1g=")
        .add("middleware.insurer.example", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
        .add("middleware.insurer.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        .add("middleware.insurer.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        .add("partner.claims-vendor.example", "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=")
        .add("partner-prod.claims-vendor.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
        .add("gateway.claims-vendor.example","sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
        .build()

/**
 * Reads a request body as UTF-8 text by writing a rebuilt copy into an okio Buffer. A request
 * without a body yields an empty string. An IOException while writing yields the fixed fallback
 * text instead of propagating.
 */
private fun bodyToString(request: Request): String {
    return try {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        copy.body?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        "did not work"
    }

}

/**
 * Collapses all GraphQL errors of a response into one string, with a bracketed entry per error.
 * For example, two errors "a" and "b" from method "x" give [ERROR = method : "x"; message :
 * "a";][ERROR = method : "x"; message : "b";]. A response without errors gives an empty string,
 * and some callers use that text as an exception message.
 */
fun checkErrors(methodName: String, response: com.apollographql.apollo.api.Response<*>): String {
    val errors = StringBuilder()

    if (response.hasErrors()) {
        response.errors?.let { errorsList ->
            for (error in errorsList) {
                errors.append("[ERROR = method : \"${methodName}\"; message : \"${error.message}\";]")
            }
        }

    }

    return errors.toString()
}

/**
 * Builds the OkHttp client that create and createMockServer give to Apollo. convertAndLog only has
 * an effect while HTTP_BODY_LOGGING is on. Any exception raised while building is rethrown wrapped
 * in a RuntimeException, so callers never see a checked failure.
 */
fun getSafeOkHttpClient(convertAndLog: Boolean = true): OkHttpClient {
    try {
        val okHttpClientBuilder = OkHttpClient.Builder()

        // Connection setup may take up to 60 seconds, and each read may wait up to 120 seconds
        // before OkHttp fails the call with a timeout.
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(120, TimeUnit.SECONDS)

        // Application interceptor: it runs once per call before the network, so every Apollo
        // request gets the same headers. It also sees the final response code.
        okHttpClientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val request = chain.request()

                if (HTTP_BODY_LOGGING) {
                    val bodyStr = "REQ" + bodyToString(request)
                }

                // The builder keeps the original method and body, so the only changes to the
                // request are the headers added below.
                val builder = request.newBuilder().method(request.method, request.body)

                builder.addHeader("User-Agent", createUserAgent())
                builder.addHeader("Target-Type", "DaltaLor")

                // The strong token takes precedence. The plain user token is used only when
                // strongUserToken is null, and the value is read fresh for every request.
                val token =
                    ProfileStore.instance.strongUserToken ?: ProfileStore.instance.userToken
                builder.addHeader("Authorization", "Bearer $token")

                // On HTTP 401 (session expired) force a logout, except for login/logout calls
                val response = chain.proceed(builder.build())
                if (response.code == 401) {

                    // The URL is compared case-insensitively at its end. A request to
                    // .../auth/LOGIN is therefore exempt, while .../login/extra is not.
                    if (!request.url.toString().endsWith("/login", true) && !request.url.toString().endsWith("/logout", true)) {

                        // The app-wide logout broadcast goes out first. Then the stored master
                        // contact key is removed from the "MCM" preferences and the
                        // isAlreadyEnable flag is reset. The 401 response itself is still
                        // returned, so the Apollo call completes with the HTTP error as well.
                        appContext?.sendBroadcast(Intent("com.dalnetix.app.daltalor.it.LOGOUT"))

                        val sharedPref = ProfileStore.instance.application.getSharedPreferences("MCM", Context.MODE_PRIVATE)
                        sharedPref.edit().remove("masterContactKeyCF").apply()
                        ProfileStore.instance.isAlreadyEnable = false
                    }
                }

                // The same response object is normally returned. The body-rebuilding path runs
                // only when both the global flag and convertAndLog are true.
                return if (HTTP_BODY_LOGGING && convertAndLog) bodyToString(response) else response
            }
        })

        // Every client built here carries the same pins. Requests to hosts outside the list, such
        // as a local mock server, are not checked against them.
        okHttpClientBuilder.certificatePinner(certificatePinner)
        return okHttpClientBuilder.build()
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

}

/**
 * Maps Apollo errors one to one into BFFError. The uuid is built through a string template, so a
 * missing "uuid" attribute becomes the text "null". The path is filled only when the attribute is
 * an ArrayList, and its parts are joined with " -> ", so ["user", "agents"] becomes "user ->
 * agents". Any other type leaves it null.
 */
fun transformError(list: List<com.apollographql.apollo.api.Error>): List<BFFError> = list.map {
    BFFError(
        uuid = "${it.customAttributes["uuid"]}",
        message = it.message,
        locations = it.locations.map { l ->
            ErrorLocation(
                line = l.line,
                column = l.column
            )
        },
        path = (it.customAttributes["path"] as? ArrayList<*>)?.joinToString(" -> ")?.trim()
    )
}

/**
 * string() consumes the response body. A new body is therefore built from the same bytes and
 * content type, so that the rest of the chain can still read it. A null body is replaced with an
 * empty one.
 */
private fun bodyToString(response: okhttp3.Response): okhttp3.Response {
    val contentType = response.body?.contentType()
    val content = response.body?.string()
    val bodyStr = "RESP" + content
    return response.newBuilder().body(ResponseBody.create(contentType, content ?: "")).build()
}

/**
 * Produces MAKER_MODEL_RELEASE (SDK) followed by the two fixed bracketed suffixes, for example
 * Maker_Model_14 (34)_[4.13.0]_[90706978]. Spaces inside the model name are kept as they are.
 */
private fun createUserAgent() =
        "${Build.MANUFACTURER}_${Build.MODEL}" +
                "_${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})" +
                "_[4.13.0]_[90706978]"


/**
 * Access point to the BFF GraphQL backend: builds the Apollo client and holds the
 * shared date formats, the policy subjects and the KASKO data types.
 */
class BFFService internal constructor(private val context: Context) {
    /**
     * Set in init through create, and replaced only by setMockClient. Each request method reads
     * this field when it is called, so a replacement affects only calls made afterwards.
     */
    internal lateinit var client: ApolloClient

    /**
     * Display format for days. It formats the claim's notification-date fallback and the parsed
     * mdr dates in the portfolio transform.
     */
    @SuppressLint("SimpleDateFormat")
    private val formatdateout = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    @SuppressLint("SimpleDateFormat")
    private val formatdateoutwithtime = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
    /**
     * Parses plain yyyy-MM-dd dates: claim notification dates and TPA request dates. It also
     * formats the KASKO involved subject's birth date.
     */
    @SuppressLint("SimpleDateFormat")
    private val formatdatein = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * The trailing Z is quoted, so the formatter writes it as a literal character after the
     * default-time-zone time rather than computing an offset. It is used for the recontact date
     * and the document creation time of IPA communications.
     */
    @SuppressLint("SimpleDateFormat")
    private val formatdateinwithtime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    /**
     * Its pattern comes from AXADataExtensions.ISO8601_FORMAT. It formats loss and event dates
     * sent to the backend, and it parses promo-code, tracking and portfolio dates.
     */
    private val iso8601: SimpleDateFormat = SimpleDateFormat(AXADataExtensions.ISO8601_FORMAT, Locale.getDefault())
    // Document creation dates of contactCaringAngel
    private val attachmentDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZZ")
    // Claim event dates in createSectionSteps
    private val claimEventDateIn = SimpleDateFormat("yyyyMMddHHmm")
    /**
     * Pairs with claimEventDateIn. For example, "202403151030" is parsed and re-emitted as
     * "15/03/2024 10:30" in the claim timeline items.
     */
    private val claimEventDateOut = SimpleDateFormat("dd/MM/yyyy HH:mm")
    // Attachment creation dates of sendKASKOClaimReport
    @SuppressLint("SimpleDateFormat")
    private val kaskoAttachmentDateFormat = SimpleDateFormat("yyyyMMdd")
    // Policy trend and fund performance points
    private val trendDateOut = SimpleDateFormat(Constants.formatdateout, Locale.ITALY)
    /**
     * Parses the series-point dates of trend and fund data before trendDateOut reformats them.
     * Parse failures are caught by the callers and become null.
     */
    private val trendIso8601 = SimpleDateFormat(Constants.iso8601)


    private fun checkRestrictionsByRestrictionCode(warrantyList: List<Warranty>?): Boolean {

        var result = false

        if(warrantyList != null) {
            warrantyList.forEach { warranty ->
                warranty.restrictionsByRestrictionCodeList?.forEach { restriction ->
                    result = !restriction.restrictionCode.equals("UNCATEGORIZED")
                }
            }
        }

        return result

    }


    /**
     * Holds at most one policy list. A new subscriber immediately receives the latest list that
     * was pushed, if any, and then live updates.
     */
    val passivePolicyQuery: ReplaySubject<List<Policy>> = ReplaySubject.createWithSize(1)

    /**
     * Same one-item replay behaviour as passivePolicyQuery, but for portfolio data lists.
     */
    val passivePortfolioDataQuery: ReplaySubject<List<PortfolioData>> = ReplaySubject.createWithSize(1)


    /**
     * Starts out as the passive subject. activePolicyQuery exposes it read-only, so callers always
     * go through whatever observable this field currently holds.
     */
    private var _activePolicyQuery: Observable<List<Policy>> = passivePolicyQuery
    val activePolicyQuery: Observable<List<Policy>>
        get() = _activePolicyQuery

    /**
     * An empty observable. The subscription made on it in initializeQueries completes at once.
     */
    private var watcherCacheQuery: Observable<List<Policy>> = Observable.empty()


    /**
     * A single shared query instance, so that updatePolicyData can name exactly this query in
     * refetchQueries.
     */
    private val myPoliciesQuery: MyPoliciesQuery = MyPoliciesQuery.builder().build()

    private val portfolioDataQuery: GetPortfolioQuery = GetPortfolioQuery.builder().build()


    /**
     * Tracks the watcher subscriptions. initializeQueries disposes it and swaps in a new one, so
     * repeated calls do not pile up live subscriptions.
     */
    private var watcherSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * Order matters here. client must exist before initializeQueries, because that method builds a
     * call on it. Kotlin also runs initializers in source order, so the fields declared below this
     * block, such as format, are not yet set while it runs.
     */
    init {
        client = create(context)
        initializeQueries()
        passivePolicyQuery.subscribe { }
    }

    @SuppressLint("SimpleDateFormat")
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())


    /**
     * Runs from init and again from clearCaches. cleanupBuffer releases the head node that a
     * bounded ReplaySubject keeps; per RxJava, the latest replayable item is kept.
     */
    private fun initializeQueries() {

        passivePolicyQuery.cleanupBuffer()

        client.query(myPoliciesQuery)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // Disposing before reassigning stops the previous subscriptions. A disposed
        // CompositeDisposable cannot accept new ones, which is why a fresh container is created.
        watcherSubscription.dispose()
        watcherSubscription = CompositeDisposable().apply {
            add(
                watcherCacheQuery.subscribe()
            )
        }

    }

    /**
     * Builds the claim's detail rows from the text lines of the first event only. Each row looks
     * up its labelled value through extractValue, in a fixed key order: time, place, dynamics,
     * damaged objects, subject, damage type, IBAN, documents, police report. Rows whose value
     * comes out empty are removed at the end. With no events at all, every lookup returns "" and
     * most rows disappear.
     */
    private fun createSectionEvents(claimData: ClaimData): MutableList<EventDescriptions> {

        val descriptionLines: List<String>? =
            claimData.claimDetail?.events?.firstOrNull()?.fragments?.claimEvent?.descriptionLines


        val result: MutableList<EventDescriptions> = mutableListOf()


        // Read up front because its value is appended to the subject row, after a line break,
        // rather than getting a row of its own.
        val email = extractValue(EventKey.email.label, descriptionLines)
        result.add(
            EventDescriptions(
                key = EventKey.timeOfIncidentString.name,
                label = (extractValue(
                    EventKey.timeOfIncidentString.label, descriptionLines
                ))
            )
        )

        result.add(
            EventDescriptions(
                key = EventKey.placeOfIncident.name,
                label = (extractValue(
                    prefix = EventKey.placeOfIncident.label,
                    lines = descriptionLines
                )).capitalizeFirstLetter()
            )
        )

        result.add(
            EventDescriptions(
                key = (EventKey.dynamicsOfIncident.name),
                label = (extractValue(
                    prefix = EventKey.dynamicsOfIncident.label,
                    lines = descriptionLines
                )).capitalizeFirstLetter()
            )
        )

        result.add(
            EventDescriptions(
                key = (EventKey.objectsDamaged.name),
                (extractValue(
                    prefix = EventKey.objectsDamaged.label,
                    lines = descriptionLines
                )).capitalizeFirstLetter()
            )
        )

        result.add(
            EventDescriptions(
                key = (EventKey.subject.name),
                ("${extractValue(
                    prefix = EventKey.subject.label,
                    lines = descriptionLines
                ).capitalizeAnyFirstLetter()}\n$email")
            )
        )


        result.add(
            EventDescriptions(
                key = (EventKey.damageType.name),
                extractValue(
                    prefix = EventKey.damageType.label,
                    lines = descriptionLines
                ).capitalizeAnyFirstLetter()
            )
        )
        // The IBAN value is upper-cased with the device locale, so "it60x054" is shown as
        // "IT60X054".
        result.add(
            EventDescriptions(
                key = (EventKey.iban.name),
                extractValue(
                    prefix = EventKey.iban.label,
                    lines = descriptionLines
                ).uppercase(Locale.getDefault())
            )
        )
        result.add(
            EventDescriptions(
                key = (EventKey.documents.name),
                extractValue(
                    prefix = EventKey.documents.label,
                    lines = descriptionLines
                )
            )
        )
        result.add(
            EventDescriptions(
                key = (EventKey.reportedToPolice.name),
                extractValue(
                    prefix = EventKey.reportedToPolice.label,
                    lines = descriptionLines
                ).capitalizeAnyFirstLetter()
            )
        )

        // Only claims whose first process has the code "CARD DEB" get this extra row. Its key is
        // the label text rather than the enum name, and its value is every description line
        // concatenated with no separator.
        val processCode = claimData.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.code
        if (processCode == "CARD DEB") {
            result.add(
                EventDescriptions(
                    key = (EventKey.label_claim_debitore.label),
                    label = descriptionLines?.joinToString(separator = "") ?: ""
                )
            )
        }


        // Drops rows whose label is null or empty and keeps the order of the remaining rows. The
        // result is copied into a new mutable list.
        return result.filter { it.label?.isNotEmpty() ?: false }.toMutableList()
    }


    /**
     * Returns the text after the prefix from the last line that starts with it, ignoring case. For
     * example, prefix "place" and line "Place -Rome" become " -Rome", then "-Rome" after trim,
     * then "Rome". replace removes every occurrence of the prefix in the line, not only the
     * leading one. Null lines, or no match, give "".
     */
    private fun extractValue(prefix: String, lines: List<String>?): String {

        if (lines == null) return ""

        // The last matching line wins
        var cleaned = ""
        lines.filter { it.startsWith(prefix, ignoreCase = true) }.forEach {
            cleaned = it.replace(prefix, "", ignoreCase = true).trim().removePrefix("-")
        }

        return cleaned
    }

    /**
     * Picks the text shown as the claim's subject. A property summary that has an address returns
     * that address. Without a property summary, a vehicle returns "make model plate", with missing
     * parts as empty strings and only the ends trimmed. Otherwise, each commercial type code is
     * mapped to a localized generic label and the labels are joined with ", ". An unknown code
     * gives "?", and a null code list gives "".
     */
    private fun getClaimTarget(claimData: ClaimData, policyMatched: ClaimData.PolicyMatched?): String {
        if (policyMatched?.insuredRealPropertyResume != null) {
            // Without an address the generic product target is used
            policyMatched.insuredRealPropertyResume?.unstructuredGeographicalAddress?.let { return it }
        } else {
            policyMatched?.insuredVehicle?.let { vehicle ->
                return ("${vehicle.make ?: ""} ${vehicle.model ?: ""} ${vehicle.registration?.id ?: ""}").trim()
            }
        }
        // For example, the codes ["HOME_PRODUCT", "AUTO_PRODUCT"] with a loss type of "Infortunio"
        // (compared case-insensitively) give the person-product label, then ", ", then the
        // auto-product label.
        return (claimData.commercialTypeCodes?.map {
            when (it) {
                "WORKERS_COMPENSATION_PRODUCT" -> getRemoteString (context.resources, R.string.label_claims_generic_target_work_product)
                "HOME_PRODUCT" -> if ((claimData.lossTypeName)?.lowercase(Locale.getDefault()) == "infortunio") {
                    getRemoteString (context.resources, R.string.label_claims_generic_target_person_product)
                } else {
                    getRemoteString (context.resources, R.string.label_claims_generic_target_home_product)
                }
                "AUTO_PRODUCT" -> getRemoteString (context.resources, R.string.label_claims_generic_target_auto_product)
                else -> "?"
            }
        })?.joinToString() ?: ""
    }


    /**
     * Swaps the Apollo client, for example for a test client. The annotation only tells lint that
     * production code should treat this method as private.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setMockClient(mockclient: ApolloClient) {
        client = mockclient
    }

    /**
     * The singleton holder gets the constructor reference as its factory, so instances are created
     * only through it.
     */
    companion object: SingletonHolder<BFFService, Context>(::BFFService) {
        /**
         * NetworkingUtils.BASEURL is joined with "graph" without any separator. BASEURL must
         * therefore already end with the path separator the endpoint needs.
         */
        private var baseurl = NetworkingUtils.BASEURL + "graph"
        /**
         * Apollo's log calls all land here and are discarded, whatever their priority.
         */
        val logger: Logger = object : Logger {
            override fun log(priority: Int, message: String, t: Throwable?, vararg args: Any) {
            }
        }

        // Responses always come from the network; they are still normalized into the SQL cache
        fun create(context: Context): ApolloClient {
            // create and createMockServer use the same database name, so both clients share one
            // SQLite cache file on the device.
            val cacheFactory = SqlNormalizedCacheFactory(context, "my_axa_db")
            // Normalized records are still written on every response, which is what lets
            // getPolicyFromCache and the updatePolicyData variants read and write policy records
            // under keys of the form "policy_<id>".
            val client = ApolloClient.builder().serverUrl(baseurl).logger(logger).defaultResponseFetcher(NetworkOnlyFetcher()).normalizedCache(cacheFactory, PoliciesKeyResolver()).okHttpClient(getSafeOkHttpClient()).build()
            return client
        }

        /**
         * Identical to create except for the server URL, which is passed in. It is meant for a
         * local test server, which the pinning list does not cover.
         */
        fun createMockServer(context: Context, url: HttpUrl):ApolloClient {
            val cacheFactory = SqlNormalizedCacheFactory(context, "my_axa_db")
            return ApolloClient.builder().serverUrl(url).logger(logger).defaultResponseFetcher(NetworkOnlyFetcher()).normalizedCache(cacheFactory, PoliciesKeyResolver()).okHttpClient(getSafeOkHttpClient()).build()
        }

        enum class ClaimStepStatus {
            COMPLETED,
            ACTIVE,
            FORTH_COMING
        }
        private const val TAG = "BFFService"

        /**
         * Completion codes for the loaders. getAgents emits AGENT_LOAD_COMPLETE, and getUser emits
         * the literal 3, which equals USER_LOAD_COMPLETE.
         */
        const val POLICY_LOAD_COMPLETE = 1
        const val AGENT_LOAD_COMPLETE = 2
        const val USER_LOAD_COMPLETE = 3


        /**
         * PolicyType.valueOf uses the first commercial type code and throws IllegalArgumentException
         * for an unknown code, including the "" fallback. Documents with no type are grouped under
         * "Altro". The result is sorted by PolicyType order.
         */
        // Groups the documents of each policy by type, keeping only policies that have documents
        private fun myDocumentsByPolicy(documents: List<MyDocumentsQuery.Document>, policies: List<MyPoliciesQuery.Policy>): List<Document> =
                policies
                        .map { policy ->
                            Document(
                                    policy.fragments.policyData.commonData?.productName,
                                    policy.fragments.policyData.policyId,
                                    PolicyType.valueOf(policy.fragments.policyData.policyDetail!!.fragments.policyDetailData.commercialTypes!![0].code
                                            ?: ""),
                                    SovraLandingRepository().transformPolicy(policy.fragments.policyData),
                                    documents
                                            .filter { it.fragments.documentsAccountData.publicId == policy.fragments.policyData.commonData?.publicId }
                                            .map { DownloadablesSection(it.fragments.documentsAccountData.typeName, it.fragments.documentsAccountData.id, it.fragments.documentsAccountData.type) }
                                            .groupByTo(mutableMapOf()) { it.type ?: "Altro" })
                        }
                        .filter { it.dcSection?.isNotEmpty() == true }
                        .sortedBy { it.type }
    }

    /**
     * Shared body of both createIpaCommunication overloads. It turns each attachment into a base64
     * DocumentInput and fills the contact fields. The phone number is sanitized once and sent as
     * both telephone and mobile number. The send reason comes from ProfileStore, or "" when it is
     * absent. The mutation runs only when the returned observable is subscribed.
     */
    private fun internalCreateIpaCommunication(phone : String,
                                              email : String,
                                              date: Date?,
                                              timeslot : String?,
                                              fristName : String?,
                                              lastName : String?,
                                              policyId : String?,
                                              docsList: List<AttachedDocument>,
                                              plate: String? = null,
                                              origin: IPAOriginType? = null) : Observable<Response<CreateIpaCommunicationMutation.Data>> {

        // With no date, recontactDate stays null and is passed to the builder as null.
        val recontactDate = date?.let {formatdateinwithtime.format(it) }

        // One timestamp is taken per call, so all attachments of a single communication share the
        // same creation date.
        val currentTime = formatdateinwithtime.format(Date())


        // data!! throws a NullPointerException immediately, at call time, for an attachment
        // without data. Missing categories fall back to the "Altro" description and id "358".
        // Unlike contactCaringAngel, no encoding field is set here.
        var doclist : List<DocumentInput> = docsList.map {
            val binaryContent = it.data!!.contentEncoderBase64(context)
            DocumentInput.builder()
                    .filename(it.filename)
                    .mimeType(it.mimeType.code)
                    .categoryDesc(it.category?.categoryDesc ?: "Altro")
                    .categoryId(it.category?.categoryId ?: "358")
                    .creationDate(currentTime)
                    .creationUser("")

                    .content(binaryContent)
                    .build()

        }

        // The mobile phone defaults to the telephone input
        var input = IpaCommunicationInput.builder()
                .telephone(phone.sanitizePhone())
                .mobilePhone(phone.sanitizePhone())
                .recontactDate(recontactDate)
                .email(email)
                .timeSlot(timeslot)
                .contractorName(fristName)
                .contractorSurname(lastName)
                .policyId(policyId)
                .plate(plate)
                .origin(origin)
                .sendReason(ProfileStore.getInstance().sendReason ?: "")
                .documents(doclist)
                .build()
        val mutation : CreateIpaCommunicationMutation = CreateIpaCommunicationMutation.builder()
                .data(input)
                .build()


        // Rx2Apollo defers the mutation until subscription. observeOn moves the delivery of the
        // response, or of the error, to the main thread.
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }


    private fun roadworthinessExpProgress(date: String): Int {
        try {
            val exp = formatdatein.parse(date).time
            val today = Date().time
            val diff = TimeUnit.MILLISECONDS.toDays(exp - today)
            return when {
                diff == 0L -> 1
                diff < 0L -> 0
                diff > 365L -> 100
                else -> ceil(100.0 - (365 - diff) / 365.0 * 100.0).toInt()
            }
        } catch (t: Exception) {
            return 0
        }
    }

    /**
     * Shows a fixed connection-failed alert with localized remote strings. Its text does not
     * depend on the error passed in. A null context shows nothing, and a non-null one must be able
     * to host a dialog window, such as an Activity.
     */
    private fun showInternalErrorDialog(context: Context?, it: Error) {
        context?.run {
            AlertDialog.Builder(this)
                    .setTitle(this.resources.getRemoteString(R.string.label_login_connection_failed_title))
                    .setMessage(this.resources.getRemoteString(R.string.label_common_alert_connection_failed_body))
                    .setNegativeButton(R.string.label_first_time_confirm_button_title) { dialog, _ -> dialog.dismiss() }
                    .create().show()
        }
    }

    /**
     * Keeps only the id and description of a backend category.
     */
    private fun GetCategoryQuery.Category.transform(): Category = Category(this.id, this.description)

    /**
     * Asks the backend whether a claim already exists for the vehicle and loss date. benefitDesc
     * is sent as the plate, and policyId!! throws at call time when it is null. A missing or null
     * flag in the response maps to false, so only an explicit true gives true.
     */
    fun checkIfClaimExists(lossDate: Date, benefit: InsuredBenefitQuery.InsuredBenefit): Observable<Boolean> {
        val date = iso8601.format(lossDate)
        Log.d(logtag, "date $date")
        val data = CheckIfClaimExistsInput.builder()
                .vehiclePlate(benefit.benefitDesc)
                .publicId(benefit.policyId!!)
                .lossDate(date)
                .build()
        val query = CheckIfClaimExistsQuery.builder().data(data).build()
        return Rx2Apollo.from(client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY))
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val result = it.data?.checkIfClaimExists == true
                    result
                }
    }

    /**
     * Returns false only when one of the errors carries exactly the message "TValidator ERROR". A
     * response with other errors, or with no errors at all, returns true.
     */
    fun checkTValidator(response: Response<*>): Boolean {
        return if (response.hasErrors() && response.errors?.let { transformError(it) }?.any { it.message == "TValidator ERROR" } == true) {
            false
        } else {
            true
        }
    }

    /**
     * Resets the watcher subscriptions first, then empties both Apollo caches. After this,
     * CACHE_FIRST and CACHE_AND_NETWORK reads go to the network until the cache is filled again.
     */
    fun clearCaches() {
        initializeQueries()
        client.clearHttpCache()
        client.clearNormalizedCache()
    }

    /**
     * Sends a contact request with the user's email, the attributes (tax code and plates) and
     * base64 attachments. Every attachment gets the same creation timestamp, explicit "base64"
     * encoding, an empty creation user, and the same category fallbacks as the IPA communication.
     */
    fun contactCaringAngel(email: String, attributes: AttributesData, documents: List<AttachedDocument>): Observable<Response<ContactCaringAngelMutation.Data>> {
        val dateString = attachmentDateFormat.format(Date())
        val docs = documents.map {
            val content = it.data!!.contentEncoderBase64(context)
            DocumentInput.builder()
                    .filename(it.filename)
                    .mimeType(it.mimeType.code)
                    .categoryDesc(it.category?.categoryDesc ?: "Altro")
                    .categoryId(it.category?.categoryId ?: "358")
                    .creationDate(dateString)
                    .creationUser("")
                    .encoding("base64")
                    .content(content)
                    .build()
        }
        val attrs = AttributesInput.builder()
                .cf(attributes.cf)
                .plates(attributes.plates)
                .build()
        val data = CaringAngelDataInput.builder()
                .email(email)
                .attachments(docs)
                .attributes(attrs)
                .build()
        val mutation = ContactCaringAngelMutation.builder().data(data).build()
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Opens a claim report for the benefit category, loss date and loss location. The reachability
     * address may be null. doOnError only logs; the error still reaches the subscriber.
     */
    fun createClaimReport(lossDate: Date,
                      category: BenefitCategory,
                      lossLocation: AddressInput,
                      reperibilityPlace: AddressInput?): Observable<Response<CreateClaimReportMutation.Data>> {
        val date = iso8601.format(lossDate)
        Log.d(logtag, "date $date")
        val data = ClaimReportInput.builder()
                .category(category.code)
                .lossDate(date)
                .lossLocation(lossLocation)
                .reperibilityPlace(reperibilityPlace)
                .build()
        val mutation = CreateClaimReportMutation.builder().data(data).build()
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Log.e(logtag, "createClaimReport problems!" + it)
                }
    }

    /**
     * Attaches the KASKO damage to an open report. Everything below is checked when the method is
     * called, before any observable exists. There must be exactly one loss category whose id
     * upper-cases to "KASKO", and exactly one loss type inside it, or an IllegalArgumentException
     * is thrown. Null benefit id, loss type id or base warranty code throw a NullPointerException.
     */
    fun createClaimReportDamage(reportId: String,
                                category: BenefitCategory,
                                benefit: InsuredBenefitQuery.InsuredBenefit): Observable<Response<AddClaimReportDamageMutation.Data>> {
        val benefitId = benefit.benefitId!!
        StringBuilder().append("errs ").append(benefit.lossTypeCategory)
        // A null category list leaves kasko null, and two matching categories give a size of 2.
        // Both cases reach the exception below.
        val kasko = benefit.lossTypeCategory?.filter { it.lossTypeCategoryId?.toUpperCase() == "KASKO" }
        StringBuilder().append("kasko ").append(kasko)
        if (kasko == null || kasko.size != 1) {
            throw IllegalArgumentException("Couldn' t find KASKO loss category!")
        }
        val kaskocategory = kasko[0]
        val lossTypes = kaskocategory.lossTypes

        if (lossTypes == null || lossTypes.size != 1) {
            throw IllegalArgumentException("More than one LossType in KASKO CATEGORY!")
        }
        // With the single-entry check above, index 0 is the only loss type. The !! turns a null
        // entry or a null id into a NullPointerException.
        val lossType = lossTypes[0]?.lossTypeId!!
        val baseWarrantyCode = lossTypes[0]?.baseWarrantyCode!!
        val data = ClaimReportDamageInput.builder()
                .reportId(reportId)
                .benefitId(benefitId)
                .categoryId(category.code)
                .lossTypeId(lossType)
                .baseWarrantyCode(baseWarrantyCode)
                .involvedVehicles("1")
                .build()
        val mutation = AddClaimReportDamageMutation.builder().data(data).build()
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Creates an inventory item on the backend. categoryId!! throws at call time when it is null.
     * The declared return type is nullable, but this body always returns an observable.
     */
    fun createInventoryItem(policyId: String?, publicId: String?, name: String, description: String, itemAmount: Int?,
                            warrantyEndDate: String?, estimatedValue: Double?, attachments: MutableList<AttachmentInput>, categoryId: String?):
            Observable<Response<CreateInventoryItemMutation.Data>>? {
        val item = InventoryItemInput.builder()
                .policyId(policyId)
                .publicId(publicId)
                .name(name)
                .description(description)
                .itemAmount(itemAmount)
                .warrantyEndDate(warrantyEndDate)
                .estimatedValue(estimatedValue)
                .attachments(attachments)
                .categoryId(categoryId!!)
                .build()
        val mutation = CreateInventoryItemMutation.builder().item(item).build()
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Overload used with a NewTimeSlot. Only the slot's code is sent, and a null slot sends a null
     * time slot.
     */
    fun createIpaCommunication(phone: String, email: String, insuredDate: Date?, timeSlot: NewTimeSlot?, name: String?, surname: String?, policyId: String?, attachments: List<AttachedDocument>, plate: String? = null, origin: IPAOriginType? = null): Observable<Response<CreateIpaCommunicationMutation.Data>> =
            internalCreateIpaCommunication(phone, email, insuredDate, timeSlot?.code, name, surname, policyId, attachments, plate, origin)


    /**
     * Builds the claim timeline: one SectionStep per step of the first process, numbered from 1 in
     * server order. Each step's items are the events whose stepCode equals the step code. An event
     * whose stepCode matches no step appears nowhere. An event date that does not fit yyyyMMddHHmm
     * makes parse throw, which fails this call and the transform that uses it.
     */
    fun createSectionSteps(data: ClaimData): List<SectionStep>? {
        val claimData = data
        val isOpen: Boolean = (claimData!!.openIndicator?.toLowerCase() ?: "false") == "true"
        val claimDetail = data.claimDetail
        var retArray = ArrayList<SectionStep>()
        var counter: Int = 1

        // With no process or no steps, the list is empty and the method returns an empty list.
        val claimProcesses = claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps ?: listOf()
        val events = claimDetail?.events ?: listOf()

        claimProcesses!!.forEach {
            var tmpItems = ArrayList<SectionItem>()
            val subTitle = it!!.fragments!!.claimProcessStep!!.descriptionLines!!
            val header = SectionItem("", subTitle, "", ItemType.SingleText)
            // Each step scans the whole event list, so the cost grows with steps times events.
            var tmpEvents = events.filter{itt ->itt!!.fragments!!.claimEvent!!.stepCode == it!!.fragments!!.claimProcessStep!!.code}
            // Reset for every step, so the skip rule applies separately to each step's
            // registration events. For example, three registration events of one step yield two
            // items.
            var processEventCounter = 1
            tmpEvents.forEach {
                var item: SectionItem? = null
                if (it!!.fragments!!.claimEvent!!.stepCode == "CLAIM_REGISTRATION" || it!!.fragments!!.claimEvent!!.stepCode == "CDN_CLAIM_REGISTRATION") {
                    // The first registration event of a step is skipped, later ones are listed
                    if (processEventCounter == 0) {
                        val theDate = claimEventDateOut.format(claimEventDateIn.parse(it!!.fragments!!.claimEvent!!.date)) ?: ""
                        val subTitle = it!!.fragments!!.claimEvent!!.descriptionLines
                        item = SectionItem(theDate, subTitle, "REGISTRATION", ItemType.DateText)
                    }
                    processEventCounter = 0
                } else {
                    val subTitle = it!!.fragments!!.claimEvent!!.descriptionLines
                    // A non-registration event is kept only when its description lines, joined
                    // with spaces, are not blank. An event with only empty lines adds no item.
                    if (subTitle.joinToString(" ").trim().length != 0) {
                        val theDate = claimEventDateOut.format(claimEventDateIn.parse(it!!.fragments!!.claimEvent!!.date)) ?: ""
                        item = SectionItem(theDate, subTitle, "LAVORAZIONE", ItemType.DateText)
                    }
                }
                if (item != null) {
                    tmpItems.add(item)
                }
            }

            // Matched ignoring case. The flag passed to SectionStep below is its negation, so it
            // is true for every step that is not ACTIVE.
            val subStep = it.fragments.claimProcessStep.statusCode.equals("ACTIVE", true)
            // Arguments: name, status code, position, code, header with the step's description
            // lines, and the items. The last flag comes from the claim-level
            // isCaiGenerabileEnabled, defaulting to false, and is the same for every step.
            val step = SectionStep(it!!.fragments!!.claimProcessStep!!.name, it!!.fragments!!.claimProcessStep!!.statusCode, counter, it!!.fragments!!.claimProcessStep!!.code, header, tmpItems, !subStep, data.claimDetail?.isCaiGenerabileEnabled ?: false)
            retArray.add(step)
            counter = counter + 1
        }
        return retArray
    }

    /**
     * Removes one inventory item by its id. The mutation runs on subscription, and the result
     * arrives on the main thread.
     */
    fun deleteItem(id: String):Observable<Response<DeleteInventoryItemMutation.Data>> {
        val input = InventoryItemDeleteInput.builder().id(id).build()
        val mutation = DeleteInventoryItemMutation.builder().item(input).build()
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fire-and-forget fetch. The subscription is not kept, so it cannot be cancelled. The response
     * is not stored anywhere. GraphQL errors show the alert once, for the first error. Transport
     * failures are only logged.
     */
    @SuppressLint("CheckResult")
    fun fetchAgents(context: Context?){
        val query = MyAgentsQuery.builder().build()
        val queryCall: ApolloQueryCall<MyAgentsQuery.Data> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        Rx2Apollo.from(queryCall).observeOn(AndroidSchedulers.mainThread()).subscribe({ responseAgents ->
            checkErrors("fetchAgents", responseAgents)
            Log.d(logtag , "fetchAgents: ${responseAgents?.isFromCache}")
            if (responseAgents.hasErrors()) {
                responseAgents.errors?.apply { showInternalErrorDialog(context, this.first()) }
            }
        }, { e -> Log.d(logtag, "fetchAgents: ${e.message}") })
    }

    /**
     * Triggers a network load of the policies and discards the response. Only errors are logged.
     */
    @SuppressLint("CheckResult")
    fun fetchPolicies() {
        fetchPoliciesObservable().subscribe({ responsePolicies ->
        }, { e -> Log.d(logtag, "MyFetchPolices: ${e.message}")}, {} )
    }

    /**
     * Unlike most methods here, there is no observeOn. Responses arrive on the thread where Apollo
     * invokes its callback, and subscribers that touch views must switch threads themselves.
     */
    @VisibleForTesting
    fun fetchPoliciesObservable(): Observable<Response<MyPoliciesQuery.Data>> {
        val query = MyPoliciesQuery.builder().build()
        val queryCall: ApolloQueryCall<MyPoliciesQuery.Data> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).doOnComplete {
        }.doOnError({ e ->
            Log.d(logtag, "MyFetchPolices: ${e.printStackTrace()}")
        })
    }

    /**
     * Each response is passed to transform, which writes the user into ProfileStore, and then Unit
     * is emitted. The mapping runs before observeOn, so transform runs on Apollo's callback
     * thread. GraphQL errors do not stop the transform.
     */
    @SuppressLint("CheckResult")
    fun fetchUser(context: Context? = null): Observable<Unit> {
        val query = MyUserQuery.builder().build()
        val queryCall: ApolloQueryCall<MyUserQuery.Data> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).map {it ->
            checkErrors("fetchUser", it)
            if (it.hasErrors()) {
                it!!.errors?.apply { showInternalErrorDialog(context, this.first()) }
            }
            transform(it)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Rebuilds ProfileStore.agentList from the response and then emits AGENT_LOAD_COMPLETE. The
     * list is replaced with an empty one when the user or the agents are missing, even if the
     * response had errors.
     */
    fun getAgents(): Observable<Int> {
        val query = MyAgentsQuery.builder().build()
        val queryCall: ApolloQueryCall<MyAgentsQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).doOnError({
        }).map { it ->
            checkErrors("getAgents", it)
            Log.d(logtag , "getAgents: ${it?.isFromCache}")
            val user = it.data?.user
            val agents = user?.agents
            val agentList: kotlin.collections.ArrayList<Agent> = if (user != null && agents != null) { ArrayList(agents?.map { transform(it) })} else ArrayList<Agent>()
            ProfileStore.instance.agentList= agentList
            AGENT_LOAD_COMPLETE
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getCategory(): Observable<List<Category>> {
        val query = GetCategoryQuery.builder().build()
        // CACHE_FIRST answers from the normalized cache when the categories are already stored.
        // Only otherwise does it go to the network, so the list can be stale until clearCaches
        // runs.
        val queryCall: ApolloQueryCall<GetCategoryQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.CACHE_FIRST)

        return Rx2Apollo.from(queryCall).doOnError({
        }).map {
            // When categories are absent, items!! throws inside map and the subscriber receives a
            // NullPointerException instead of an empty list.
            var items = it.data?.categories?.map { it.transform() }
            items!!
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads one claim by id and transforms it. In RxJava 2, a map that returns null delivers a
     * NullPointerException, so a response without a claim ends in onError. Transform failures,
     * such as an unparseable date, also end there.
     */
    fun getClaim(claimid: String): Observable<Claim>? {
        val query = GetClaimQuery.builder().claimId(claimid).build()
        val queryCall: ApolloQueryCall<GetClaimQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).doOnError({ e ->
            Log.d(logtag, "getClaim $claimid: ${e.message}")
        }).map {
            if (it.hasErrors()) {
                Log.d(logtag, "getClaim $claimid: ${it.errors}")
            }
            it?.data?.claim?.let { transform(it.fragments.claimData) }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getFundPerformance(policyId: String): Observable<List<FundPerformance>>? {
        val query = GetFundPerformanceQuery.builder().id(policyId).build()
        val queryCall: ApolloQueryCall<GetFundPerformanceQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).doOnError({ e ->
            Log.d(logtag, "getFundPerformance: ${e.message}")
        }).map {
            checkErrors("getPolicyTrend", it)
            // Only the first policy in the response is used. The !! makes an empty policy list, or
            // missing fund data, end the stream with a NullPointerException.
            it.data?.policy?.map {
                it.performanceData?.fundPerformance?.map {
                    transform(it)
                }
            }?.firstOrNull()!!
        }.observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Derives role flags from the user. roles!! throws when the user has no roles list. For
     * example, roles [AAI, AMPS] give isAaiAndAmps true and isAmpsOnly false, while [AMPS] alone
     * gives isAmpsOnly true. The ndg flags stay null when the profile has no ndgs list.
     */
    fun getNdgs(user: MyUserQuery.User): Ndgs? {
        val isAai = user.roles?.contains("AAI")!!
        val isAmps = user.roles?.contains("AMPS")!!
        val isAmf = user.roles?.contains("AMF")!!
        val hasMultipleNdgs: Boolean? = user.profile?.ndgs?.let { it.size > 1 }
        val hasSingleNdg: Boolean? = user.profile?.ndgs?.let { it.size == 1 }
        // The type must equal "Organization" exactly, with matching case. A null type counts as
        // not an organization.
        val isOrganization = user.type?.equals("Organization", false) ?: false
        val isAaiAndAmps = isAai && isAmps
        val isAmpsOnly = !isAaiAndAmps && isAmps
        val isOrganizationAai = isOrganization && isAai

        return Ndgs(isAai, isAmps, isAmf, hasMultipleNdgs, hasSingleNdg, isOrganization, isAaiAndAmps, isAmpsOnly, isOrganizationAai)
    }

    fun getNotifications(page: Int, size: Int, filters: NotificationFilters?):
            Observable<List<Notification>> {

        // important is sent as true only when the filter asks for important notifications only. In
        // every other case, including a null filter, it is sent as null and never as false.
        val notificationFilters = daltalor.graphql.api.type.NotificationFilters.builder()
                .important(if (filters?.showOnlyImportants == true) true else null)
                .senderTypes(filters?.senderTypes)
                .build()
        val query = GetNotificationQuery.builder().page(page).size(size).filters(notificationFilters).build()
        val call = client.query(query)
        Log.i(logtag, "getNotifications() page:$page size:$size query : $filters")

        // No fetcher is set on this call, so it uses the client default, which is network only.
        // GraphQL errors are raised as ApolloCustomException carrying the checkErrors text, and a
        // missing list becomes an empty one.
        return Rx2Apollo.from(call)
            .doOnError(GetNotificationsErrorHandler)
            .map { response ->

                if (response.hasErrors()) {
                    throw ApolloCustomException(checkErrors("getNotifications()", response))
                }
                Log.i(logtag, "getNotifications: cache=" + (response.isFromCache))
                val result =
                    response.data?.notification?.map { transform(it) } ?: mutableListOf()
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads a PolicyData record straight from the normalized cache under the key "policy_<id>".
     * The read operation is prepared at call time, but execute runs synchronously on the
     * subscribing thread, at subscription. Anything execute throws reaches the subscriber as
     * onError, because Single.create routes exceptions thrown in its body there.
     */
    fun getPolicyFromCache(id: String): Single<PolicyData> {

        val normalizedOperation = PolicyData.Mapper()
        val op = client.apolloStore().read(normalizedOperation, CacheKey.from("policy_$id"), Operation.EMPTY_VARIABLES)

        return Single.create<PolicyData> { emitter ->
            emitter.onSuccess(op.execute())
        }.doOnDispose {

        }
    }


    fun getPolicyTrend(policyId: String): Observable<PolicyTrend>? {

        val query = GetPolicyTrendQuery.builder()
                .id(policyId)
                .build()
        // The first policy of the response is transformed. result!! turns an empty policy list, or
        // a policy without trend data, into a NullPointerException error.
        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(FetchPolicyTrendErrorHandler)
                .map { response ->
                    checkErrors("getPolicyTrend", response)
                    val result = response.data
                            ?.policy
                            ?.map { transform(it) }
                            ?.firstOrNull()
                    result!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun getUser(): Observable<Int> {
        val query = MyUserQuery.builder().build()
        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .map { response ->
                    checkErrors("fetchUser", response)
                    // Any GraphQL error fails the stream with a generic RuntimeException.
                    // transform is skipped, so ProfileStore is not touched.
                    if (response.hasErrors()) { throw RuntimeException("error") }
                    transform(response)
                    3 }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun insuredBenefits(eventDate: Date, category: BenefitCategory):
            Observable<List<InsuredBenefitQuery.InsuredBenefit>?> {
        val eventDateAsString: String = iso8601.format(eventDate)
        Log.i(logtag, "eventDate $eventDateAsString, category ${category.code}")
        // The event date is formatted with iso8601 and sent together with the benefit category
        // code. The backend answer lists the benefits insured at that date.
        val query = InsuredBenefitQuery.builder()
                .eventDate(eventDateAsString)
                .category(category.code)
                .build()

        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                // observeOn comes before map, so InsuredBenefitMapper runs on the main thread.
                return Rx2Apollo.from(call)
                .observeOn(AndroidSchedulers.mainThread())

                .map(InsuredBenefitMapper)
    }

    fun myClaims(): Observable<List<Claim>> {
        val query = MyClaimsQuery.builder().build()

        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(FetchMyClaimsErrorHandler)
                .map { response ->
                    if (response.hasErrors()) {
                        throw ApolloCustomException(checkErrors("myClaims()", response))
                    }
                    Log.i(logtag, "myClaims: cache=" + (response.isFromCache))
                    // Every claim goes through transform. One claim that fails to map, for example
                    // because of a bad date or an unknown enum code, fails the whole list. A null
                    // claim list throws a NullPointerException through result!!.
                    val result = response.data?.claim?.map { transform(it.fragments.claimData) }
                    result!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun myDocuments(): Observable<List<Document>> {
        // CACHE_AND_NETWORK can emit twice: a cached response first, if one exists, then the
        // network response.
        val docObservable = Rx2Apollo.from(client.query(MyDocumentsQuery.builder().build())
                .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK))
                .doOnError(MyDocumentsErrorHandler)
                .map(MyDocumentsMapper)

        val policyObservable = Rx2Apollo.from(client.query(MyPoliciesQuery.builder().build())
                .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK))
                .doOnError(MyPolicyDocumentsErrorHandler)
                .map(MyDocumentsPolicyMapper)

        // zip pairs emissions by position. The first documents response goes with the first
        // policies response, the second with the second. If one side emits twice and the other
        // once, the extra emission is never combined.
        return Observable.zip(docObservable, policyObservable, BiFunction { list, list2 -> myDocumentsByPolicy(list, list2) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun myQuoteDocuments(proposalNumber: String): Observable<MyQuoteDocuments> {

        val query = QuoteDocumentQuery
                .builder()
                .proposalNumber(proposalNumber)
                .build()

        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(MyQuoteDocumentsErrorHandler)
                .map { response ->
                    if (response.hasErrors()) {
                        throw ApolloCustomException(checkErrors("myQuoteDocuments()", response))
                    }
                    Log.i(logtag, "myQuoteDocuments: cache=" + (response.isFromCache))
                    // A response without a quote makes transform return null, and !! turns that
                    // into a NullPointerException error.
                    transform(response.data?.quote)!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun quotes(): Observable<QuotesRequestsQuery.Quote> {
        val query = QuotesRequestsQuery.builder().build()
        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(QuotesErrorHandler)
                .map { QuotesResponseMapper(it)!! }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveContattiOrConsensi(
        type: String, prefix: String?, number: String?, telemContact: String?, ndg: String?, operativePrivacy: Boolean? = null,
        promotionalPrivacy: Boolean? = null,
        thirdPartiesPrivacy: Boolean? = null,
        marketResearchPrivacy: Boolean? = null,
        graphometricSignaturePrivacy: Boolean? = null,
        remoteCommunicationPrivacy: Boolean? = null,
        cookiePrivacy: Boolean? = null,
        mailDigitalPrivacy: Boolean? = null
    )
            : Observable<Response<UpdatePersonalDataConsentV2Mutation.Data?>> {

        // ndg!! throws at call time when it is null. The consent type, telephone and telemContact
        // are always set.
        val dataBuilder = DataConsentInput.builder().type(type)
                .telephone(Telephone.builder().number(number).prefix(prefix).build())
                .telemContact(telemContact)
                .ndg(ndg!!)
        // Only flags that were given are passed to the builder. Flags left null are never set,
        // unlike saveProfileData, which passes every flag through as given.
        operativePrivacy?.let {dataBuilder.operativePrivacy(operativePrivacy)}
        promotionalPrivacy?.let {dataBuilder.promotionalPrivacy( promotionalPrivacy) }
        thirdPartiesPrivacy?.let{ dataBuilder.thirdPartiesPrivacy(thirdPartiesPrivacy)}
        marketResearchPrivacy?.let{ dataBuilder.marketResearchPrivacy(marketResearchPrivacy)}
        graphometricSignaturePrivacy?.let{ dataBuilder.graphometricSignaturePrivacy(graphometricSignaturePrivacy)}
        remoteCommunicationPrivacy?.let{ dataBuilder.remoteCommunicationPrivacy(remoteCommunicationPrivacy)}
        cookiePrivacy?.let{ dataBuilder.cookiePrivacy(cookiePrivacy)}
        mailDigitalPrivacy?.let{ dataBuilder.mailDigitalPrivacy(mailDigitalPrivacy)}
        val dataInputObj = dataBuilder.build()

        val mutation = UpdatePersonalDataConsentV2Mutation.builder()
                .data(dataInputObj)
                .build()

        val call = client.mutate(mutation)
        return Rx2Apollo.from(call)
                .observeOn(AndroidSchedulers.mainThread())
    }


    // Actions
    fun saveProfileData(
        newPrefix: String?, number: String?, telemContact: String?, promotionalPrivacy: Boolean?,
        thirdPartiesPrivacy: Boolean?, marketResearchPrivacy: Boolean?,
        graphometricSignaturePrivacy: Boolean?, remoteCommunicationPrivacy: Boolean?,
        cookiePrivacy: Boolean?, ndg: String
    ): Observable<Response<UpdatePersonalDataConsentMutation.Data>> {
        // Every flag is passed through as received, null included. No type, operative flag or
        // mail-digital flag is set on this input.
        val inData = DataConsentInput.builder().telephone(
            Telephone.builder()
                .number(number)
                .prefix(newPrefix)
                .build()
        )
            .telemContact(telemContact)
            .promotionalPrivacy(promotionalPrivacy)
            .thirdPartiesPrivacy(thirdPartiesPrivacy)
            .marketResearchPrivacy(marketResearchPrivacy)
            .graphometricSignaturePrivacy(graphometricSignaturePrivacy)
            .remoteCommunicationPrivacy(remoteCommunicationPrivacy)
            .cookiePrivacy(cookiePrivacy)
            .ndg(ndg)
            .build()

        val m = UpdatePersonalDataConsentMutation.builder().data(inData).build()

        return Rx2Apollo.from(client.mutate(m))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Submits the KASKO claim report. It combines the vehicle, the beneficiary's event details,
     * the sender's contact data, an optional involved subject and base64 attachments into one
     * SendClaimReportInput. The vehicle type, the loss type and the driver-injury flag are fixed
     * values here, not taken from the caller.
     */
    fun sendKASKOClaimReport(
        reportId: String,
        category: BenefitCategory,
        chosenEventCategory: AddClaimReportDamageMutation.EventCategory,
        vehicle: InsuredBenefitQuery.InsuredBenefit,
        beneficiary: KASKOBeneficiary,
        subject: KASKOInvolvedSubject?,
        suppliers: AddressInput?,
        sender: KASKOSender,
        documents: List<AttachedDocument>
    ): Observable<Response<SendClaimReportMutation.Data>> {
        // The benefit id is the vehicle identifier and benefitDesc is the plate, matching how
        // checkIfClaimExists sends the plate.
        val vehicleData = VehicleData.builder()
            .identifier(vehicle.benefitId)
            .plate(vehicle.benefitDesc)
            .vehicleTypeDesc("AUTOVETTURA")
            .vehicleTypeId("1")
            .startDate(null)
            .build()

        val autoDetail = AutoDetail.builder()
            .claimCategory(category.code)
            .contractorName(beneficiary.name)
            .contractorSurname(beneficiary.surname)
            .dynamicEvent(beneficiary.eventDynamics)
            .eventCategoryId(chosenEventCategory.categoryId)
            .eventCategoryDesc(chosenEventCategory.categoryDesc)
            .flagDriverInjury(false)
            .flagDriverIsContractor(beneficiary.driverIsContractor)
            .flagOwnerIsDriver(beneficiary.ownerIsDriver)
            .iban(beneficiary.iban)
            .lossTypeDesc("KASKO")
            .lossTypeId("20")
            .vehicleData(listOf(vehicleData))
            .build()

        // The sender's phone is sanitized once and sent as both mobile and telephone number. Data
        // consent is always sent as "true".
        val send = SendData.builder()
            .name(sender.name)
            .surname(sender.surname)
            .mobilePhone(sender.telephone.sanitizePhone())
            .telephone(sender.telephone.sanitizePhone())
            .email(sender.email)
            .flagDataConsent("true")
            .build()

        // With no subject there is no involved-subject block. The suppliers address is only
        // carried inside this block, so it is dropped when subject is null.
        val involvedSubject = if (subject != null)
            InvolvedSubject.builder()
                .subjectRole("105")
                .involvedSubject(
                    InvolvedSubjectData.builder()
                        .mobilePhone(subject.telephone.sanitizePhone())
                        .name(subject.name)
                        .surname(subject.surname)
                        .birthPlace(subject.birthPlace)
                        .birthDate(formatdatein.format(subject.birthDate))
                        .gender(subject.gender.code)
                        .carPlate(vehicle.benefitDesc)
                        .address(suppliers)
                        .build()
                ).build()
        else
            null

        // One yyyyMMdd stamp is shared by every attachment of this report.
        val sysDate = kaskoAttachmentDateFormat.format(Date())

        val trAttachments = documents.map {
            // Attachments without data throw at call time through data!!. The creation user is the
            // email stored in ProfileStore.
            val img = it.data!!.contentEncoderBase64(context)
            DocumentInput.builder()
                .filename(it.filename)
                .mimeType(it.mimeType.code)
                .categoryDesc(it.category?.categoryDesc ?: "Altro")
                .categoryId(it.category?.categoryId ?: "358")
                .creationDate(sysDate)
                .encoding("base64")
                .creationUser(ProfileStore.getInstance().mail)
                .content(img)
                .build()
        }

        // The event category id of the chosen event is also the claim's category id.
        val claim = SendClaimReportInput.builder()
            .reportId(reportId)
            .categoryId(chosenEventCategory.categoryId)
            .autoDetail(autoDetail)
            .documents(trAttachments)
            .send(send)
            .involvedSubject(involvedSubject)
            .build()

        val m = SendClaimReportMutation.builder().data(claim).build()

        return Rx2Apollo.from(client.mutate(m))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun telematicService(vehicleId: String, startDate: Date): Observable<DailyAggDrivingData> {
        // The start date is written as yyyy-MM-dd with the Italian locale, so 5 March 2024 becomes
        // "2024-03-05".
        val inputData = InputDailyAgg.builder()
            .vehicleId(vehicleId)
            .startDate(
                SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN).format(startDate))
            .build()

        val q = DailyAggDrivingScoreQuery.builder()
            .params(inputData)
            .build()

        return Rx2Apollo.from(
            client.query(q)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        ).observeOn(AndroidSchedulers.mainThread())
         .doOnError {
             Log.e(logtag, "telematicService()", it)
         }
         .map {
             // A response without data or without a score throws a NullPointerException inside
             // map. The subscriber receives it as an error, on the main thread.
             it.data!!.dailyAggDrivingScore!!.fragments.dailyAggDrivingData
         }
    }


    fun telematics(vehicleId: String, lastWeek: Date?): Observable<FeaturesByTripsData> {
        val params = InputTrips.builder()
            .apply {
                vehicleId(vehicleId)
                // checkDate is set only when lastWeek is given. Without it, only the vehicle id is
                // sent.
                if(lastWeek != null)
                    checkDate(SimpleDateFormat("yyyy-MM-dd").format(lastWeek))
            }.build()

        val q = FeaturesByTripsQuery.builder()
            .params(params)
            .build()

        return Rx2Apollo.from(
            client.query(q)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Log.e(logtag, "telematics()", it)
            }
            .map {
                // Same handling as telematicService: a missing payload becomes a
                // NullPointerException error.
                it.data!!.featuresByTrips!!.fragments.featuresByTripsData
            }
    }

    fun tpaMyRequestDetail(claimId: String): Observable<MyRequestDetail?> {
        val stateQuery = TPAMyRequestDetailQuery.builder()
            .claimId(claimId)
            .build()

        val query = client
            .query(stateQuery)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)

        // GraphQL errors become ApolloCustomException. Otherwise the claim details go through
        // transform, which builds a detail object even when the details are missing.
        val mapper: (Response<TPAMyRequestDetailQuery.Data>) -> MyRequestDetail? = @Suppress( "SENSELESS_COMPARISON" ) {
            when {
                it.hasErrors() ->
                    throw ApolloCustomException(checkErrors("tpaMyRequestDetail()", it))
                else -> {
                    Log.d(logtag, "tpaMyRequests: " +
                            "cache=${it.isFromCache}")
                    transform(it.data?.tpaRequests?.claimDetails)
                }
            }
        }

        return Rx2Apollo.from(query)
            .doOnError {
                Log.e(logtag, "tpaMyRequestDetail()", it)
            }
            .map(mapper)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun tpaMyRequests(): Observable<MyRequests?> {
        val stateQuery = TPAMyRequestsQuery.builder()
            .build()

        val query = client
            .query(stateQuery)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)

        // When tpaRequests is missing, transform returns null. In RxJava 2, map then delivers a
        // NullPointerException to the subscriber.
        val mapper: (Response<TPAMyRequestsQuery.Data>) -> MyRequests? = @Suppress( "SENSELESS_COMPARISON" ) {
            when {
                it.hasErrors() ->
                    throw ApolloCustomException(checkErrors("tpaMyRequests()", it))
                else -> {
                    Log.d(logtag, "tpaMyRequests: " +
                            "cache=${it.isFromCache}")
                    transform(it.data?.tpaRequests)
                }
            }
        }

        return Rx2Apollo.from(query)
                .doOnError {
                    Log.e(logtag, "tpaMyRequests()", it)
                }
                .map(mapper)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null src gives null. A missing claimsList or sublist leaves the matching list empty.
     * Server order is kept. A null date stays null, and the others are parsed with the shared
     * formatdatein formatter.
     */
    fun transform(src: TPAMyRequestsQuery.TpaRequests?): MyRequests? {
        return src?.let {

            // Opened and closed entries are built the same way; only the target list differs.
            MyRequests(mutableListOf(), mutableListOf()).apply {
                it.claimsList?.openedClaims?.forEach {
                    this.openedClaims.add(MyRequest(
                        it.id,
                        it.date?.let { it.parseDate(formatdatein) },
                        it.type,
                        it.statuscode,
                        it.statusdesc,
                        it.fullstatusdesc,
                        it.amount
                    ))
                }

                it.claimsList?.closedClaims?.forEach {
                    this.closedClaims.add(MyRequest(
                        it.id,
                        it.date?.let { it.parseDate(formatdatein) },
                        it.type,
                        it.statuscode,
                        it.statusdesc,
                        it.fullstatusdesc,
                        it.amount
                    ))
                }
            }
        }
    }

    fun updateInsuredVehicleData(
        policyId: String,
        patenteDate: String?,
        revisionaDate: String?
    ): Observable<Response<UpdateInsuredVehicleDataMutation.Data>> {

        // Both expiry dates are forwarded as the caller's strings, without any formatting here.
        val vdi = InsuredVehicleDataInput.builder()
            .policyId(policyId)
            .drivingLicenceExpDate(patenteDate)
            .roadworthinessExpDate(revisionaDate)
            .build()

        val m = UpdateInsuredVehicleDataMutation.builder().data(vdi).build()

        return Rx2Apollo.from(client.mutate(m))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateInventoryItem(
        id: String,
        policyId: String?,
        vehicleId: String?,
        name: String,
        oins: String?,
        amount: Int?,
        expirationDate: String?,
        value: Double?,
        attachments: List<AttachmentInput>,
        typeId: String?
    ): Observable<Response<UpdateInventoryItemMutation.Data>>? {
        // vehicleId is sent as publicId and oins as description. typeId!! throws at call time when
        // it is null.
        val item = InventoryItemModifyInput.builder()
            .id(id)
            .policyId(policyId)
            .publicId(vehicleId)
            .name(name)
            .description(oins)
            .itemAmount(amount)
            .warrantyEndDate(expirationDate)
            .estimatedValue(value)
            .attachments(attachments)
            .categoryId(typeId!!)
            .build()

        val m = UpdateInventoryItemMutation.builder().item(item).build()

        return Rx2Apollo.from(client.mutate(m)).observeOn(AndroidSchedulers.mainThread())
    }

    fun updatePolicyData(policyId: String, description: String, imageId: ProductImage, shouldRefetchPolicies: Boolean = true): Observable<Response<UpdatePolicyDataInfoMutation.Data>> {
        val policyDatainput = PolicyDataInput.builder()
                .policyId(policyId)
                .description(description)
                .imageId(imageId)
                .build()

        val m = UpdatePolicyDataInfoMutation.builder().data(policyDatainput).build()

        // With refetch enabled, Apollo re-runs the shared MyPoliciesQuery after the mutation. The
        // cached policy records are refreshed from the server that way.
        val mutationCall = when {
            shouldRefetchPolicies -> client.mutate(m).refetchQueries(myPoliciesQuery)
            else -> client.mutate(m)
        }

        return Rx2Apollo.from(mutationCall).observeOn(AndroidSchedulers.mainThread())
    }


    fun updatePolicyData2(
        policyId: String,
        description: String,
        imageId: ProductImage
    ): Observable<PolicyData> {
        // Updates a policy's description and image, then emits the policy as it stands in the
        // cache afterwards.
        val policyDataInput = PolicyDataInput.builder()
            .policyId(policyId)
            .description(description)
            .imageId(imageId)
            .build()
        val mutation = UpdatePolicyDataInfoMutation.builder().data(policyDataInput).build()
        // zip subscribes to the mutation and the cache read at the same time. They are combined
        // once both have emitted. The stored policy is given the new description and image only if
        // the server answered updateCustomerPolicy == true; otherwise it is kept as it was.
        return Observable.zip(
            Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread()),
            getPolicyFromCache(policyId).toObservable(),
            BiFunction { response: Response<UpdatePolicyDataInfoMutation.Data>,
                         data: PolicyData ->

                val dato: PolicyData
                if (response.data?.updateCustomerPolicy == true)
                    dato = data.mutate(description, imageId)
                else dato = data

                dato
            })
            .concatMap(Function {
                // writeAndPublish stores the record under "policy_<id>" and notifies cache
                // watchers. The record is then read back from the cache, so subscribers get what
                // was actually stored.
                return@Function Rx2Apollo.from(
                    client.apolloStore().writeAndPublish(
                        it,
                        CacheKey.from("policy_" + it.policyId),
                        Operation.EMPTY_VARIABLES
                    )
                ).toObservable()
            }).doOnNext { }.concatMap(Function { result ->
                return@Function getPolicyFromCache(policyId).toObservable()
            })
    }

    @SuppressLint("CheckResult")
    fun updatePolicyData3(
        policyId: String,
        description: String,
        imageId: ProductImage,
        syntheticException: Boolean
    ): Observable<Set<String>>? {
        val policyDataInput = PolicyDataInput.builder()
            .policyId(policyId)
            .description(description)
            .imageId(imageId)
            .build()
        val mutation = UpdatePolicyDataInfoMutation.builder().data(policyDataInput).build()

        // Reads the current policy from the cache, then sends the mutation. The changed copy is
        // written to the cache only after the server responds. On any error the previous copy is
        // written back, so the cache ends up holding either the new or the old policy. The emitted
        // set holds the cache keys that were written.
        return getPolicyFromCache(policyId).toObservable()?.concatMap(Function { previousPolicy ->
            return@Function client.mutate(mutation).let {
                val newPolicy = previousPolicy.mutate(description, imageId)

                val result = MyPoliciesQuery.Policy.Fragments(newPolicy)
                        .let { fragments -> MyPoliciesQuery.Policy("Policy", fragments) }

                // Rx2Apollo defers this write until subscription, so it runs only inside the
                // concatMap below, after the mutation's response.
                val observable1 = Rx2Apollo.from(
                    client.apolloStore().write(
                        newPolicy,
                        CacheKey.from("policy_" + newPolicy.policyId),
                        Operation.EMPTY_VARIABLES
                    )
                ).toObservable()

                // syntheticException forces the error path after a successful response.
                // onErrorResumeNext then writes previousPolicy back and emits that write's keys in
                // place of an error.
                val observable2 = Rx2Apollo.from(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .concatMap { _ ->
                        if (syntheticException) Observable.error<Set<String>>(Exception("syntheticException"))
                        else observable1
                    }
                    .onErrorResumeNext(Function { _: Throwable ->
                        Rx2Apollo.from(
                            client.apolloStore().write(
                                previousPolicy,
                                CacheKey.from("policy_" + previousPolicy.policyId),
                                Operation.EMPTY_VARIABLES
                            )
                        ).toObservable()
                    })

                observable2
            }
        })
    }

    fun createIpaCommunication(
        telephone: String,
        email: String,
        date: Date?,
        timeSlot: TimeSlot?,
        proposalNumber: String?,
        pdvCode: String?,
        agencyAddress: String?,
        documents: List<AttachedDocument>
    ): Observable<Response<CreateIpaCommunicationMutation.Data>> {
        // Overload taking a TimeSlot. Plate and origin keep their null defaults.
        return internalCreateIpaCommunication(
            telephone,
            email,
            date,
            timeSlot?.code,
            proposalNumber,
            pdvCode,
            agencyAddress,
            documents
        )
    }

    fun transform(quoteDocumentQuery: QuoteDocumentQuery.Quote?): MyQuoteDocuments? {
        // A null quote gives null. A quote without documents gives an empty list. Documents keep
        // the server order.
        return quoteDocumentQuery?.run {
            MyQuoteDocuments(ArrayList()).also {
                quoteDocument?.forEach { quoteDocumentQuery ->
                    it.documents.add(
                        QuoteDocument(
                            quoteDocumentQuery.documentId,
                            quoteDocumentQuery.documentType,
                            quoteDocumentQuery.documentName,
                            quoteDocumentQuery.proposalNumber,
                            quoteDocumentQuery.releaseDate,
                            quoteDocumentQuery.isUnique,
                            quoteDocumentQuery.groupId
                        )
                    )
                }
            }
        }
    }

    fun transform(details: TPAMyRequestDetailQuery.ClaimDetails?): MyRequestDetail? {
        // Only the first tracking process is kept. Its steps keep their own first description
        // line, and each event's date is parsed with iso8601.
        val trackingProcess =
            details?.trackingProcesses?.firstOrNull()?.let {
                TrackingProcess(
                    it.code,
                    it.status,
                    it.description,
                    it.steps?.map { step ->
                        TrackingStep(
                            step.isShowInHeader,
                            step.progressNumber,
                            step.lastevstatuscode,
                            step.code,
                            step.name,
                            step.status,
                            step.descriptions?.firstOrNull(),
                            step.events?.map { event ->
                                TrackingEvent(
                                    event.statuscode,
                                    event.type,
                                    event.code,
                                    event.title,
                                    event.descriptions?.firstOrNull(),
                                    event.date?.let { adapterDate -> adapterDate.parseDate(iso8601) }
                                )
                            } as ArrayList<TrackingEvent>?
                        )
                    } as ArrayList<TrackingStep>?
                )
            }

        val contactInfo =
            details?.contactInfo?.let {
                MyRequestDetailContactInfo(
                    it.name,
                    it.surname,
                    it.email,
                    it.phone
                )
            }
        // Always returns an object, even when details is null; then every field is null. All four
        // dates go through the same iso8601 parse.
        return MyRequestDetail(
            details?.isUploadDocumentsEnabled,
            details?.number,
            details?.claimNumber,
            details?.eventDate?.let { adapterDate -> adapterDate.parseDate(iso8601) },
            details?.updateDate?.let { adapterDate -> adapterDate.parseDate(iso8601) },
            details?.openingDate?.let { adapterDate -> adapterDate.parseDate(iso8601) },
            details?.integrationReqDate?.let { adapterDate -> adapterDate.parseDate(iso8601) },
            details?.usedService,
            details?.reason,
            details?.structure,
            details?.structureType,
            details?.assistedPerson,
            details?.amount,
            details?.type,
            details?.policyNumber,
            details?.assetDamaged,
            details?.efnolCategory,
            details?.productDescription,
            details?.damageType,
            details?.guarantee,
            details?.conventionAxaCaring,
            details?.iban,
            details?.questionnaireId,
            contactInfo,
            trackingProcess,
            details?.impactedId,
            details?.documents?.map { document ->
                MyRequestDetailDocument(
                    document.id,
                    document.type,
                    document.mimeType,
                    document.documentName
                )
            } as ArrayList<MyRequestDetailDocument>?
        )
    }

    fun transform(notification: GetNotificationQuery.Notification): Notification = Notification(
        notification.idNotification,
        notification.title,
        notification.subTitle,
        when (notification.senderType) {
            // Maps the backend sender type onto the view-model enum. Any other value, including
            // null, falls back to the same value as the first branch.
            SenderType.AXA -> it.daltalor.app.axa.com.daltalor.viewmodels.SenderType.AXA
            SenderType.AGENCY -> it.daltalor.app.axa.com.daltalor.viewmodels.SenderType.AGENCY
            SenderType.AXA_MPS -> it.daltalor.app.axa.com.daltalor.viewmodels.SenderType.AXA_MPS
            else -> it.daltalor.app.axa.com.daltalor.viewmodels.SenderType.AXA
        },
        notification.dateNotification,
        notification.description,
        notification.idAgency,
        notification.read,
        notification.visible,
        notification.action,
        notification.actionTitle,
        notification.important,
        notification.imageUrl,
        notification.informazioniAmministrative
    )


    fun transform(data: ClaimData): Claim {

        // The current step is the first ACTIVE one; with none active, it is past the last step
        var currentStepIndex: Int = 0
        // For example, steps [COMPLETED, ACTIVE, PENDING] give index 1. Four steps with none
        // ACTIVE give 4. No steps give 0.
        val currentSteps = data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps
        val activeSteps =
                currentSteps?.let {
                    data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.filter {
                        it.fragments.claimProcessStep.statusCode == "ACTIVE"
                    } }
        if(activeSteps != null && activeSteps.isNotEmpty()){
            currentStepIndex = currentSteps?.indexOf(activeSteps.first()) ?: 0
        } else {
            currentStepIndex =
                    if (data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps != null) {
                        data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps!!.size
                    } else {
                        0
                    }
        }


        // The dateOfIncident parse expects yyyy-MM-dd. A date in another format fails this
        // transform, and so does an unknown agency or policy type code passed to valueOf.
        // currentStepName is always the name of the last step, whatever step is current.
        val claim =
            Claim(
                    data.id,
                    data.claimNumber,
                    claimType = data.lossTypeName?.lowercase()?.capitalizeFirstLetter(),
                    target = getClaimTarget(data,data.policyMatched),
                    dateOfIncident = formatdatein.parse(data.lossNotificationDate),
                    currentStep = min(currentStepIndex, data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.size?: 0),
                    currentStepName = data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.lastOrNull()?.fragments?.claimProcessStep?.name ?: "<empty>",
                    numberOfSteps = (data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps?.size ?: 0),
                    open = data.openIndicator?.lowercase()?.equals("true") ?: false,
                    sectionSteps = createSectionSteps(data),
                    // Day of the incident from the event description, else the notification date
                    fmtDateOfIncident = extractValue(EventKey.dayOfIncidentString.label, data.claimDetail?.events?.firstOrNull()?.fragments?.claimEvent?.descriptionLines).ifBlank {
                        // For example, a notification date of "2024-03-05" is shown as
                        // "05/03/2024".
                        formatdateout.format(formatdatein.parse(data.lossNotificationDate))
                    },
                    lossDescription = data.claimDetail?.lossDescription,

                    agencyType = CustomerType.valueOf((data.policyMatched?.policyDetail?.insurers?.firstOrNull())?.party?.codeName ?: "EMPTY"),

                    processName = data.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.name ?: "undef",
                    otherInvolved = (data.claimDetail?.processes?.size ?: 1) > 1,
                    sectionEvents = createSectionEvents(data),
                vehiclePlate = data.policyMatched?.insuredVehicle?.registration?.id ?: "",
                policyType = data.policyMatched?.let { dataPolicyMatched ->
                    dataPolicyMatched.policyDetail?.let {
                        // When there is a policy detail but no commercial type code, valueOf("")
                        // throws IllegalArgumentException. Only a missing matched policy or a
                        // missing detail gives UNKNOWN.
                        PolicyType.valueOf(
                            it.commercialTypes?.getOrNull(0)?.code ?: ""
                        )
                    }
                }?: PolicyType.UNKNOWN,
                policyId = data.policyId,
                policyMatched = data.policyMatched?.let { dataPolicyMatched ->
                    PolicyMatched(
                        /*policyNumber*/dataPolicyMatched .policyId,
                        /*typePolicy*/PolicyType.valueOf(dataPolicyMatched.policyDetail?.commercialTypes?.getOrNull(0)?.code ?: "")
                    )
                },
                isCaiGenerabileEnabled = data.claimDetail?.isCaiGenerabileEnabled ?: false,
                IsBookingBodyShopEnabled = data.claimDetail?.isBookingBodyShopsEnabled ?: false,
                uploadDocumentsEnabled = data.claimDetail?.uploadDocumentsEnabled ?: false
        )

        return claim
    }


    // Converts a GraphQL portfolio fragment into the PortfolioData view model, using the
    // currency of the stored policy whose full id matches the portfolio's policy id.
    fun transform(portfolio: daltalor.graphql.api.fragment.PortfolioData) : PortfolioData
    {
        // first() throws NoSuchElementException when no stored policy has this full id. Policies
        // must therefore be loaded into ProfileStore before portfolios are transformed.
        val policy = ProfileStore.instance.policies.filter { it.fullPolicyId == portfolio.policyId }.first()
        val currency = policy.currencyCode
        val fullPolicyId = policy.fullPolicyId


        // The mdr, mdrnet and mdrgross dates are parsed with iso8601 and shown as dd/MM/yyyy. A
        // missing or unparseable date becomes null. Their values get formatCurrencyWithSymbol,
        // while the valuation value uses formatCurrency and keeps its raw date.
        return PortfolioData(
            performanceIndices = portfolio.portfolioData?.portfolioPerformanceIndices?.let { index ->
                PortfolioPerformanceIndices(
                    mdr = SeriesPoint(
                        date = try { formatdateout.format(iso8601.parse(index.mdr?.seriesPoint?.date!!)) } catch (e: Exception) { null },
                        value = index.mdr?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = index.mdr?.seriesPoint?.percentage,
                    ),

                    mdrnet = SeriesPoint(
                        date = try { formatdateout.format(iso8601.parse(index.mdrnet?.seriesPoint?.date!!)) } catch (e: Exception) { null },
                        value = index.mdrnet?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = index.mdrnet?.seriesPoint?.percentage,
                    ),

                    mdrgross = SeriesPoint(
                        date = try { formatdateout.format(iso8601.parse(index.mdrgross?.seriesPoint?.date!!)) } catch (e: Exception) { null },
                        value = index.mdrgross?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = index.mdrgross?.seriesPoint?.percentage,
                    ),

                    valuation = SeriesPoint(
                        date = index.valuation?.seriesPoint?.date,
                        value = index.valuation?.seriesPoint?.value?.let { value -> value.formatCurrency(currency) },
                        percentage = index.valuation?.seriesPoint?.percentage,
                    )
                )
            },

            breakdown = portfolio.portfolioData?.portfolioBreakdown?.let {
                // In the breakdown, every date is passed through raw. Only the value formatting
                // differs between the mdr entries and the valuation entry.
                PortfolioBreakdown(
                    mdrnet = SeriesPoint(
                        date = it.mdrnet?.seriesPoint?.date,
                        value = it.mdrnet?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = it.mdrnet?.seriesPoint?.percentage,
                    ),

                    mdrgross = SeriesPoint(
                        date = it.mdrgross?.seriesPoint?.date,
                        value = it.mdrgross?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = it.mdrgross?.seriesPoint?.percentage,
                    ),

                    mdr = SeriesPoint(
                        date = it.mdr?.seriesPoint?.date,
                        value = it.mdr?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = it.mdr?.seriesPoint?.percentage,
                    ),

                    valuation = SeriesPoint(
                        date = it.valuation?.seriesPoint?.date,
                        value = it.valuation?.seriesPoint?.value?.let { value -> value.formatCurrency(currency) },
                        percentage = it.valuation?.seriesPoint?.percentage,
                    )
                )
            },

            breakdownByCategory = portfolio.portfolioData?.breakdownByCategory?.map { item ->
                BreakdownByCategory(
                    levelValue = item.valuation?.levelValue,
                    levelValueDescription = item.valuation?.levelValueDescription,
                    seriesPoint = item.valuation?.seriesPoint?.let { point ->
                        SeriesPoint(
                            date = point.date,
                            value = point.value?.let { value -> value.formatCurrency(currency) },
                            percentage = point.percentage,
                        )
                    }
                )
            },

            breakdownByGA = portfolio.portfolioData?.breakdownByGeographicalArea?.map { item ->
                BreakdownByGeographicalArea(
                    levelValue = item.valuation?.levelValue,
                    levelValueDescription = item.valuation?.levelValueDescription,
                    seriesPoint = item.valuation?.seriesPoint?.let { point ->
                        SeriesPoint(
                            date = point.date,
                            value = point.value?.let { value -> value.formatCurrency(currency) },
                            percentage = point.percentage,
                        )
                    }
                )
            },

            periodicPerformance = portfolio.portfolioData?.periodicPerformance?.mdr?.seriesPoints?.map {
                // Periodic performance points keep their raw dates. Their values are formatted
                // with the portfolio policy's currency.
                SeriesPoint(
                    date = it.date,
                    value = it.value?.let { value -> value.formatCurrency(currency) },
                    percentage = it.percentage,
                )
            },

            policyId = fullPolicyId
        )
    }


  fun transform(policy: GetPolicyTrendQuery.Policy): PolicyTrend? {
    // With no trend data, the method skips this block and returns null. Otherwise each mdr list
    // maps to one MdrTrend per period.
    policy.performanceData?.policyTrend?.let { policyTrend ->
      val levelValue: String? = policyTrend.levelValue
      val levelValueDescription: String? = policyTrend.levelValueDescription
      val mdr: List<MdrTrend>? = policyTrend.mdr?.let {
        it.map {

          // The period comes from the enum's raw value. A null period throws a
          // NullPointerException here, which is not caught, and a raw value that is not a
          // PeriodMdr name throws IllegalArgumentException.
          val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

          val calculationStartDate: String? = it.calculationStartDate
          // A null date makes parse throw, and the catch turns that, or any parse failure, into a
          // null year.
          val year = try {
            trendDateOut.format(trendIso8601.parse(it.seriesPoint?.date))
          } catch (e: Exception) {
            null
          }

          val value = it.seriesPoint?.value?.let {
            it.formatCurrencyWithSymbol()
          }

          val percentage: Double? = it.seriesPoint?.percentage

          val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

          MdrTrend(period, seriesPoint)
        }
      }
      val mdrnet: List<MdrTrend>? = policyTrend.mdrnet?.map {

        val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

        val calculationStartDate: String? = it.calculationStartDate
        val year = try {
          trendDateOut.format(trendIso8601.parse(it.seriesPoint?.date))
        } catch (e: Exception) {
          null
        }

        val value = it.seriesPoint?.value?.let {
          it.formatCurrencyWithSymbol()
        }
        val percentage: Double? = it.seriesPoint?.percentage

        val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

        MdrTrend(period, seriesPoint)
      }
      val mdrgross: List<MdrTrend>? = policyTrend.mdrgross?.map {
        val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

        val calculationStartDate: String? = it.calculationStartDate
        val year = try {
          trendDateOut.format(trendIso8601.parse(it.seriesPoint?.date ?: null))
        } catch (e: Exception) {
          null
        }

        val value = it.seriesPoint?.value?.let {
          it.formatCurrencyWithSymbol()
        }
        val percentage: Double? = it.seriesPoint?.percentage

        val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

        MdrTrend(period, seriesPoint)
      }
      // Valuation points keep their raw dates. Their values go out through toString, with no
      // currency formatting.
      val valuation: List<SeriesPoint>? = policyTrend.valuation?.let {
        it.seriesPoints?.map {
          SeriesPoint(
            policyTrend.valuation?.calculationStartDate,
            it.date,
            it.value?.toString(),
            it.percentage
          )
        }
      }
      return PolicyTrend(levelValue, levelValueDescription, mdr, mdrnet, mdrgross, valuation)
    }
    return null
  }

  fun transform(
    fund: daltalor.graphql.api.GetFundPerformanceQuery.FundPerformance
  ): FundPerformance {
    // Fund mdr entries are handled like the trend's mdr lists. The values of shares and valuation
    // are passed through as text. The nav and cumulative cash-flow values are formatted as
    // currency.
    val levelValue: String? = fund.levelValue
    val levelValueDescription: String? = fund.levelValueDescription
    val mdr: List<MdrTrend>? = fund.mdr?.let {
      it.map {

        val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

        val calculationStartDate: String? = it.calculationStartDate
        val year = try {
          trendDateOut.format(trendIso8601.parse(it.seriesPoint?.date))
        } catch (e: Exception) {
          null
        }

        val value = it.seriesPoint?.value?.let {
          it.formatCurrencyWithSymbol()
        }

        val percentage: Double? = it.seriesPoint?.percentage

        val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

        MdrTrend(period, seriesPoint)
      }
    }
    val shares = SeriesPoint(
      fund.shares?.calculationStartDate,
      fund.shares?.seriesPoint?.date,
      fund.shares?.seriesPoint?.value?.toString(),
      fund.shares?.seriesPoint?.percentage
    )
    val nav = SeriesPoint(
      fund.nav?.calculationStartDate,
      fund.nav?.seriesPoint?.date,
      fund.nav?.seriesPoint?.value?.toDouble()?.formatCurrency(),
      fund.nav?.seriesPoint?.percentage
    )
    val valuation: List<SeriesPoint>? = fund.valuation?.let {
      it.seriesPoints?.map {
        SeriesPoint(
          fund.valuation?.calculationStartDate,
          it.date,
          it.value?.toString(),
          it.percentage
        )
      }
    }
    val cumulativeCashFlow = SeriesPoint(
        fund.cumulativeCashFlow?.calculationStartDate,
        fund.cumulativeCashFlow?.seriesPoint?.date,
        fund.cumulativeCashFlow?.seriesPoint?.value?.toDouble()?.formatCurrency(),
        fund.cumulativeCashFlow?.seriesPoint?.percentage
    )
    return FundPerformance(levelValue, levelValueDescription, mdr, shares, nav, valuation, cumulativeCashFlow)
  }


    /**
     * Transform the user query response onto the profile store and the KYC preferences.
     * @param response the BFF response.
     */
    fun transform(response: Response<MyUserQuery.Data>) {
        // Given name plus surname is used only when both are present. Otherwise the backend full
        // name is used, and the result is null when that is missing too.
        ProfileStore.instance.fullName = response.data?.user?.givenName?.let { givenName ->
            response.data?.user?.surName?.let { surName ->
                givenName.capitalizeFirstLetter() + ' ' + surName.capitalizeFirstLetter()
            }
        } ?: response.data?.user?.fullName?.let { fullName ->
            fullName.capitalizeFirstLetter()
        }
        ProfileStore.instance.storeUserID(response.data?.user?.userId)

        ProfileStore.instance.cf = response.data?.user?.personId
        // With the fiscal code known, MainActivity's receiver enables Marketing Cloud for the user.
        response.data?.user?.personId?.let { appContext?.sendBroadcast(Intent(Globals.MARKETING_CLOUD).putExtra("fiscal-code", it)) }

        // Promo-code start and end dates are parsed with iso8601. A malformed date throws and
        // fails the whole user transform.
        ProfileStore.instance.promotions = response.data?.user?.promotions?.map {
            val promoCodes = mutableListOf<PromoCodes>()
            it.promocodes?.forEach { promoCode ->
                promoCodes.add(
                    PromoCodes(
                        promoCode.identifier,
                        promoCode.startDate?.let { strDate -> iso8601.parse(strDate) },
                        promoCode.endDate?.let { strDate -> iso8601.parse(strDate) },
                        promoCode.isValid,
                        promoCode.status,
                        promoCode.url
                    )
                )
            }
            Promotion(it.type, it.comingSoonPromo, promoCodes)
        }

        //save email status
        val sharedPref = ProfileStore.instance.application.getSharedPreferences(
            "KYC", Context.MODE_PRIVATE
        )

        // Each KYC preference is written only when the backend supplies its value. Missing values
        // leave the previously stored ones in place.
        response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.status?.let { emailStatus ->
            sharedPref.edit().putString("emailStatus", emailStatus).apply()
        }
        response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.source?.let { emailSource ->
            sharedPref.edit().putString("emailSource", emailSource).apply()
        }

        response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.status?.let { telephoneStatus ->
            sharedPref.edit().putString("telephoneStatus", telephoneStatus).apply()
        }
        response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.source?.let { telephoneSource ->
            sharedPref.edit().putString("telephoneSource", telephoneSource).apply()
        }

        // The stored email is lower-cased with the device locale. sendKASKOClaimReport later uses
        // it as the attachments' creation user.
        ProfileStore.instance.mail =
            response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.email?.lowercase(Locale.getDefault())
        ProfileStore.instance.emailStatus =
            response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.status
        ProfileStore.instance.emailSource =
            response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.source
        // The phone number is the first contact of type MOBILE. The telephone status and source
        // below come from the first telephone entry, whatever its type.
        ProfileStore.instance.telephone =
            response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull { it?.type.equals("MOBILE") }?.telephoneNumber
        ProfileStore.instance.telephoneStatus =
            response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.status
        ProfileStore.instance.telephoneSource =
            response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.source

        // privacy holds the first entry. privacyAAI is set for each entry whose legal entity is
        // "AAI", so the last such entry wins. Without any AAI entry, privacyAAI keeps its earlier
        // value.
        ProfileStore.instance.privacy =
            response.data?.user?.profile?.partyCore?.privacy?.map {
                ProfileStore.Privacy(
                    it?.legalEntity,
                    it?.lastUpdateDate,
                    it?.operativePrivacy,
                    it?.promotionalPrivacy,
                    it?.marketResearchPrivacy,
                    it?.thirdPartiesPrivacy,
                    it?.remoteCommunicationPrivacy,
                    it?.graphometricSignaturePrivacy,
                    it?.cookiePrivacy,
                    it?.mailDigitalPrivacy,
                    it?.operativeCertifiedPrivacy,
                    it?.promotionalCertifiedPrivacy,
                    it?.marketResearchCertifiedPrivacy,
                    it?.thirdPartiesCertifiedPrivacy,
                    it?.remoteCommunicationCertifiedPrivacy,
                    it?.graphometricSignatureCertifiedPrivacy,
                    it?.cookieCertifiedPrivacy,
                    it?.mailDigitalCertifiedPrivacy)
            }?.onEach {
                if (it.legalEntity == "AAI") {
                    ProfileStore.instance.privacyAAI = it
                }
            }?.firstOrNull()

        // Each authorisation goes through a string template, so a null value becomes the text
        // "null". Any text that does not name a ModifyType constant makes valueOf throw
        // IllegalArgumentException.
        ProfileStore.instance.authorisations =
            ProfileStore.Authorisations(
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.telephone}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.telemContact}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.promotionalPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.thirdPartiesPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.marketResearchPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.graphometricSignaturePrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.remoteCommunicationPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.cookiePrivacy}")
            )

        // Each ndg entry must carry both a legal entity and an ndg. A null entry or field throws a
        // NullPointerException.
        ProfileStore.instance.ndgsValue =
            response.data?.user?.profile?.ndgs?.map { ProfileStore.NdgsValue(it?.legalEntity!!, it.ndg!!) }

        ProfileStore.instance.dacDocuments = response.data?.user?.profile?.dacDocuments
        // Person or company, identity document and features decide how the e-collaboration consents can be certified
        ProfileStore.instance.legalType = response.data?.user?.profile?.legalType
        ProfileStore.instance.idDocument = response.data?.user?.profile?.idDocument
        ProfileStore.instance.features = response.data?.user?.profile?.features

        // Roles are stored in analytics as a JSON array string, for example ["AAI","AMPS"].
        response.data?.user?.let { user ->
            FirebaseAnalytics.getInstance(context).setUserProperty("roles", Gson().toJson(user.roles))
            // The user type is compared in lower case: "Organization" maps to "legal", "Person" to
            // "natural", and anything else, including null, to "NA".
            FirebaseAnalytics.getInstance(context).setUserProperty("userType", when(user.type?.lowercase(Locale.getDefault())) {
                "organization" -> "legal"
                "person" -> "natural"
                else -> "NA"
            })
            // These flags stay null when the user has no roles list. getNdgs, called next, throws
            // in that same case.
            ProfileStore.instance.isAai = user.roles?.contains("AAI");
            ProfileStore.instance.isAmps = user.roles?.contains("AMPS")
            ProfileStore.instance.ndgs = getNdgs(user);
        }
    }


    fun transform(agent: MyAgentsQuery.Agent): Agent {
        // Agents of the MPS channels get their own card title, read through the application context
        val cardTitle =
            when (agent.id) {
                "SMARTCENTERMPS", "DEALQUADRA" -> appContext?.resources!!.getRemoteString(
                    R.string.label_sidemenu_agent_card_title_mps
                )
                else -> context.resources.getRemoteString(
                    R.string.label_sidemenu_agent_card_title
                )
            }
        return Agent(agent.id, cardTitle, agent.party?.fullName, agent.imageUri?.toLowerCase()?.replace("http://", "https://"),
            agent.contactMethods?.emailContact?.url,
            GeographicAddress(agent.contactMethods?.inPersonContact?.geographicAddress?.streetAddress,
                agent.contactMethods?.inPersonContact?.geographicAddress?.municipality,
                agent.contactMethods?.inPersonContact?.geographicAddress?.postCode),
            PhoneContacts(
                agent.contactMethods?.phoneContacts?.firstOrNull()?.phoneType,
                agent.contactMethods?.phoneContacts?.firstOrNull()?.internationalFullNumber,
                agent.contactMethods?.phoneContacts?.firstOrNull()?.localNumber),
                SubAgent (agent.subagent?.sRagioneSocialeNominativo_Intestatario, agent.subagent?.baLogoImmagine_Nodo, agent.subagent?.getSEMail_Intestatario(), agent.subagent?.sTelefono_Intestatario,
            IndirizzoNodo(agent.subagent?.indirizzo_Nodo?.sIndirizzo,
            agent.subagent?.indirizzo_Nodo?.sLocalita,
            agent.subagent?.indirizzo_Nodo?.sComune,
            agent.subagent?.indirizzo_Nodo?.sCap,
            agent.subagent?.indirizzo_Nodo?.sSiglaProvincia,
            agent.subagent?.indirizzo_Nodo?.sNazione))
            )
    }

    /**
     * The code is the single letter sent as the involved subject's gender in the KASKO report.
     */
    enum class Gender(val code: String) {
        MALE("M"),
        FEMALE("F")
    }

    /**
     * Feeds the AutoDetail of sendKASKOClaimReport: contractor name and surname, event dynamics,
     * the two driver flags, and an IBAN that may be null.
     */
    data class KASKOBeneficiary(var name: String, var surname: String, val eventDynamics: String,
                                val driverIsContractor: Boolean, val ownerIsDriver: Boolean, val iban: String?)

    /**
     * Used only when a KASKO report has an involved subject. The birth date is sent as yyyy-MM-dd,
     * and the phone is sanitized before it is sent.
     */
    data class KASKOInvolvedSubject(val telephone: String, val birthPlace: String, val birthDate: Date,
                                    val name: String, val surname: String, val gender: Gender)

    /**
     * The telephone is sanitized and sent as both mobile and landline number in the report's
     * SendData.
     */
    data class KASKOSender(val telephone: String, val name: String, val surname: String, val email: String)
}
