/*
 * Holds one policy as the app displays it, and derives display values from its fields. The color
 * property maps the policy type and state code to a PolicyColor. getCustomPolicyName and
 * formattedName choose a label from the custom name, product name, vehicle name or first asset
 * detail. isOnOffSuspendingVisible reads and writes a per-policy flag in ProfileStore, keyed by
 * fullPolicyId. Some fields are var (brand, isShow, customName, productImage, type, paymentData),
 * so changing them after construction changes the derived color and names on the next read.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType

import java.util.Date

import kotlinx.parcelize.Parcelize

import daltalor.graphql.api.type.RenewOptionsModeType
import daltalor.graphql.api.type.StateCodeType

@Parcelize
data class Policy(
    var brand: String?,
    var isShow: Boolean,
    val strExpDate: String?,
    val strExpDateContract: String?,
    val strEffDate: String?,
    val strCovDate: String?,
    val dataSource: String?,
    val percentOfUsage: Int,
    val percentInf: Int,
    val percentSup: Int,
    val policyNumber: String?,
    val policyName: String?, // Nome prodotto es: Axa Home
    var customName: String?, // Nome prodotto se customizzato
    var productImage: String?,
    val amount: Double?,
    val currencyCode: String?,
    val formatedAmount: String?,
    val isAAI: Boolean,
    val isAMPS: Boolean,
    val isAMF: Boolean,
    val isMedic: Boolean,
    val isVideoConsultAllowed: Boolean?,
    val inadequatePensionProduct: Boolean?,
    val lsCollettive: Boolean?,
    val isING: Boolean,
    val isCOMP: Boolean,
    var type: PolicyType,
    val coverageCount: Int,
    val insuredRealProperty: String?,
    val redemption: Redemption?,
    val vehicleName: String?, // Marca + Modello. es: Mercedes SLK
    val lastPaymentDate: String?,
    val fmtNetAmount: String?,
    val movements: List<MovementData>?,
    val lastPositiveMovementAmount: String?,
    val carPolicy: CarPolicy?,
    val unitLinkPolicy: UnitLinkPolicy?,
    val homeAndPerson: HomeAndPerson?,
    val accountManagerId: String?,
    val outstandingAmount: String?,
    val outstandingAmountDate: Date?,
    val insurers: List<Insured>?,
    val holders: List<Holder>?,
    val savingsAccountDetail: SavingsAccountDetail?,
    val showNewWarranty: Boolean,
    val imageId: String?,
    val fullPolicyId: String?,
    val performanceData: PerformanceData?,
    val homeInventoryConfig: HomeInventoryConfig,
    val renewOptionsMode: RenewOptionsModeType?,
    val renewOptions: List<RenewOption>?,
    val pendPayments: List<PendigPayment>?,
    val isTelematics: Boolean,
    val isLife: Boolean,
    val renewOptionsSumPrice: String?,
    val beneficiariesThirds: BeneficiariesThirds?,
    val isAdditionalPayments: Boolean?,
    val statusDesc: String?,
    val statusCode: String?,
    val customerCategoryType: CustomerCategoryType?,
    val stateData: StateData?,
    val commondData: CommonData?,
    val updateTime: String?,
    val branchCode: String?,
    val isGroupInsuranceMother: Boolean?,
    val regulatories: Regulatory?,
    var paymentData: PaymentData?,
    val branch: String?,
    val isFeaturesByTripsEnabled: Boolean? = null,
    val isDailyAggDrivingScoreEnabled: Boolean? = null,
    val vinNumber: String? = null,
    val isBond: Boolean,
    val nextInstallmentPeriodicity: Periodicity?,
    val nextInstallmentAmount: DiscountAmount?,
    val assetsData: List<AssetData>?

) : Parcelable {

    // Builds an empty policy with type UNKNOWN and isShow true; every other flag is false or null.
    // isFeaturesByTripsEnabled, isDailyAggDrivingScoreEnabled and vinNumber are left out, so they
    // take their null defaults. fullPolicyId is null here, so isOnOffSuspendingVisible throws on
    // such an instance.
    constructor() : this(
        brand = null,
        policyNumber = null,
        policyName = null,
        customName = null,
        productImage = null,
        amount = null,
        currencyCode = null,
        formatedAmount = null,
        isAAI = false,
        isAMPS = false,
        isAMF = false,
        isMedic = false,
        isVideoConsultAllowed = false,
        inadequatePensionProduct = false,
        lsCollettive = false,
        isING = false,
        isCOMP = false,
        coverageCount = 0,
        insuredRealProperty = null,
        redemption = null,
        vehicleName = null,
        lastPaymentDate = null,
        fmtNetAmount = null,
        movements = null,
        lastPositiveMovementAmount = null,
        carPolicy = null,
        unitLinkPolicy = null,
        homeAndPerson = null,
        accountManagerId = null,
        outstandingAmount = null,
        outstandingAmountDate = null,
        insurers = null,
        holders = null,
        savingsAccountDetail = null,
        isShow = true,
        strExpDate = null,
        strExpDateContract = null,
        showNewWarranty = false,
        imageId = null,
        fullPolicyId = null,
        strEffDate = null,
        strCovDate = null,
        dataSource = null,
        performanceData = null,
        percentInf = 0,
        percentSup = 0,
        homeInventoryConfig = HomeInventoryConfig(false, null, null),
        percentOfUsage = 0,
        renewOptionsMode = null,
        renewOptions = null,
        pendPayments = null,
        isTelematics = false,
        isLife = false,
        renewOptionsSumPrice = null,
        beneficiariesThirds = null,
        isAdditionalPayments = null,
        statusDesc = null,
        statusCode = null,
        customerCategoryType = null,
        stateData = null,
        commondData = null,
        type = PolicyType.UNKNOWN,
        updateTime = null,
        branchCode = null,
        isGroupInsuranceMother = null,
        regulatories = null,
        paymentData = null,
        branch = null,
        assetsData = null,
        nextInstallmentPeriodicity = null,
        nextInstallmentAmount = null,
        isBond = false
    )

    // Recomputed on every read with no caching, so a change to the mutable type field shows up at
    // once.
    val color: PolicyColor
        get() {
            // A missing stateData or stateCode becomes $UNKNOWN, which matches none of the grey
            // states below, so the policy gets its normal type colors.
            val stateCode = stateData?.stateCode ?: StateCodeType.`$UNKNOWN`
            // Polizze in stato on/off o sospese vengono mostrate in grigio
            val isOnOffVisible =
                stateCode == StateCodeType.WIP_OFF || stateCode == StateCodeType.OFF ||
                        stateCode == StateCodeType.WIP_ACTIVE || stateCode == StateCodeType.SUSPENDED
            // Auto policies turn grey for four states, home policies only when suspended; for
            // example, a HOME_PRODUCT in state OFF still gets the home colors.
            if (type == PolicyType.AUTO_PRODUCT && isOnOffVisible) {
                return PolicyColor(
                    R.color.on_off_suspend_grey,
                    R.color.on_off_suspend_grey_light,
                    R.color.on_off_suspend_grey_label
                )
            } else if (type == PolicyType.HOME_PRODUCT && stateCode == StateCodeType.SUSPENDED) {
                return PolicyColor(
                    R.color.on_off_suspend_grey,
                    R.color.on_off_suspend_grey_light,
                    R.color.on_off_suspend_grey_label
                )
            } else {
                // SAVINGS_PRODUCT and SRT_PRODUCT share the investimento drawable; UNKNOWN and any
                // type not listed fall to altro.
                val imgId = when (type) {
                    PolicyType.AUTO_PRODUCT -> R.drawable.bg_card_subtitle_car
                    PolicyType.HOME_PRODUCT -> R.drawable.bg_card_subtitle_home
                    PolicyType.HEALTH_PRODUCT -> R.drawable.bg_card_subtitle_salute
                    PolicyType.PROTECTION_PRODUCT -> R.drawable.bg_card_subtitle_life
                    PolicyType.WORKERS_COMPENSATION_PRODUCT -> R.drawable.bg_card_subtitle_impresa
                    PolicyType.UNIT_LINK_PRODUCT -> R.drawable.bg_card_subtitle_previdenza
                    PolicyType.SAVINGS_PRODUCT, PolicyType.SRT_PRODUCT -> R.drawable.bg_card_subtitle_investimento
                    else -> R.drawable.bg_card_subtitle_altro
                }
                // Uses the same type-to-case mapping as imgId, so a new type added to one when
                // should also be added to the other.
                val color = when (type) {
                    PolicyType.AUTO_PRODUCT -> R.color.auto_b_g_dati
                    PolicyType.HOME_PRODUCT -> R.color.casa_b_g_dati
                    PolicyType.HEALTH_PRODUCT -> R.color.salute_b_g_dati
                    PolicyType.PROTECTION_PRODUCT -> R.color.vita_b_g_dati
                    PolicyType.WORKERS_COMPENSATION_PRODUCT -> R.color.impresa_b_g_dati
                    PolicyType.UNIT_LINK_PRODUCT -> R.color.previdenza_b_g_dati
                    PolicyType.SAVINGS_PRODUCT, PolicyType.SRT_PRODUCT -> R.color.investimento_b_g_dati
                    else -> R.color.altro_b_g_dati
                }
                // The first color comes from the PolicyType itself rather than from these when
                // blocks.
                return PolicyColor(type.color, color, imgId)
            }
        }

    fun getCustomPolicyName(showVehicleNameInsteadOfProductName: Boolean = false): String? {
        // The first branch runs only when TargetType.RCI.toString() equals the literal "DaltaLor". In
        // that branch policyName wins over vehicleName, while the other branch puts vehicleName
        // first when it is requested.
        return if ("DaltaLor" == TargetType.RCI.toString()) {
            // isNullOrEmpty makes an empty customName count as absent, so "" falls through to the
            // product name.
            if (!customName.isNullOrEmpty()) {
                customName
            } else {
                // policyName wins here; vehicleName is used only when policyName is null and the
                // flag is true, otherwise the result is null.
                policyName ?: (if (showVehicleNameInsteadOfProductName) {
                    vehicleName
                } else {
                    null
                })
            }
        } else {
            // The bond check comes before the vehicle check, so bond policies ignore
            // showVehicleNameInsteadOfProductName.
            if (!customName.isNullOrEmpty()) {
                customName
            } else if (isBond) {
                // Only the first asset is looked at; an empty list or a null assetDetail falls
                // back to policyName.
                if (assetsData?.isNotEmpty() == true && assetsData[0].assetDetail != null) {
                    assetsData[0].assetDetail
                } else {
                    policyName
                }
            } else {
                (if (showVehicleNameInsteadOfProductName) {
                    // When the flag is true but vehicleName is null, the elvis operator below
                    // still returns policyName; with the flag false, policyName is returned
                    // directly.
                    vehicleName
                } else {
                    null
                }) ?: policyName
            }
        }
    }

    // With policyNumber "123", an empty customName and policyName "Home", the result is "Home
    // (123)", with two spaces before the parenthesis.
    val formattedName: String
        get() = if (policyNumber !== null) {
            // If both names are null, %s prints the text "null", so this branch never throws.
            String.format(
                "%s  (%s)",
                if (customName.isNullOrEmpty()) policyName else customName,
                policyNumber
            )
        } else {
            // Without a policy number the product name is required, and a null policyName throws
            // NullPointerException.
            policyName!!
        }

    // Has no backing field, so every get or set goes to ProfileStore.instance. A null fullPolicyId
    // throws in both directions.
    var isOnOffSuspendingVisible: Boolean
        get() = ProfileStore.instance.showOnOffSuspending(
            fullPolicyId!!
        )
        set(show) {
            // Writes under the same fullPolicyId key that the getter reads with, so a value set
            // here is what the getter then asks ProfileStore for.
            ProfileStore.instance.storesOnOffSuspending(
                fullPolicyId!!, show
            )
        }
}
