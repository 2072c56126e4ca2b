/*
 * Shows a popup window holding a vertical, divider-separated RecyclerView of addresses backed by
 * HealthAddrDropdownAdapter. The constructor inflates the popup layout, builds the adapter from
 * the given list and sets the content view. Listener registration and refresh requests pass
 * straight through to that adapter. Because the adapter keeps the list object it was given,
 * updateAdapter shows changes made to that same list.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R

class HealthAddrDropdownMenu : PopupWindow{
    private var context: Context? = null
    private var rvHealthAddrList: RecyclerView? = null
    private var dropdownAdapter: HealthAddrDropdownAdapter? = null

    constructor(context: Context?, addressList: List<Any>) : super(context) {
        this.context=context
        setupView(addressList)
    }

    private fun setupView(addressList : List<Any>){
        val layout : View = LayoutInflater.from(context).inflate(R.layout.popup_address_health, null)
        rvHealthAddrList=layout.findViewById(R.id.rvHealthAddrList)
        // Declares that item changes do not resize the RecyclerView itself, so it can skip a full
        // relayout when rows change.
        rvHealthAddrList!!.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        rvHealthAddrList!!.layoutManager = linearLayoutManager
        rvHealthAddrList!!.addItemDecoration(DividerItemDecoration(context,LinearLayoutManager.VERTICAL))
        dropdownAdapter = HealthAddrDropdownAdapter(addressList)
        rvHealthAddrList!!.adapter = dropdownAdapter
        setContentView(layout)
    }

    fun setAddressSelectedListener(listener: HealthAddrDropdownAdapter.HealthAddrSelectedListener) {
        // The adapter is always created in the constructor, so it is non-null here.
        dropdownAdapter!!.setAddressSelectedListener(listener)
    }

    /**
     * Redraws every row from the current contents of the list passed to the constructor.
     */
    fun updateAdapter() {
       dropdownAdapter?.notifyDataSetChanged()
    }
}
