/*
 * Shows a list of Doctor entries in a RecyclerView, one doctor_list_row per entry. Each row shows
 * a "surname, name" line and a comma-separated list of specialisations. The adapter reads the list
 * it was given on every count and bind, and updateData tells the view to rebind everything after
 * that list's contents change.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.viewmodels.Doctor
import java.util.Locale

class DoctorListAdapter(val context: Context, private val doctorList: List<Doctor>) :
    RecyclerView.Adapter<DoctorListAdapter.DoctorItemViewHolder>() {

    override fun onBindViewHolder(holder: DoctorItemViewHolder, position: Int) {
        // position is always below getItemCount, so indexing doctorList is in range while the list
        // is unchanged between count and bind.
        holder.setup(doctorList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorItemViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.doctor_list_row, parent, false)
        return DoctorItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return doctorList.size
    }

    /**
     * Forces a full rebind; call it after the contents of the list passed to the constructor
     * change.
     */
    fun updateData() {
        notifyDataSetChanged()
    }

    class DoctorItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout = view
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        private val fullname = view.findViewById<TextView>(R.id.fullname)
        private val specialists = view.findViewById<TextView>(R.id.specialists)

        @SuppressLint("SetTextI18n")
        fun setup(doctor: Doctor) {
            // Lowercasing with Locale.ROOT first keeps the result independent of the device locale
            // before capitalizeAnyFirstLetter runs.
            fullname.text =
                doctor.cognomeMedico?.lowercase(Locale.ROOT)?.capitalizeAnyFirstLetter() + ", " +
                        doctor.nomeMedico?.lowercase(Locale.ROOT)?.capitalizeAnyFirstLetter()
            // When specializzaioni is null, the text is set to null and the TextView shows
            // nothing.
            specialists.text =
                doctor.specializzaioni?.joinToString(", ") { it.uppercase(Locale.ROOT) }
        }
    }
}
