/*
 * Fills one trip row from a FeaturesByTripsData.Trip: the municipality name as its title, plus a
 * man-made block and a natural-event block. Each block has an icon chosen by score type and a
 * numeric score. setUp can run again on the same view because it hides both blocks first and then
 * shows only those whose score type is present.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.TelematicsAccordionBinding
import daltalor.graphql.api.fragment.FeaturesByTripsData
import daltalor.graphql.api.type.TripScoreEnum

@StabilityInferred(parameters = 0)
class TelematicsAccordion constructor( context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    var binding : TelematicsAccordionBinding = TelematicsAccordionBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Returns the view itself so the caller can add it straight to a parent.
     */
    fun setUp(trip : FeaturesByTripsData.Trip) : View{
        binding.title.setText(trip.municipalityName)
        binding.manContainer.visibility = View.GONE
        binding.naturalContainer.visibility = View.GONE
        val manMadeScoreType = trip.manMadeScoreType
        if (manMadeScoreType != null) {
            binding.manContainer.visibility = View.VISIBLE
            // HIGH, MEDIUM and LOW map to the _4, _6 and _8 icons, and any other value falls back
            // to the _4 icon.
            binding.manMadeImg.setImageResource(when(manMadeScoreType)  {
                 TripScoreEnum.HIGH -> R.drawable.man_made_4
                 TripScoreEnum.MEDIUM -> R.drawable.man_made_6
                 TripScoreEnum.LOW -> R.drawable.man_made_8
                    else -> R.drawable.man_made_4
                })
        }

        // The score text is set whenever the score is non-null, even if its block stays hidden
        // because the type is null. A fractional score such as 7.9 shows as 7.
        trip.manMadeScore?.let { binding.valueManMade.setText(it.toInt().toString()) }


        val naturalMadeType = trip.naturalScoreType
        if (naturalMadeType != null) {
            binding.naturalContainer.visibility = View.VISIBLE
            binding.naturalImg.setImageResource(when(naturalMadeType) {
                TripScoreEnum.HIGH -> R.drawable.natural_event_4
                TripScoreEnum.MEDIUM ->R.drawable.natural_event_6
                TripScoreEnum.LOW -> R.drawable.natural_event_8
                else -> {R.drawable.man_made_4}
            })

        }
        trip.naturalScore?.let { binding.valueNaturalMade.setText(it.toInt().toString()) }


        return this
    }
}
