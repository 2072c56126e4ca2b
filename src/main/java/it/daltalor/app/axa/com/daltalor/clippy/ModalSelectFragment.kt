/*
 * Shows a full-screen list of options read from a JSON array and returns the user's picks through
 * cb, as a map from each option's _id to its label. In multi-choice mode each option is a CheckBox
 * in answersContainer, its listener keeps result current, and the confirm button sends result and
 * closes the screen. In single-choice mode the options are radio buttons in the answers
 * RadioGroup, and the first check sends result and closes at once. radioIdToQuestionId links each
 * generated view id back to its option _id.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Space
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.ClippyModalselectFragmentBinding
import org.json.JSONArray

/**
 * Each entry in options needs string _id and label fields and may have a boolean selected field;
 * getString throws JSONException if _id or label is missing.
 */
class ModalSelectFragment(
    private val multiChoice: Boolean,
    val titleLabel: String,
    val options: JSONArray,
    val cb: (command: Map<String, String>) -> Unit,
) : BaseFragment() {
    private lateinit var binding: ClippyModalselectFragmentBinding

    /**
     * This map is filled while the buttons are built, and the listeners read it with getValue,
     * which throws for an id that was never added.
     */
    private val radioIdToQuestionId = mutableMapOf<Int, String>()
    /**
     * An insertion-ordered map from chosen _id to label that is handed to cb; in multi-choice
     * mode, unchecking an option removes its entry.
     */
    private val result = mutableMapOf<String, String>()

    /**
     * Every generated row goes to the plain container in multi-choice mode and to the RadioGroup
     * otherwise, so that all radio buttons share one group and only one can be checked.
     */
    private fun addView(view: View) {
        if (multiChoice) {
            binding.answersContainer.addView(view)
        } else {
            binding.answers.addView(view)
        }
    }

    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)

        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = title
        }

        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.popBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ClippyModalselectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (multiChoice) {
            binding.confermaContainer.visibility = View.VISIBLE
            binding.btnConferma.setOnClickListener {
                cb(result)
                fragmentInteractionListener?.nav?.popBack()
            }
        } else {
            (binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            binding.scrollView.setPadding(0, 0, 0, 0)
        }
        this.setToolbar(binding.toolbarClippy, titleLabel)

        val line1 = LinearLayout(context)
        val layoutParamsLinear = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This is a 1-pixel-high divider; sizes set on layout params are in pixels.
        layoutParamsLinear.height = 1
        layoutParamsLinear.width = ViewGroup.LayoutParams.MATCH_PARENT
        line1.layoutParams = layoutParamsLinear
        line1.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mdtp_line_background
            )
        )
        addView(line1)

        val space = Space(context)
        space.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        space.layoutParams.height = 20
        addView(space)
        // After the leading divider and space, each option adds four views in order: button,
        // 20-pixel space, divider, 20-pixel space. Three options therefore give 2 + 3 × 4 = 14
        // children.
        for (i in 0 until options.length()) {
            val item = options.getJSONObject(i)
            val qId = item.getString("_id")
            val qSelected = item.optBoolean("selected", false)
            val qLabel = item.getString("label")
            val button = if (multiChoice) {
                val checkbox = CheckBox(context)
                checkbox
            } else {
                val rb = AppCompatRadioButton(context)
                rb
            }
            // The unique id lets the RadioGroup report which button was checked, and it is the key
            // into radioIdToQuestionId.
            button.id = View.generateViewId()
            button.text = qLabel
            button.isSelected = qSelected
            button.setTextAppearance(context, R.style.Style16Grey50Regular)
            button.setButtonDrawable(R.drawable.custom_checkbox_registration)
            button.compoundDrawablePadding = 20
            button.setPadding(10, 10, 20, 10)
            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(20, 20, 20, 20)
            button.layoutParams = layoutParams
            addView(button)
            radioIdToQuestionId[button.id] = qId

            if (multiChoice) {
                // Checking a box stores its label under the option _id, and unchecking removes
                // that entry, so result tracks the boxes that are checked.
                button.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        val qId = radioIdToQuestionId.getValue(button.id)
                        result[qId] = button.text.toString()
                    } else {
                        val qId = radioIdToQuestionId.getValue(button.id)
                        result.remove(qId)
                    }
                }
            }

            val space = Space(context)
            space.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            space.layoutParams.height = 20
            addView(space)
            val line = LinearLayout(context)
            val lineParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lineParams.height = 1
            lineParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            line.layoutParams = layoutParamsLinear
            line.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mdtp_line_background
                )
            )
            addView(line)

            val space2 = Space(context)
            space2.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            space2.layoutParams.height = 20
            addView(space2)
        }

        // In multi-choice mode the RadioGroup gets no children and is hidden; in single-choice
        // mode it is also hidden when options is empty.
        if (binding.answers.childCount == 0) {
            binding.answers.visibility = View.GONE
        } else {
            // In single-choice mode this fires on the first check: the chosen _id and label go
            // into result, cb receives it, and the screen closes, with no confirm step.
            binding.answers.setOnCheckedChangeListener { _, checkedId ->
                val selectedBtn = view.findViewById<AppCompatRadioButton>(checkedId)

                if (selectedBtn.isSelected || !multiChoice) {
                    val qId = radioIdToQuestionId.getValue(checkedId)
                    result[qId] = selectedBtn.text.toString()
                }
                cb(result)
                fragmentInteractionListener?.nav?.popBack()
            }
        }
    }

    /**
     * The back press is consumed by closing the screen; cb is not called, so no choice is sent.
     */
    override fun onBackPressed(): Boolean {
        fragmentInteractionListener?.nav?.popBack()
        return true
    }
}
