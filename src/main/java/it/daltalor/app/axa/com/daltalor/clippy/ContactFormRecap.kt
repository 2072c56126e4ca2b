/*
 * Chat-list row that recaps a submitted contact request: date, time slot, name, phone, email and,
 * when present, the chosen benefit. init sets the static labels once per holder, and setup fills
 * in the values each time the row is bound. build inflates the recap layout without attaching it
 * to the parent. The undo button is exposed so the renderer can wire it.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

class ContactFormRecap(val view: View) :
    RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View?
        get() = view

    val undo: ImageView = view.findViewById(R.id.btn_undo)
    private val res = view.resources

    init {
        view.findViewById<TextView>(R.id.title).text =
            res.getRemoteString(R.string.label_clippy_openclaim_title_quick_recall)
        view.findViewById<TextView>(R.id.dayLabel).text =
            res.getRemoteString(R.string.label_clippy_recall_data_date)
        view.findViewById<TextView>(R.id.timeSlotLabel).text =
            res.getRemoteString(R.string.label_clippy_recall_data_time)
        view.findViewById<TextView>(R.id.personLabel).text =
            res.getRemoteString(R.string.label_clippy_recall_data_insured)
        view.findViewById<TextView>(R.id.phoneLabel).text =
            res.getRemoteString(R.string.label_clippy_recall_data_phone)
        view.findViewById<TextView>(R.id.emailLabel).text =
            res.getRemoteString(R.string.label_clippy_recall_data_email)
    }

    fun setup(req: ContactFormRequest) {

        // The benefit rows start hidden on every bind, so a recycled holder does not keep the
        // previous request's benefit; they are shown only when the benefit has a category.
        view.findViewById<TextView>(R.id.benefitLabel).visibility = View.GONE
        view.findViewById<TextView>(R.id.benefitValue).visibility = View.GONE

        req.benefitChosen?.category?.let { category ->
            view.findViewById<TextView>(R.id.benefitLabel).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.benefitValue).visibility = View.VISIBLE

            // Only HOME_PERSON, INCIDENT and AUTO_MOTO have a label; any other category code
            // throws AssertionError and fails the bind.
            val benefitCategory = BenefitCategory.fromCode(category)
            val labelId = when (benefitCategory) {
                BenefitCategory.HOME_PERSON -> R.string.label_clippy_recall_data_address
                BenefitCategory.INCIDENT -> R.string.label_clippy_recall_data_person
                BenefitCategory.AUTO_MOTO -> R.string.label_clippy_recall_data_plate
                else -> throw AssertionError()
            }
            view.findViewById<TextView>(R.id.benefitLabel).text = res.getRemoteString(labelId)

            // Home benefits show their address as "addressLine1, town, postalCode (province)", and
            // the others show their description.
            val text = when (benefitCategory) {
                BenefitCategory.HOME_PERSON -> {
                    "${req.benefitChosen.benefitAddress?.addressLine1}, ${req.benefitChosen.benefitAddress?.town}, ${req.benefitChosen.benefitAddress?.postalCode} (${req.benefitChosen.benefitAddress?.province})"
                }
                else -> req.benefitChosen?.benefitDesc
            }
            view.findViewById<TextView>(R.id.benefitValue).text = text
        }

        // The date and slot rows are hidden only when both values are missing; if just one is
        // null, its value text is set to null.
        if (req.date == null && req.timeSlot == null) {
            view.findViewById<TextView>(R.id.dayValue).visibility = View.GONE
            view.findViewById<TextView>(R.id.timeSlotValue).visibility = View.GONE

            view.findViewById<TableRow>(R.id.time_table_row).visibility = View.GONE
            view.findViewById<TableRow>(R.id.date_table_row).visibility = View.GONE
        } else {
            // Uses the short month name, unlike the full month the form's day field shows.
            view.findViewById<TextView>(R.id.dayValue).text =
                req.date?.let { SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it) }
            view.findViewById<TextView>(R.id.timeSlotValue).text = req.timeSlot?.friendlyName()
        }

        view.findViewById<TextView>(R.id.personValue).text = "${req.name} ${req.surname}"
        view.findViewById<TextView>(R.id.phoneValue).text = req.phoneNumber
        view.findViewById<TextView>(R.id.emailValue).text = req.emailAddress
    }

    companion object {
        /**
         * Passes false to inflate because the RecyclerView attaches the row itself.
         */
        fun build(parent: ViewGroup): ContactFormRecap {
            return ContactFormRecap(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.clippy_contact_form_recap,
                    parent,
                    false
                )
            )
        }
    }
}
