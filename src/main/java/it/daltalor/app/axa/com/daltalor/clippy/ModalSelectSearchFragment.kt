/*
 * Full-screen picker that lists the entries of a JSON array as radio buttons under a toolbar and a
 * search field hint. The constructor supplies the title, the search hint, the options and a
 * callback. onCreateView inflates the binding that onViewCreated needs to set up the toolbar and
 * fill the answers group, separating rows with 20-pixel spaces and 1-pixel lines. Checking a
 * button looks up its option _id, hands that _id and the button label to the callback and pops the
 * fragment. Back and the toolbar arrow pop without calling it.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.ClippyModalselectsearchFragmentBinding
import org.json.JSONArray

class ModalSelectSearchFragment(
    private val titleLabel: String, private val searchLabel: String, val options: JSONArray,
    val cb: (String, String) -> Unit
) :
    BaseFragment() {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ClippyModalselectsearchFragmentBinding
    private fun setToolbar(toolbar: Toolbar, title: String?) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = this.activity as AppCompatActivity?
        activity!!.setSupportActionBar(toolbar)
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setHomeButtonEnabled(true)
        }
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.title = title
        }
        // Leaving through the navigation arrow pops back without calling the callback, so no
        // choice is reported.
        toolbar.setNavigationOnClickListener { fragmentInteractionListener?.nav?.popBack() }
    }

    // Maps each generated radio button id to the _id of its option
    private val radioIdToQuestionId = mutableMapOf<Int, String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClippyModalselectsearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarClippy, titleLabel)
        binding.searchLayout.hint = searchLabel
        // A leading line and space go above the first option, so with the line added after each
        // option every option sits between two lines.
        var divider = LinearLayout(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Sizes here are raw pixels, not dp, so the line is one pixel thick at any screen density.
        layoutParams.height = 1
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        divider.layoutParams = layoutParams
        divider.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mdtp_line_background
            )
        )
        binding.answers.addView(divider)
        var space = Space(context)
        space.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        space.layoutParams.height = 20
        binding.answers.addView(space)


        // An empty options array leaves only the leading line and space, with nothing to select.
        for (i in 0 until options.length()) {
            val option = options.getJSONObject(i)
            val optionId = option.getString("_id")
            // selected defaults to false and sets the view's selected state, which is separate
            // from the checked state the group reports, so no button starts checked.
            val selected = option.optBoolean("selected", false)
            val optionLabel = option.getString("label")
            val radioButton = AppCompatRadioButton(context)
            radioButton.text = optionLabel
            radioButton.isSelected = selected
            radioButton.setTextAppearance(context, R.style.Style16Grey50Regular)
            radioButton.setButtonDrawable(R.drawable.custom_checkbox_registration)
            radioButton.compoundDrawablePadding = 20
            radioButton.setPadding(10, 10, 20, 10)
            val params = RadioGroup.LayoutParams(context, null)
            params.setMargins(20, 20, 20, 20)
            radioButton.layoutParams = params
            binding.answers.addView(radioButton)
            // Read after addView, since a RadioGroup gives a radio button without an id a
            // generated one when it is added; this key is what the checked listener receives.
            radioIdToQuestionId[radioButton.id] = optionId

            space = Space(context)
            space.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            space.layoutParams.height = 20
            binding.answers.addView(space)
            divider = LinearLayout(context)
            val lineLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lineLayoutParams.height = 1
            lineLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            divider.layoutParams = layoutParams
            divider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mdtp_line_background
                )
            )
            binding.answers.addView(divider)
            space = Space(context)
            space.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            space.layoutParams.height = 20
            binding.answers.addView(space)
        }
        binding.answers.setOnCheckedChangeListener { radioGroup, ckeckedId ->
            val text = view.findViewById<AppCompatRadioButton>(ckeckedId).text.toString()
            val id = radioIdToQuestionId[ckeckedId]
            cb(id!!, text)
            // The callback runs before popBack, so it receives the choice while this fragment is
            // still on the back stack.
            fragmentInteractionListener?.nav?.popBack()
        }
    }

    override fun onBackPressed(): Boolean {
        // Pops the fragment without calling the callback and returns true.
        fragmentInteractionListener?.nav?.popBack()
        return true
    }
}
