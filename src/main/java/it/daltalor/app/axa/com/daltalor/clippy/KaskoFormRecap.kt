/*
 * Shows the recap of a KASKO claim request as label and value pairs in a RecyclerView row. The
 * label texts are fixed and are set once when the holder is created. setup fills only the value
 * fields, so it can run again each time the recycled holder is bound to another request. The IBAN
 * row is shown or hidden on every bind according to the request.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import kotlinx.android.extensions.LayoutContainer

class KaskoFormRecap(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
    /**
     * Returns the same view given to the constructor, so LayoutContainer lookups search this row.
     */
    override val containerView: View?
        get() = view

    val undo: ImageView = view.findViewById(R.id.btn_undo)
    val title: TextView = view.findViewById(R.id.title)

    val attachmentsLabel: TextView = view.findViewById(R.id.attachmentsLabel)
    val driverPersonLabel: TextView = view.findViewById(R.id.driverPersonLabel)
    val insuredPersonLabel: TextView = view.findViewById(R.id.insuredPersonLabel)
    val dynamicsLabel: TextView = view.findViewById(R.id.dynamicsLabel)
    val ibanLabel: TextView = view.findViewById(R.id.ibanLabel)

    val attachmentsValue: TextView = view.findViewById(R.id.attachmentsValue)
    val driverPersonValue: TextView = view.findViewById(R.id.driverPersonValue)
    val insuredPersonValue: TextView = view.findViewById(R.id.insuredPersonValue)
    val dynamicsValue: TextView = view.findViewById(R.id.dynamicsValue)
    val ibanValue: TextView = view.findViewById(R.id.ibanValue)

    private val res = view.resources
    /**
     * Labels do not depend on the request, so they are set here once and are not reset when the
     * holder is rebound.
     */
    init {
        title.text = getRemoteString(res, R.string.label_clippy_openclaim_title_kasko_recap)
        attachmentsLabel.text = getRemoteString(res, R.string.label_clippy_openclaim_attachments)
        driverPersonLabel.text = getRemoteString(res, R.string.label_clippy_openclaim_driver)
        insuredPersonLabel.text = getRemoteString(res, R.string.label_clippy_openclaim_insured_subject)
        dynamicsLabel.text = getRemoteString(res, R.string.label_clippy_openclaim_dynamic)
        ibanLabel.text = getRemoteString(res, R.string.label_clippy_openclaim_data_to_refund)
    }

    fun setup(req: KASKOFormRequest ) {
        // For example, three documents give "3" followed by a space and the remote documents
        // label.
        attachmentsValue.text = "${req.documents.size} ${getRemoteString(res, R.string.label_claim_documents)}"

        // A contractor driver shows the beneficiary's name. A driver who is neither the contractor
        // nor the owner shows the involved subject's name. The remaining case, where the owner
        // drives but is not the contractor, shows the capitalized driver-is-owner label.
        driverPersonValue.text = when {
                req.beneficiary.driverIsContractor -> "${req.beneficiary.name} ${req.beneficiary.surname}"
                !req.beneficiary.driverIsContractor && !req.beneficiary.ownerIsDriver -> "${req.involvedSubject?.name} ${req.involvedSubject?.surname}"
                else -> getRemoteString(res, R.string.label_clippy_openclaim_driver_is_owner).capitalizeFirstLetter()
        }

        insuredPersonValue.text = "${req.beneficiary.name} ${req.beneficiary.surname}"

        dynamicsValue.text = req.beneficiary.eventDynamics
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row bound earlier to a request with an IBAN would keep showing it.
        if(req.beneficiary.iban != null) {
            ibanLabel.visibility = View.VISIBLE
            ibanValue.visibility = View.VISIBLE
            ibanValue.text = req.beneficiary.iban
        } else {
            ibanLabel.visibility = View.GONE
            ibanValue.visibility = View.GONE
        }
    }

    companion object {
        fun build(parent: ViewGroup): KaskoFormRecap {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
            // parent still supplies its layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.clippy_kasko_form_recap, parent, false)
            return KaskoFormRecap(view)
        }
    }
}
