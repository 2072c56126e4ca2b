package it.daltalor.app.axa.com.daltalor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.databinding.LayoutStructuresFinderListItemBinding
import org.json.JSONArray

class AddressAdapter(
    private val dataset: JSONArray,
    private val onSelectItem: OnSelectItem?
) : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class ViewHolder(val binding: LayoutStructuresFinderListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Positions whose checkbox is currently ticked
    private val checkedPositions = mutableSetOf<Int>()


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding = LayoutStructuresFinderListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getJSONObject, getString and getInt throw JSONException when the entry or key is missing
        // or of the wrong type, so every item must carry "label" and "index_id".
        val jsonObject = dataset.getJSONObject(position)
        val label = jsonObject.getString("label")
        val indexId = jsonObject.getInt("index_id")
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        holder.binding.title.text = label
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.isChecked = position in checkedPositions
        // Fires on both checking and unchecking, and passes index_id rather than the adapter
        // position.
        holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkedPositions.add(position) else checkedPositions.remove(position)
            onSelectItem?.onSelectItem(indexId, label)
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int = dataset.length()

    interface OnSelectItem {
        // indexId receives the item's index_id, not its place in the list.
        fun onSelectItem(indexId: Int, label: String?)
    }
}
