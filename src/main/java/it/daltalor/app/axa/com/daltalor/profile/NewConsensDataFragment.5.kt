package it.daltalor.app.axa.com.daltalor.profile

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.apollographql.apollo.exception.ApolloHttpException
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.CenteredImageSpan
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import daltalor.graphql.api.type.DataConsentResult

@StabilityInferred(parameters = 0)
class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    private lateinit var binding: FragmentNewConsensDataBinding
    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding
    private lateinit var accordionDatiContatto: Accordion


    private fun saveContatti(phone: String?, isAppConsentOn: String?, isThirdConsentOn: String?, isPostalMarketingConsentOn: String?) {
        // One modal instance serves both failure paths: a result other than SUBMITTED and any
        // error that is not an HTTP 307.
        val alert =
            KYCTankyouPage(KYCTankyouPageType.BOTH_BLOCKED_MODAL)
        val disposable =
            BFFService.getInstance(requireContext())
                .saveContattiOrConsensi(
                    "contacts",
                    phone,
                    isAppConsentOn,
                    isThirdConsentOn,
                    isPostalMarketingConsentOn
                ).subscribe({
                    // The loader is hidden on both the success and error callbacks, so it never
                    // stays on screen after the call ends.
                    getFragmentInteractionListener()?.hideLoading()
                    val uploadSuccess = it.data?.updatePersonalDataConsentV2?.fragments?.dataConsent

                    // Any null along the response chain counts as not submitted and shows the
                    // modal.
                    if (uploadSuccess?.result == DataConsentResult.SUBMITTED) {
                        // The timestamp is stored in UTC with a literal Z suffix. For example,
                        // 14:05:09.123 local time at UTC+2 is stored as 12:05:09.123Z.
                        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
                        dateFormatter.timeZone = TimeZone.getTimeZone("GMT")
                        val date = Date()
                        date.time = Calendar.getInstance().timeInMillis
                        ProfileStore.getInstance().storeProfileUpdateDate(dateFormatter.format(date))

                        // After a successful save, the accordion returns from edit mode to
                        // read-only view mode.
                        accordionDatiContattoBinding.viewSection.visibility = View.VISIBLE
                        accordionDatiContattoBinding.editSection.visibility = View.GONE

                        accordionDatiContatto
                            .accordionBinding.actionBadge
                            .background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)
                        accordionDatiContatto
                            .accordionBinding.actionBadge
                            .setTextColor(ContextCompat.getColor(requireContext(), R.color.burnt_sienna))
                        accordionDatiContatto.accordionBinding.actionBadge.text = resources.getRemoteString(R.string.label_new_consens_page_azione_necessaria)
                        // uploadSuccess is known to be non-null here, because its result matched
                        // SUBMITTED.
                        showModal2(uploadSuccess.validation)
                    } else {
                        activity?.let { alert.show(it.supportFragmentManager, "saveData") }
                    }
                }, {
                    getFragmentInteractionListener()?.hideLoading()
                    // A 307 gets its own dialog instead of the generic failure modal.
                    if (it is ApolloHttpException && it.code() == 307) {
                        getFragmentInteractionListener()?.showError307Dialog()
                    } else {
                        activity?.let { alert.show(it.supportFragmentManager, "saveData") }
                    }
                })

        // The subscription is tracked so it is disposed together with the other subscriptions in
        // compositeDisposable.
        compositeDisposable.add(disposable)
    }

    /**
     * The email takes priority, then the userid. When both are null, a red error text with an
     * alert icon is returned instead.
     */
    private fun setStringEmail(): SpannableString {
        val mail: String
        if (ProfileStore.getInstance().mail != null) {
            mail = ProfileStore.getInstance().mail!!.lowercase(Locale.getDefault())
            val profileName: SpannableString = SpannableString(mail)

            val typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            // The font is force-unwrapped, so a font that fails to load throws here. Every span in
            // this method covers the whole string.
            profileName.setSpan(
                CustomTypefaceSpan("", typefaceBold!!),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor: Int = ContextCompat.getColor(requireContext(), R.color.black)
            profileName.setSpan(
                ForegroundColorSpan(textColor),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textSizeSmall = this.resources.getDimensionPixelSize(R.dimen.text_size_small)
            profileName.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, profileName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return profileName
        } else if (ProfileStore.getInstance().userid != null) {
            mail = ProfileStore.getInstance().userid!!.lowercase(Locale.getDefault())
            val profileName: SpannableString = SpannableString(mail)
            val typefaceBold =
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            profileName.setSpan(
                CustomTypefaceSpan("", typefaceBold!!),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor: Int = ContextCompat.getColor(requireContext(), R.color.black)
            profileName.setSpan(
                ForegroundColorSpan(textColor),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textSizeSmall = this.resources.getDimensionPixelSize(R.dimen.text_size_small)
            profileName.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, profileName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return profileName
        } else {
            // This throws if the drawable resource cannot be loaded.
            val drawable  = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)!!
            // An ImageSpan drawable needs explicit bounds to be measured and drawn, so its
            // intrinsic size is used.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The leading space is a placeholder character that the image span at index 0..1 draws
            // over.
            val str = String.format(" %s", this.resources.getRemoteString(R.string.label_profile_consens_email_error))
            val profileName: SpannableString = SpannableString(str)
            profileName.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val typefaceBold =
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            profileName.setSpan(
                CustomTypefaceSpan("", typefaceBold!!),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor: Int = ContextCompat.getColor(requireContext(), R.color.alert_red)
            profileName.setSpan(
                ForegroundColorSpan(textColor),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The error text uses the smallest text size, unlike the two address branches.
            val textSizeSmall = this.resources.getDimensionPixelSize(R.dimen.text_size_smallest)
            profileName.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, profileName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return profileName
        }
    }

    /**
     * The hosting activity must be an AppCompatActivity, or the casts below throw.
     */
    private fun setToolbar(toolbar: Toolbar, title: Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = resources.getRemoteString(title).capitalizeFirstLetter()
        // The typeface is applied only while the fragment has a context and the font loads.
        context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }?.let {
            binding.collapsingToolbarConsensData.setCollapsedTitleTypeface(it)
            binding.collapsingToolbarConsensData.setExpandedTitleTypeface(it)
        }
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Calling this again replaces the content child, because existing children are removed first.
     * A null title leaves the current title unchanged.
     */
    private fun setupAccordion(accordion: Accordion, childView: View, title: String?) {
        accordion.animated = false
        // setPadding values are raw pixels, not dp.
        accordion.accordionBinding.header.setPadding(0, 40, 0, 40)
        accordion.accordionBinding.content.setPadding(0, 0, 0, 10)
        accordion.accordionBinding.content.removeAllViews()
        accordion.accordionBinding.content.addView(childView)
        // The accordion is closed only after the child view has been added to its content.
        accordion.initClosed()

        title?.let {
            accordion.accordionBinding.titleElement.text = it
        }
        accordion.postInvalidate()
    }
}
