/*
 * Keeps the checked titles in a map that drives the shown total, the pay button and the request
 * that pay() sends. Tapping pay first opens the tutorial, and the payment starts only if the
 * tutorial closes with a positive answer. Life policies also run the Detica check; its KO path
 * goes through rinnoviVitaDeticaKO. Network calls run on an IO thread, report back on the main
 * thread, and are kept in compositeDisposable.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentRenewsPolicyBinding
import it.daltalor.app.axa.com.daltalor.networking.PaymentServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeService.ContactType
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.CreatePaymentRequest
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.TutorialPage

/**
 * Renewal of one policy: the titles to pay (RateAdapter), the life checks and contact form, then
 * the payment page after the tutorial.
 */
class RenewsPolicyFragment : BaseFragment() {

    lateinit var binding: FragmentRenewsPolicyBinding
    lateinit var policyToRenew: Policy
    var contactType = ContactType.UNVERIFIEDPAYMENT
    /**
     * Maps each checked title id to its amount and keeps the order of checking; pay() sends the
     * keys in that order.
     */
    private val titles = linkedMapOf<String, Double?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRenewsPolicyBinding.inflate(inflater, container, false)
        // The policy must have been put in the arguments by newInstance; without it the non-null
        // assertion fails here.
        policyToRenew = requireArguments().getParcelable(POLICY)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.collapsingToolbar, binding.toolbar, policyToRenew.policyName)
        binding.labelRenew.text = resources.getRemoteString(R.string.label_renew_price_for_you)
        binding.oldPrice.text = policyToRenew.renewOptions?.firstOrNull()?.previousAmount
        binding.rateListView.layoutManager = LinearLayoutManager(context)
        // Each check or uncheck updates the map and then recomputes the total, counting null
        // amounts as zero: checking 10.0 and 5.5 shows 15.5, and unchecking the first shows 5.5.
        // The button stays enabled while any title is checked, even if the total is 0.
        binding.rateListView.adapter = RateAdapter(context, policyToRenew.renewOptions, policyToRenew.renewOptionsMode) { titleId, amount, checked ->
            if (checked) titles[titleId] = amount else titles.remove(titleId)
            binding.newPrice.text = formatCurrency(titles.values.sumOf { it ?: 0.0 }, keepZero = true)
            binding.payBtn.isEnabled = titles.isNotEmpty()
        }
        binding.payBtn.text = resources.getRemoteString(R.string.label_renew_pay)
        binding.payBtn.setOnClickListener {
            // The tutorial's callback first pops the tutorial off the stack and only then, if the
            // answer is positive, starts the payment.
            fragmentInteractionListener?.nav?.goWithVerticalSlide(TutorialFragment.newInstance(tutorialPages()) { pay ->
                fragmentInteractionListener?.nav?.popBack()
                if (pay) pay()
            })
        }
        binding.renewLifeSection.isVisible = policyToRenew.isLife
        binding.infoBox.isVisible = policyToRenew.isLife
        // Loading is shown before the Detica check; on a KO, rinnoviVitaDeticaKO hides it again.
        if (policyToRenew.isLife) {
            binding.infoBox.tooltip.text = resources.getRemoteString(R.string.label_detail_renew_payment_life_online_pay_warning_tooltip_modal_title)
            binding.infoBox.tooltipContainer.isVisible = true
            binding.infoBox.onTooltipTap = RinnoviVitaWarningAction(this)
            fragmentInteractionListener?.showLoading()
            compositeDisposable.add(RenewLifeServiceImpl.checkDetica(policyToRenew.fullPolicyId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RinnoviVitaDeticaCheck(policyToRenew.fullPolicyId!!, this), RinnoviVitaErrorHandler(this)))
        }
    }

    /** A KO Detica check blocks online payment and offers the contact form instead. */
    internal fun rinnoviVitaDeticaKO(action: RinnoviVitaDeticaKOAction) {
        // Turns the info box into the KO notice: payment is disabled, and the button, now visible,
        // runs the given action to open the contact form.
        fragmentInteractionListener?.hideLoading()
        binding.payBtn.isEnabled = false
        binding.infoBox.title.text = resources.getRemoteString(R.string.label_renew_life_detica_ko_title)
        binding.infoBox.message.text = resources.getRemoteString(R.string.label_renew_life_detica_ko_message)
        binding.infoBox.button.text = resources.getRemoteString(R.string.label_renew_life_detica_ko_button)
        binding.infoBox.button.visibility = View.VISIBLE
        binding.infoBox.onClickButton = action
    }

    /**
     * Four title and description pairs, each read through getRemoteString and shown with the same
     * generic image.
     */
    private fun tutorialPages() = listOf(
        R.string.label_renew_tutorial_title_1 to R.string.label_renew_tutorial_description_1,
        R.string.label_renew_tutorial_title_2 to R.string.label_renew_tutorial_description_2,
        R.string.label_renew_tutorial_title_3 to R.string.label_renew_tutorial_description_3,
        R.string.label_renew_tutorial_title_4 to R.string.label_renew_tutorial_description_4
    ).map { TutorialPage(resources.getRemoteString(it.first), resources.getRemoteString(it.second), R.drawable.generic) }

    private fun pay() {
        val policyId = policyToRenew.fullPolicyId!!
        val titlesId = titles.keys.toList()
        // The amount is the displayed total read back as text, so it is the formatted string and
        // not a number.
        val amount = binding.newPrice.text.toString()
        val previous = policyToRenew.renewOptions?.firstOrNull()?.previousAmount
        fragmentInteractionListener?.showLoading()
        // The request carries the checked title ids in check order and the current time in
        // milliseconds as a string.
        compositeDisposable.add(PaymentServiceImpl.createPayment(CreatePaymentRequest(titlesId, policyId, System.currentTimeMillis().toString(),
            policyToRenew.policyNumber, CreatePaymentRequest.PaymentType.RENEW, policyToRenew.accountManagerId, policyToRenew.policyName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fragmentInteractionListener?.hideLoading()
                // On success, the web view opens the response's payment URL and receives the
                // amount, previous amount, policy id and titles.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(RenewsPaymentWebViewFragment.newInstance(it.urlPayment, amount, previous, policyId, titlesId))
            }, {
                fragmentInteractionListener?.hideLoading()
                // Any failure of the call opens the result page with SIMPLE_ERROR and the same
                // figures.
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(RenewsResultFragment.newInstance(titlesId, policyId, RenewsResultFragment.Status.SIMPLE_ERROR, previous, amount))
            }))
    }

    companion object {
        const val TAG = "RenewsPolicyFragment"
        private const val POLICY = "POLICY"

        /**
         * This is the only place that stores the policy which onCreateView reads back.
         */
        fun newInstance(policy: Policy) = RenewsPolicyFragment().apply {
            arguments = Bundle().apply { putParcelable(POLICY, policy) }
        }
    }
}
