/*
 * Renders one claim step as a row that expands or collapses to show its detail cards, styled by
 * the step's statusCode. setUp must run first: it stores the SectionStep, applies the initial
 * style, fills stepList with one card per item and an optional CAI download card, and installs the
 * click toggle. collapse and expand animate stepList's height, update the arrow and status icons,
 * and flip the shared `open` flag. The click listener reads that flag to choose the direction.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setText
import it.daltalor.app.axa.com.daltalor.databinding.ClaimExpandableLayoutBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.SectionStep

class ClaimStepExpandableListElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated once in init and attached to this view, so the layout's views are children of this
     * LinearLayout.
     */
    private val binding: ClaimExpandableLayoutBinding
    /**
     * Written only by collapse and expand. The root click listener reads it to decide which one to
     * call next.
     */
    var open = false
    /**
     * collapse and expand read statusCode from it, so calling either before setUp assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var element: SectionStep


    init {
        binding =
            ClaimExpandableLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shrinks v linearly from its current measured height to nothing, then hides it.
     */
    private fun collapse(v: View) {

        val initialHeight = v.measuredHeight
        open = false
        binding.btnOpen.rotation = 180f
        binding.btnOpen.alpha = 0.5f
        // A statusCode other than these three leaves the icons as they were.
        when (element.statusCode) {
            "COMPLETED" -> {
                binding.closedimage.visibility = View.VISIBLE
                binding.topsepitem.visibility = View.GONE
                binding.openimage.visibility = View.GONE
            }
            "ACTIVE" -> {
                binding.closedimage.visibility = View.GONE
                binding.topsepitem.visibility = View.GONE
                binding.openimage.visibility = View.VISIBLE
            }
            "FORTH_COMING" -> {
                binding.closedimage.visibility = View.GONE
                binding.topsepitem.visibility = View.GONE
                binding.openimage.visibility = View.GONE
            }
        }
        val a = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // On the final frame the view is hidden rather than given height 0. expand later
                // resets the height to 1 before growing it again.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // For example, initialHeight 300 at interpolatedTime 0.25 gives 300 - 75 = 225
                    // pixels.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            // Returning true tells the framework that this animation changes the view's bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // The duration is one millisecond per dp of height. For example, 300 px at density 2.0
        // gives 150 ms; a zero-height view animates in 0 ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Grows v from 1 pixel to its full content height and leaves it at WRAP_CONTENT afterwards.
     */
    private fun expand(v: View) {
        // Measures at the parent's current width with unbounded height to find the full content
        // height. v must have a View parent for the cast to succeed.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight
        open = true
        binding.btnOpen.rotation = 0f
        binding.btnOpen.alpha = 1f
        // When expanded, an ACTIVE step shows topsepitem instead of openimage, the reverse of
        // collapse.
        when (element.statusCode) {
            "COMPLETED" -> {
                binding.closedimage.visibility = View.VISIBLE
                binding.topsepitem.visibility = View.GONE
                binding.openimage.visibility = View.GONE
            }
            "ACTIVE" -> {
                binding.closedimage.visibility = View.GONE
                binding.topsepitem.visibility = View.VISIBLE
                binding.openimage.visibility = View.GONE
            }
            "FORTH_COMING" -> {
                binding.closedimage.visibility = View.GONE
                binding.topsepitem.visibility = View.GONE
                binding.openimage.visibility = View.GONE
            }
        }


        // Start from a minimal height, then grow to the measured height
        v.layoutParams.height = 1
        // Made visible before the animation starts, so that the growing frames are drawn.
        v.visibility = View.VISIBLE
        val a = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // For example, targetHeight 400 at interpolatedTime 0.5 gives 200 pixels. The last
                // frame switches to WRAP_CONTENT, so later content changes still resize the view.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Same dp-to-milliseconds rule as collapse.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Binds a SectionStep to this row and returns the row itself so the call can be chained.
     */
    @SuppressLint("SetTextI18n")
    fun setUp(
        e: SectionStep,
        downloadCai: DownloadCaiListener,
        uploadDocument: UploadDocumentListener,
        isTabletAndNavigationViewVisible: Boolean
    ): ClaimStepExpandableListElement {
        this.element = e
        // Both fonts are loaded once here and captured by the click listener below.
        val bold = ResourcesCompat.getFont(this.context, R.font.source_sans_pro_bold)
        val normal = ResourcesCompat.getFont(this.context, R.font.source_sans_pro_light)
        // Only ACTIVE steps start expanded. The collapse or expand call here also sets `open`,
        // which the first tap then reverses.
        when (element.statusCode) {
            "COMPLETED" -> {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.grey96))
                collapse(binding.stepList)
                binding.titleElement.typeface = normal
            }
            "ACTIVE" -> {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                expand(binding.stepList)
                binding.titleElement.typeface = bold
            }
            "FORTH_COMING" -> {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.grey96))
                collapse(binding.stepList)
                binding.titleElement.typeface = normal
            }
        }
        // For example, step 2 named "Perizia" shows as "2 - Perizia".
        binding.titleElement.text = "${element.currentStep} - ${element.name}"
        // The header's description parts are joined with single spaces.
        binding.header.text = element.header.description.joinToString(" ").trim()
        // Ends up holding the last item card, so that its separator can be hidden when no CAI card
        // follows it.
        var divItem: View? = null
        // A null items list adds no cards.
        element.items?.forEach {
            val itemCard = inflate(context, R.layout.itemstepcard, null)
            divItem = itemCard
            itemCard.findViewById<TextView>(R.id.itemdate).text = it.date
            itemCard.findViewById<TextView>(R.id.itemdescription).text =
                it.description.joinToString(" ").trim()
            binding.stepList.addView(itemCard)
        }
        // The CAI card is added only for steps 1 to 3 with the flag set. For example, step 3 with
        // the flag shows it, while step 4 never does.
        if (element.currentStep <= 3 && element.isCaiGenerabileEnabled) {
            val downCardItem: View = inflate(context, R.layout.itemdownloadcaicard, null)
            downCardItem.findViewById<TextView>(R.id.view_download_caiitemdate).text = getRemoteString(resources,R.string.label_claim_detail_download_blue_model_title)
            downCardItem.findViewById<TextView>(R.id.button_download_cai).text =
                getRemoteString(resources,R.string.label_claim_detail_download_blue_model)
            // Both buttons only forward to the DownloadCaiListener, which decides what the action
            // does.
            downCardItem.findViewById<TextView>(R.id.button_download_cai)
                .setOnClickListener { downloadCai.downloadCai() }
            // Uses the project's setText extension, which takes the label together with a drawable
            // resource.
            downCardItem.findViewById<TextView>(R.id.button_attach_cai).setText(
                getRemoteString(downCardItem.resources,R.string.label_claims_attach_cai_button_title),
                R.drawable.ic_add_document
            )
            downCardItem.findViewById<TextView>(R.id.button_attach_cai)
                .setOnClickListener { downloadCai.openClippy() }
            binding.stepList.addView(downCardItem)


        } else divItem?.findViewById<FrameLayout>(R.id.separator)?.visibility = View.GONE
        // A manual toggle uses grey98 for the collapsed background, while setUp uses grey96 or
        // white depending on status.
        binding.root.setOnClickListener {
            if (open) {
                binding.root.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.grey98,
                        null
                    )
                )
                binding.btnOpen.alpha = 0.5f
                binding.btnOpen.animate().rotation(180f).start()
                collapse(binding.stepList)
                binding.titleElement.typeface = normal
            } else {
                binding.root.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                binding.btnOpen.alpha = 1f
                binding.btnOpen.animate().rotation(0f).start()
                expand(binding.stepList)
                binding.titleElement.typeface = bold
            }
        }
        // Returning this lets the caller add the configured row straight to its container.
        return this
    }
}
