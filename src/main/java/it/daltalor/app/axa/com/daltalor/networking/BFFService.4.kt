package it.daltalor.app.axa.com.daltalor.networking

import android.annotation.SuppressLint
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.notification.NotificationFilters
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.MyQuoteDocuments
import it.daltalor.app.axa.com.daltalor.viewmodels.Ndgs
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyTrend
import java.text.SimpleDateFormat
import java.util.Date
import daltalor.graphql.api.GetNotificationQuery
import daltalor.graphql.api.GetPolicyTrendQuery
import daltalor.graphql.api.InsuredBenefitQuery
import daltalor.graphql.api.MyClaimsQuery
import daltalor.graphql.api.MyDocumentsQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.MyUserQuery
import daltalor.graphql.api.QuoteDocumentQuery
import daltalor.graphql.api.QuotesRequestsQuery
import daltalor.graphql.api.UpdatePersonalDataConsentV2Mutation
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.DataConsentInput
import daltalor.graphql.api.type.Telephone

// Reads the user, notifications, policies, claims, documents and quotes from the GraphQL backend
// and maps the results to view models.
class BFFService {

    private val iso8601 = SimpleDateFormat()
    private lateinit var client: ApolloClient

    fun getNdgs(user: MyUserQuery.User): Ndgs? {
        // roles must be non-null: the !! throws NullPointerException before any flag is computed.
        // Each flag is an exact, case-sensitive match on the role string.
        val isAai = user.roles?.contains("AAI")!!
        val isAmps = user.roles?.contains("AMPS")!!
        val isAmf = user.roles?.contains("AMF")!!
        // Both ndg flags stay null when the profile or its ndgs list is missing; with ndgs = [a,
        // b] they are true and false.
        val hasMultipleNdgs: Boolean? = user.profile?.ndgs?.let { it.size > 1 }
        val hasSingleNdg: Boolean? = user.profile?.ndgs?.let { it.size == 1 }
        // The type check ignores case, so "organization" also counts.
        val isOrganization = user.type?.equals("Organization", false) ?: false
        val isAaiAndAmps = isAai && isAmps
        // True when AMPS is present without AAI. Roles [AMPS] give true, while [AAI, AMPS] give
        // false.
        val isAmpsOnly = !isAaiAndAmps && isAmps
        val isOrganizationAai = isOrganization && isAai

        return Ndgs(isAai, isAmps, isAmf, hasMultipleNdgs, hasSingleNdg, isOrganization, isAaiAndAmps, isAmpsOnly, isOrganizationAai)
    }

    fun getNotifications(page: Int, size: Int, filters: NotificationFilters?):
            Observable<List<Notification>> {

        val notificationFilters = daltalor.graphql.api.type.NotificationFilters.builder()
                .important(if (filters?.showOnlyImportants == true) true else null)
                .senderTypes(filters?.senderTypes)
                .build()
        val query = GetNotificationQuery.builder().page(page).size(size).filters(notificationFilters).build()
        val call = client.query(query)
        Log.i(logtag, "getNotifications() page:$page size:$size query : $filters")

        return Rx2Apollo.from(call)
            .doOnError(getNotificationsErrorFunction)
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

    fun getPolicyFromCache(id: String): Single<PolicyData> {

        val normalizedOperation = PolicyData.Mapper()
        // The record is looked up under the key "policy_" + id, so it is found only if the policy
        // was stored under that exact key.
        val op = client.apolloStore().read(normalizedOperation, CacheKey.from("policy_$id"), Operation.EMPTY_VARIABLES)

        // The store read runs only when the Single is subscribed; anything execute() throws inside
        // create reaches the subscriber as onError.
        return Single.create<PolicyData> { emitter ->
            emitter.onSuccess(op.execute())
        }.doOnDispose {

        }
    }



    fun getPolicyTrend(policyId: String): Observable<PolicyTrend>? {

        val query = GetPolicyTrendQuery.builder()
                .id(policyId)
                .build()
        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(policyTrendErrorFunction)
                .map { response ->
                    checkErrors("getPolicyTrend", response)
                    val result = response.data
                            ?.policy
                            ?.map { transform(it) }
                            ?.firstOrNull()
                    // Only the first trend is kept; an empty policy list gives null.
                    result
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
                    // checkErrors above does not stop the mapping; this throw is what fails the
                    // stream on GraphQL errors.
                    if (response.hasErrors()) { throw RuntimeException("error") }
                    transform(response)
                    // The emitted value is always 3; the user data is handled through
                    // transform(response).
                    3 }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun insuredBenefits(eventDate: Date, category: BenefitCategory):
            Observable<List<InsuredBenefitQuery.InsuredBenefit>?> {
        val eventDateAsString: String = iso8601.format(eventDate)
        Log.i(logtag, "eventDate $eventDateAsString, category ${category.code}")
        val query = InsuredBenefitQuery.builder()
                .eventDate(eventDateAsString)
                .category(category.code)
                .build()

        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                return Rx2Apollo.from(call)
                .observeOn(AndroidSchedulers.mainThread())

                .map(insuredBenefitsFunction)
    }

    fun myClaims(): Observable<List<Claim>> {
        val query = MyClaimsQuery.builder().build()

        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(myClaimsErrorFunction)
                .map { response ->
                    if (response.hasErrors()) {
                        throw ApolloCustomException(checkErrors("myClaims()", response))
                    }
                    Log.i(logtag, "myClaims: cache=" + (response.isFromCache))
                    val result = response.data?.claim?.map { transform(it.fragments.claimData) }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun myDocuments(): Observable<List<Document>> {
        val docObservable = Rx2Apollo.from(client.query(MyDocumentsQuery.builder().build())
                .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK))
                .doOnError(docobservableErrorFunction)
                .map(docobservableMapFunction)

        val policyObservable = Rx2Apollo.from(client.query(MyPoliciesQuery.builder().build())
                .responseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK))
                .doOnError(policyobservableErrorFunction)
                .map(policyobservableMapFunction)

        // zip pairs items by position, and each CACHE_AND_NETWORK source can emit a cached and
        // then a network result, so the n-th document list is joined with the n-th policy list. An
        // error from either source ends the combined stream.
        return Observable.zip(docObservable, policyObservable, BiFunction { list, list2 -> list.plus(list2) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun myQuoteDocuments(proposalNumber: String): Observable<MyQuoteDocuments> {

        val query = QuoteDocumentQuery
                .builder()
                .proposalNumber(proposalNumber)
                .build()

        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(myQuoteDocumentsErrorFunction)
                .map { response ->
                    if (response.hasErrors()) {
                        throw ApolloCustomException(checkErrors("myQuoteDocuments()", response))
                    }
                    Log.i(logtag, "myQuoteDocuments: cache=" + (response.isFromCache))
                    transform(response.data?.quote)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun quotes(): Observable<QuotesRequestsQuery.Quote> {
        val query = QuotesRequestsQuery.builder().build()
        val call = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(call)
                .doOnError(quotesErrorFunction)
                .map(quotesMapFunction)
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveContattiOrConsensi(
        type: String, prefix: String, number: String, telemContact: String, ndg: String, operativePrivacy: Boolean?,
        promotionalPrivacy: Boolean?,
        thirdPartiesPrivacy: Boolean?,
        marketResearchPrivacy: Boolean?,
        graphometricSignaturePrivacy: Boolean?,
        remoteCommunicationPrivacy: Boolean?,
        cookiePrivacy: Boolean?,
        mailDigitalPrivacy: Boolean?
    )
            : Observable<Response<UpdatePersonalDataConsentV2Mutation.Data?>> {

        val dataBuilder = DataConsentInput.builder().type(type)
                .telephone(Telephone.builder().number(number).prefix(prefix).build())
                .telemContact(telemContact)
                .ndg(ndg)
        // A null flag leaves that field unset on the builder instead of sending false, so only the
        // consents given by the caller go into the input.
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
        // The raw Response is passed on without any error check, so the caller has to inspect
        // hasErrors() itself.
        return Rx2Apollo.from(call)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
