/*
 * Lists search-result structures, each row showing a name and a multi-line address. It uses the
 * caller's mutable list as its backing store, and updateData replaces that list's contents in
 * place and then refreshes every row. Each holder binds one Structure and forwards taps on the
 * whole row to the callback given to the adapter.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure

class HealthSearchListAdapter(val context: Context, private val healthSearchList: MutableList<Structure>, private val onStructureDetailBtnClick: OnStructureDetailBtnClick) : RecyclerView.Adapter<HealthSearchListAdapter.HealthSearchItemViewHolder>() {

    /**
     * The argument must be a different list object from the backing list, because clear runs
     * before addAll and would otherwise empty both.
     */
    fun updateData(list: List<Structure>) {
        healthSearchList.clear()
        healthSearchList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HealthSearchItemViewHolder, position: Int) {
        // The same callback instance is passed to every row, so it alone decides what happens for
        // each tapped structure.
        holder.setup(healthSearchList[position], onStructureDetailBtnClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthSearchItemViewHolder {
        return HealthSearchItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.health_search_list_row, parent, false))
    }

    override fun getItemCount(): Int {
        return  healthSearchList.size
    }

    class HealthSearchItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var onStructureDetailBtnClick: OnStructureDetailBtnClick? = null
        private val layout: View = v
        private val name: TextView = v.findViewById(R.id.name)
        private val address: TextView = v.findViewById(R.id.addresline)
        private val btnNext: ImageView = v.findViewById(R.id.btnNext)

        @SuppressLint("SetTextI18n")
        fun setup(structure: Structure, onStructureDetailBtnClick: OnStructureDetailBtnClick) {
            this.onStructureDetailBtnClick = onStructureDetailBtnClick

            name.text = structure.ragioneSociale
            // With indirizzo A, cap C and comune M, the text is "A," then a line break, then "C,
            // M, IT". A null field appears as the word null, because Kotlin string templates print
            // nulls that way.
            address.text = "${structure.indirizzo},\n${structure.cap}, ${structure.comune}, IT"
            // The listener is attached to the whole row and captures this structure, so a recycled
            // row reports its latest binding.
            layout.setOnClickListener { onStructureDetailBtnClick.onBtnNextClick(structure) }
        }
    }
}
