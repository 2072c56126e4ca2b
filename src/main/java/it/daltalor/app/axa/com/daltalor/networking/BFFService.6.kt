package it.daltalor.app.axa.com.daltalor.networking

import android.annotation.SuppressLint
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import it.daltalor.app.axa.com.daltalor.common.mutate
import it.daltalor.app.axa.com.daltalor.common.parseDate
import it.daltalor.app.axa.com.daltalor.viewmodels.MyQuoteDocuments
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailContactInfo
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification
import it.daltalor.app.axa.com.daltalor.viewmodels.QuoteDocument
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingEvent
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingProcess
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingStep
import java.text.SimpleDateFormat
import java.util.Date
import daltalor.graphql.api.CreateIpaCommunicationMutation
import daltalor.graphql.api.GetNotificationQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.QuoteDocumentQuery
import daltalor.graphql.api.TPAMyRequestDetailQuery
import daltalor.graphql.api.UpdatePolicyDataInfoMutation
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.PolicyDataInput
import daltalor.graphql.api.type.ProductImage
import daltalor.graphql.api.type.SenderType

class BFFService {

    private val iso8601: SimpleDateFormat

    private val client: ApolloClient

    fun updatePolicyData2(
        policyId: String,
        description: String,
        imageId: ProductImage
    ): Observable<PolicyData> {
        val policyDataInput = PolicyDataInput.builder()
            .policyId(policyId)
            .description(description)
            .imageId(imageId)
            .build()
        val mutation = UpdatePolicyDataInfoMutation.builder().data(policyDataInput).build()
        // zip emits only once both the mutation response and the cached policy have arrived,
        // pairing the first item of each. If either source errors, the whole chain errors and
        // nothing is written to the store.
        return Observable.zip(
            Rx2Apollo.from(client.mutate(mutation)).observeOn(AndroidSchedulers.mainThread()),
            getPolicyFromCache(policyId).toObservable(),
            BiFunction { response: Response<UpdatePolicyDataInfoMutation.Data>,
                         data: PolicyData ->

                val dato: PolicyData
                // The local edit is applied only when the server reports the update as true. A
                // false or null result republishes the cached policy unchanged.
                if (response.data()?.updateCustomerPolicy() == true)
                    dato = mutate(data, description, imageId)
                else dato = data

                dato
            })
            .concatMap(Function {
                // The store key is "policy_" plus the policy id, the same format updatePolicyData3
                // uses. Writing under a different key would leave the cached entry stale.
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

        // The cached policy is read first so it can be written back if anything later in the chain
        // fails.
        return getPolicyFromCache(policyId).toObservable()?.concatMap(Function { previousPolicy ->
            return@Function client.mutate(mutation).let {
                // The edited copy is built from the cached policy before the server has answered.
                val newPolicy = mutate(previousPolicy, description, imageId)

                val result = MyPoliciesQuery.Policy.Fragments(newPolicy)
                        .let { fragments -> MyPoliciesQuery.Policy("Policy", fragments) }

                val observable1 = Rx2Apollo.from(
                    client.apolloStore().write(
                        newPolicy,
                        CacheKey.from("policy_" + newPolicy.policyId),
                        Operation.EMPTY_VARIABLES
                    )
                ).toObservable()

                // The edited policy goes to the store only after the mutation emits a response.
                // Any error, whether from the request or the synthetic one, writes previousPolicy
                // back under the same key.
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
        // Only the time slot's code is sent, so a null timeSlot is sent as a null code.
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

    /**
     * A null quote gives null. A quote with a null document list gives an empty MyQuoteDocuments.
     */
    fun transform(quoteDocumentQuery: QuoteDocumentQuery.Quote?): MyQuoteDocuments? {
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

    /**
     * A null details still returns a MyRequestDetail, with every field null.
     */
    fun transform(details: TPAMyRequestDetailQuery.ClaimDetails?): MyRequestDetail? {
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
                                    event.date?.let { adapterDate -> parseDate(adapterDate, iso8601) }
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
        return MyRequestDetail(
            details?.isUploadDocumentsEnabled,
            details?.number,
            details?.claimNumber,
            details?.eventDate?.let { adapterDate -> parseDate(adapterDate, iso8601) },
            details?.updateDate?.let { adapterDate -> parseDate(adapterDate, iso8601) },
            details?.openingDate?.let { adapterDate -> parseDate(adapterDate, iso8601) },
            details?.integrationReqDate?.let { adapterDate -> parseDate(adapterDate, iso8601) },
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
            // This maps the GraphQL SenderType to the view-model SenderType of the same name. Any
            // sender type not listed here falls back to AXA.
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

}
