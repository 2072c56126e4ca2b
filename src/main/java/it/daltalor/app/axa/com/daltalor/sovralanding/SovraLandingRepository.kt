package it.daltalor.app.axa.com.daltalor.sovralanding

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import daltalor.graphql.api.GetCategoryQuery
import daltalor.graphql.api.GetPortfolioQuery
import daltalor.graphql.api.MySovralandingQuery
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.DataSourceType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.inventory.Category
import it.daltalor.app.axa.com.daltalor.networking.ApolloCustomException
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.checkErrors
import it.daltalor.app.axa.com.daltalor.viewmodels.*
import java.text.SimpleDateFormat
import java.util.Locale

// Loads the landing: profile flags and policies (MySovralanding), agents (MyAgents) and portfolios (GetPortfolio).
class SovraLandingRepository {

    private val service get() = BFFService.getInstance(appContext!!)
    private val query = MySovralandingQuery.builder().build()
    private val dateIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val dateOut = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    fun sovralandingFromCache(): Boolean =
        runCatching { service.client.apolloStore().read(query).execute().policy != null }.getOrDefault(false)

    fun getSovralanding(fromRefresh: Boolean): Observable<Triple<List<Policy>, List<Agent>, List<PortfolioData>>> {
        val fetcher = if (fromRefresh) ApolloResponseFetchers.NETWORK_ONLY else ApolloResponseFetchers.CACHE_FIRST
        val landing = Rx2Apollo.from(service.client.query(query).responseFetcher(fetcher)).map { response ->
            if (response.hasErrors()) throw ApolloCustomException(checkErrors("getSovralanding", response))
            response.data?.user?.profile?.let {
                ProfileStore.instance.featuresEnabled = it.featuresEnabled
                ProfileStore.instance.companies = it.companies
                ProfileStore.instance.areas = it.areas
            }
            val policies = response.data?.policy.orEmpty().map { transformPolicy(it.fragments.policyData) }
            ProfileStore.instance.policies = ArrayList(policies)
            service.passivePolicyQuery.onNext(policies)
            policies
        }
        val agents = service.getAgents().map { ProfileStore.instance.agentList.orEmpty() }
        return Observable.zip(landing, agents, BiFunction { policies: List<Policy>, agentList: List<Agent> -> policies to agentList })
            .concatMap { (policies, agentList) ->
                Rx2Apollo.from(service.client.query(GetPortfolioQuery.builder().build()).responseFetcher(fetcher)).map { response ->
                    val portfolios = response.data?.policy.orEmpty().map { service.transform(it.fragments.portfolioData) }
                    service.passivePortfolioDataQuery.onNext(portfolios)
                    Triple(policies, agentList, portfolios)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCategory(): Observable<List<Category>> =
        Rx2Apollo.from(service.client.query(GetCategoryQuery.builder().build()).responseFetcher(ApolloResponseFetchers.CACHE_FIRST))
            .map(CategoryResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())

    private fun fmt(date: String?) = date?.let { runCatching { dateOut.format(dateIn.parse(it)!!) }.getOrNull() }

    fun transformPolicy(data: PolicyData): Policy {
        val common = data.commonData
        val detail = data.policyDetail?.fragments?.policyDetailData
        val type = runCatching { PolicyType.valueOf(detail?.commercialTypes?.firstOrNull()?.code ?: "") }.getOrDefault(PolicyType.UNKNOWN)
        val vehicle = data.insuredVehicle?.let { listOfNotNull(it.make, it.model).joinToString(" ") }
        val state = data.stateData
        return Policy(
            brand = common?.brand,
            isShow = true,
            strExpDate = fmt(common?.expirationDate),
            strExpDateContract = fmt(common?.endCoverageDate),
            strEffDate = fmt(common?.effectiveDate),
            strCovDate = fmt(common?.endCoverageDate),
            dataSource = common?.dataSource?.rawValue(),
            percentOfUsage = 0,
            percentInf = 0,
            percentSup = 0,
            policyNumber = data.policyId,
            policyName = common?.productName,
            customName = detail?.description,
            productImage = detail?.imageId?.rawValue(),
            amount = detail?.modalAmount?.value,
            currencyCode = detail?.modalAmount?.currencyCode,
            formatedAmount = detail?.modalAmount?.value?.let { String.format(Locale.ITALY, "%.2f", it) },
            isAAI = common?.dataSource == DataSourceType.AAI,
            isAMPS = common?.dataSource == DataSourceType.AMPS,
            isAMF = false,
            isMedic = type == PolicyType.HEALTH_PRODUCT,
            isVideoConsultAllowed = common?.isVideoConsultAllowed,
            inadequatePensionProduct = common?.inadequatePensionProduct,
            lsCollettive = common?.lsCollettive,
            isING = false,
            isCOMP = false,
            type = type,
            coverageCount = data.coverages?.size ?: 0,
            insuredRealProperty = data.insuredRealPropertyResume?.unstructuredGeographicalAddress,
            redemption = null,
            vehicleName = vehicle,
            lastPaymentDate = null,
            fmtNetAmount = null,
            movements = data.movements?.map {
                val m = it.fragments.movementData
                MovementData(m.typeName, m.typeCode, m.grossAmount?.fragments?.amountData?.value, null, null,
                    m.netAmount?.fragments?.amountData?.value, m.initDate, fmt(m.valueDate),
                    m.valueDate?.let { d -> runCatching { dateIn.parse(d) }.getOrNull() }, m.statusName)
            },
            lastPositiveMovementAmount = null,
            carPolicy = data.insuredVehicle?.let {
                CarPolicy(null, null, it.model, null, it.registration?.id, vehicle, null, null, null,
                    detail?.insuredVehicle?.drivingLicenceExpDate, null, detail?.insuredVehicle?.roadworthinessExpDate, null)
            },
            unitLinkPolicy = null,
            homeAndPerson = null,
            accountManagerId = common?.accountManagerId,
            outstandingAmount = null,
            outstandingAmountDate = null,
            insurers = null,
            holders = null,
            savingsAccountDetail = null,
            showNewWarranty = false,
            imageId = detail?.imageId?.rawValue(),
            fullPolicyId = data.policyId,
            performanceData = null,
            homeInventoryConfig = HomeInventoryConfig(common?.homeInventoryConfig?.isEnabled ?: false,
                common?.homeInventoryConfig?.theftMassimale?.value, common?.homeInventoryConfig?.fireMassimale?.value),
            renewOptionsMode = data.renewOptionsMode,
            renewOptions = null,
            pendPayments = null,
            isTelematics = data.telematics?.isDailyAggDrivingScoreEnabled == true || data.telematics?.isFeaturesByTripsEnabled == true,
            isLife = type == PolicyType.SAVINGS_PRODUCT || type == PolicyType.UNIT_LINK_PRODUCT || type == PolicyType.SRT_PRODUCT,
            renewOptionsSumPrice = null,
            beneficiariesThirds = null,
            isAdditionalPayments = detail?.isAdditionalPayments,
            statusDesc = common?.statusDesc,
            statusCode = common?.statusCode,
            customerCategoryType = runCatching { CustomerCategoryType.valueOf(common?.customerCategory ?: "") }.getOrNull(),
            stateData = state?.let { s ->
                StateData(s.isSuspendable, s.stateCode, s.isOnOffSuspendable, s.onOffData?.let {
                    OnOffData(it.maxDayValue, it.consumedDayValue, it.remainingDayValue, it.lastOffStartDate, it.lastOffEndDate,
                        it.lastUpdate?.let { u -> NextUpdate(u.date, u.desc) }, it.nextUpdate?.let { u -> NextUpdate(u.date, u.desc) },
                        it.discountAmount?.let { a -> DiscountAmount(a.value, a.currencyCode) })
                }, s.policyActionData?.let { a ->
                    PolicyActionData(
                        a.landingActions?.map { PolicyAction(it.type, it.style, it.uri, it.position, it.label, it.icon, it.footerText, it.analytics, null) },
                        a.detailActions?.map { PolicyAction(it.type, it.style, it.uri, it.position, it.label, it.icon, it.footerText, null, it.analytics) })
                }, s.isPerfectioning, s.isWithdrawalEnabled)
            },
            commondData = common?.let {
                CommonData(it.srtId, it.ndg, it.publicId, it.brand, it.productId, it.isVideoConsultAllowed, it.inadequatePensionProduct,
                    it.lsCollettive, it.initialEffectiveDate?.let { d -> runCatching { dateIn.parse(d) }.getOrNull() })
            },
            updateTime = common?.updateTime,
            branchCode = common?.branchCode,
            isGroupInsuranceMother = data.isGroupInsuranceMother,
            regulatories = data.regulatories?.let {
                Regulatory(it.isReg51, it.reg51BaseContractId, it.reg51AnnualAmount?.let { a -> Reg51AnnualAmount(a.value, a.currencyCode) })
            },
            paymentData = data.paymentData?.let { PaymentData(it.redemptionDate) },
            branch = common?.branch,
            isFeaturesByTripsEnabled = data.telematics?.isFeaturesByTripsEnabled,
            isDailyAggDrivingScoreEnabled = data.telematics?.isDailyAggDrivingScoreEnabled,
            vinNumber = data.vinNumber,
            isBond = data.isBond == true,
            nextInstallmentPeriodicity = detail?.nextInstallmentPeriodicity?.let { Periodicity(it.name) },
            nextInstallmentAmount = detail?.nextInstallmentAmount?.let { DiscountAmount(it.value, it.currencyCode) },
            assetsData = data.assetsData?.map { AssetData(it.assetDetail) }
        )
    }
}
