package it.daltalor.app.axa.com.daltalor.networking

import android.annotation.SuppressLint
import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.ReplaySubject
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.sanitizePhone
import it.daltalor.app.axa.com.daltalor.viewmodels.EventDescriptions
import it.daltalor.app.axa.com.daltalor.viewmodels.EventKey
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import it.daltalor.app.axa.com.daltalor.viewmodels.Warranty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import daltalor.graphql.api.CreateIpaCommunicationMutation
import daltalor.graphql.api.GetPortfolioQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.fragment.ClaimData
import daltalor.graphql.api.type.DocumentInput
import daltalor.graphql.api.type.IPAOriginType
import daltalor.graphql.api.type.IpaCommunicationInput

class BFFService private constructor(private val context: Context) {
    internal lateinit var client: ApolloClient

    @SuppressLint("SimpleDateFormat")
    private val formatdateout = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    @SuppressLint("SimpleDateFormat")
    private val formatdateoutwithtime = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
    @SuppressLint("SimpleDateFormat")
    private val formatdatein = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    @SuppressLint("SimpleDateFormat")
    private val formatdateinwithtime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    private val iso8601: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())


    /**
     * Each restriction overwrites the result, so only the last restriction visited, across all
     * warranties, decides it. A null list, or no restrictions at all, gives false.
     */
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
     * Size 1 means late subscribers get only the latest list.
     */
    private val passivePolicyQuery: ReplaySubject<List<Policy>> = ReplaySubject.createWithSize(1)

    private val passivePortfolioDataQuery: ReplaySubject<List<PortfolioData>> = ReplaySubject.createWithSize(1)


    private var _activePolicyQuery: Observable<List<Policy>> = Observable.empty()

    private var watcherCacheQuery: Observable<List<Policy>> = Observable.empty()



    private val myPoliciesQuery: MyPoliciesQuery = MyPoliciesQuery.builder().build()

    private val portfolioDataQuery: GetPortfolioQuery = GetPortfolioQuery.builder().build()


    private var watcherSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * The client must be created before initializeQueries, which uses it. Properties run in
     * declaration order, so format, declared below, is not yet set while this block runs.
     */
    init {
        client = create(context)
        initializeQueries()
        passivePolicyQuery.subscribe { }
    }

    @SuppressLint("SimpleDateFormat")
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())



    private fun initializeQueries() {

        passivePolicyQuery.cleanupBuffer()

        client.query(myPoliciesQuery)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one
        // replaces it instead of being reused.
        watcherSubscription.dispose()
        watcherSubscription = CompositeDisposable().apply {
            add(
                watcherCacheQuery.subscribe()
            )
        }

    }

    private fun createSectionEvents(claimData: ClaimData): MutableList<EventDescriptions> {

        val descriptionLines: List<String>? =
            claimData.claimDetail?.events?.firstOrNull()?.fragments?.claimEvent?.descriptionLines


        val result: MutableList<EventDescriptions> = mutableListOf()


        // Read up front because it is appended on its own line after the subject value. When no
        // email line exists, the subject still ends with "\n".
        val email = extractValue(EventKey.email.label, descriptionLines)
        result.add(
            EventDescriptions(
                label = EventKey.timeOfIncidentString.name,
                value = (extractValue(
                    EventKey.timeOfIncidentString.label, descriptionLines
                ))
            )
        )

        result.add(
            EventDescriptions(
                label = EventKey.placeOfIncident.name,
                value = (extractValue(
                    prefix = EventKey.placeOfIncident.label,
                    lines = descriptionLines
                )).capitalizeFirstLetter()
            )
        )

        result.add(
            EventDescriptions(
                label = (EventKey.dynamicsOfIncident.name),
                value = (extractValue(
                    prefix = EventKey.dynamicsOfIncident.label,
                    lines = descriptionLines
                )).capitalizeFirstLetter()
            )
        )

        result.add(
            EventDescriptions(
                label = (EventKey.objectsDamaged.name),
                (extractValue(
                    prefix = EventKey.objectsDamaged.label,
                    lines = descriptionLines
                )).capitalizeFirstLetter()
            )
        )

        result.add(
            EventDescriptions(
                label = (EventKey.subject.name),
                ("${extractValue(
                    prefix = EventKey.subject.label,
                    lines = descriptionLines
                ).capitalizeAnyFirstLetter()}\n$email")
            )
        )


        result.add(
            EventDescriptions(
                label = (EventKey.damageType.name),
                extractValue(
                    prefix = EventKey.damageType.label,
                    lines = descriptionLines
                ).capitalizeAnyFirstLetter()
            )
        )
        result.add(
            EventDescriptions(
                label = (EventKey.iban.name),
                extractValue(
                    prefix = EventKey.iban.label,
                    lines = descriptionLines
                ).uppercase(Locale.getDefault())
            )
        )
        result.add(
            EventDescriptions(
                label = (EventKey.documents.name),
                extractValue(
                    prefix = EventKey.documents.label,
                    lines = descriptionLines
                )
            )
        )
        result.add(
            EventDescriptions(
                label = (EventKey.reportedToPolice.name),
                extractValue(
                    prefix = EventKey.reportedToPolice.label,
                    lines = descriptionLines
                ).capitalizeAnyFirstLetter()
            )
        )

        val processCode = claimData.claimDetail?.processes?.firstOrNull()?.fragments?.claimProcess?.code
        // For this process code the whole description is appended with no separator. Its label
        // comes from .label, not .name like the other entries.
        if (processCode == "CARD DEB") {
            result.add(
                EventDescriptions(
                    label = (EventKey.label_claim_debitore.label),
                    value = descriptionLines?.joinToString(separator = "") ?: ""
                )
            )
        }


        // Entries whose label is null or empty are dropped, so the result can be shorter than the
        // number of entries added.
        return result.filter { it.label?.isNotEmpty() ?: false }.toMutableList()
    }


    /**
     * Matching ignores case, and replace removes every occurrence of the prefix, not just the
     * leading one. After trimming, one leading dash is dropped, but the space after it stays. With
     * prefix "X:", the line "x: - Roma" gives " Roma". Null lines give "".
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
     * A property with an address returns that address. Otherwise a vehicle returns make, model and
     * plate joined by spaces. Missing parts leave inner double spaces, e.g. make "Fiat", no model,
     * plate "AB123CD" gives "Fiat  AB123CD". A vehicle with every field null returns "".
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
        // Each commercial type code maps to one label, unknown codes become "?", and the labels
        // are joined with ", ". Null codes give "".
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


    companion object {
        private var baseurl = NetworkingUtils.BASEURL + "graph"
        private const val TAG = "BFFService"

        const val POLICY_LOAD_COMPLETE = 1
        const val AGENT_LOAD_COMPLETE = 2
        const val USER_LOAD_COMPLETE = 3

        private val logger = object : Logger {
            override fun log(priority: Int, message: String, t: Throwable?, vararg args: Any) {
                val msg = String.format(message, args)
                "$priority $msg"
            }
        }

    }

    private fun internalCreateIpaCommunication(phone : String,
                                              email : String,
                                              date: Date?,
                                              timeslot : String,
                                              fristName : String,
                                              lastName : String,
                                              policyId : String,
                                              docsList: List<AttachedDocument>,
                                              plate:String,
                                              origin: IPAOriginType) : Observable<Response<CreateIpaCommunicationMutation.Data>> {

        // A null date leaves recontactDate null.
        val recontactDate = date?.let {formatdateinwithtime.format(it) }

        val currentTime = formatdateinwithtime.format(Date())


        // Every document shares the single creationDate captured above. A missing category falls
        // back to "Altro" and "358". Each document must carry data, or the !! throws.
        var doclist : List<DocumentInput> = docsList.map {
            val binaryContent = contentEncoderBase64(it.data!!,context)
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


        // Results are delivered on the Android main thread.
        return Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread())
    }

}
