/*
 * Holds the signed-in user's profile as a process-wide singleton. In-memory fields are filled by
 * callers, while tokens, counters, flags and dates that must survive restarts live in an encrypted
 * preference store. Many profile getters return an assigned value when there is one and otherwise
 * fall back to fields decoded from the stored access token's payload. assignUserCategory turns a
 * policy list into a category set, per-benefit account-manager lists and menu flags, which
 * getAgentFromPolicyType and the reminder logic read later. reminderModal and kycReminderModal
 * combine consents, authorisations, contact status and stored counters to pick which dialog, if
 * any, to return, and clean resets memory and removes session keys from storage.
 */
package it.daltalor.app.axa.com.daltalor.common

import android.util.Base64
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import devliving.online.securedpreferencestore.SecuredPreferenceStore
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPage
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPageType
import it.daltalor.app.axa.com.daltalor.profile.ProfileReminderDialog
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import it.daltalor.app.axa.com.daltalor.viewmodels.Ndgs
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion
import it.daltalor.app.axa.com.daltalor.viewmodels.UserData
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import daltalor.graphql.api.MySovralandingQuery
import daltalor.graphql.api.MyUserQuery
import daltalor.graphql.api.type.Feature
import daltalor.graphql.api.type.IdDocument
import daltalor.graphql.api.type.LegalType

/**
 * The private constructor leaves Holder as the only creator, so instance and getInstance share one
 * object and every caller sees the same in-memory state.
 */
class ProfileStore private constructor() {
    /**
     * lateinit: reading it before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var application: DaltalorApplication
    var privacy: Privacy? = null
    var privacyAAI: Privacy? = null
    var agentList: List<Agent>? = null
    var ndgsValue: List<NdgsValue>? = null
    var ndgs: Ndgs? = null
    var isDocumentiSensibiliWhiteList = false
    /**
     * A null field means no override: the getter then asks the token payload through
     * SecureStore.userdata, which is itself null when no token is stored or the token cannot be
     * decoded.
     */
    var isAai: Boolean? = null
        get() {
            if (field == null)
                return SecureStore.userdata?.isAAI()
            return field
        }
    var isING: Boolean? = null
    var hasVideoConsult: Boolean? = null
    var hasAaiVideoConsult: Boolean? = null
    var isAlreadyEnable = false
    lateinit var fragmentForEnable: Fragment
    /**
     * Backed only by storage under TAX_CODE. Assigning null is ignored, so the code is removed
     * only by SecureStore.clearStore.
     */
    var cf: String?
        get() = SecureStore.getString(TAX_CODE)
        set(cf) {
            if (cf != null) {
                SecureStore.store(TAX_CODE, cf)
            }
        }

    var promotions: List<Promotion>? = null
    var features: List<Feature>? = null
    var featuresEnabled: MySovralandingQuery.FeaturesEnabled? = null
    var authorisations: Authorisations? = null
    var legalType: LegalType? = null
    var idDocument: IdDocument? = null
    var companies: List<MySovralandingQuery.Company>? = null
    var areas: List<MySovralandingQuery.Area>? = null
    var dacDocuments: List<MyUserQuery.DacDocument>? = null
    var sendReason: String? = null

    //CURRENT POLICIESFILTER
    var userPoliciesCategory = HashSet<UserPoliciesCategory>()
    /**
     * assignUserCategory only raises these four flags, except for an empty policy list, which
     * lowers showPrevidenzaOption. clean is the one place that sets all of them back to false.
     */
    var showInfortuniOption = false
    var showCasaPersonaOption = false
    var showAutoMotoOption = false
    var showPrevidenzaOption = false
    /**
     * Starts true and is lowered by assignUserCategory as soon as one auto policy's coverage date
     * is today or later. Only clean sets it back to true.
     */
    var allAutoMotoExpired: Boolean =  true
    var numPresentHealthAreaAlert = 0
    /**
     * Maps each benefit category to account-manager ids in policy order. assignUserCategory
     * replaces it with a fresh map, and addPolicyFiltered fills it.
     */
    var policyFilterMap = HashMap<BenefitCategory, List<String>>()

    //HASHMAP CUSTOMIZATION
    var policyCustomizationMap = HashMap<String?, PolicyCustomization>()

    //CURRENT POLICY
    var policies = ArrayList<Policy>()
    var portfolioDataList : List<PortfolioData> = emptyList()

    //CLAIMS
    var claims: List<Claim> = ArrayList()

    /**
     * Reads true when the key was never stored. clearStore removes this key, so after clean the
     * app again counts as opened for the first time.
     */
    val openAppFirstTime: Boolean?
        get() = SecureStore.getBooleanWithTrueDefValue(OPEN_APP_FIRST_TIME_KEY)

    /**
     * Returns the stored strong token only while it is usable. An expired token, or one the JWT
     * library cannot parse, is removed from storage and null is returned, so the first read after
     * expiry also deletes it.
     */
    val strongUserToken: String?
        get() {
            var token =
                SecureStore.getString(STRONG_TOKEN_KEY)
            if (token != null) {
                try {
                    val jwt: JWT = JWT(token)
                    val expiryDate = jwt.expiresAt
                        ?: return token // a token without expiry date is kept
                    val nowIT =
                        ZonedDateTime.now(ZoneId.of("Europe/Rome"))
                    val tokenDate =
                        ZonedDateTime.ofInstant(expiryDate.toInstant(), ZoneId.of("Europe/Rome"))
                    // Both sides are the same kind of instant in one zone, so this is a plain
                    // expiry-against-now check. A token expiring exactly now is not "before" and
                    // is still returned.
                    if (tokenDate.isBefore(nowIT)) {
                        clearStrongUserToken()
                        token = null
                    }
                } catch (e: Exception) {
                    e.message
                    clearStrongUserToken()
                    token = null
                }
            }
            return token
        }

    init {
        println("This ($this) is a singleton")
    }

    /**
     * Rebuilds derived policy state from lp. policies becomes the same list object, the category
     * set and filter map start empty, and both video-consult flags start null so the loop can set
     * each once. The show*Option flags and allAutoMotoExpired are not reset here and accumulate
     * across calls until clean.
     */
    fun assignUserCategory(lp: ArrayList<Policy>){
        policies = lp
        userPoliciesCategory.clear()
        policyFilterMap = HashMap()
        hasVideoConsult = null
        hasAaiVideoConsult = null

        // Guards the LifeEmergency step below, so only the first policy that allows video consult
        // runs it. The set would ignore repeats anyway.
        var isCarCategorySet = false
        for (ap in lp) {
            // hasVideoConsult only moves from null to true here. It stays null when no policy has
            // both a non-null dataSource and isVideoConsultAllowed == true.
            if (hasVideoConsult == null && ap.dataSource != null) {
                val isVideoCons = ap.isVideoConsultAllowed
                if (isVideoCons != null && isVideoCons) {
                    hasVideoConsult = true
                }
            }

            // Runs only in the iteration where hasVideoConsult first turned true, because it
            // immediately makes hasAaiVideoConsult non-null. That policy's dataSource was checked
            // above, so the !! holds. Example: sources [null, "AAI", "x"], with the second
            // allowing video consult, give hasAaiVideoConsult = true.
            if (hasAaiVideoConsult == null && hasVideoConsult != null) {
                hasAaiVideoConsult = ap.dataSource!!.lowercase() == "aai"
            }

            if (!isCarCategorySet && isMedicEmergencyAvailable(ap)) {
                userPoliciesCategory.add(UserPoliciesCategory.LifeEmergency)
                isCarCategorySet = true
            }
            // This switch feeds the category set, and the second switch below feeds the filter map
            // and menu flags. One policy can land in both: SAVINGS_PRODUCT gives FinanceSupport
            // and an INCIDENT entry.
            when (ap.type) {
                PolicyType.AUTO_PRODUCT -> {
                    userPoliciesCategory.add(UserPoliciesCategory.CarMotoEmergency)
                    addPolicyFiltered(BenefitCategory.AUTO_MOTO, ap.accountManagerId)
                    showAutoMotoOption = true
                    try {
                        // Parses strCovDate as dd/MM/yyyy and moves it to 23:59:59 of that day, so
                        // a policy dated today still counts as not expired. A null or unparsable
                        // date ends in the empty catch and leaves allAutoMotoExpired unchanged.
                        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        val cal = Calendar.getInstance()
                        cal.time = sdf.parse(ap.strCovDate!!)!!
                        cal[Calendar.HOUR] = 23
                        cal[Calendar.MINUTE] = 59
                        cal[Calendar.SECOND] = 59
                        val currentTime = Calendar.getInstance()

                        //se la data di scadenza non è passata allora allAutoMotoExpired = false
                        if(currentTime.time <= cal.time) allAutoMotoExpired = false

                    } catch (e: Exception) {
                    }
                }
                PolicyType.SAVINGS_PRODUCT,
                PolicyType.UNIT_LINK_PRODUCT,
                PolicyType.PROTECTION_PRODUCT,
                PolicyType.OTHER_PRODUCT,
                PolicyType.WORKERS_COMPENSATION_PRODUCT,
                PolicyType.SRT_PRODUCT -> userPoliciesCategory.add(UserPoliciesCategory.FinanceSupport)
                PolicyType.HOME_PRODUCT -> userPoliciesCategory.add(UserPoliciesCategory.HouseEmergency)
                PolicyType.HEALTH_PRODUCT -> userPoliciesCategory.add(UserPoliciesCategory.HealthEmergency)
                else -> {
                    logtag
                }
            }
            when (ap.type) {
                PolicyType.PROTECTION_PRODUCT,
                PolicyType.SAVINGS_PRODUCT,
                PolicyType.OTHER_PRODUCT,
                PolicyType.SRT_PRODUCT -> {
                    addPolicyFiltered(BenefitCategory.INCIDENT, ap.accountManagerId)
                    //infortuni
                    showInfortuniOption = true
                }
                // Unit-linked policies add no filter entry. They raise showPrevidenzaOption only
                // when commondData flags an inadequate pension product, and a null commondData
                // counts as not flagged.
                PolicyType.UNIT_LINK_PRODUCT -> {
                    //previdenza
                    if(ap.commondData?.inadequatePensionProduct == true) showPrevidenzaOption = true
                }
                // Workers' compensation is grouped with home here, so its account manager is
                // listed under HOME_PERSON, while the first switch files it under FinanceSupport.
                PolicyType.HOME_PRODUCT,
                PolicyType.WORKERS_COMPENSATION_PRODUCT -> {
                    //abitazione persona
                    addPolicyFiltered(BenefitCategory.HOME_PERSON, ap.accountManagerId)
                    showCasaPersonaOption = true
                }
                else -> {
                    logtag
                }
            }
        }
        // With no policies, three options are offered and the pension one is hidden. The category
        // set and filter map stay empty, so getAgentFromPolicyType returns null for every
        // category.
        if(lp.isEmpty()){
            showInfortuniOption = true
            showCasaPersonaOption = true
            showAutoMotoOption = true
            showPrevidenzaOption = false
        }
    }

    /**
     * Ids keep insertion order, so getAgentFromPolicyType resolves the account manager of the
     * first matching policy. Null ids are dropped.
     */
    private fun addPolicyFiltered(type: BenefitCategory, accountManagerId: String?) {
        if (accountManagerId == null) return
        if (policyFilterMap[type] == null) {
            val list = ArrayList<String>()
            list.add(accountManagerId)
            policyFilterMap[type] = list
        } else {
            // The + builds a new list instead of changing the stored one, so lists handed out
            // earlier from policyFilterMap keep their contents.
            policyFilterMap[type] = policyFilterMap[type]!! + accountManagerId
        }
    }

    /**
     * Resets the in-memory profile and removes session keys from storage. isAai and isAmps are set
     * to false rather than null, so their getters stop falling back to the token. The name fields
     * go back to null, and once clearStore drops the token their fallbacks also yield null.
     * policyCustomizationMap, claims, companies and friendlyName are left as they are.
     */
    fun clean() {
        agentList = null
        ndgs = null
        fullName = null
        surName = null
        givenName = null
        // Does nothing through the setter, which ignores null. TAX_CODE is removed by clearStore
        // below.
        cf = null
        isAmps = false
        isAai = false
        isHealth = null
        hasVideoConsult = null
        hasAaiVideoConsult = null
        userid = null
        telephone = null
        telephoneStatus = null
        telephoneSource = null
        mail = null
        emailSource = null
        emailStatus = null
        privacy = null
        privacyAAI = null

        userPoliciesCategory = HashSet()
        policyFilterMap = HashMap()
        showInfortuniOption = false
        showCasaPersonaOption = false
        showAutoMotoOption = false
        showPrevidenzaOption = false
        allAutoMotoExpired = true
        plates = null
        policies = ArrayList()
        numPresentHealthAreaAlert = 0
        sendReason = null
        // Goes through the setter, which writes the JSON text for null instead of removing the
        // key. The getter turns that text back into null.
        currentPayment = null
        shouldSeeModal = true
        shouldSeeEcollaborationModal = true

        SecureStore.clearStore()
    }

    /**
     * Collects non-empty car plates in policy order and stores them comma-joined, e.g.
     * "AB123CD,EF456GH". When no policy has a plate, plates keeps its previous value.
     */
    fun savePlates(pls: List<Policy>) {
        val plateList = ArrayList<String>()
        for (p in pls) {
            if (p.carPolicy?.plate!=null && p.carPolicy?.plate?.isNotEmpty() == true) {
                plateList.add(p.carPolicy?.plate!!)
            }
        }
        if (plateList.isNotEmpty())
            plates = plateList.joinToString(",")
    }

    /**
     * Keyed by fullPolicyId: a later policy with the same id overwrites the earlier entry, and
     * entries for ids not in pls are kept.
     */
    fun savePoliciesCustomization(pls: List<Policy>) {
        for (p in pls) {
            policyCustomizationMap[p.fullPolicyId] = PolicyCustomization(p.imageId, p.type)
        }
    }

    /**
     * Linear search over claims by id. It returns 0 when nothing matches, the same value as a
     * match at the first position.
     */
    fun getClaimDetailIndexFromPublicId(claimPublicId: String): Int {
        for (i in claims.indices) {
            if (claims[i].id == claimPublicId) {
                return i
            }
        }
        return 0
    }

    /**
     * True when no certified flag is true, which includes privacy being null. Unlike
     * isAllConsensCertified, it leaves out otpCertifiedPrivacy. Example: all flags null or false
     * give true, and a single true flag gives false.
     */
    private fun isAllConsensToBeCertified(): Boolean{
        val ls = listOf(privacy?.cookieCertifiedPrivacy,
            privacy?.graphometricSignatureCertifiedPrivacy,
            privacy?.operativeCertifiedPrivacy,
            privacy?.promotionalCertifiedPrivacy,
            privacy?.marketResearchCertifiedPrivacy,
            privacy?.remoteCommunicationCertifiedPrivacy,
            privacy?.thirdPartiesCertifiedPrivacy)
        return !ls.any { it == true }
    }

    /**
     * True only when privacy is set and all eight certified flags are true. A null flag or a null
     * privacy counts as not certified.
     */
    fun isAllConsensCertified(): Boolean{
        val ls = listOf(privacy?.cookieCertifiedPrivacy,
            privacy?.graphometricSignatureCertifiedPrivacy,
            privacy?.operativeCertifiedPrivacy,
            privacy?.promotionalCertifiedPrivacy,
            privacy?.marketResearchCertifiedPrivacy,
            privacy?.remoteCommunicationCertifiedPrivacy,
            privacy?.thirdPartiesCertifiedPrivacy,
            privacy?.otpCertifiedPrivacy)
        return !ls.any { it == false || it == null }
    }

    /**
     * A null isVideoConsultAllowed counts as not available.
     */
    fun isMedicEmergencyAvailable(policy: Policy): Boolean {

        return policy.isVideoConsultAllowed ?: false

    }

    /**
     * Searches policies by fullPolicyId and returns 0 on a miss. getPolicyPosition2 runs the same
     * search but returns -1, so callers can detect a miss.
     */
    fun getPolicyPosition(policyId: String): Int {

        for (i in policies.indices) {
            if (policies[i].fullPolicyId == policyId) {
                return i
            }
        }

        return 0
    }

    fun getPolicyPosition2(policyId: String): Int {

        for (i in policies.indices) {
            if (policies[i].fullPolicyId == policyId) {
                return i
            }
        }

        return -1
    }

    /**
     * Uses the first account-manager id recorded for the category. Returns null when the category
     * is null, has no ids, or its id is not in agentList.
     */
    fun getAgentFromPolicyType(policyType: BenefitCategory?): Agent? {
        if (policyType != null) {

            val agentIds = policyFilterMap[policyType]
            return getAgentFromId(agentIds?.firstOrNull())
        }
        return null
    }

    /**
     * Linear search in agentList. Returns null while agentList is unset or when no agent has this
     * id.
     */
    fun getAgentFromId(id: String?): Agent? {
        if (agentList != null && id != null) {
            for (agent in agentList!!) {
                if (agent.id == id) return agent
            }
        }
        return null
    }

    /**
     * Matches on policyNumber, not on fullPolicyId as getPolicyPosition does, and returns 0 when
     * nothing matches.
     */
    fun getPolicyIndexFromPublicId(publicId: String): Int {
        for (i in policies.indices) {
            if (policies[i].policyNumber == publicId) {
                return i
            }
        }
        return 0
    }

    fun clearUserToken() {
        SecureStore.clearString(TOKEN_KEY)
    }

    /**
     * Called from strongUserToken when the stored token has expired or cannot be parsed.
     */
    private fun clearStrongUserToken() {
        SecureStore.clearString(STRONG_TOKEN_KEY)
    }

    /**
     * This token also feeds SecureStore.userdata, whose decoded payload backs the name, email and
     * flag fallbacks, and it determines authentication.
     */
    fun storeUserToken(token: String) {
        SecureStore.store(TOKEN_KEY, token)
    }

    fun storeStrongUserToken(token: String) {
        SecureStore.store(STRONG_TOKEN_KEY, token)
    }

    val quickCode: String?
        get() = SecureStore.getString(QUICK_CODE_KEY)

    val profileUpdateDate: String?
        get() = SecureStore.getString(MODIFY_PROFILE_NOTIFY_DATE_KEY)

    /**
     * Shows the section unless all seven authorisations are HIDDEN, and consensoProfilazione is
     * not considered. With authorisations null every entry is null, so the section is shown.
     */
    fun showDataAndConsensSection(): Boolean
    {
        val l = listOf(
            authorisations?.telephone,
            authorisations?.telemContact,
            authorisations?.promotionalPrivacy,
            authorisations?.thirdPartiesPrivacy,
            authorisations?.marketResearchPrivacy,
            authorisations?.graphometricSignaturePrivacy,
            authorisations?.remoteCommunicationPrivacy
        )

        return !l.all { it == ModifyType.HIDDEN }
    }

    /**
     * True when at least one of the seven authorisations is EDIT; this can hold together with
     * isDataAndConsensReadOnly. kycReminderModal returns nothing unless this is true.
     */
    fun isDataAndConsensEditable(): Boolean
    {
        val l = listOf(
            authorisations?.telephone,
            authorisations?.telemContact,
            authorisations?.promotionalPrivacy,
            authorisations?.thirdPartiesPrivacy,
            authorisations?.marketResearchPrivacy,
            authorisations?.graphometricSignaturePrivacy,
            authorisations?.remoteCommunicationPrivacy
        )

        return l.contains(ModifyType.EDIT)
    }

    /**
     * True when at least one authorisation is VIEW; a null authorisations gives false.
     */
    fun isDataAndConsensReadOnly(): Boolean{
        val l = listOf(
            authorisations?.telephone,
            authorisations?.telemContact,
            authorisations?.promotionalPrivacy,
            authorisations?.thirdPartiesPrivacy,
            authorisations?.marketResearchPrivacy,
            authorisations?.graphometricSignaturePrivacy,
            authorisations?.remoteCommunicationPrivacy
        )
        return l.contains(ModifyType.VIEW)
    }

    /**
     * The stored list holds ids for which showOnOffSuspending returns false. turned = true removes
     * every copy of the id; false appends it, even if it is already present.
     */
    fun storesOnOffSuspending(fullPolicyId: String, turned: Boolean) {
        val list = SecureStore.getList(SHOW_ON_OFF_SUSPENDING).toMutableList()
        if(turned) list.removeAll { it == fullPolicyId } else list.add(fullPolicyId)
        SecureStore.store(SHOW_ON_OFF_SUSPENDING, list)
    }

    fun storeProfileUpdateDate(modifyNotifyDate: String) {
        SecureStore.store(MODIFY_PROFILE_NOTIFY_DATE_KEY, modifyNotifyDate)
    }

    fun storeQuickCode(token: String) {
        SecureStore.store(QUICK_CODE_KEY, token)
    }

    /**
     * Reads 0 when nothing is stored.
     */
    val eCollaborationRemiderShowTimes: Int
        get() = SecureStore.getInt(ECOLLABORATION_REMIDER_SHOW_TIMES)

    val kycRemiderShowTimes: Int
        get() = SecureStore.getInt(KYC_REMIDER_SHOW_TIMES)
    /**
     * Defaults to -1 rather than 0. Before any increment, kycReminderModal therefore sees -1 % 3
     * == -1 and returns no validation reminder.
     */
    private val kycRemiderValidationShowTimes: Int
        get() = SecureStore.getInt(KYC_REMIDER_VALIDATION_SHOW_TIMES, -1)

    fun incrementECollaborationRemiderShowTimes() {
        SecureStore.store(
            ECOLLABORATION_REMIDER_SHOW_TIMES,
            SecureStore.getInt(ECOLLABORATION_REMIDER_SHOW_TIMES) + 1
        )
    }

    fun incrementKycRemiderShowTimes() {
        SecureStore.store(KYC_REMIDER_SHOW_TIMES, kycRemiderShowTimes + 1)
    }

    fun incrementKycRemiderValidationShowTimes() {
        // the counter restarts from zero on every third increment
        var value = kycRemiderValidationShowTimes + 1
        // Worked sequence from an empty store: -1 becomes 0, then 1, then 2, then 3, which is
        // stored as 0. kycReminderModal's % 3 check passes only at 0.
        if (value % 3 == 0) {
            value = 0
        }
        SecureStore.store(KYC_REMIDER_VALIDATION_SHOW_TIMES, value)
        "Incremented KYC_REMIDER_VALIDATION_SHOW_TIMES: ${kycRemiderValidationShowTimes}"
    }

    /**
     * Returns null when no date is stored. Otherwise the text is parsed with the same pattern the
     * setters write.
     */
    val lastECollaborationRemiderShow: Date?
        get() {
            val data = SecureStore.getString(LAST_ECOLLABORATION_REMIDER_SHOW)
                ?: return null
            val sdf = SimpleDateFormat(DATE_STORE_PATTER, Locale.getDefault())
                return sdf.parse(data)
        }

    /**
     * The quoted 'Z' is literal text, not a zone, so format and parse both use the device's
     * default time zone and round-trip each other. kycReminderModal measures its 30-day gap from
     * this date.
     */
    val lastKycRemiderShow: Date?
        get() {
            val data = SecureStore.getString(LAST_KYC_REMIDER_SHOW)
                ?: return null
            val sdf = SimpleDateFormat(DATE_STORE_PATTER, Locale.getDefault())
            return sdf.parse(data)
        }

    fun setLastECollaborationRemiderShow(data: Date) {
        val sdf = SimpleDateFormat(DATE_STORE_PATTER, Locale.getDefault())
        val dataSalvata = sdf.format(data)
        SecureStore.store(LAST_KYC_REMIDER_SHOW, dataSalvata)
    }

    /**
     * kycReminderModal calls this each time it returns ProfileReminderDialog.
     */
    fun setLastKycRemiderShow(data: Date) {
        val sdf = SimpleDateFormat(DATE_STORE_PATTER, Locale.getDefault())
        val dataSalvata = sdf.format(data)
        SecureStore.store(LAST_KYC_REMIDER_SHOW, dataSalvata)
    }



    /**
     * Null when no token is stored. authentication is derived from this.
     */
    val userToken: String?
        get() = SecureStore.getString(TOKEN_KEY)

    fun storeOpenAppFirstTime(OneYesZeroNo: Boolean){
        SecureStore.store(OPEN_APP_FIRST_TIME_KEY, OneYesZeroNo)
    }


    /**
     * Stored as Gson JSON text. A null payment is written as JSON null and read back as null, and
     * an absent key also reads as null.
     */
    var currentPayment: Payment?
        get() = SecureStore.getString(CURRENT_PAYMENT)
            ?.let { Gson().fromJson(it, Payment::class.java) }
        set(payment) {
            val json: String = Gson().toJson(payment)
            SecureStore.store(CURRENT_PAYMENT, json)
        }


    val towTruckCaseID: String?
        get() = SecureStore.getString(TOW_TRACKING_LAST_NOTIFY_CASE_ID_KEY)

    /**
     * Each field reads null when its key is absent, and the object is rebuilt on every access.
     */
    val towTrucking: TowTrackingInfo
        get() {
            return TowTrackingInfo(
                SecureStore.getString(TOW_TRACKING_LAST_NOTIFY_DATE_KEY),
                SecureStore.getString(TOW_TRACKING_LAST_NOTIFY_TYPE_KEY)
            )
        }

    fun storeTowTruckCaseID(caseId: String) {
        SecureStore.store(TOW_TRACKING_LAST_NOTIFY_CASE_ID_KEY, caseId)
    }

    /**
     * Both fields must be non-null, because the !! throws NullPointerException. A null type is
     * detected only after the date has been committed, so the date alone stays stored.
     */
    fun storeTowTrucking(towTrackingInfo: TowTrackingInfo) {
        SecureStore.store(
            TOW_TRACKING_LAST_NOTIFY_DATE_KEY,
            towTrackingInfo.towTrackingLastNotifyDate!!
        )
        SecureStore.store(TOW_TRACKING_LAST_NOTIFY_TYPE_KEY, towTrackingInfo.type!!)

    }

    val downloadCai: String?
        get() = SecureStore.getString(DOWNLOAD_CAI_NOTIFY_DATE_KEY)

    fun storeDownloadCaiDate(downloadCaiNotifyDate: String) {
        SecureStore.store(DOWNLOAD_CAI_NOTIFY_DATE_KEY, downloadCaiNotifyDate)
    }

    fun clearDownloadCaiDate() {
        SecureStore.clearString(DOWNLOAD_CAI_NOTIFY_DATE_KEY)
    }
    /**
     * Null never comes back here, because getInt returns 0 when no counter is stored.
     */
    val downloadCaiNotPress: Int?
        get() = SecureStore.getInt(NOT_PRESS_COUNTER_KEY)

    fun storeDownloadCaiNotPress(time: Int) {
        SecureStore.store(NOT_PRESS_COUNTER_KEY, time)
    }

    /**
     * The getter relies on Gson returning null for a null string, so an absent key reads as null.
     * The setter stamps type MONTLY before serialising, and remotePayment stamps REMOTE the same
     * way.
     */
    var monthlyPayment: StoredPayment?
        get() {
            val token = SecureStore.getString(STORED_MONTHLY_PAYMENT)
            return Gson().fromJson(token, StoredPayment::class.java)
        }
        set(storedPayment) {
            storedPayment?.apply { type = StoredPayment.TYPE.MONTLY }
            val json: String = Gson().toJson(storedPayment)
            SecureStore.store(STORED_MONTHLY_PAYMENT, json)
        }

    var remotePayment: StoredPayment?
        get() {
            val token = SecureStore.getString(STORED_REMOTE_PAYMENT)
            return Gson().fromJson(token, StoredPayment::class.java)
        }
        set(storedPayment) {
            storedPayment?.apply { type = StoredPayment.TYPE.REMOTE }
            val json: String = Gson().toJson(storedPayment)
            SecureStore.store(STORED_REMOTE_PAYMENT, json)
        }


    val openedVideocall: Boolean
        get() = SecureStore.getBoolean(HAS_OPEN_VIDEOCALL)

    fun storeUserRegistrationCompleted(completed: Boolean) {
        SecureStore.store(REGISTRATION_COMPLETED_KEY, completed)
    }

    fun storeUserTokenValidationCompleted(completed: Boolean) {
        SecureStore.store(TOKEN_VALIDATE_KEY, completed)
    }

    val userID: String?
        get() = SecureStore.getString(USER_ID)

    /**
     * Null or empty ids are ignored, and the previously stored id stays.
     */
    fun storeUserID(userID: String?) {
        if (userID != null && userID.isNotEmpty())
            SecureStore.store(USER_ID, userID)
    }

    fun isFirstAccessDone(): Boolean {
        return SecureStore.getBoolean(FIRST_ACCESS_KEY)
    }

    fun setFirstAccessDone() {
        SecureStore.store(FIRST_ACCESS_KEY, true)
    }

    fun storeLastVersionName(versionName: String) {
        SecureStore.store(LAST_VERSION_NAME, versionName)
    }

    /**
     * Read-document lists are kept per user by appending the user id to the key. clearStore does
     * not remove them.
     */
    fun clearGdprDocumentsRead(userId: String) {
        SecureStore.clearString(GDPR_DOCUMENTS_READ+"_$userId")
    }

    /**
     * Falls back to "[]" when no entry exists for this user.
     */
    fun getGdprDocumentsRead(userId: String): String {
        return SecureStore.getString(GDPR_DOCUMENTS_READ+"_$userId") ?: "[]"
    }

    fun storeGdprDocumentsRead(userId: String, documentsRead: String) {
        SecureStore.store(GDPR_DOCUMENTS_READ+"_$userId", documentsRead)
    }

    val lastVersionName: String?
        get() = SecureStore.getString(LAST_VERSION_NAME)

    /**
     * Defaults to true when never stored. clearStore removes the key, so it reads true again after
     * clean.
     */
    var portfolioViewNetto: Boolean
        get() = SecureStore.getBooleanWithTrueDefValue(SHOW_PORTFOLIO_VEW_NETTO)
        set(viewLorde) {
            SecureStore.store(SHOW_PORTFOLIO_VEW_NETTO, viewLorde)
        }

    fun useFingerPrint(use: Boolean) {
        SecureStore.store(FINGER_PRINT_KEY, use)
    }

    fun isFingerPrintEnabled(): Boolean {
        return SecureStore.getBoolean(FINGER_PRINT_KEY)
    }

    fun setOpenedVideocall(hasOpen: Boolean) {
        SecureStore.store(HAS_OPEN_VIDEOCALL, hasOpen)
    }


    /**
     * Checks run from most to fewest missing items, and the first match wins. A telephoneStatus
     * other than "VALIDATED", including null, counts as unvalidated, and mail falls back to the
     * token email. Only IdDocument.NOT_PRESENT counts as missing, so a null idDocument is treated
     * as present. Example: document present, status "NOT_VALIDATED", mail null give
     * NO_VALID_PHONE_NO_MAIL.
     */
    val eCollaborationUserType: ECollaborationUserType?
        get() {
            return if (idDocument == IdDocument.NOT_PRESENT && telephoneStatus != "VALIDATED" && mail == null) {
                ECollaborationUserType.NO_DOC_NO_VALID_PHONE_NO_MAIL
            } else if (idDocument == IdDocument.NOT_PRESENT && mail == null) {
                ECollaborationUserType.NO_DOC_NO_MAIL
            } else if (telephoneStatus != "VALIDATED" && mail == null) {
                ECollaborationUserType.NO_VALID_PHONE_NO_MAIL
            }else if (telephoneStatus != "VALIDATED" && idDocument == IdDocument.NOT_PRESENT) {
                ECollaborationUserType.NO_VALID_PHONE_NO_DOC
            } else if (telephoneStatus != "VALIDATED") {
                ECollaborationUserType.NO_VALID_PHONE
            } else if (mail == null) {
                ECollaborationUserType.NO_MAIL
            }else if (idDocument == IdDocument.NOT_PRESENT) {
                ECollaborationUserType.NO_DOC
            } else {
                null
            }
        }
    /**
     * Once-per-session gates. kycReminderModal clears shouldSeeModal and reminderModal clears
     * shouldSeeEcollaborationModal when they run, and only clean sets them back to true.
     */
    var shouldSeeModal = true
    var shouldSeeEcollaborationModal = true
    /**
     * When every consent is certified, the KYC path decides. Otherwise an e-collaboration
     * thank-you page is returned once, only if the stored ECOLLABORATION_ENABLED flag is on and
     * exactly one company is known. CONSENSI1 is chosen when no certified flag is true yet,
     * CONSENSI2 when some are.
     */
    fun reminderModal(): DialogFragment? {
        if (isAllConsensCertified()) return kycReminderModal()
        if (shouldSeeEcollaborationModal && getShowECollaboration()) {
            if ((companies?.size ?: 0) == 1) {
                shouldSeeEcollaborationModal = false
                return if(isAllConsensToBeCertified()) KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CONSENSI1)
                else KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CONSENSI2)
            }
        }
        return null
    }

    /**
     * Returns null without touching the gate when it is already closed or nothing is editable.
     * Otherwise it closes shouldSeeModal first, so even a null result uses up this session's
     * chance.
     */
    private fun kycReminderModal() : DialogFragment?{
        if(!shouldSeeModal || !isDataAndConsensEditable()) return null
        shouldSeeModal = false
        val currentDate = Date()
        // A phone counts as missing only when the user is allowed to edit it.
        val isPhoneMissing = telephone == null && authorisations?.telephone == ModifyType.EDIT
        val isEmailMissing = this.mail == null
        // Fewer than five previous shows means the reminder appears whenever phone or email is
        // missing. From the fifth on, it also needs lastShowDatePassed.
        val windowTimesShowPassed = this.kycRemiderShowTimes > 4
        // Counts whole days since the last show, truncated: 31 or more qualifies, while 30.9
        // truncates to 30 and does not. No stored date gives false.
        val lastShowDatePassed = this.lastKycRemiderShow?.let { last ->
            val timeDifference = currentDate.time - last.time
            val daysDifference = TimeUnit.MILLISECONDS.toDays(timeDifference)
            daysDifference > 30
        } ?: false
        // Validation is pending if either the email or the telephone status equals one of these
        // three values. This branch takes priority over missing contacts.
        val needToValidate = listOf("NOT_VALIDATED",
            "WAIT_FOR_SPID",
            "ERROR").any{it == this.emailStatus || it == this.telephoneStatus }

        // Wrapped in a lambda so the counter and date are updated only when this dialog is
        // actually returned. The third argument is true only when remoteCommunicationPrivacy is
        // explicitly false.
        val showProfileReminder = {
            this.incrementKycRemiderShowTimes()
            this.setLastKycRemiderShow(currentDate)
            ProfileReminderDialog(
                isEmailMissing,
                isPhoneMissing,
                this.privacy?.remoteCommunicationPrivacy == false)
        }

        // The validation page appears only when the stored counter is a multiple of 3. This method
        // never increments it; the cycle advances only through
        // incrementKycRemiderValidationShowTimes.
        if (needToValidate) {
            val modalWindowTimes = this.kycRemiderValidationShowTimes
            if (modalWindowTimes % 3 != 0) return null
            return KYCTankyouPage(KYCTankyouPageType.REMINDER)
        }
        else if(isPhoneMissing || isEmailMissing){
            return  when {
                !windowTimesShowPassed -> showProfileReminder()
                lastShowDatePassed -> showProfileReminder()
                else -> null
            }
        }
        else return null
    }

    var listBanner : ArrayList<View> = ArrayList<View>()


    data class Payment(
        val titlesId : List<String> = ArrayList(),
        val policyId: String,
        val amountPayment : String,
        val previousAmount : String
    )

    data class StoredPayment(val registrationDate : Date?, val token: String, var successPayment : Date? = null, var titles:List<String> = ArrayList(), var type : TYPE = TYPE.MONTLY){
        // True while now is before successPayment plus the day count from getRemoteInt, called
        // with 2 as its second argument. Example: success at 10:00 on the 1st, with 2 days, stays
        // true until 10:00 on the 3rd. No success date gives false.
        fun isSuccessPayment(): Boolean {
            return if(successPayment != null) {
                val VALIDITY_DURATION_IN_DAYS = getRemoteInt(MONTHLY_DAYNUMBERS_COMINGSOON,2)
                val future : Calendar = Calendar.getInstance().apply {
                    timeInMillis = successPayment?.time ?: 0
                    add(Calendar.DAY_OF_MONTH, VALIDITY_DURATION_IN_DAYS)
                }
                val now: Calendar = Calendar.getInstance()
                now.timeInMillis < future.timeInMillis
            }
            else {
                false
            }
        }

        // Applies the same window rule from registrationDate, with 5 as getRemoteInt's second
        // argument. A null registrationDate is never valid.
        fun isValid(): Boolean {
            val date = registrationDate ?: return false

            val VALIDITY_DURATION_IN_DAYS = getRemoteInt(MONTHLY_DAYNUMBERS_SHOWPAYMENT,5)
            val future : Calendar = Calendar.getInstance().apply {
                timeInMillis = date.time
                add(Calendar.DAY_OF_MONTH, VALIDITY_DURATION_IN_DAYS)
            }

            val now: Calendar = Calendar.getInstance()

            return now.timeInMillis < future.timeInMillis
        }

        enum class TYPE{MONTLY, REMOTE}
    }

    data class PolicyCustomization(
        val customImage: String ?=null,
        val type: PolicyType?
    )

    /**
     * The consent-section checks read the first seven entries; consensoProfilazione is not among
     * them.
     */
    data class Authorisations(
        val telephone: ModifyType?,
        val telemContact: ModifyType?,
        val promotionalPrivacy: ModifyType?,
        val thirdPartiesPrivacy: ModifyType?,
        val marketResearchPrivacy: ModifyType?,
        val graphometricSignaturePrivacy: ModifyType?,
        val remoteCommunicationPrivacy: ModifyType?,
        val consensoProfilazione: ModifyType?,
    )

    data class TowTrackingInfo(
        val towTrackingLastNotifyDate: String?,
        val type: String?
    )

    data class NdgsValue(
        val legalEntity: String,
        val ndg: String
    )

    data class Area(
        val what: String?,
        val verb: String?,
        val payload: String?
    )

    /**
     * The authorisation checks compare enum values, not these strings.
     */
    enum class ModifyType (val type: String){
        HIDDEN("HIDDEN"),
        VIEW("VIEW"),
        EDIT("EDIT")
    }

    /**
     * Each consent has a plain flag and a Certified counterpart. The certification checks read
     * only the Certified ones.
     */
    data class Privacy (
        val legalEntity: String? = null,
        val lastUpdateDate: String? = null,
        val operativePrivacy: Boolean?,
        val promotionalPrivacy: Boolean?,
        val marketResearchPrivacy: Boolean?,
        val thirdPartiesPrivacy: Boolean?,
        val remoteCommunicationPrivacy: Boolean?,
        val graphometricSignaturePrivacy: Boolean?,
        val consensoProfilazione: Boolean?=null,
        val otpPrivacy: Boolean?,
        val operativeCertifiedPrivacy: Boolean?,
        val promotionalCertifiedPrivacy: Boolean?,
        val marketResearchCertifiedPrivacy: Boolean?,
        val thirdPartiesCertifiedPrivacy: Boolean?,
        val remoteCommunicationCertifiedPrivacy: Boolean?,
        val graphometricSignatureCertifiedPrivacy: Boolean?,
        val cookieCertifiedPrivacy: Boolean?=null,
        val otpCertifiedPrivacy: Boolean?)

    /**
     * Kotlin object initialisation creates the single ProfileStore once, on first access.
     */
    private object Holder {val INSTANCE = ProfileStore()}

    /**
     * Computed on every read from policies, the remote flag and the stored videocall flag.
     * Assigning to it does not change what reads return.
     */
    var emergencyBoxVisible: Boolean = false
        get() = policies.isNotEmpty() && getRemoteBoolean(ENABLE_MYDOCTOR_TO_ALL, false) && !openedVideocall

    /**
     * Computed the same way: true whenever a user token is stored, whatever is assigned.
     */
    var authentication: Boolean = false
        get() = userToken != null

    /**
     * The when is exhaustive over the enum plus null, so adding a user type requires a new label
     * here. Null, meaning nothing is missing, maps to "validati".
     */
    fun getECollaborationAnalyticsType(): String {
        return when(eCollaborationUserType){
            ECollaborationUserType.NO_DOC_NO_MAIL -> "id+mail"
            ECollaborationUserType.NO_VALID_PHONE_NO_DOC -> "valida_tel_e/o_mancato_tel+id"
            ECollaborationUserType.NO_VALID_PHONE -> "valida_tel_e/o_mancato_tel"
            ECollaborationUserType.NO_MAIL -> "mail"
            ECollaborationUserType.NO_VALID_PHONE_NO_MAIL -> "valida tel e/o mancato tel+ mail"
            ECollaborationUserType.NO_DOC_NO_VALID_PHONE_NO_MAIL -> "id+valida contatto e/o mancato tel+ mail"
            ECollaborationUserType.NO_DOC -> "id"
            null -> "validati"
        }
    }

    var showPortfolio : Boolean = false

    /**
     * An assigned value wins; null falls back to the decoded token payload, as with the other name
     * getters below.
     */
    var friendlyName : String? = null
        get(){
                if(field == null) {
                    return SecureStore.userdata?.friendlyName()
                }
            return field
        }
    var fullName : String? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.fullName()
            return field
        }

    var fullNameReversed : String? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.fullNameReversed()
            return field
        }

    var givenName : String? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.givenName()
            return field
        }

    var surName : String? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.surName()
            return field
        }

    var isAmps : Boolean? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.isAMPS()
            return field
        }

    var isHealth : Boolean? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.isHEALTH()
            return field
        }

    var plates : String? = null

    /**
     * Falls back to the stored USER_ID key rather than to the token payload.
     */
    var userid : String? = null
        get(){
            if(field == null)
                return SecureStore.getString(USER_ID)
            return field
        }
    var telephone : String? = null
    var telephoneStatus : String? = null
    var telephoneSource : String? = null
    var mail : String? = null
        get(){
            if(field == null)
                return SecureStore.userdata?.email
            return field
        }

    /**
     * Falls back to the first customer account's email contact URL from the token payload.
     */
    var contactMail : String? = null
        get() {
            if (field == null)
            {
                return SecureStore.userdata?.customerAccount?.firstOrNull()?.contactMethods?.emailContact?.url
            }
            return field
        }
    /**
     * The fallback picks the first CELL entry of the first customer account, otherwise its first
     * phone of any type. With no entries it returns null.
     */
    var contactPhone : String? = null
        get() {
            if (field == null) {
                val contactPhones = SecureStore.userdata?.customerAccount?.firstOrNull()?.contactMethods?.phoneContacts
                if (contactPhones != null) {
                    val prioritizedCELLPhones =
                        contactPhones.filter {
                            it.phoneType == "CELL"
                        }
                    if (prioritizedCELLPhones.isNotEmpty())
                        return prioritizedCELLPhones.first().localNumber
                    if (contactPhones.isNotEmpty())
                        return contactPhones.first().localNumber
                }
            }
            return field
        }
    var emailStatus : String? = null
    var emailSource : String? = null

    enum class UserPoliciesCategory {
        CarMotoEmergency, HouseEmergency, LifeEmergency, HealthEmergency, FinanceSupport
    }

    enum class ECollaborationUserType {
        NO_DOC_NO_VALID_PHONE_NO_MAIL,
        NO_DOC_NO_MAIL,
        NO_VALID_PHONE_NO_MAIL,
        NO_VALID_PHONE_NO_DOC,
        NO_VALID_PHONE,
        NO_MAIL,
        NO_DOC
    }

    /**
     * Reads false when never stored. clearStore does not remove this key, so it survives clean.
     */
    fun getShowECollaboration(): Boolean {
        return SecureStore.getBoolean(ECOLLABORATION_ENABLED)
    }

    fun setShowECollaboration(turn : Boolean) {
        return SecureStore.store(ECOLLABORATION_ENABLED, turn)
    }

    fun showFuxPolicyDetail(): Boolean{
        return SecureStore.getBooleanWithTrueDefValue(SHOW_FUX_POLICY_DETAIL_KEY)
    }
    fun showFuxSovraLanding(): Boolean{
        return SecureStore.getBooleanWithTrueDefValue(SHOW_FUX_SOVRALANDING_KEY)
    }
    fun showInventoryGuide(): Boolean{
        return SecureStore.getBooleanWithTrueDefValue(SHOW_INVENTORY_GUIDE_KEY)
    }
    /**
     * True unless storesOnOffSuspending has recorded the id.
     */
    fun showOnOffSuspending(id: String): Boolean{
        val list = SecureStore.getList(SHOW_ON_OFF_SUSPENDING)
        return list.contains(id).not()
    }

    fun storesShowFuxPolicyDetail(show: Boolean){
        SecureStore.store(SHOW_FUX_POLICY_DETAIL_KEY,show)
    }
    fun storeShowFuxSovraLanding(show: Boolean){
        SecureStore.store(SHOW_FUX_SOVRALANDING_KEY,show)
    }

    fun storesShowInventoryGuide(show: Boolean){
        SecureStore.store(SHOW_INVENTORY_GUIDE_KEY,show)
    }

    /**
     * Thin wrapper over the shared encrypted preference store. Every write uses commit, so it
     * finishes synchronously before the call returns.
     */
    private object SecureStore {


        val prefStore = SecuredPreferenceStore.getSharedInstance()

        /**
         * Chooses the writer by runtime type: String, Boolean and Int map directly, a List is
         * saved as its elements joined by commas, and any other type is not stored. Example:
         * listOf("a","b") is stored as "a,b".
         */
        fun store(key: String, value: Any) {
            if (value is String) {
                prefStore.edit()
                    .putString(key, value)
                    .commit()
            }
            if (value is Boolean) {
                prefStore.edit()
                    .putBoolean(key, value)
                    .commit()
            }
            if (value is Int) {
                prefStore.edit()
                    .putInt(key, value)
                    .commit()
            }
            if (value is List<*>) {
                prefStore.edit()
                    .putString(key, value.joinToString(","))
                    .commit()
            }
        }

        fun getBooleanWithTrueDefValue(key: String): Boolean {
            return prefStore.getBoolean(key, true)
        }

        fun getBoolean(key: String): Boolean {
            return prefStore.getBoolean(key, false)
        }

        fun getInt(key: String, default:Int = 0): Int {
            return prefStore.getInt(key, default)
        }

        fun getString(key: String): String? {
            return prefStore.getString(key, null)
        }

        /**
         * Inverse of store's List branch: "a,b" gives [a, b]. An absent key gives an empty list,
         * while a stored empty string gives a single empty element.
         */
        fun getList(key: String): List<String> {
            val value = prefStore.getString(key, null)
            return value?.split(",") ?: listOf<String>()
        }

        fun clearString(key: String) {
            prefStore.edit()
                .remove(key)
                .commit()
        }

        /**
         * Nothing here sets the backing field non-null, and clearStore only nulls it, so each read
         * decodes the token again. Any failure gives null, such as a token with fewer than two
         * dot-separated parts, bad base64 or invalid JSON.
         */
        var userdata: UserData? = null
            get() {
                if(field == null)
                {
                    val jwt = SecuredPreferenceStore.getSharedInstance().getString(TOKEN_KEY, null)
                    if(jwt != null) {
                        try {
                            // the user data is the payload part of the JWT
                            val data = jwt.split('.')[1]
                            // JWT segments are base64url without padding, which is why these
                            // decode flags are used.
                            var payloadBytes = Base64.decode(data,Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                            val text = String(payloadBytes, Charset.defaultCharset())

                            return Gson().fromJson(text, UserData::class.java)
                        } catch (ex: Throwable) {
                            return null
                        }
                    }
                    return null
                }
                return field
            }

        /**
         * Removes the listed keys in one commit. Keys not listed survive, including
         * LAST_VERSION_NAME, the GDPR read lists, ECOLLABORATION_ENABLED, both FUX flags,
         * STORED_REMOTE_PAYMENT, CURRENT_PAYMENT and both reminder counters other than
         * KYC_REMIDER_SHOW_TIMES.
         */
        fun clearStore() {
            userdata = null
            prefStore.edit()
                .remove(ANALYTICS_STATUS_KEY)
                .remove(REGISTRATION_COMPLETED_KEY)
                .remove(TOKEN_VALIDATE_KEY)
                .remove(QUICK_CODE_KEY)
                .remove(FINGER_PRINT_KEY)
                .remove(PRIVACY_CONFIRMED_KEY)
                .remove(FIRST_ACCESS_KEY)
                .remove(TOKEN_KEY)
                .remove(TOW_TRACKING_LAST_NOTIFY_DATE_KEY)
                .remove(TOW_TRACKING_LAST_NOTIFY_TYPE_KEY)
                .remove(TOW_TRACKING_LAST_NOTIFY_CASE_ID_KEY)
                .remove(DOWNLOAD_CAI_NOTIFY_DATE_KEY)
                .remove(NOT_PRESS_COUNTER_KEY)
                .remove(OPEN_APP_FIRST_TIME_KEY)
                .remove(MODIFY_PROFILE_NOTIFY_DATE_KEY)
                .remove(USER_ID)
                .remove(SHOW_INVENTORY_GUIDE_KEY)
                .remove(SHOW_PORTFOLIO_VEW_NETTO)
                .remove(HAS_OPEN_VIDEOCALL)
                .remove(SHOW_ON_OFF_SUSPENDING)
                .remove(LAST_KYC_REMIDER_SHOW)
                .remove(KYC_REMIDER_SHOW_TIMES)
                .remove(STRONG_TOKEN_KEY)
                .remove(STORED_MONTHLY_PAYMENT)
                .remove(TAX_CODE)
                .commit()
        }
    }

    /**
     * Storage key names. Changing a value leaves data already saved under the old name unreadable
     * through this class.
     */
    companion object {
        private const val TAG = "ProfileStore"
        private const val ANALYTICS_STATUS_KEY = "AnalyticsStatus"
        private const val QUICK_CODE_KEY = "quickcode"
        private const val PRIVACY_CONFIRMED_KEY = "privacyConfirmed"
        private const val REGISTRATION_COMPLETED_KEY = "registration_completed"
        private const val TOKEN_VALIDATE_KEY = "token_validate"
        private const val FINGER_PRINT_KEY = "fingerprint"
        private const val FIRST_ACCESS_KEY = "firstAccess"
        private const val TOKEN_KEY = "token"
        private const val USER_ID = "userID"
        private const val LAST_VERSION_NAME = "lastVersionName"
        private const val GDPR_DOCUMENTS_READ = "gdpr_documents_read"
        private const val TOW_TRACKING_LAST_NOTIFY_DATE_KEY = "towTrackingLastNotifyDate"
        private const val TOW_TRACKING_LAST_NOTIFY_TYPE_KEY = "towTrackingLastNotifyType"
        private const val TOW_TRACKING_LAST_NOTIFY_CASE_ID_KEY = "towTrackingLastNotifyCaseId"
        private const val DOWNLOAD_CAI_NOTIFY_DATE_KEY = "downloadCaiNotifyDate"
        private const val NOT_PRESS_COUNTER_KEY = "notpressCounter"
        private const val OPEN_APP_FIRST_TIME_KEY = "openAppFirstTime"
        private const val STRONG_TOKEN_KEY = "strongToken"
        private const val SHOW_FUX_POLICY_DETAIL_KEY = "showFuxPolicyDetail"
        private const val SHOW_FUX_SOVRALANDING_KEY = "showFuxSovraLanding"
        private const val STORED_MONTHLY_PAYMENT = "STORED_MONTHLY_PAYMENT"
        private const val STORED_REMOTE_PAYMENT = "STORED_REMOTE_PAYMENT"
        private const val HAS_OPEN_VIDEOCALL = "has_open_videocall"
        private const val MODIFY_PROFILE_NOTIFY_DATE_KEY = "modifyNotifyDate"
        private const val ECOLLABORATION_ENABLED = "ECOLLABORATION_ENABLED"
        private const val SHOW_INVENTORY_GUIDE_KEY = "showInventoryGuide"
        private const val SHOW_PORTFOLIO_VEW_NETTO = "showPortfolioVewNetto"
        private const val SHOW_ON_OFF_SUSPENDING = "showOnOffSuspending"
        private const val LAST_KYC_REMIDER_SHOW = "LAST_KYC_REMIDER_SHOW"
        private const val LAST_ECOLLABORATION_REMIDER_SHOW = "LAST_KYC_REMIDER_SHOW"
        private const val DATE_STORE_PATTER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val KYC_REMIDER_SHOW_TIMES = "KYC_REMIDER_SHOW_TIMES"

        private const val KYC_REMIDER_VALIDATION_SHOW_TIMES = "KYC_REMIDER_VALIDATION_SHOW_TIMES"

        private const val ECOLLABORATION_REMIDER_SHOW_TIMES = "ECOLLABORATION_REMIDER_SHOW_TIMES"
        private const val CURRENT_PAYMENT = "CURRENT_PAYMENT"
        private const val TAX_CODE = "TAX_CODE"


        /**
         * Naming the getter instance() keeps it from clashing on the JVM with the getInstance
         * function below. Both return the Holder object.
         */
        @get:JvmName("instance")
        val instance: ProfileStore by lazy { Holder.INSTANCE }

        fun getInstance() = instance
    }

}
