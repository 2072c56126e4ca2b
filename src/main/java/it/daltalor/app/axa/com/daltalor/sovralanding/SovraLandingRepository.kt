/*
 * getSovralanding runs the landing query, the agent call and the user call together, then the
 * portfolio query. It stores their results in ProfileStore and in the service's passive subjects,
 * and then emits policies, agents and portfolios on the main thread. transformPolicy maps each
 * GraphQL PolicyData into the app's Policy: it reformats dates, formats money with formatCurrency
 * and works out progress percentages with the date helpers. The date formatters are fields shared
 * by every call on one repository.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import daltalor.graphql.api.GetCategoryQuery
import daltalor.graphql.api.GetPortfolioQuery
import daltalor.graphql.api.MySovralandingQuery
import daltalor.graphql.api.fragment.CoverageData
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.AreaVerb
import daltalor.graphql.api.type.AreaWhat
import daltalor.graphql.api.type.DataSourceType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.inventory.Category
import it.daltalor.app.axa.com.daltalor.networking.AXADataExtensions
import it.daltalor.app.axa.com.daltalor.networking.ApolloCustomException
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.checkErrors
import it.daltalor.app.axa.com.daltalor.viewmodels.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

// Loads the landing: profile flags and policies (MySovralanding), agents (MyAgents) and portfolios (GetPortfolio).
class SovraLandingRepository {

    /**
     * This is a getter, so BFFService.getInstance runs on every access; appContext must be set
     * before any call.
     */
    private val service get() = BFFService.getInstance(appContext!!)
    /**
     * Built once, so the network call and the cache read in sovralandingFromCache use the same
     * query.
     */
    private val query = MySovralandingQuery.builder().build()
    /**
     * Backend dates arrive as yyyy-MM-dd and are shown as dd/MM/yyyy; both formats use the device
     * locale.
     */
    private val dateIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val dateOut = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Parses timestamps such as the attempted payment date with the ISO8601 pattern from
     * AXADataExtensions.
     */
    private val dateTime = SimpleDateFormat(AXADataExtensions.ISO8601_FORMAT, Locale.getDefault())

    /**
     * Reads the landing query straight from the Apollo store without using the network. A missing
     * record, a read error or a null policy field all give false.
     */
    fun sovralandingFromCache(): Boolean =
        runCatching { service.client.apolloStore().read(query).execute().policy != null }.getOrDefault(false)

    fun getSovralanding(fromRefresh: Boolean): Observable<Triple<List<Policy>, List<Agent>, List<PortfolioData>>> {
        // A refresh skips the cache; otherwise a cached response is used when one exists. The
        // portfolio query below makes the same choice.
        val fetcher = if (fromRefresh) ApolloResponseFetchers.NETWORK_ONLY else ApolloResponseFetchers.CACHE_FIRST
        // A response with GraphQL errors throws here, which ends the observable with
        // ApolloCustomException instead of emitting partial data.
        val landing = Rx2Apollo.from(service.client.query(query).responseFetcher(fetcher)).map { response ->
            if (response.hasErrors()) throw ApolloCustomException(checkErrors("getSovralanding", response))
            // Profile data is written to ProfileStore only when it is present; without a profile,
            // the earlier flags stay as they were.
            response.data?.user?.profile?.let {
                ProfileStore.instance.featuresEnabled = it.featuresEnabled
                ProfileStore.instance.companies = it.companies
                ProfileStore.instance.areas = it.areas
                // E-collaboration is shown only when some area pairs PROFILE_ECOLL with SHOW; with
                // no areas the flag is false.
                ProfileStore.instance.setShowECollaboration(it.areas.orEmpty().any { a -> a.what == AreaWhat.PROFILE_ECOLL && a.verb == AreaVerb.SHOW })
            }
            val policies = response.data?.policy.orEmpty().map { transformPolicy(it.fragments.policyData) }
            // The user category is worked out from the full transformed list, passed in as a new
            // ArrayList.
            ProfileStore.instance.assignUserCategory(ArrayList(policies))
            // Subscribers to passivePolicyQuery get the same list that this observable emits.
            service.passivePolicyQuery.onNext(policies)
            policies
        }
        // The agent response is dropped; what is emitted is whatever list ProfileStore holds when
        // the call emits, or an empty list if that is null. The zip below combines values by
        // position, so it emits only once landing, agents and user each have a value, and it
        // discards the user's Int.
        val agents = service.getAgents().map { ProfileStore.instance.agentList.orEmpty() }
        // The landing also refreshes the signed-in user (profile, id, consents) the screens after it read.
        return Observable.zip(landing, agents, service.getUser(), Function3 { policies: List<Policy>, agentList: List<Agent>, _: Int -> policies to agentList })
            .concatMap { (policies, agentList) ->
                Rx2Apollo.from(service.client.query(GetPortfolioQuery.builder().build()).responseFetcher(fetcher)).map { response ->
                    val portfolios = response.data?.policy.orEmpty().map { it.fragments.portfolioData }
                        .filter { it.portfolioData != null }.map { service.transform(it) }
                    // Entries without portfolioData were filtered out above, so an empty result
                    // hides the portfolio.
                    ProfileStore.instance.portfolioDataList = portfolios
                    ProfileStore.instance.showPortfolio = portfolios.isNotEmpty()
                    // Portfolio subscribers get the same list that goes into the Triple.
                    service.passivePortfolioDataQuery.onNext(portfolios)
                    Triple(policies, agentList, portfolios)
                }
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Always reads cache-first, unlike the landing; CategoryResponseMapper turns the response into
     * categories, which are delivered on the main thread.
     */
    fun getCategory(): Observable<List<Category>> =
        Rx2Apollo.from(service.client.query(GetCategoryQuery.builder().build()).responseFetcher(ApolloResponseFetchers.CACHE_FIRST))
            .map(CategoryResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gives null for a null input or one that does not parse, instead of throwing; a parsed date
     * is printed as dd/MM/yyyy.
     */
    private fun fmt(date: String?) = date?.let { runCatching { dateOut.format(dateIn.parse(it)!!) }.getOrNull() }
    /**
     * Parses yyyy-MM-dd into a Date at the start of that day in the default time zone, or gives
     * null.
     */
    private fun day(date: String?) = date?.let { runCatching { dateIn.parse(it) }.getOrNull() }
    /**
     * Takes the milliseconds between the two dates and truncates them to whole days toward zero,
     * so 36 hours gives 1 and -12 hours gives 0; a missing date gives 0.
     */
    private fun days(from: Date?, to: Date?) = if (from == null || to == null) 0L else TimeUnit.MILLISECONDS.toDays(to.time - from.time)
    /**
     * The whole percent of the period that days makes up, rounded down: share(15, 365) is 1500 /
     * 365 = 4, and share(60, 365) is 16. A period of 0 or less gives 0.
     */
    private fun share(days: Long, period: Long) = if (period <= 0) 0 else (days * 100 / period).toInt()

    // Share of the period still to run, 0 once expired and 1 on the last day, so the bar empties toward the date.
    private fun left(days: Long, period: Long) = when {
        // The date has passed: days is -1 or lower only once a full day has gone by, because days
        // truncates toward zero.
        days < 0 -> 0
        // days is 0 both on the expiry day and in the 24 hours before its midnight, so both show
        // 1.
        days == 0L -> 1
        // This also covers a period of 0 from a missing effective date, where any positive day
        // count shows 100. Otherwise the result rounds up, so 10 days of 365 is ceil(2.74) = 3.
        days >= period -> 100
        else -> ceil(days * 100.0 / period).toInt()
    }

    /**
     * A null value stays null instead of being formatted as zero; the currency and symbol choice
     * are passed on to formatCurrency.
     */
    private fun money(value: Double?, currency: String? = null, withSymbol: Boolean = true) = value?.let { formatCurrency(it, currency, withSymbol) }
    /**
     * The start date is kept as it arrived, while the point's date is reformatted and its value is
     * formatted as money with no currency code.
     */
    private fun point(start: String?, date: String?, value: Double?, percentage: Double?, withSymbol: Boolean = true) = SeriesPoint(start, fmt(date), money(value, withSymbol = withSymbol), percentage)

    /**
     * The third argument is true when restrictionsByRestrictionCode has at least one entry.
     * Beneficiaries without a name are dropped, and the max and residual limit types are passed as
     * raw string values.
     */
    private fun warranty(c: CoverageData) = Warranty(c.id, c.name, !c.restrictionsByRestrictionCode.isNullOrEmpty(), c.categoryName,
        c.beneficiaries?.mapNotNull { it.fragments.coverageBeneficiaryData.beneficiaryName },
        c.restrictionsByRestrictionCode?.map { r ->
            RestrictionsByRestrictionCode(r.restrictionCode, r.shortDescription, r.limits?.map { Limit(it.type, it.label, it.description, it.value, it.unitCode) })
        },
        c.maxLimit?.map { MaxLimit(it.type?.rawValue(), it.label, it.description, it.value, it.unitCode, it.isAlert) },
        c.residualLimit?.map { ResidualLimit(it.type?.rawValue(), it.label, it.description, it.value, it.unitCode, it.isAlert) },
        c.restrictions?.map {
            Restriction(it.value, it.unitCode, it.description, it.type, it.priority, it.shortDescription, it.label, it.restrictionCode,
                it.residualValue, it.residualIsAlert, it.residualLabel)
        },
        c.bondAsset?.let { BondAsset(it.bondAssetFactor, it.bondAssetClause, it.bondAssetMotive, it.bondAssetVat, it.bondAssetComputed) },
        c.benefit?.scheduledBenefit?.maximumConfirmedAmount?.let { DiscountAmount(it.value, it.currencyCode) },
        c.singleCoveragePremiumValue)

    /**
     * commonData and policyDetail may be null, so every field built from them may be null as well.
     */
    fun transformPolicy(data: PolicyData): Policy {
        val common = data.commonData
        val detail = data.policyDetail?.fragments?.policyDetailData
        // The type is the first commercial type's code read as a PolicyType name; no code, or a
        // code that matches no name, gives UNKNOWN.
        val type = runCatching { PolicyType.valueOf(detail?.commercialTypes?.firstOrNull()?.code ?: "") }.getOrDefault(PolicyType.UNKNOWN)
        // Make and model joined by a space, skipping any that is null; an insured vehicle with
        // neither gives an empty string.
        val vehicle = data.insuredVehicle?.let { listOfNotNull(it.make, it.model).joinToString(" ") }
        val state = data.stateData
        // now is taken once, so every day count for this policy uses the same instant.
        val now = Date()
        val end = day(common?.expirationDate)
        // The length of the cover in whole days, from effective date to expiry date; it is 0 if
        // either date is missing, which makes both share fields 0.
        val period = days(day(common?.effectiveDate), end)
        val company = detail?.insurers?.firstOrNull()?.party?.fullName
        val saving = detail?.savingsAccountDetail
        val warranties = data.coverages?.map { warranty(it.fragments.coverageData) }?.toMutableList()
        // For each option, the day count runs from now to its effective date and is negative once
        // that date has passed. A null isSpecialPrice counts as false, and a missing amount value
        // counts as 0.0, which also goes into the renewal total.
        val renew = data.renewOptions?.map { o ->
            RenewOption(o.titleId, o.subTypeLoad, money(o.amount?.value, o.amount?.currencyCode), o.amount?.value ?: 0.0,
                fmt(o.effectiveDate), fmt(o.expirationDate), money(o.previousAmount?.value, o.previousAmount?.currencyCode), o.type,
                o.fractionationCode, day(o.effectiveDate)?.let { days(now, it).toInt() }, o.isSpecialPrice == true,
                o.attemptedPaymentDate?.let { runCatching { dateTime.parse(it) }.getOrNull() }, o.description, o.kilometers, true,
                money(o.adjustmentAmount?.value, o.adjustmentAmount?.currencyCode))
        }
        // percentOfUsage is 0 without an expiry date, and otherwise the share of the cover still
        // to run. percentInf and percentSup are the shares that 15 and 60 days make of the cover,
        // for example 4 and 16 for 365 days. formatedAmount uses Locale.ITALY, so 12.5 becomes
        // 12,50. lastPositiveMovementAmount is the first movement, in list order, with a net
        // amount above 0. The licence and roadworthiness bars use a fixed 365-day period.
        // renewOptionsSumPrice is null when there are no options, pendPayments skips entries
        // without a type, and isLife holds for savings, unit link and SRT policies.
        return Policy(
            brand = common?.brand,
            isShow = true,
            strExpDate = fmt(common?.expirationDate),
            strExpDateContract = fmt(common?.endCoverageDate),
            strEffDate = fmt(common?.effectiveDate),
            strCovDate = fmt(common?.endCoverageDate),
            dataSource = common?.dataSource?.rawValue(),
            percentOfUsage = if (end == null) 0 else left(days(now, end), period),
            percentInf = share(15, period),
            percentSup = share(60, period),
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
            redemption = detail?.redemption?.let { r ->
                Redemption(r.redeemable?.let { runCatching { ReedemType.valueOf(it.name) }.getOrNull() }, r.eligibility, r.iban,
                    r.ibanHolder, r.partialThresholdValue, r.redemptionValue, r.stateHistory?.map { h ->
                        RedemptionStateHistory(h.requestId, h.externalRequestId, h.operationCode, RedemptionStatus.fromValue(h.statusCode),
                            h.status, day(h.requestDate), day(h.updateDate), h.amount)
                    }, r.comingSoon?.let { runCatching { ComingSoonType.valueOf(it.name) }.getOrNull() })
            },
            vehicleName = vehicle,
            lastPaymentDate = null,
            fmtNetAmount = money(saving?.netAmount?.value, saving?.netAmount?.currencyCode),
            movements = data.movements?.map {
                // Gross and net amounts come from the shared amount fragment; the value date is
                // kept both as dd/MM/yyyy text and as a parsed Date.
                val m = it.fragments.movementData
                MovementData(m.typeName, m.typeCode, m.grossAmount?.fragments?.amountData?.value, null, null,
                    m.netAmount?.fragments?.amountData?.value, m.initDate, fmt(m.valueDate),
                    m.valueDate?.let { d -> runCatching { dateIn.parse(d) }.getOrNull() }, m.statusName)
            },
            lastPositiveMovementAmount = data.movements?.mapNotNull { it.fragments.movementData.netAmount?.fragments?.amountData?.value }
                ?.firstOrNull { it > 0 }?.let { money(it) },
            carPolicy = CarPolicy(detail?.insuredVehicle?.owners?.firstOrNull()?.party?.fullName,
                detail?.holders?.mapNotNull { it.party?.fullName }?.joinToString(", "), data.insuredVehicle?.model, warranties,
                data.insuredVehicle?.registration?.id, vehicle, detail?.periodicity?.name, company,
                money(detail?.modalAmount?.value, detail?.modalAmount?.currencyCode),
                fmt(detail?.insuredVehicle?.drivingLicenceExpDate), day(detail?.insuredVehicle?.drivingLicenceExpDate)?.let { left(days(now, it), 365) },
                fmt(detail?.insuredVehicle?.roadworthinessExpDate), day(detail?.insuredVehicle?.roadworthinessExpDate)?.let { left(days(now, it), 365) }),
            unitLinkPolicy = company?.let { UnitLinkPolicy(it) },
            homeAndPerson = HomeAndPerson(detail?.holders?.firstOrNull()?.party?.fullName, detail?.periodicity?.name, company,
                detail?.modalAmount?.value, money(detail?.modalAmount?.value, detail?.modalAmount?.currencyCode)),
            accountManagerId = common?.accountManagerId,
            outstandingAmount = detail?.outstandingLoan?.outstandingAmount?.let { money(it.value, it.currencyCode) },
            outstandingAmountDate = day(detail?.outstandingLoan?.outstandingAmount?.dateTime),
            insurers = detail?.insureds?.mapNotNull { it.person?.let { p -> Insured(p.fullName, p.type) } },
            holders = detail?.holders?.mapNotNull { it.party?.let { p -> Holder(p.type, p.fullName) } },
            savingsAccountDetail = saving?.let { s ->
                SavingsAccountDetail(s.allocationByInvestmentVehicles?.map {
                    // The amount and the unit amount are each formatted with their own currency
                    // code.
                    AllocationByInvestmentVehicle(it.investmentVehicle?.name, money(it.amount?.value, it.amount?.currencyCode), it.percentage,
                        it.investmentVehicleUnitsCount, money(it.investmentVehicleUnitAmount?.value, it.investmentVehicleUnitAmount?.currencyCode))
                }, money(s.netAmount?.value, s.netAmount?.currencyCode), money(s.totalPaymentsAmount?.value, s.totalPaymentsAmount?.currencyCode),
                    s.investedFundsPercentage?.toInt(), s.netAmountPercentage?.toFloat(), s.totalPaymentsAmountPercentage?.toFloat(), null)
            },
            showNewWarranty = false,
            imageId = detail?.imageId?.rawValue(),
            fullPolicyId = data.policyId,
            performanceData = data.performanceData?.let { p ->
                PerformanceData(p.policyPerformanceIndices?.let { i ->
                    PolicyPerformanceIndices(i.levelValue, i.levelValueDescription,
                        i.cumulativeCashFlow?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage) },
                        i.mdr?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage) },
                        i.mdrnet?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage) },
                        i.mdrgross?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage) },
                        i.valuation?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage) })
                }, p.investmentBreakdown?.mapNotNull { it.valuation }?.map {
                    // Only breakdown entries that have a valuation reach this map; mapNotNull
                    // dropped the others.
                    InvestmentBreakdown(it.levelValue, it.levelValueDescription,
                        point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage))
                }?.toMutableList(), p.fundsComparison?.map { c ->
                    FundsComparison(c.levelValue, c.levelValueDescription,
                        // The fund screens show the euro apart from the value.
                        c.valuation?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage, withSymbol = false) },
                        c.mdr?.let { point(it.calculationStartDate, it.seriesPoint?.date, it.seriesPoint?.value, it.seriesPoint?.percentage) })
                }?.toMutableList(), p.myMovements?.map {
                    // Movement amounts stay raw here; only the issue date is reformatted.
                    MyMovements(it.amount, fmt(it.issueDate), it.transactionTypeDescription, it.transactionTypeId)
                }?.toMutableList())
            },
            homeInventoryConfig = HomeInventoryConfig(common?.homeInventoryConfig?.isEnabled ?: false,
                common?.homeInventoryConfig?.theftMassimale?.value, common?.homeInventoryConfig?.fireMassimale?.value),
            renewOptionsMode = data.renewOptionsMode,
            renewOptions = renew,
            pendPayments = data.pendingPayments?.mapNotNull { p ->
                p.type?.let { PendigPayment(p.titleId, p.comingSoon == true, DataSourceType.safeValueOf(p.comingSoonType?.rawValue()), it) }
            },
            isTelematics = data.telematics?.isDailyAggDrivingScoreEnabled == true || data.telematics?.isFeaturesByTripsEnabled == true,
            isLife = type == PolicyType.SAVINGS_PRODUCT || type == PolicyType.UNIT_LINK_PRODUCT || type == PolicyType.SRT_PRODUCT,
            renewOptionsSumPrice = renew?.takeIf { it.isNotEmpty() }?.let { money(it.sumOf { o -> o.amountValue }) },
            beneficiariesThirds = data.beneficiariesThirds?.let { b ->
                BeneficiariesThirds(b.beneficiaries?.map {
                    // Beneficiaries are marked true and carry the show and type description
                    // fields; the thirds below are marked false and leave those fields out.
                    BeneficiariesBeneficiaryThird(it.type, it.beneficiaryName, it.name, it.surname, it.beneficiaryContractId, it.address,
                        it.email, it.phone, true, it.show, it.typeDesc, it.typeDescWithPercentage)
                }, b.thirds?.map {
                    BeneficiariesBeneficiaryThird(it.type, it.beneficiaryName, it.name, it.surname, it.beneficiaryContractId, it.address,
                        it.email, it.phone, false)
                })
            },
            isAdditionalPayments = detail?.isAdditionalPayments,
            statusDesc = common?.statusDesc,
            statusCode = common?.statusCode,
            customerCategoryType = runCatching { CustomerCategoryType.valueOf(common?.customerCategory ?: "") }.getOrNull(),
            stateData = state?.let { s ->
                StateData(s.isSuspendable, s.stateCode, s.isOnOffSuspendable, s.onOffData?.let {
                    // Both the last and the next update become NextUpdate values holding a date
                    // and a description.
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
                // The initial effective date is parsed to a Date and becomes null if it does not
                // parse.
                CommonData(it.srtId, it.ndg, it.publicId, it.brand, it.productId, it.isVideoConsultAllowed, it.inadequatePensionProduct,
                    it.lsCollettive, it.initialEffectiveDate?.let { d -> runCatching { dateIn.parse(d) }.getOrNull() })
            },
            updateTime = common?.updateTime,
            branchCode = common?.branchCode,
            isGroupInsuranceMother = data.isGroupInsuranceMother,
            regulatories = data.regulatories?.let {
                // The annual amount is copied as a value and a currency code, without formatting.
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
