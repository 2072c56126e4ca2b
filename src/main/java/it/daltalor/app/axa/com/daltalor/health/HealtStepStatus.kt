/*
 * Draws a three-step claim progress tracker from an inflated layout. setup maps up to three
 * tracking records, by list position, onto the first, second and third step. setStep then uses get
 * to find that step's background image, content container and description label. It picks a tint
 * and a content view from the claim status code and then from the step's status string. Each
 * matched case clears the container and adds one new child, so a later setup call redraws the
 * steps without stacking views. showDesctiptions keeps a flag so that the description labels are
 * animated only when the requested state changes.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.setTint
import it.daltalor.app.axa.com.daltalor.databinding.HealtStepStatusBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingStep

import daltalor.graphql.api.type.ClaimStatusType

/**
 * Custom layout view that owns the inflated tracker layout and fills the three step slots on
 * request from setup.
 */
@StabilityInferred(parameters = 0)
class HealtStepStatus(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    /**
     * Last state applied by showDesctiptions; starting at true means a first call with the default
     * argument does nothing.
     */
    private var currentShowDesctiptions = true

    /**
     * Inflated with this view as parent and attached at once, so every step view exists before
     * setup or get runs.
     */
    private var binding: HealtStepStatusBinding =
        HealtStepStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nested types that group a step's views and name the three positions get can resolve.
     */
    companion object {
        // Plain holder bundling the three views of one step so setStep can address them without
        // knowing which slot it is.
        @StabilityInferred(parameters = 0)
        data class HealtStep(
            val background: ImageView,
            val container: RelativeLayout,
            val description: TextView
        )

        // Positions in the tracker; setup assigns list index 0, 1 and 2 to these in declaration
        // order.
        enum class Step {
            First,
            Second,
            Third
        }
    }

    /**
     * Builds the centred number label used by the FORTH_COMING and ACTIVE cases; callers may
     * override its white colour afterwards.
     */
    private fun createText(
        context: Context
    ): TextView = TextView(context).apply {
        typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)
        // Sized in sp so the number scales with the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(ContextCompat.getColor(context, R.color.white))

        // Wrap-content params let the label keep its natural size, so the centring rule below
        // places it in the middle of the container.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layoutParams = params
    }

    /**
     * Applies one record to one slot: the description text first, then background tint and
     * container content from the status pair.
     */
    private fun setStep(
        step: Step,
        details: TrackingStep
    ) {
        val view = get(step)

        // Set before the status checks, so the name updates even when the status code or status
        // string matches no case below.
        view.description.text = details.name

        // Any status code outside the three groups below reaches the empty else branch and leaves
        // the tint and container as they were.
        when (details.lastevstatuscode) {
            // All of these codes share one look: white for pending, green for active, and a check
            // icon when completed.
            ClaimStatusType.OP,
            ClaimStatusType.IP,
            ClaimStatusType.AU,
            ClaimStatusType.NA,
            ClaimStatusType.PP,
            ClaimStatusType.PT,
            ClaimStatusType.OK -> {
                // Matched as exact strings; any other value, for example a lower-case "active",
                // changes neither background nor container.
                when (details.status) {
                    "FORTH_COMING" -> {
                        // Pending step: white background with the number shown in the main blue
                        // colour, since white text would not show on white.
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.white
                            )
                        )

                        // Clearing first keeps exactly one child in the container after each
                        // matched case, so calling setup again does not pile up labels.
                        view.container.removeAllViews()

                        view.container.addView(
                            createText(context).apply {
                                // The step number is shown as text, so progressNumber 2 becomes
                                // the label "2".
                                text = "${details.progressNumber}"
                                setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                            }
                        )
                    }

                    "ACTIVE" -> {
                        // Active step: green background with the default white number from
                        // createText.
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.green_button
                            )
                        )

                        view.container.removeAllViews()
                        view.container.addView(
                            createText(context).apply {
                                text = "${details.progressNumber}"
                            }
                        )
                    }

                    "COMPLETED" -> {
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.white
                            )
                        )

                        // The number is swapped for an icon, so a finished step shows no number.
                        view.container.removeAllViews()
                        view.container.addView(
                            ImageView(context).apply {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_checked
                                    )
                                )

                                ((layoutParams as? RelativeLayout.LayoutParams) ?: RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )).let { params ->
                                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                    layoutParams = params
                                }
                            }
                        )
                    }
                }
            }

            // KO matches the first group for pending and active steps and differs only when
            // completed.
            ClaimStatusType.KO -> {
                when (details.status) {
                    "FORTH_COMING" -> {
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.white
                            )
                        )

                        view.container.removeAllViews()

                        view.container.addView(
                            createText(context).apply {
                                text = "${details.progressNumber}"
                                setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                            }
                        )
                    }

                    "ACTIVE" -> {
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.green_button
                            )
                        )

                        view.container.removeAllViews()
                        view.container.addView(
                            createText(context).apply {
                                text = "${details.progressNumber}"
                            }
                        )
                    }

                    "COMPLETED" -> {
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.white
                            )
                        )

                        view.container.removeAllViews()
                        view.container.addView(
                            ImageView(context).apply {
                                // Completed step of a KO claim shows a close icon tinted alert red
                                // instead of a check.
                                setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.ic_close_white)
                                        ?.setTint(context, R.color.alert_red)
                                )

                                // Match-parent params make this icon fill the container, unlike
                                // the wrap-content check icon of the first group.
                                val params = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT
                                )
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                                layoutParams = params
                            }
                        )
                    }
                }
            }

            // IR differs from the first group in using a yellow active background and a different
            // completed icon.
            ClaimStatusType.IR -> {
                when (details.status) {
                    "FORTH_COMING" -> {
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.white
                            )
                        )

                        view.container.removeAllViews()

                        view.container.addView(
                            createText(context).apply {
                                text = "${details.progressNumber}"
                                setTextColor(ContextCompat.getColor(context, R.color.main_blue))
                            }
                        )
                    }

                    "ACTIVE" -> {
                        // Active step of an IR claim: yellow background instead of green, with the
                        // number forced to white.
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.attention_yellow
                            )
                        )

                        view.container.removeAllViews()
                        view.container.addView(
                            createText(context).apply {
                                text = "${details.progressNumber}"
                                setTextColor(ContextCompat.getColor(context, R.color.white))
                            }
                        )
                    }

                    "COMPLETED" -> {
                        view.background.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_step_background)?.setTint(
                                context,
                                R.color.white
                            )
                        )

                        view.container.removeAllViews()
                        view.container.addView(
                            ImageView(context).apply {
                                // Completed step of an IR claim uses the step check drawable,
                                // untinted, sized to fill the container.
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_step_checked
                                    )
                                )

                                val params = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT
                                )
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                                layoutParams = params
                            }
                        )
                    }
                }
            }

            else -> {
                /// do nothing
            }
        }
    }

    /**
     * Builds a new holder on each call from the binding's views; the else branch serves Third, so
     * every Step value resolves.
     */
    fun get(
        reference: Step
    ): HealtStep = when (reference) {
        Step.First -> HealtStep(
            background = binding.firstBg,
            container = binding.firstContainer,
            description = binding.firstDescription
        )

        Step.Second -> HealtStep(
            background = binding.secondBg,
            container = binding.secondContainer,
            description = binding.secondDescription
        )

        else -> HealtStep(
            background = binding.thirdBg,
            container = binding.thirdContainer,
            description = binding.thirdDescription
        )
    }

    /**
     * Fills the slots in order from the list; a null entry, or a list shorter than three, leaves
     * the matching slot as it was.
     */
    fun setup(
        steps: List<TrackingStep?>
    ) {
        // An empty list returns before any step is touched.
        if (steps.isEmpty()) {
            return
        }

        // Example: for [a, null] the first slot gets a, the null second entry is skipped, and the
        // size checks keep index 2 from being read.
        steps[0]?.let {
            setStep(Step.First, it)
        }

        // Size checks guard the index reads, so a one-element list never reaches steps[1].
        if (steps.size >= 2) {
            steps[1]?.let {
                setStep(Step.Second, it)
            }
        }

        if (steps.size >= 3) {
            steps[2]?.let {
                setStep(Step.Third, it)
            }
        }
    }

    /**
     * Changes the description labels only when the requested state differs from the stored one,
     * avoiding repeated animations.
     */
    fun showDesctiptions(enabled: Boolean = true) {
        if (enabled == currentShowDesctiptions) {
            return
        }

        // Stored before the animations start, so a second call with the same value returns early
        // at the check above.
        currentShowDesctiptions = enabled

        // Walks every Step value through get, so all three description labels change together.
        Step.values().forEach { step ->
            get(step).apply {
                if (enabled) {
                    description.fadeOut()
                } else {
                    description.fadeIn()
                }
            }
        }
    }
}
