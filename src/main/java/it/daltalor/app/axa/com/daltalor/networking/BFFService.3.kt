package it.daltalor.app.axa.com.daltalor.networking

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.inventory.Category
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.FundPerformance
import it.daltalor.app.axa.com.daltalor.viewmodels.ItemType
import it.daltalor.app.axa.com.daltalor.viewmodels.SectionItem
import it.daltalor.app.axa.com.daltalor.viewmodels.SectionStep
import java.text.SimpleDateFormat
import daltalor.graphql.api.DeleteInventoryItemMutation
import daltalor.graphql.api.GetCategoryQuery
import daltalor.graphql.api.GetClaimQuery
import daltalor.graphql.api.GetFundPerformanceQuery
import daltalor.graphql.api.MyAgentsQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.MyUserQuery
import daltalor.graphql.api.fragment.ClaimData
import daltalor.graphql.api.type.InventoryItemDeleteInput

class BFFService {
    private val formatdateinwithtime: SimpleDateFormat
    private val formatdateoutwithtime: SimpleDateFormat

    init {
        // SimpleDateFormat keeps mutable parse state, and these two instances are shared by every
        // call of createSectionSteps.
        formatdateinwithtime = SimpleDateFormat("yyyyMMddHHmm")
        formatdateoutwithtime = SimpleDateFormat("dd/MM/yyyy HH:mm")
    }


    /**
     * Must be assigned before any fetch or query method runs, otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var client: ApolloClient

    fun createSectionSteps(data: ClaimData): List<SectionStep>? {
        val claimData = data
        // A null indicator counts as closed, and the case of the value is ignored.
        val isOpen: Boolean = (claimData!!.openIndicator?.toLowerCase() ?: "false") == "true"
        val claimDetail = data.claimDetail
        var retArray = ArrayList<SectionStep>()
        var counter: Int = 1

        // Only the steps of the first process are read. A missing detail or process gives an empty
        // list, so the result is then empty rather than null.
        val claimProcesses = claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.steps ?: listOf()
        val events = claimDetail?.events ?: listOf()

        claimProcesses!!.forEach {
            var tmpItems = ArrayList<SectionItem>()
            val subTitle = it!!.fragments!!.claimProcessStep!!.descriptionLines
            val ctx = SectionItem("", subTitle, "", ItemType.SingleText)
            // Events are attached to a step only when their stepCode equals the step's code.
            // Events with any other code never appear.
            var tmpEvents = events.filter{itt ->itt!!.fragments!!.claimEvent!!.stepCode == it!!.fragments!!.claimProcessStep!!.code}
            var processEventCounter = 1
            tmpEvents.forEach {
                var item: SectionItem? = null
                if (it!!.fragments!!.claimEvent!!.stepCode == "CLAIM_REGISTRATION" || it!!.fragments!!.claimEvent!!.stepCode == "CDN_CLAIM_REGISTRATION") {
                    // The first registration event of a step is skipped, later ones are listed
                    if (processEventCounter == 0) {
                        // The input must match yyyyMMddHHmm (twelve digits) or parse throws
                        // ParseException. Both formats use the default time zone, so hour and
                        // minute carry over unchanged.
                        val theDate = formatdateoutwithtime.format(formatdateinwithtime.parse(it!!.fragments!!.claimEvent!!.date)) ?: ""
                        val subTitle = it!!.fragments!!.claimEvent!!.descriptionLines
                        item = SectionItem(theDate, subTitle, "REGISTRATION", ItemType.DateText)
                    }
                    processEventCounter = 0
                } else {
                    val subTitle = it!!.fragments!!.claimEvent!!.descriptionLines
                    // Events whose description lines join to blank text are dropped.
                    if (subTitle.joinToString(" ").trim().length != 0) {
                        val theDate = formatdateoutwithtime.format(formatdateinwithtime.parse(it!!.fragments!!.claimEvent!!.date)) ?: ""
                        item = SectionItem(theDate, subTitle, "LAVORAZIONE", ItemType.DateText)
                    }
                }
                if (item != null) {
                    tmpItems.add(item)
                }
            }

            // Case-insensitive match. The step is passed the negation, so true means the step is
            // not ACTIVE.
            val subStep = it.fragments.claimProcessStep.statusCode.equals("ACTIVE", true)
            // Steps are numbered from 1 in process order.
            val step = SectionStep(it!!.fragments!!.claimProcessStep!!.name, it!!.fragments!!.claimProcessStep!!.statusCode, counter, it!!.fragments!!.claimProcessStep!!.code, ctx, tmpItems, !subStep, data.claimDetail?.isCaiGenerabileEnabled ?: false)
            retArray.add(step)
            counter = counter + 1
        }
        return retArray
    }

    fun deleteItem(id: String):Observable<Response<DeleteInventoryItemMutation.Data>> {
        val input = InventoryItemDeleteInput.builder().id(id).build()
        val mutation = DeleteInventoryItemMutation.builder().item(input).build()
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun fetchAgents(context: Context?){
        val query = MyAgentsQuery.builder().build()
        // NETWORK_ONLY skips the Apollo cache and always hits the server.
        val queryCall: ApolloQueryCall<MyAgentsQuery.Data> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        // The outcome is only logged or shown as a dialog, and the subscription is not kept.
        Rx2Apollo.from(queryCall).observeOn(AndroidSchedulers.mainThread()).subscribe({ responseAgents ->
            checkErrors("fetchAgents", responseAgents)
            Log.d(logtag , "fetchAgents: ${responseAgents?.isFromCache}")
            if (responseAgents.hasErrors()) {
                // Only the first GraphQL error is shown to the user.
                responseAgents.errors?.apply { showInternalErrorDialog(context, this.first()) }
            }
        }, { e -> Log.d(logtag, "fetchAgents: ${e.message}") })
    }

    @SuppressLint("CheckResult")
    fun fetchPolicies() {
        fetchPoliciesObservable().subscribe({ responsePolicies ->
        }, { e -> Log.d(logtag, "MyFetchPolices: ${e.message}")}, {} )
    }

    @VisibleForTesting
    fun fetchPoliciesObservable(): Observable<Response<MyPoliciesQuery.Data>> {
        val query = MyPoliciesQuery.builder().build()
        val queryCall: ApolloQueryCall<MyPoliciesQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        // No observeOn here, so subscribers get results on the thread that delivers the Apollo
        // response.
        return Rx2Apollo.from(queryCall).doOnComplete {
        }.doOnError({ e ->
            Log.d(logtag, "MyFetchPolices: ${e.printStackTrace()}")
        })
    }

    @SuppressLint("CheckResult")
    fun fetchUser(context: Context?): Observable<Unit> {
        val query = MyUserQuery.builder().build()
        val queryCall: ApolloQueryCall<MyUserQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).map {it ->
            checkErrors("fetchUser", it)
            if (it.hasErrors()) {
                it!!.errors?.apply { showInternalErrorDialog(context, this.first()) }
            }
            transform(it)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getAgents(): Observable<Int> {
        val query = MyAgentsQuery.builder().build()
        val queryCall: ApolloQueryCall<MyAgentsQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).doOnError({
        }).map { it ->
            checkErrors("getAgents", it)
            Log.d(logtag , "getAgents: ${it?.isFromCache}")
            val user = it.data?.user
            val agents = user?.agents
            // When user or agents is null the stored list is replaced with an empty one.
            val agents2: kotlin.collections.ArrayList<Agent> = if (user != null && agents != null) { ArrayList(agents?.map { transform(it) })} else ArrayList<Agent>()
            ProfileStore.instance.agentList= agents2
            // The emitted value is a fixed marker, and the agent list is read from ProfileStore
            // instead.
            2
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getCategory(): Observable<List<Category>> {
        val query = GetCategoryQuery.builder().build()
        // CACHE_FIRST serves categories from the Apollo cache when present, going to the network
        // only on a miss.
        val queryCall: ApolloQueryCall<GetCategoryQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.CACHE_FIRST)

        return Rx2Apollo.from(queryCall).doOnError({
        }).map {
            var items = it.data?.categories?.map {transformn(it)}
            items
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun getClaim(claimid: String): Observable<Claim>? {
        val query = GetClaimQuery.builder().claimId(claimid).build()
        val queryCall: ApolloQueryCall<GetClaimQuery.Data?> = client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        return Rx2Apollo.from(queryCall).doOnError({ e ->
            Log.d(logtag, "getClaim $claimid: ${e.message}")
        }).map {
            if (it.hasErrors()) {
                Log.d(logtag, "getClaim $claimid: ${it.errors}")
            }
            // When the claim is absent the map yields null, which RxJava 2 turns into an onError.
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
            // Each policy maps to its fund list, and only the first policy's list is emitted.
            it.data?.policy?.map {
                it.performanceData?.fundPerformance?.map {
                    transform(it)
                }
            }?.firstOrNull()
        }.observeOn(AndroidSchedulers.mainThread())
    }

}
