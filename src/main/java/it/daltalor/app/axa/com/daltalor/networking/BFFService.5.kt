package it.daltalor.app.axa.com.daltalor.networking

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.common.parseDate
import it.daltalor.app.axa.com.daltalor.common.sanitizePhone
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequest
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequests
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.DailyAggDrivingScoreQuery
import daltalor.graphql.api.FeaturesByTripsQuery
import daltalor.graphql.api.InsuredBenefitQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.SendClaimReportMutation
import daltalor.graphql.api.TPAMyRequestDetailQuery
import daltalor.graphql.api.TPAMyRequestsQuery
import daltalor.graphql.api.UpdateInsuredVehicleDataMutation
import daltalor.graphql.api.UpdateInventoryItemMutation
import daltalor.graphql.api.UpdatePersonalDataConsentMutation
import daltalor.graphql.api.UpdatePolicyDataInfoMutation
import daltalor.graphql.api.fragment.DailyAggDrivingData
import daltalor.graphql.api.fragment.FeaturesByTripsData
import daltalor.graphql.api.type.AddressInput
import daltalor.graphql.api.type.AttachmentInput
import daltalor.graphql.api.type.AutoDetail
import daltalor.graphql.api.type.DataConsentInput
import daltalor.graphql.api.type.DocumentInput
import daltalor.graphql.api.type.InputDailyAgg
import daltalor.graphql.api.type.InputTrips
import daltalor.graphql.api.type.InsuredVehicleDataInput
import daltalor.graphql.api.type.InventoryItemModifyInput
import daltalor.graphql.api.type.InvolvedSubject
import daltalor.graphql.api.type.InvolvedSubjectData
import daltalor.graphql.api.type.PolicyDataInput
import daltalor.graphql.api.type.ProductImage
import daltalor.graphql.api.type.SendClaimReportInput
import daltalor.graphql.api.type.SendData
import daltalor.graphql.api.type.Telephone
import daltalor.graphql.api.type.VehicleData

class BFFService(private val context: Context) {

    /**
     * Built once and reused as the refetch target in updatePolicyData.
     */
    private val myPoliciesQuery = MyPoliciesQuery.builder().build()

    /**
     * Must be assigned before any method here runs; every call reads it and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit internal var client: ApolloClient

    /**
     * This formatter is shared by sendKASKOClaimReport and transform. SimpleDateFormat keeps
     * mutable state, so it must not be used from two threads at once. It uses the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private val iso8601 = SimpleDateFormat("yyyy-MM-dd")

    // Used in sendKASKOClaimReport
    @SuppressLint("SimpleDateFormat")
    private val formatdateinwithtime = SimpleDateFormat("yyyyMMdd")

    // Actions
    fun saveProfileData(
        newPrefix: String?, number: String?, telemContact: String?, promotionalPrivacy: Boolean?,
        thirdPartiesPrivacy: Boolean?, marketResearchPrivacy: Boolean?,
        graphometricSignaturePrivacy: Boolean?, remoteCommunicationPrivacy: Boolean?,
        cookiePrivacy: Boolean?, ndg: String
    ): Observable<Response<UpdatePersonalDataConsentMutation.Data>> {
        // The nullable consent flags are passed through unchanged; a null is left to the builder
        // and the server.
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

        // observeOn moves only delivery to the main thread; subscribers may update the UI
        // directly.
        return Rx2Apollo.from(client.mutate(m))
            .observeOn(AndroidSchedulers.mainThread())
    }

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
        // startDate is sent as an explicit null. The vehicle type is fixed for every KASKO report.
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

        // The same sanitized number fills both mobilePhone and telephone.
        val send = SendData.builder()
            .name(sender.name)
            .surname(sender.surname)
            .mobilePhone(sanitizePhone(sender.telephone))
            .telephone(sanitizePhone(sender.telephone))
            .email(sender.email)
            .flagDataConsent("true")
            .build()

        // With no subject, involvedSubject stays null. The suppliers address is then not sent
        // anywhere, because it is attached only to the subject.
        val involvedSubject = if (subject != null)
            InvolvedSubject.builder()
                .subjectRole("105")
                .involvedSubject(
                    InvolvedSubjectData.builder()
                        .mobilePhone(sanitizePhone(subject.telephone))
                        .name(subject.name)
                        .surname(subject.surname)
                        .birthPlace(subject.birthPlace)
                        .birthDate(iso8601.format(subject.birthDate))
                        .gender(subject.gender.code)
                        .carPlate(vehicle.benefitDesc)
                        .address(suppliers)
                        .build()
                ).build()
        else
            null

        // Computed once, outside the map, so every attachment in one report carries the same
        // creationDate.
        val sysDate = formatdateinwithtime.format(Date())

        val trAttachments = documents.map {
            // Every document must carry data; a null throws NullPointerException here, before any
            // request is sent.
            val img = contentEncoderBase64(it.data!!, context)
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
        val inputData = InputDailyAgg.builder()
            .vehicleId(vehicleId)
            .startDate(
                SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN).format(startDate))
            .build()

        val q = DailyAggDrivingScoreQuery.builder()
            .params(inputData)
            .build()

        // NETWORK_ONLY skips the Apollo cache, so every subscription triggers a fresh request.
        return Rx2Apollo.from(
            client.query(q)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        ).observeOn(AndroidSchedulers.mainThread())
         .doOnError {
             Log.e(logtag, "telematicService()", it)
         }
         .map {
             // A missing data or dailyAggDrivingScore throws NullPointerException here. Because
             // doOnError comes before map, that failure is not logged.
             it.data!!.dailyAggDrivingScore!!.fragments.dailyAggDrivingData
         }
    }


    fun telematics(vehicleId: String, lastWeek: Date?): Observable<FeaturesByTripsData> {
        val params = InputTrips.builder()
            .apply {
                vehicleId(vehicleId)
                // checkDate is set only when lastWeek is given; otherwise the field is left unset
                // on the input.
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
                // Same as telematicService: a null payload fails after the logging step, so it is
                // not logged.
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

        // GraphQL errors become an ApolloCustomException thrown inside map, which Rx delivers as
        // onError. The doOnError placed before map never sees it, so it is not logged there.
        val mapper: (Response<TPAMyRequestDetailQuery.Data>) -> MyRequestDetail? = @Suppress( "SENSELESS_COMPARISON" ) {
            when {
                it.hasErrors() ->
                    throw ApolloCustomException(checkErrors("tpaMyRequestDetail()", it))
                else -> {
                    Log.d(logtag, "tpaMyRequests: " +
                            "cache=${it.isFromCache}")
                    // A response with no data or no claimDetails maps to null rather than an
                    // error.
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
     * iso8601 formatter.
     */
    fun transform(src: TPAMyRequestsQuery.TpaRequests?): MyRequests? {
        return src?.let {

            MyRequests(mutableListOf(), mutableListOf()).apply {
                it.claimsList?.openedClaims?.forEach {
                    this.openedClaims.add(MyRequest(
                        it.id,
                        it.date?.let { parseDate(it, iso8601) },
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
                        it.date?.let { parseDate(it, iso8601) },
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

        // Both dates are passed as plain strings with no formatting or validation here.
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
        // typeId is declared nullable but is required here; null throws NullPointerException
        // before the mutation is built. Every shown path returns a non-null Observable despite the
        // nullable return type.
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

    fun updatePolicyData(policyId: String, description: String, imageId: ProductImage, shouldRefetchPolicies: Boolean): Observable<Response<UpdatePolicyDataInfoMutation.Data>> {
        val policyDatainput = PolicyDataInput.builder()
                .policyId(policyId)
                .description(description)
                .imageId(imageId)
                .build()

        val m = UpdatePolicyDataInfoMutation.builder().data(policyDatainput).build()

        // With refetch, Apollo re-runs the shared MyPoliciesQuery after the mutation, so the
        // policy list picks up the new description and image.
        val mutationCall = when {
            shouldRefetchPolicies -> client.mutate(m).refetchQueries(myPoliciesQuery)
            else -> client.mutate(m)
        }

        return Rx2Apollo.from(mutationCall).observeOn(AndroidSchedulers.mainThread())
    }

}
