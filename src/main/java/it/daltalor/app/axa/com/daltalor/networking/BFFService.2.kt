package it.daltalor.app.axa.com.daltalor.networking

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.contentEncoderBase64
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.inventory.Category
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLandingRepository
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.DownloadablesSection
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.CheckIfClaimExistsQuery
import daltalor.graphql.api.ContactCaringAngelMutation
import daltalor.graphql.api.CreateClaimReportMutation
import daltalor.graphql.api.CreateInventoryItemMutation
import daltalor.graphql.api.CreateIpaCommunicationMutation
import daltalor.graphql.api.GetCategoryQuery
import daltalor.graphql.api.InsuredBenefitQuery
import daltalor.graphql.api.MyDocumentsQuery
import daltalor.graphql.api.MyPoliciesQuery
import daltalor.graphql.api.type.AddressInput
import daltalor.graphql.api.type.AttachmentInput
import daltalor.graphql.api.type.AttributesInput
import daltalor.graphql.api.type.CaringAngelDataInput
import daltalor.graphql.api.type.CheckIfClaimExistsInput
import daltalor.graphql.api.type.ClaimReportDamageInput
import daltalor.graphql.api.type.ClaimReportInput
import daltalor.graphql.api.type.DocumentInput
import daltalor.graphql.api.type.IPAOriginType
import daltalor.graphql.api.type.InventoryItemInput

/**
 * Private constructor. The client must be assigned before any request or clearCaches, or accessing
 * it throws UninitializedPropertyAccessException.
 */
class BFFService private constructor(private val context: Context) {
    private val iso8601: SimpleDateFormat
    /**
     * SimpleDateFormat is not thread-safe, and these instances are shared by every call on this
     * object.
     */
    private val formatdatein = SimpleDateFormat("yyyy-MM-dd")
    private val formatdateinwithtime = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SZZ")
    lateinit var client: ApolloClient

    /**
     * PolicyType.valueOf uses the first commercial type code and throws IllegalArgumentException
     * for an unknown code, including the "" fallback. Documents with no type are grouped under
     * "Altro". The result is sorted by PolicyType order.
     */
    companion object {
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
     * Returns the share, 0 to 100, of the final year left before the expiry date. For example, 73
     * days left gives ceil(100 - 292/365*100) = 20, and 1 day left gives ceil(0.27) = 1.
     */
    private fun roadworthinessExpProgress(date: String): Int {
        try {
            val exp = formatdatein.parse(date).time
            val today = Date().time
            // toDays truncates toward zero, so an expiry less than a full day away on either side
            // of now gives 0.
            val diff = TimeUnit.MILLISECONDS.toDays(exp - today)
            return when {
                // Expiring now still reports 1 so it is told apart from already expired.
                diff == 0L -> 1
                diff < 0L -> 0
                diff > 365L -> 100
                else -> ceil(100.0 - (365 - diff) / 365.0 * 100.0).toInt()
            }
        } catch (t: Exception) {
            // A date that cannot be parsed reports 0, the same as expired.
            return 0
        }
    }

    private fun showInternalErrorDialog(context: Context?, it: Error) {
        // With a null context no dialog is shown.
        context?.run {
            AlertDialog.Builder(this)
                    .setTitle(this.resources.getRemoteString(R.string.label_login_connection_failed_title))
                    .setMessage(this.resources.getRemoteString(R.string.label_common_alert_connection_failed_body))
                    .setNegativeButton(R.string.label_first_time_confirm_button_title) { dialog, _ -> dialog.dismiss() }
                    .create().show()
        }
    }

    private fun GetCategoryQuery.Category.transformn(): Category = Category(this.id, this.description)

    fun checkIfClaimExists(lossDate: Date, benefit: InsuredBenefitQuery.InsuredBenefit): Observable<Boolean> {
        val date = iso8601.format(lossDate)
        Log.d(logtag, "date $date")
        val data = CheckIfClaimExistsInput.builder()
                .vehiclePlate(benefit.benefitDesc)
                .publicId(benefit.policyId!!)
                .lossDate(date)
                .build()
        val query = CheckIfClaimExistsQuery.builder().data(data).build()
        // NETWORK_ONLY skips the cache, so the answer reflects the server and not an earlier
        // result.
        return Rx2Apollo.from(client.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY))
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A response with no data counts as "no claim exists".
                    val result = it.data?.checkIfClaimExists == true
                    result
                }
    }

    fun checkTValidator(response: Response<*>): Boolean {
        // Returns false only when the response has errors and one of them has exactly the message
        // "TValidator ERROR". Any other error still returns true.
        return if (response.hasErrors() && response.errors?.transformError()?.any { it.message == "TValidator ERROR" } == true) {
            false
        } else {
            true
        }
    }

    fun clearCaches() {
        initializeQueries()
        client.clearHttpCache()
        client.clearNormalizedCache()
    }

    fun contactCaringAngel(email: String, attributes: AttributesData, documents: List<AttachedDocument>): Observable<Response<ContactCaringAngelMutation.Data>> {
        // Every attachment in one request gets the same creation timestamp.
        val dateString = formatdateinwithtime.format(Date())
        val docs = documents.map {
            // Each document must carry data, or this throws NullPointerException before any
            // request is made.
            val content = contentEncoderBase64(it.data!!, context)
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

    fun createClaimReportDamage(reportId: String,
                                category: BenefitCategory,
                                benefit: InsuredBenefitQuery.InsuredBenefit): Observable<Response<AddClaimReportDamageMutation.Data>> {
        // This check and the ones below throw on the calling thread, not through the returned
        // Observable.
        val benefitId = benefit.benefitId!!
        StringBuilder().append("errs ").append(benefit.lossTypeCategory)
        // The KASKO id is matched case-insensitively. Exactly one matching category is required.
        val kasko = benefit.lossTypeCategory?.filter { it.lossTypeCategoryId?.toUpperCase() == "KASKO" }
        StringBuilder().append("kasko ").append(kasko)
        if (kasko == null || kasko.size != 1) {
            throw IllegalArgumentException("Couldn' t find KASKO loss category!")
        }
        val kaskocategory = kasko[0]
        val lossTypes = kaskocategory.lossTypes

        // Zero or missing loss types are rejected here too, not only more than one.
        if (lossTypes == null || lossTypes.size != 1) {
            throw IllegalArgumentException("More than one LossType in KASKO CATEGORY!")
        }
        // A null loss type, id or warranty code throws NullPointerException.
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

    fun createInventoryItem(policyId: String?, publicId: String?, name: String, description: String, itemAmount: Int?,
                            warrantyEndDate: String?, estimatedValue: Double?, attachments: MutableList<AttachmentInput>, categoryId: String?):
            Observable<Response<CreateInventoryItemMutation.Data>>? {
        // categoryId is nullable in the signature but must be non-null here, or this throws
        // NullPointerException. This method always returns a non-null Observable.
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

    fun createIpaCommunication(telephone: String, email: String, date: Date?, slot: NewTimeSlot?, note: String?, reference: String?, extra: String?, documents: List<AttachedDocument>, lastNote: String?, type: IPAOriginType?): Observable<Response<CreateIpaCommunicationMutation.Data>> =
            internalCreateIpaCommunication(telephone, email, date, slot?.code, note, reference, extra, documents, lastNote, type)
}
