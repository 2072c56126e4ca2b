/*
 * Builds a popup whose content is a vertical RecyclerView with dividers, backed by
 * AddressDropdownAdapter. The view and the adapter are created during init, so
 * setCategorySelectedListener and updateAdapter can be called right after construction. The
 * listener is handed on to the adapter. updateAdapter asks the adapter to redraw every row from
 * the list given at construction.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import daltalor.graphql.api.type.AddressInput

/**
 * Popup window listing addresses (AddressDropdownAdapter) in a recycler view
 */
class AddressDropdownMenu(private val context: Context?, addressList: List<AddressInput>) : PopupWindow(context) {

    private var dropdownAdapter: AddressDropdownAdapter? = null
    private var rvCategory: RecyclerView? = null

    init {
        setupView(addressList)
    }

    private fun setupView(addressList: List<AddressInput>) {
        // Inflated with a null parent, so the layout is not attached to any view group here; it
        // becomes the popup's content at the end of this method.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_address, null)
        rvCategory = view.findViewById(R.id.rvCategory)

        rvCategory!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AddressDropdownMenu.context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@AddressDropdownMenu.context, DividerItemDecoration.VERTICAL))
            dropdownAdapter = AddressDropdownAdapter(addressList)
            adapter = dropdownAdapter
        }

        contentView = view
    }

    fun setCategorySelectedListener(categorySelectedListener: AddressDropdownAdapter.AddressSelectedListener) {
        dropdownAdapter!!.setCategorySelectedListener(categorySelectedListener)
    }

    fun updateAdapter(){
        dropdownAdapter?.notifyDataSetChanged()
    }
}
