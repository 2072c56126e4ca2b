/*
 * Renders one consent row as a pair of tappable yes/no views, plus a coloured type indicator, a
 * title, a subtitle, a warning and, in view-only mode, a confirmed or not-confirmed badge. Callers
 * first call setType, which installs the tap listeners and paints and records the type colours.
 * Then setClicked stores value and canModify and paints the pair through changeState. Taps go
 * through changeState with the warning check on, then notify the ClickChange listener. The value
 * field is the shared state that changeState writes and isAbilitated reads, and freezed turns
 * changeState into a no-op.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.NewMyConsensLayoutBinding
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPage
import it.daltalor.app.axa.com.daltalor.profile.KYCTankyouPageType

class NewConsensElementLayout(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Assigned only by setType, and read by setClicked when onlyView is true, so setType must run
     * before such a call.
     */
    lateinit var consensType: NewConsensType
    /**
     * Inflating with this as parent and attachToRoot true adds the layout as children of this
     * view; because binding is declared before init, the init listener can already use it.
     */
    private val binding = NewMyConsensLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Snapshot taken at the end of setType and restored by setClicked when canModify is false; it
     * stays null until setType runs.
     */
    var imageTint: ColorStateList? = null
    /**
     * Holds the type colour chosen in setType and is reused when editing is off; before setType it
     * is the colour int 0.
     */
    var separatorBarBackground = 0
    /**
     * Snapshot of the text colours taken at the end of setType, after the type colour has been
     * applied; restored when canModify is false.
     */
    var textColor: ColorStateList? = null
    var canModify = false
    /**
     * True means yes, false means no, null means no choice; written by setClicked and again by
     * changeState whenever either side is painted as selected.
     */
    var value: Boolean? = null
    var onlyView = false
    /**
     * Baseline for the warning check in changeState; nothing here assigns it, so callers set it
     * before taps matter.
     */
    var initialValue: Boolean? = null
    /**
     * Chooses which change is warned about: false warns when the value moves to no, true warns
     * when it moves to yes.
     */
    var invertedWarning = false
    var isChanged = false
    var warningDesc: String? = null
    var freezed = false
    /**
     * Must be set through setClickChangeListener before any tap while canModify is true, because
     * both tap listeners call it after changeState.
     */
    lateinit var clickChange: ClickChange

    init {
        // Opens the warning dialog with warningDesc only when the hosting context implements
        // OnFragmentInteractionListener and exposes a non-null nav; otherwise the safe calls make
        // the tap do nothing.
        binding.warningImage.setOnClickListener {
            ((context as? OnFragmentInteractionListener)
                ?.nav)?.openDialog(
                KYCTankyouPage(
                    KYCTankyouPageType.ECOLLABORATION_WARNING_MODIFICA_NO,
                    warningDesc
                )
            )
        }
    }

    /**
     * Paints clickedView with the yes drawables and oppositeView with the no drawables, each
     * according to its own state, and updates value on the way. Every caller passes yesRadio as
     * clickedView and noRadio as oppositeView. Each view must contain a TextView tagged TEXT,
     * whose colour is switched with the background.
     */
    private fun changeState(
        clickedView: View,
        oppositeView: View,
        clickedState: NewConsensState,
        oppositeState: NewConsensState,
        showWarning: Boolean = false
    ) {
        // When freezed is true the whole call returns without repainting, touching value or
        // updating the warning.
        if (!freezed) {
            when (clickedState) {
                NewConsensState.SELECTED -> {

                    clickedView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_new_consens_yes_selected)
                    // A selected yes side means the stored choice is yes.
                    value = true
                    clickedView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
                NewConsensState.SELECTED_VIEW -> {

                    clickedView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_new_consens_yes_selected_view
                        )
                    value = true
                    clickedView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
                // Unselected states leave value as it is, so when both sides are unselected, value
                // keeps whatever setClicked assigned, such as null.
                NewConsensState.NOT_SELECTED -> {

                    clickedView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_new_consens_yes_non_espresso
                        )
                    clickedView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.main_blue, null))
                }
                NewConsensState.NOT_SELECTED_VIEW -> {

                    clickedView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_new_consens_yes_non_espresso_view
                        )
                    clickedView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.greyState,
                                null
                            )
                        )
                }
                else -> {

                }
            }
            // The opposite side runs second, so a selected no side sets value to false after the
            // yes side has been painted.
            when (oppositeState) {
                NewConsensState.SELECTED -> {

                    oppositeView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_new_consens_no_selected)
                    value = false
                    oppositeView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))

                }
                NewConsensState.SELECTED_VIEW -> {

                    oppositeView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_new_consens_no_selected_view
                        )
                    value = false
                    oppositeView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))

                }
                NewConsensState.NOT_SELECTED -> {

                    oppositeView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_new_consens_no_non_espresso
                        )
                    oppositeView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(ResourcesCompat.getColor(resources, R.color.main_blue, null))

                }
                NewConsensState.NOT_SELECTED_VIEW -> {

                    oppositeView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_new_consens_no_non_espresso_view
                        )
                    oppositeView.findViewWithTag<TextView>("TEXT")
                        .setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.greyState,
                                null
                            )
                        )

                }
            }
            // Only the tap listeners pass showWarning as true; setClicked leaves the warning as
            // hideWarning set it.
            if (showWarning) {
                // Warn only when the choice moves away from the initial value in the warned direction
                val showText = when {
                    // Example: initialValue true and invertedWarning false; tapping no makes value
                    // false, which differs from the baseline and matches the warned direction, so
                    // the warning shows; tapping yes again restores equality and hides it.
                    value == initialValue -> false
                    (invertedWarning && value == true) ||
                            (!invertedWarning && value == false) -> true
                    else -> false
                }
                if (canModify && showText) {
                    binding.warning.visibility = VISIBLE
                } else binding.warning.visibility = GONE
            }
        }
    }

    /**
     * Also switches off clickability on both halves, so the tap listeners set in setType stop
     * firing while the row is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.yesRadio.isClickable = enabled
        binding.noRadio.isClickable = enabled
        super.setEnabled(enabled)
    }

    /**
     * Applies an externally supplied state without notifying clickChange. hideWarning defaults to
     * true, so a plain call clears any warning left over from earlier taps.
     */
    fun setClicked(canModify: Boolean, value: Boolean?, hideWarning: Boolean = true) {
        if (hideWarning) {
            binding.warning.visibility = GONE
        }

        // Both fields are stored before painting, because changeState and the colour block below
        // read them.
        this.value = value
        this.canModify = canModify
        if (onlyView) {
            // Only CERTIFICATO gets the green confirmed badge; every other type falls through to
            // the red not-confirmed badge.
            if (consensType == NewConsensType.CERTIFICATO) {

                binding.badgeText.text =
                    getRemoteString(
                        resources, R.string.label_new_consens_page_confermato
                    )
                binding.badgeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_green_consent
                    )
                )
                binding.badgeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ecollaboration_confermato
                    )
                )
                binding.badge.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.new_consens_contatto_confermato
                )

            } else {

                binding.badgeText.text =
                    getRemoteString(
                        resources, R.string.label_new_consens_page_non_confermato
                    )
                binding.badgeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_red_consent
                    )
                )
                binding.badgeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ecollaboration_non_confermato
                    )
                )
                binding.badge.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.new_consens_contatto_non_confermato
                )

            }
            // In view-only mode the yes/no pair is hidden entirely and the badge replaces it.
            binding.consensContainer.visibility = GONE
            binding.badge.visibility = VISIBLE
        } else {
            binding.consensContainer.visibility = VISIBLE
            // Editable and not freezed uses the interactive drawables; otherwise it uses the
            // view-only ones. If freezed is true, changeState returns at once, so the pair keeps
            // its previous look.
            when (value) {
                true -> {
                    if (canModify && !freezed) {
                        changeState(
                            binding.yesRadio,
                            binding.noRadio,
                            NewConsensState.SELECTED,
                            NewConsensState.NOT_SELECTED
                        )
                    } else {
                        changeState(
                            binding.yesRadio,
                            binding.noRadio,
                            NewConsensState.SELECTED_VIEW,
                            NewConsensState.NOT_SELECTED_VIEW
                        )
                    }
                }
                false -> {
                    if (canModify && !freezed) {
                        changeState(
                            binding.yesRadio,
                            binding.noRadio,
                            NewConsensState.NOT_SELECTED,
                            NewConsensState.SELECTED
                        )
                    } else {
                        changeState(
                            binding.yesRadio,
                            binding.noRadio,
                            NewConsensState.NOT_SELECTED_VIEW,
                            NewConsensState.SELECTED_VIEW
                        )
                    }
                }
                else -> {
                    // With no choice, both halves are painted unselected and value stays null.
                    if (canModify && !freezed) {
                        changeState(
                            binding.yesRadio,
                            binding.noRadio,
                            NewConsensState.NOT_SELECTED,
                            NewConsensState.NOT_SELECTED
                        )
                    } else {
                        changeState(
                            binding.yesRadio,
                            binding.noRadio,
                            NewConsensState.NOT_SELECTED_VIEW,
                            NewConsensState.NOT_SELECTED_VIEW
                        )
                    }
                }
            }
        }
        // While editable, the indicator uses fixed grey and blue colours; otherwise it restores
        // the colours that setType captured.
        if (canModify) {
            binding.image.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey80))
            binding.separatorBar.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.main_blue
                )
            )
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.grey80))
        } else {
            binding.image.imageTintList = imageTint
            binding.separatorBar.setBackgroundColor(separatorBarBackground)
            binding.text.setTextColor(textColor)
        }
    }

    /**
     * Loads the title from resources via getRemoteString and leaves visibility unchanged, so a
     * title hidden by an empty setTitle(String) stays hidden.
     */
    fun setTitle(stringId: Int) {
        binding.title.text = getRemoteString(
            context.resources, stringId
        )
    }

    /**
     * Records the type, installs the tap listeners and paints the type indicator; call it before
     * setClicked so the colour snapshot and consensType are in place.
     */
    fun setType(type: NewConsensType) {
        this.consensType = type
        // Taps are ignored unless canModify is true; setEnabled(false) blocks them earlier by
        // making the view unclickable.
        binding.yesRadio.setOnClickListener {
            if (canModify) {
                // A yes tap selects the yes side and unselects the no side, so value becomes true
                // and the warning check runs.
                changeState(
                    binding.yesRadio,
                    binding.noRadio,
                    NewConsensState.SELECTED,
                    NewConsensState.NOT_SELECTED,
                    true
                )
                // Called even when freezed is true, although changeState has then left the view
                // and value unchanged.
                clickChange.onClickChange()
            }
        }
        binding.noRadio.setOnClickListener {
            if (canModify) {
                changeState(
                    binding.yesRadio,
                    binding.noRadio,
                    NewConsensState.NOT_SELECTED,
                    NewConsensState.SELECTED,
                    true
                )
                clickChange.onClickChange()
            }
        }
        // Each type sets its icon and label, and one colour used for the label, the separator bar
        // and the stored separatorBarBackground.
        when (type) {

            NewConsensType.NON_ESPRESSO -> {
                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.new_consens_edit
                    )
                )
                binding.text.text =
                    getRemoteString(
                        context.resources, R.string.label_new_consens_page_consenso_non_espresso
                    )
                // Stored so that setClicked can restore this colour when editing is off.
                separatorBarBackground =
                    ContextCompat.getColor(context, R.color.burnt_sienna)
                binding.text.setTextColor(separatorBarBackground)
                binding.separatorBar.setBackgroundColor(separatorBarBackground)
            }
            NewConsensType.CERTIFICATO -> {

                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.new_consens_shield_green
                    )
                )
                binding.text.text =
                    getRemoteString(
                        context.resources, R.string.label_new_consens_page_consenso_certificato
                    )
                separatorBarBackground =
                    ContextCompat.getColor(context, R.color.new_green_consent)
                binding.text.setTextColor(separatorBarBackground)
                binding.separatorBar.setBackgroundColor(separatorBarBackground)
            }
            NewConsensType.NON_CERTIFICATO -> {

                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.new_consens_shield
                    )
                )
                binding.text.text =
                    getRemoteString(
                        context.resources, R.string.label_new_consens_page_consenso_non_certificato
                    )
                separatorBarBackground =
                    ContextCompat.getColor(context, R.color.burnt_sienna)
                binding.text.setTextColor(separatorBarBackground)
                binding.separatorBar.setBackgroundColor(separatorBarBackground)
            }
            NewConsensType.NON_CERTIFICABILE -> {

                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.new_consens_alert
                    )
                )
                binding.text.text =
                    getRemoteString(
                        context.resources, R.string.label_new_consens_page_consenso_non_certificabile
                    )
                separatorBarBackground =
                    ContextCompat.getColor(context, R.color.new_red_consent)
                binding.text.setTextColor(separatorBarBackground)
                binding.separatorBar.setBackgroundColor(separatorBarBackground)
            }
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE -> {

                binding.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.new_consens_alert
                    )
                )
                binding.text.text =
                    getRemoteString(
                        context.resources,
                        R.string.label_new_consens_page_consenso_non_espresso_non_certificabile
                    )
                separatorBarBackground =
                    ContextCompat.getColor(context, R.color.new_red_consent)
                binding.text.setTextColor(separatorBarBackground)
                binding.separatorBar.setBackgroundColor(separatorBarBackground)
            }
        }
        // The tint is read back as the layout currently has it, because setType never sets one;
        // calling this after an editable setClicked would capture the grey tint instead.
        imageTint = binding.image.imageTintList
        textColor = binding.text.textColors
    }

    /**
     * An empty string hides the title instead of showing a blank line.
     */
    fun setTitle(text: String) {
        if (text.isNotEmpty()) {
            binding.title.text = text
            binding.title.visibility = VISIBLE
        } else binding.title.visibility = GONE
    }

    /**
     * Returns the current choice as true, false or null, including changes made by taps.
     */
    fun isAbilitated() = value

    fun setClickChangeListener(clickChange: ClickChange) {
        this.clickChange = clickChange
    }

    fun setSubtitle(text: Spanned) {
        binding.subtitle.text = text
    }

    /**
     * Notified after each tap that passes the canModify check.
     */
    interface ClickChange {
        fun onClickChange()
    }

    /**
     * Shows only the current choice, as reported by isAbilitated.
     */
    override fun toString(): String {
        return "NewConsensElementLayout(isAbilitated=${isAbilitated()})"
    }

}
