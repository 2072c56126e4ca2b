/*
 * Shows the details of one beneficiary that newInstance passes in through the fragment arguments,
 * along with a color. onViewCreated hands the beneficiary to a PolicyDetailValuesView and picks
 * the toolbar title from the beneficiary type. setToolbar then tints the toolbar and the
 * collapsing toolbar with that color and installs the toolbar as the activity's action bar. The
 * back icon moves one step back in navigation.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.PolicyDetailBeneficiaryBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird

import daltalor.graphql.api.type.BeneficiaryType

@StabilityInferred(parameters = 0)
class BeneficiaryDetailFragment : BaseFragment() {

    companion object {

        /**
         * detail and color are kept in the arguments, so a fragment the system re-creates shows
         * the same beneficiary.
         */
        @JvmStatic fun newInstance(item: BeneficiariesBeneficiaryThird, color: Int): BeneficiaryDetailFragment {
            return BeneficiaryDetailFragment().apply {
                arguments = bundleOf(DETAIL to item, COLOR to color)
            }
        }

        private const val DETAIL = "detail"
        private const val COLOR = "color"
    }

    /**
     * Both getters read the arguments on every access. requireArguments throws if none were set,
     * and the !! throws if the beneficiary entry is missing.
     */
    private val color get() = requireArguments().getInt(COLOR)
    private val detail get() = requireArguments().getParcelable<BeneficiariesBeneficiaryThird>(DETAIL)!!
    private lateinit var beneficaryValues: PolicyDetailValuesView
    private lateinit var binding: PolicyDetailBeneficiaryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PolicyDetailBeneficiaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        detail.toString()
        // The view is looked up in the inflated layout, so it must exist there with this id, or
        // the lateinit assignment fails.
        beneficaryValues = view.findViewById(R.id.beneficiaryValuesContainer)
        beneficaryValues.setup("", detail)
        // A null type becomes "", which setTitle maps to an empty title. Inside apply, this is the
        // chosen title string.
        setTitle(detail.type ?: "").apply {
            setToolbar(binding.toolbarBeneficiary, this)
        }
    }

    /**
     * Each cast requires the host activity to be an AppCompatActivity; otherwise it throws
     * ClassCastException.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.setBackgroundColor(color)
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_black, null))
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = title.capitalizeFirstLetter()
        // The bold font is applied only while a context is attached and the font loads; otherwise
        // the collapsing toolbar keeps its default typeface.
        context?.let { ctx ->
            ResourcesCompat.getFont(ctx, R.font.source_sans_pro_bold)?.also { sourceSansProBold ->
                binding.collapsingToolbarBeneficiary.setCollapsedTitleTypeface(sourceSansProBold)
                binding.collapsingToolbarBeneficiary.setExpandedTitleTypeface(sourceSansProBold)
            }
        }
        // The same color from the arguments is applied here and to the toolbar above, so the bar
        // looks uniform whether expanded or collapsed.
        binding.collapsingToolbarBeneficiary.setBackgroundColor(color)
        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.getNav()?.goOneBack()
        }
    }

    /**
     * Compares the raw type string to the enum's raw values. For example, the death, injury and
     * life beneficiary types all give the same third-party beneficiary page title, THIRD_PARTY
     * gives the third-party label, and any other value, including "", gives an empty title.
     */
    fun setTitle(type: String): String = when {
        type == BeneficiaryType.BENEFICIARY_DEATH.rawValue() ||
            type == BeneficiaryType.BENEFICIARY_INJURY.rawValue() ||
            type == BeneficiaryType.BENEFICIARY_LIFE.rawValue() -> resources.getRemoteString(R.string.label_beneficiary_third_title_page)
        type == BeneficiaryType.THIRD_PARTY.rawValue() -> resources.getRemoteString(R.string.label_third_party)
        else -> ""
    }

}
