/*
 * An ArrayAdapter for a spinner that can show a hint in its closed view. getView returns a hint
 * row when the position equals hintPosition and an item row otherwise, while dropdown rows always
 * show items. Both row kinds inflate the platform simple_spinner_dropdown_item layout and write
 * into its text1 view, not into the layoutResource passed in, which only the public inflateLayout
 * uses.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class HintAdapter<T>(
    context: Context,
    private val layoutResource: Int,
    private val hintResource: String,
    data: List<T>
) : ArrayAdapter<T>(context, layoutResource, data) {
    private val layoutInflater = LayoutInflater.from(context)

    private fun getDefaultView(parent: ViewGroup): View {
        val view = inflateDefaultLayout(parent)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // Text is cleared so that the hint shows.
        textView.text = ""
        textView.hint = hintResource
        return view
    }

    private fun inflateLayout(layoutResource: Int, root: ViewGroup, attachToRoot: Boolean): View {
        return layoutInflater.inflate(layoutResource, root, attachToRoot)
    }

    protected fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh row is inflated on each call; convertView is not reused.
        val view = inflateDefaultLayout(parent)
        val item = getItem(position)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // item!! throws if the list holds null at this position. The text comes from toString, and
        // the hint is cleared so that none shows behind the item.
        textView.text = item!!.toString()
        textView.hint = ""
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == hintPosition) getDefaultView(parent) else getCustomView(
            position,
            convertView,
            parent
        )
    }

    fun inflateLayout(root: ViewGroup, attachToRoot: Boolean): View {
        return layoutInflater.inflate(layoutResource, root, attachToRoot)
    }

    private fun inflateDefaultLayout(parent: ViewGroup): View {
        return inflateLayout(DEFAULT_LAYOUT_RESOURCE, parent, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    /**
     * For a non-empty list this is count + 1, e.g. 3 items gives 4; for an empty list it is 0.
     */
    val hintPosition: Int
        get() {
            val totalItems = count
            return if (totalItems > 0) totalItems + 1 else totalItems
        }

    companion object {
        private val DEFAULT_LAYOUT_RESOURCE: Int =
            android.R.layout.simple_spinner_dropdown_item
    }

}
