/*
 * Consent row with a description, yes and no radio buttons and an info control, built through view
 * binding. Callers choose a mode with setClicked or setClickedForModifyGraphometric. In editable
 * modes the buttons report each click through clickChange. In read-only mode the buttons are
 * locked and the stored answer is shown by color. The answer is read back from the buttons'
 * checked state through isAbilitated and isGranted. clickChange is lateinit, so
 * setClickChangeListener must run before any click listener fires.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.MyConsensLayoutBinding

class ConsensElementLayout(
    context: Context?,
    attrs: AttributeSet? = null,
) :
    LinearLayout(context, attrs) {
    private val binding: MyConsensLayoutBinding = MyConsensLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var clickChange: ClickChange
    interface ClickChange {
        fun onClickChange()
    }

    /**
     * In graphometric edit mode the stored answer is shown and yes is disabled and greyed, so only
     * no stays active; tapping no unchecks yes and notifies clickChange. Otherwise the row becomes
     * read-only.
     */
    fun setClickedForModifyGraphometric(isModifyGraphometric:Boolean, consensValue: Boolean?) {
        if (isModifyGraphometric){
            setClickableConsens(consensValue)

            binding.yesRadio.isActivated=false
            binding.yesRadio.isEnabled=false
            binding.yesRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.grey50, null))

            binding.noRadio.setOnClickListener {
                binding.yesRadio.isChecked=false
                clickChange.onClickChange()
            }
        }else{
            setClickedForVisibility(consensValue)
        }


    }

    /**
     * Maps the three-state value onto the two buttons: true checks yes, false checks no, and null
     * leaves both unchecked so that isGranted reports false.
     */
    fun setClickableConsens(consensValue: Boolean?){
        when (consensValue) {
            true -> {
                binding.yesRadio.isChecked=true
                binding.noRadio.isChecked=false

            }
            false -> {
                binding.yesRadio.isChecked=false
                binding.noRadio.isChecked=true
            }
            else -> {
                binding.yesRadio.isChecked=false
                binding.noRadio.isChecked=false
            }
        }
    }

    fun setClicked(isModify:Boolean, consensValue: Boolean?) {
        if (isModify)
            setClickedForModify(consensValue)
        else
            setClickedForVisibility(consensValue)

    }


    fun setClickedForModify(consensValue: Boolean?) {
        listOf(binding.yesRadio, binding.noRadio).forEach {
            it.isClickable=true
        }

        setClickableConsens(consensValue)

        // Each listener sets both buttons explicitly, so exactly one is checked after any tap, and
        // then notifies clickChange.
        binding.yesRadio.setOnClickListener {
            binding.yesRadio.isChecked=true
            binding.noRadio.isChecked=false
            clickChange.onClickChange()
        }

        binding.noRadio.setOnClickListener {
            binding.yesRadio.isChecked=false
            binding.noRadio.isChecked=true
            clickChange.onClickChange()
        }
    }

    fun setClickedForVisibility(consensValue: Boolean?){
        listOf(binding.yesRadio, binding.noRadio).forEach {
            it.isClickable=false
        }
        setVisibilityConsens(consensValue)
    }

    /**
     * Highlights the chosen answer in main_blue and greys the other one; for null both turn grey.
     * Example: false checks no, colors it blue and greys yes.
     */
    fun setVisibilityConsens(consensValue: Boolean?){
        setClickableConsens(consensValue)
        when (consensValue){
            true -> {
                binding.yesRadio.isChecked = true
                binding.yesRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.main_blue, null))
                binding.noRadio.isActivated=false
                binding.noRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.grey50, null))
            }
            false -> {
                binding.yesRadio.isActivated=false
                binding.yesRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.grey50, null))
                binding.noRadio.isChecked=true
                binding.noRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.main_blue, null))
            }
            else -> {
                binding.yesRadio.isActivated=false
                binding.yesRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.grey50, null))
                binding.noRadio.isActivated=false
                binding.noRadio.setTextColor(ResourcesCompat.getColor(resources, R.color.grey50, null))
            }
        }

    }

    /**
     * Besides the container's own enabled state, this turns click handling on or off for both
     * buttons.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.yesRadio.isClickable = enabled
        binding.noRadio.isClickable = enabled
        super.setEnabled(enabled)
    }
    fun isAbilitated(): Boolean {
        return binding.yesRadio.isChecked
    }

    /**
     * True once either answer is set; for example, yes unchecked with no checked still counts as
     * granted.
     */
    fun isGranted(): Boolean {
        return binding.yesRadio.isChecked || binding.noRadio.isChecked
    }

    override fun toString(): String {
        return "ConsensElementLayout(isAbilitated=${isAbilitated()},isGranted=${isGranted()})"
    }

    /**
     * The argument is a string resource id resolved through getRemoteString; the yes and no labels
     * are refreshed the same way.
     */
    fun setText(text: Int) {
        binding.descriptionConsens.text = getRemoteString(context.resources, text)
        binding.yesRadio.text = getRemoteString(context.resources, R.string.label_profile_my_consens_yes)
        binding.noRadio.text = getRemoteString(context.resources, R.string.label_profile_my_consens_no)
    }

    @Suppress("unused")
    fun setClickChangeListener(clickChange: ClickChange) {
        this.clickChange = clickChange
    }

    @Suppress("unused")
    fun setItemElementClickListener(item: View.OnClickListener) {
        // The supplied listener is attached to the info control, not to the whole row.
        binding.infoConsens.setOnClickListener(item)
    }
}
