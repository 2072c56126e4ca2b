/*
 * Lets the user pick one structure from a JSON list by typing a search term, then returns the
 * choice through a callback and navigates back. The creating code passes two labels and the list,
 * which are stored in the arguments as strings, plus a callback that is kept only in a field. Each
 * keystroke runs a case-insensitive substring match on every item's label through the
 * JSONArray.filter extension below and installs a fresh adapter. An empty result puts the search
 * field into an error state. AddressAdapter reports a tapped row through onSelectItem.
 */
package it.daltalor.app.axa.com.daltalor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentStructuresFinderBinding

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

class StructuresFinderFragment: BaseFragment, AddressAdapter.OnSelectItem {

    private lateinit var binding: FragmentStructuresFinderBinding
    /**
     * Parsed from the argument string on first access, then reused. Every search filters this same
     * parsed array.
     */
    private val arrayList by lazy { JSONArray(requireArguments().getString("arrayList")) }
    /**
     * Unlike arrayList, these getters read the arguments again on each access.
     */
    private val searchLabel get() = requireArguments().getString("searchLabel")
    private val titleLabel get() = requireArguments().getString("titleLabel")
    /**
     * Only the four-argument constructor sets this. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback : (Int, String?)->Unit

    /**
     * The framework uses this on recreation. Labels and list come back from the arguments, but no
     * callback does, so the screen then closes itself.
     */
    constructor() : super()

    constructor(titleLabel: String, searchLabel: String, arrayList: JSONArray, callback: (Int, String?)->Unit): this() {
        // A Bundle holds no JSONArray, so the array is stored as its JSON text and parsed back by
        // arrayList.
        arguments = bundleOf("searchLabel" to searchLabel, "titleLabel" to titleLabel, "arrayList" to arrayList.toString())
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStructuresFinderBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onSelectItem(index: Int, structureCodeAxa: String?) {
        // The callback runs before the pop, so the receiver gets the choice while this fragment is
        // still on the stack.
        callback.invoke(index, structureCodeAxa)
        getFragmentInteractionListener()?.getNav()?.popBack()
        hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When there is no callback, the screen steps back, but the setup below still runs.
        if (!::callback.isInitialized) getFragmentInteractionListener()?.getNav()?.goOneBack()

        binding.searchTitle.text = searchLabel
        // The list stays empty until enough text is typed.
        binding.list.adapter = AddressAdapter(JSONArray(), this)
        binding.list.layoutManager = LinearLayoutManager(context)

        binding.search.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every change first clears the icon, the error message and the red title, so an
                // earlier no-match state never lingers.
                binding.search.error = null
                binding.search.editText?.setCompoundDrawables(null, null, null, null)
                binding.searchTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_light_grey))

                // Filtering starts from three typed characters
                if (text.isNullOrBlank() || text.length < 3)  {
                    binding.list.adapter = AddressAdapter(JSONArray(), this@StructuresFinderFragment)
                }
                else {
                    // Example: " Mil" is trimmed and lowercased to "mil", which matches a label
                    // "Milano Nord". An element that is not a JSONObject, or has no "label",
                    // throws inside the predicate and is left out by filter.
                    val filtered = arrayList.filter { obj ->
                        (obj as JSONObject).get("label").toString().toLowerCase()
                            .contains(text.toString().trim().lowercase(Locale.getDefault()))
                    }

                    if (filtered.length() == 0) {
                        val warningIcon = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_alert_red
                        )
                        // setCompoundDrawables shows nothing without bounds, so the intrinsic size
                        // is set first. The icon goes in the right-hand slot.
                        warningIcon?.setBounds(
                                0,
                                0,
                                warningIcon.intrinsicWidth,
                                warningIcon.intrinsicHeight)
                        binding.search.editText?.setCompoundDrawables(
                                null,
                                null,
                                warningIcon,
                                null)
                        binding.search.error = resources.getRemoteString(R.string.layout_structures_empty_message)
                        binding.searchTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.alert_red, requireContext().theme))
                    } else {
                        binding.search.error = null
                        binding.search.editText?.setCompoundDrawables(null, null, null, null)
                        binding.searchTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_light_grey))
                    }

                    // A new adapter is built on every change rather than updating the old one.
                    binding.list.adapter = AddressAdapter(filtered, this@StructuresFinderFragment)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_black, null)
        // The app bar starts collapsed and the scroll view does not take part in nested scrolling.
        binding.appbar.setExpanded(false)

        ViewCompat.setNestedScrollingEnabled(binding.nestedScrollView, false)

        (activity as AppCompatActivity).let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setHomeButtonEnabled(true)
            // The toolbar becomes the activity's action bar, so titleLabel is its title, while
            // searchLabel goes to the searchTitle view.
            activity.supportActionBar?.title = titleLabel
            binding.toolbar.setNavigationOnClickListener {
                getFragmentInteractionListener()?.getNav()?.goOneBack()
            }
        }
    }
}

/**
 * Returns a new array of the elements for which predicate is true, in their original order, and
 * leaves the receiver unchanged. If reading an element or running the predicate throws, that
 * element is skipped and the loop continues. An empty input gives an empty array.
 */
fun JSONArray.filter(predicate: (Any) -> Boolean): JSONArray {
    val arr = JSONArray()
    if(this.length()>0) {
        for (x in 0 until this.length()) {
            try {
                val value = this[x]
                if (predicate(value))
                    arr.put(value)
            } catch (ex: Exception) {
                ex.message
            }
        }
    }
    return arr
}
