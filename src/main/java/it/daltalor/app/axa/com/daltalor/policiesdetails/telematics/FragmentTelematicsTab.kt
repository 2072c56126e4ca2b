/*
 * Shows one record of aggregated driving data as one of two tabs: the latest reading or the
 * statistics. The secondary constructor stores the record in a field and puts the tab type in the
 * arguments. Once the view exists, onViewCreated and then every onResume hide both containers and
 * call the setup routine for the type. That routine makes its own container visible and fills the
 * shared widgets: score chart, score value and title, triumph label and date label. Enum values
 * are mapped to remote strings, colours and drawables, numbers are formatted with the Italian
 * locale, and the statistics path also draws a Compose bar chart from the km ratio.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.format
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentTelematicsTabBinding
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import daltalor.graphql.api.fragment.DailyAggDrivingData
import daltalor.graphql.api.type.DrivingScoreSubtitleType
import daltalor.graphql.api.type.DrivingScoreTitleType
import daltalor.graphql.api.type.DrivingStyleEnum
import daltalor.graphql.api.type.StreetScoreType

/**
 * data and type are fixed when the fragment is built, and type decides which of the two containers
 * gets filled. type is kept in the arguments; data cannot be, so a tab the system re-creates
 * without it removes itself.
 */
class FragmentTelematicsTab() : BaseFragment() {

    /**
     * The secondary constructor is the only place data is assigned. A tab built through the
     * no-argument constructor keeps it uninitialised, which onViewCreated and onResume check
     * before any setup runs.
     */
    constructor(data: DailyAggDrivingData, type: TelematicsTabType) : this() {
        this.data = data
        arguments = bundleOf(TYPE to type)
    }

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, so every read is
     * guarded by the isInitialized checks in the lifecycle methods.
     */
    lateinit var data: DailyAggDrivingData
    /**
     * The type is read from the arguments on every access. requireArguments throws when there is
     * no bundle, and a missing key yields null, which fails the cast to the non-null type.
     */
    val type get() = requireArguments().getSerializable(TYPE) as TelematicsTabType

    /**
     * Assigned in onCreateView; every setup method dereferences it, so they may only run after the
     * view has been inflated.
     */
    private lateinit var binding: FragmentTelematicsTabBinding

    /**
     * Resets the animation to its start, then caps its end at the given fraction, so each call
     * replays from zero up to the score instead of continuing from where the last run stopped.
     */
    private fun animateChart(
        to: Float
    ) {
        binding.chart.progress = .0f
        binding.chart.setMaxProgress(to)
        binding.chart.playAnimation()
    }

    /**
     * THIRTY, TWENTY and TEN each select a remote label. Any other value, null included, hides the
     * label and uses an empty middle part, but the text is still assigned.
     */
    private fun setTriumphLabel(subtitle: DrivingScoreSubtitleType?) {
        val formattedTrimphScore = when(subtitle){
            DrivingScoreSubtitleType.THIRTY -> resources.getRemoteString(R.string.label_rci_telematics_triumph_30)
            DrivingScoreSubtitleType.TWENTY-> resources.getRemoteString(R.string.label_rci_telematics_triumph_20)
            DrivingScoreSubtitleType.TEN -> resources.getRemoteString(R.string.label_rci_telematics_triumph_10)
            else -> {
                binding.triumphLabel.visibility = View.GONE
                ""
            }
        }

        // TextUtils.concat keeps the spans of its parts, so the bold styling of the middle score
        // survives between the two plain fragments.
        binding.triumphLabel.text = TextUtils.concat(
            resources.getRemoteString(R.string.label_rci_telematics_triumph_avg1),
            formattedTrimphScore.bold(context = requireContext()),
            resources.getRemoteString(R.string.label_rci_telematics_triumph_avg2)
        )
    }

    private fun setUpUiLastRelevation() {

        setTriumphLabel(data.drivingScoreSubtitleType)
        // The score is divided by ten to get the chart's progress fraction: a score of 7 gives 7 *
        // 10 / 100 = 0.7, and 10 gives 1.0. A null score skips the animation entirely.
        data.drivingScore?.let { animateChart(it.toFloat() * 10 / 100f) }
        // With the Italian locale the decimal separator is a comma, so 7.5 is shown as "7,5". A
        // null score leaves the text null.
        binding.valueChart.text =  data.drivingScore?.let { NumberFormat.getNumberInstance(Locale.ITALIAN).format(it) }
        binding.ultimaRilevazioneContainer.visibility = View.VISIBLE
        val dateString = data.checkDate
        // The day string is parsed as year-month-day and rewritten as day/month/year by the
        // project's format extension. A null checkDate leaves the formatted part null.
        val date = dateString?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.ITALIAN).parse(it) }
        val dateFormatted = date?.format("dd/MM/yyyy")
        binding.dateLabel.text = TextUtils.concat(
            resources.getRemoteString(R.string.label_rci_telematics_score_date),
            dateFormatted?.bold(context = requireContext())
        )
        // Colour, and the image below, follow accTitleType, while the label text and the info text
        // follow accSuggestType. Any value other than VIRTUOUS or BALANCED, null included, gives
        // red.
        binding.accTitleType.setTextColor(
            when (data.accTitleType) {
                DrivingStyleEnum.VIRTUOUS -> ContextCompat.getColor(requireContext(), R.color.telematics_green)
                DrivingStyleEnum.BALANCED -> ContextCompat.getColor(requireContext(), R.color.telematics_mustard)
                else -> ContextCompat.getColor(requireContext(), R.color.telematics_red)
            }
        )
        binding.accTitleType.text = when (data.accSuggestType) {
            DrivingStyleEnum.VIRTUOUS -> resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous)
            DrivingStyleEnum.BALANCED -> resources.getRemoteString(R.string.label_rci_telematics_acc_balanced)
            DrivingStyleEnum.EXTREME -> resources.getRemoteString(R.string.label_rci_telematics_acc_extreme)
            else -> null
        }?.bold(context = requireContext())

        // VIRTUOUS and EXTREME have their own images; BALANCED, null and any other value share the
        // middle image.
        binding.accImgType.setImageResource(
            when (data.accTitleType) {
                DrivingStyleEnum.VIRTUOUS -> R.drawable.rci_telematica_accelerate1
                DrivingStyleEnum.EXTREME -> R.drawable.rci_telematica_accelerate3
                else -> R.drawable.rci_telematica_accelerate2
            }
        )
        // VIRTUOUS gets a three-part text ending in a newline. BALANCED appends the virtuous label
        // in bold, and EXTREME appends the balanced label in bold. Any other value clears the
        // text.
        binding.valueInfo.text = when (data.accSuggestType) {
            DrivingStyleEnum.VIRTUOUS -> TextUtils.concat(
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous_info2),
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous2).bold(context = requireContext()),
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous_info3)+"\n"
            )

            DrivingStyleEnum.BALANCED -> TextUtils.concat(
                resources.getRemoteString(R.string.label_rci_telematics_acc_balanced_info),
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous).bold(context = requireContext())
            )
            DrivingStyleEnum.EXTREME -> TextUtils.concat(
                resources.getRemoteString(R.string.label_rci_telematics_acc_extreme_info),
                resources.getRemoteString(R.string.label_rci_telematics_acc_balanced).bold(context = requireContext())
            )

            else -> null
        }
        // An unknown or null title type sets the text to null, clearing any previous value.
        binding.drivingScoreTitleType.text = when (data.drivingScoreTitleType) {
            DrivingScoreTitleType.VERYSAFE -> resources.getRemoteString(R.string.label_rci_telematics_score_verysafe)
            DrivingScoreTitleType.SAFE -> resources.getRemoteString(R.string.label_rci_telematics_score_safe)
            DrivingScoreTitleType.NOTSAFE -> resources.getRemoteString(R.string.label_rci_telematics_score_notsafe)
            else -> null
        }
        // Unlike acceleration, colour, text, info and image for braking are all chosen from the
        // single brakeTitleType field.
        binding.brakeTitleType.setTextColor(
            when (data.brakeTitleType) {
                DrivingStyleEnum.VIRTUOUS -> ContextCompat.getColor(requireContext(), R.color.telematics_green)
                DrivingStyleEnum.BALANCED -> ContextCompat.getColor(requireContext(), R.color.telematics_mustard)
                else -> ContextCompat.getColor(requireContext(), R.color.telematics_red)
            }
        )
        binding.brakeTitleType.text = when (data.brakeTitleType) {
            DrivingStyleEnum.VIRTUOUS -> resources.getRemoteString(R.string.label_rci_telematics_brake_virtuous)
            DrivingStyleEnum.BALANCED -> resources.getRemoteString(R.string.label_rci_telematics_brake_balanced)
            DrivingStyleEnum.EXTREME -> resources.getRemoteString(R.string.label_rci_telematics_brake_extreme)
            else -> null
        }
        binding.brakeValueInfo.text = when (data.brakeTitleType) {
            DrivingStyleEnum.VIRTUOUS -> TextUtils.concat(
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous_info2),
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous2).bold(context = requireContext()),
                resources.getRemoteString(R.string.label_rci_telematics_acc_virtuous_info3)+"\n"
            )

            // The bold words here are literal strings, not remote strings, so they do not change
            // with remote content.
            DrivingStyleEnum.BALANCED -> TextUtils.concat(
                resources.getRemoteString(R.string.label_rci_telematics_brake_balanced_info),
                "virtuoso".bold(context = requireContext())
            )
            DrivingStyleEnum.EXTREME -> TextUtils.concat(
                resources.getRemoteString(R.string.label_rci_telematics_brake_extreme_info),
                "equilibrato".bold(context = requireContext())
            )

            else -> null
        }
        binding.brakeImg.setImageResource(
            when (data.brakeTitleType) {
                DrivingStyleEnum.VIRTUOUS -> R.drawable.rci_telematica_frenate1
                DrivingStyleEnum.EXTREME -> R.drawable.rci_telematica_frenate3
                else -> R.drawable.rci_telematica_frenate2
            }
        )
        // Besides choosing the label, each street type sets the same text size on all three street
        // labels: 12.5 for highway, 12 for urban, 14 for extra-urban. Any other value sets the
        // text to null and leaves the sizes unchanged.
        binding.labelEsploratore.text = when (data.streetScoreType) {
            StreetScoreType.HIGHWAY -> {
                binding.labelStradePercorse.setTextSize(12.5f)
                binding.labelSeiUn.setTextSize(12.5f)
                binding.labelEsploratore.setTextSize(12.5f)
                resources.getRemoteString(R.string.label_rci_telematics_street_score_highway)
            }
            StreetScoreType.URBAN -> {
                binding.labelStradePercorse.setTextSize(12.0f)
                binding.labelSeiUn.setTextSize(12.0f)
                binding.labelEsploratore.setTextSize(12.0f)
                resources.getRemoteString(R.string.label_rci_telematics_street_score_urban)
            }
            StreetScoreType.EXTRAURBAN -> {
                binding.labelStradePercorse.setTextSize(14.0f)
                binding.labelSeiUn.setTextSize(14.0f)
                binding.labelEsploratore.setTextSize(14.0f)
                resources.getRemoteString(R.string.label_rci_telematics_street_score_extraurban)
            }
            else -> null
        }
        // Null and unknown street types fall back to the noway image.
        binding.imgStradeType.setImageResource(
            when (data.streetScoreType) {
                StreetScoreType.HIGHWAY -> R.drawable.rci_telematica_highway
                StreetScoreType.URBAN -> R.drawable.rci_telematica_urban
                StreetScoreType.EXTRAURBAN -> R.drawable.rci_telematica_extraurban
                else -> R.drawable.rci_telematica_noway
            }
        )
        // The three percentages are formatted independently with the Italian locale, for example
        // 33.3 becomes "33,3".
        binding.urbanPercentage.text = NumberFormat.getNumberInstance(Locale.ITALIAN).format(data.urbanPercentage)
        binding.highwayPercentage.text = NumberFormat.getNumberInstance(Locale.ITALIAN).format(data.highwayPercentage)
        binding.extraUrbanPercentage.text = NumberFormat.getNumberInstance(Locale.ITALIAN).format(data.extraUrbanPercentage)

        // The listener and its nav are reached through safe calls, so a tap does nothing when
        // either is absent.
        binding.stradePercorseBtnTooltip.setOnClickListener {
            fragmentInteractionListener?.nav?.openDialog(
                StradPercorseInfoDialog()
            )
        }
    }

    /**
     * Fills the statistics container from the aggregated fields. The date label is reused for a
     * fixed caption rather than a date.
     */
    private fun setUpUiStatistics() {
        binding.statisticheContainer.visibility = View.VISIBLE
        binding.dateLabel.text = resources.getRemoteString(R.string.label_rci_telematics_statistics_avg_trips)
        binding.valueChart.text =  data.aggDrivingScore?.let { NumberFormat.getNumberInstance(Locale.ITALIAN).format(it) }
        binding.drivingScoreTitleType.text = when (data.aggDrivingTitleType) {
            DrivingScoreTitleType.VERYSAFE -> resources.getRemoteString(R.string.label_rci_telematics_statistics_score_verysafe)
            DrivingScoreTitleType.SAFE -> resources.getRemoteString(R.string.label_rci_telematics_statistics_score_safe)
            DrivingScoreTitleType.NOTSAFE -> resources.getRemoteString(R.string.label_rci_telematics_statistics_score_notsafe)
            else -> null
        }
        setTriumphLabel(data.aggDrivingSubtitleType)
        // Same scaling as the last-reading chart: an aggregated score of 8 gives a progress
        // fraction of 0.8.
        data.aggDrivingScore?.let { animateChart(it.toFloat() * 10 / 100f) }
        binding.kmPercorsiValue.text = NumberFormat.getNumberInstance(Locale.ITALIAN).format(data.totalKms)
        binding.numeroViaggiValue.text =  NumberFormat.getNumberInstance(Locale.ITALIAN).format(data.tripsCount)
        configureBarChar()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container, because the fragment manager
        // adds the returned root itself.
        binding = FragmentTelematicsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every resume runs the full setup again, so all texts are rebound and the chart animation
     * replays from zero.
     */
    override fun onResume() {
        super.onResume()
        if (!::data.isInitialized) return
        // Hiding both containers first ensures only the container of the current type ends up
        // visible, whatever an earlier pass showed.
        binding.statisticheContainer.visibility = View.GONE
        binding.ultimaRilevazioneContainer.visibility = View.GONE
        when (type) {
            TelematicsTabType.LAST_RELEVATION -> setUpUiLastRelevation()
            TelematicsTabType.STATISTICS -> setUpUiStatistics()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without data the tab removes itself. commitAllowingStateLoss lets the removal go through
        // even if the manager's state has already been saved.
        if (!::data.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        binding.statisticheContainer.visibility = View.GONE
        binding.ultimaRilevazioneContainer.visibility = View.GONE
        when (type) {
            TelematicsTabType.LAST_RELEVATION -> setUpUiLastRelevation()
            TelematicsTabType.STATISTICS -> setUpUiStatistics()
        }
    }

    /**
     * The bar chart is Compose content; kmRatio is passed to TelematicsBarChart each time the
     * statistics setup runs.
     */
    private fun configureBarChar() {
        binding.barChart.setContent {
            TelematicsBarChart(data.kmRatio)
        }
    }

    companion object {
        /**
         * Argument key under which the constructor stores the tab type and the type getter reads
         * it back.
         */
        private const val TYPE = "type"
    }
}
