/*
 * Binds each Document to a card showing a brand icon, a title line and a number line, plus a
 * nested list of the document's downloadable entries. A document whose dcSection has a "cai" key
 * is shown as a claim: a fixed label and the id without its last extension. Any other document
 * shows a prefix label followed by its policy number, or its id when it has no policy, with the
 * number part in a bold font. A null dataset yields zero items.
 */
package it.daltalor.app.axa.com.daltalor.documents

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyBrand
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView
import java.util.Locale

class RCIDocumentAdapter (private val dataset: List<Document>?)
    : RecyclerView.Adapter<RCIDocumentAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RCIDocumentAdapter.ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.rci_documentcard, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun getItemCount() = dataset?.size ?: 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RCIDocumentAdapter.ViewHolder, position: Int) {

        val txtPolicyName = holder.view.findViewById<TextView>(R.id.name)
        val txtPolicyNumber = holder.view.findViewById<TextView>(R.id.numero)
        val imgPolicyIcon = holder.view.findViewById<TopCropImageView>(R.id.policyicon)
        val listDownloadables = holder.view.findViewById<RecyclerView>(R.id.downloadablelist)

        val doc = dataset?.get(position)

        val resources = holder.view.resources

        var policyName: String?
        var policyNumber: String

        // The brand is uppercased before it is compared with the PolicyBrand values. Any unmatched
        // brand gets the generic auto drawable. When there is no brand, the icon is not set here.
        doc?.policy?.brand?.let { brand ->
            imgPolicyIcon.setImageResource(when(brand.toUpperCase(Locale.getDefault())) {
                PolicyBrand.RENAULT.value -> {
                    R.drawable.ic_rci_brand_renault
                }
                PolicyBrand.DACIA.value -> {
                    R.drawable.ic_rci_brand_dacia
                }
                PolicyBrand.NISSAN.value -> {
                    R.drawable.ic_rci_brand_nissan
                }
                else -> {
                    R.drawable.auto
                }
            })
        }

        val dcSection = doc?.dcSection

        if (dcSection!=null && dcSection.containsKey("cai")) {
            policyNumber = getRemoteString(resources, R.string.label_documents_element_claim)
            // Only the last extension is dropped. For example, "report.v2.pdf" becomes
            // "report.v2", and an id with no dot stays whole.
            policyName = doc.id?.substringBeforeLast(".")
            txtPolicyName.text = policyName
            txtPolicyNumber.text = policyNumber
        } else {
            // When a policy exists its number is used, even if that number is null, which then
            // gives "". The id is used only when policy is null.
            policyNumber = doc?.run { if (this.policy != null) this.policy?.policyNumber else this.id } ?: ""
            policyNumber = policyNumber.uppercase()
            val prefix = getRemoteString(resources, R.string.label_documents_element_policy_nr)
            // The bold span starts at the first occurrence of the number. For example, prefix "NR"
            // and number "ab1" give "NR AB1", with the span covering index 3 to 6. An empty number
            // gives index 0, so the whole line is bold.
            val completeString = "$prefix $policyNumber".uppercase()
            val nrSpannableString = SpannableString(completeString)
            val typeFace = ResourcesCompat.getFont(holder.view.context, R.font.source_sans_pro_bold)
            nrSpannableString.setSpan(
                CustomTypefaceSpan("", typeFace!!),
                completeString.indexOf(policyNumber),
                completeString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            policyName = doc?.policy?.getCustomPolicyName()
            txtPolicyNumber.text = nrSpannableString
            txtPolicyName.text = policyName
        }

        listDownloadables.hasFixedSize()
        listDownloadables.layoutManager = LinearLayoutManager(holder.view.context)
        // Without a dcSection the nested adapter is null, so the downloadable list shows nothing.
        // Otherwise the section map backs a DownloadablesAdapter.
        listDownloadables.adapter = dcSection?.let {
            DocumentsFragment.DownloadablesAdapter(it)
        }

    }

}
