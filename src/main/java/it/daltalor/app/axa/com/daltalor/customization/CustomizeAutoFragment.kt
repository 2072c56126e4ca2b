/*
 * Lets the user customize one car policy: edit its name, pick an illustration from a horizontal
 * pager of vehicle types, and set or clear the driving-license and revision expiry dates.
 * onCreateView looks the policy up in ProfileStore by the "policyId" argument, so it exists before
 * onViewCreated wires the views. Each date picker writes into its own Calendar field and the
 * matching text field, and CarsAdapter reports taps back through select, which moves the selected
 * flag in carlist. Saving copies the choices into the policy, then merges two BFFService update
 * calls and navigates back once both complete.
 */
package it.daltalor.app.axa.com.daltalor.customization

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.dalnetix.app.daltalor.it.view.Formats
import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.logException
import it.daltalor.app.axa.com.daltalor.common.roadworthinessExpProgress
import it.daltalor.app.axa.com.daltalor.databinding.FragmentCustomizeAutoBinding
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.viewmodels.CarPersona
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import java.util.Calendar
import java.util.Date
import daltalor.graphql.api.type.ProductImage

/**
 * Implements CarSubFragmentInteraction so that CarsAdapter, which gets this fragment in its
 * constructor, can report a chosen vehicle through select.
 */
class CustomizeAutoFragment : BaseFragment(), CarSubFragmentInteraction {

    /**
     * The date the license picker opens on and the one the save step formats; it starts at the
     * current time and is replaced by the policy's stored date in onViewCreated and by a fresh
     * Calendar on each pick.
     */
    private var licenseExpiration: Calendar = Calendar.getInstance()
    private var revisionExpiration: Calendar = Calendar.getInstance()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mFirebaseAnalytics?.logEvent("customize_init", "Evento accesso alla pagina di personalizzazione polizza")

        // Arguments come from newInstance; if they or the "policyId" key are missing, policy stays
        // uninitialized and the first access in onViewCreated throws
        // UninitializedPropertyAccessException.
        arguments?.let {
            it.getString("policyId")?.let {
                policy = ProfileStore.instance.policies[ProfileStore.instance.getPolicyPosition(it)]
            }
        }
        binding = FragmentCustomizeAutoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sends RESULT_OK to the target fragment every time the view is destroyed, whether or not a
     * save ran.
     */
    override fun onDestroyView() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val daltalorService = BFFService.getInstance(view.context)

        // The stored date is day-month-year text; without one the Calendar keeps today, and it
        // must be set here, before the dialog below reads its initial fields.
        if (policy.carPolicy?.licenseExpDate != null)
            licenseExpiration.time = Formats.Dates.ddMMyyyy.parse(policy.carPolicy?.licenseExpDate)
        // Create a DatePickerDialog
        val licenseDateSetListener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            mFirebaseAnalytics?.logEvent("customize_driving_license", "Personalizzazione patente")
            // Calendar.getInstance keeps the current time of day and only the date fields are
            // replaced; the dialog's month is zero-based like Calendar.MONTH, so m = 2 maps
            // straight to March with no shift.
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, y)
            cal.set(Calendar.MONTH, m)
            cal.set(Calendar.DAY_OF_MONTH, d)
            licenseExpiration = cal
            binding.patentescadenza.text = SpannableStringBuilder(Formats.Dates.ddMMyyyy.format(licenseExpiration.time))
        }
        val patentedialog = DatePickerDialog(
            requireContext(),
            licenseDateSetListener,
            licenseExpiration.get(Calendar.YEAR),
            licenseExpiration.get(Calendar.MONTH),
            licenseExpiration.get(Calendar.DAY_OF_MONTH)
        )
        // Both bounds are epoch milliseconds: the latest selectable date is now plus a fixed
        // offset and the earliest is a fixed instant.
        patentedialog.datePicker.maxDate = Date().time + 315532800000L
        patentedialog.datePicker.minDate = -2208992400000L

        // Same parse-then-build order as the license date, so the revision dialog opens on the
        // stored revision date or on today.
        if (policy.carPolicy?.revisionExpDate != null)
            revisionExpiration.time = Formats.Dates.ddMMyyyy.parse(policy.carPolicy?.revisionExpDate)
        // Create a DatePickerDialog
        val revisionSetListener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            mFirebaseAnalytics?.logEvent("customize_revision", "Personalizzazione revisione")
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, y)
            cal.set(Calendar.MONTH, m)
            cal.set(Calendar.DAY_OF_MONTH, d)
            revisionExpiration = cal
            binding.revisionescadenza.text = SpannableStringBuilder(Formats.Dates.ddMMyyyy.format(revisionExpiration.time))
        }
        val revisionalog = DatePickerDialog(
            requireContext(),
            revisionSetListener,
            revisionExpiration.get(Calendar.YEAR),
            revisionExpiration.get(Calendar.MONTH),
            revisionExpiration.get(Calendar.DAY_OF_MONTH)
        )

        // Same bounds as the license picker.
        revisionalog.datePicker.maxDate = Date().time + 315532800000L
        revisionalog.datePicker.minDate = -2208992400000L

        // Array order fixes the adapter positions that the scroll listener and the arrow buttons
        // work with; every entry starts unselected.
        carlist = arrayOf(
            CarPersona(ProductImage.AUTO_PRODUCT_VINTAGE, false, getRemoteString(resources, R.string.label_custompage_car_antique)),
            CarPersona(ProductImage.AUTO_PRODUCT_SUV, false, getRemoteString(resources, R.string.label_custompage_car_suv)),
            CarPersona(ProductImage.AUTO_PRODUCT_SPORTS, false, getRemoteString(resources, R.string.label_custompage_car_sport)),
            CarPersona(ProductImage.AUTO_PRODUCT_CITY, false, getRemoteString(resources, R.string.label_custompage_car_city)),
            CarPersona(ProductImage.AUTO_PRODUCT_MOTORBIKE, false, getRemoteString(resources, R.string.label_custompage_car_moto)),
            CarPersona(ProductImage.AUTO_PRODUCT_SCOOTER, false,getRemoteString(resources, R.string.label_custompage_car_scooter))
        )


        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.carrecycler.layoutManager = layoutManager
        binding.carrecycler.adapter = CarsAdapter(this, carlist)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.carrecycler)

        // Falls back to the SUV image when the policy has none; a stored name must match a
        // ProductImage constant for valueOf to succeed.
        val selected = CarPersona(ProductImage.valueOf(policy.productImage ?: ProductImage.AUTO_PRODUCT_SUV.name), true)
        // The index found here both marks the initial choice and is the position the pager scrolls
        // to.
        val index = carlist.indexOf(selected)
        carlist.get(index).selected = true
        // Posting defers the scroll until the view has been laid out.
        view.post { binding.carrecycler.smoothScrollToPosition(index) }

        binding.carrecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Shows an arrow only when there is an item in its direction; with the six cars, p
                // = 0 hides previous and p = 5 hides next.
                val p = layoutManager.findFirstVisibleItemPosition()
                if (p == 0) binding.previous.visibility = View.GONE
                else binding.previous.visibility = View.VISIBLE
                if (p == carlist.size-1) binding.next.visibility = View.GONE
                else binding.next.visibility = View.VISIBLE
            }
        })

        // Scrolls one item back from the first visible position; the snap helper then centers that
        // page.
        binding.previous.setOnClickListener{
            val p = layoutManager.findFirstVisibleItemPosition()
            binding.carrecycler.smoothScrollToPosition(p-1)
        }

        binding.next.setOnClickListener{
            val p = layoutManager.findFirstVisibleItemPosition()
            binding.carrecycler.smoothScrollToPosition(p+1)
        }

        setToolbar(binding.toolbarPersonaAuto, getRemoteString(resources, R.string.label_custompage_header_title))

        binding.nomeprodotto.setText(policy.getCustomPolicyName(true))
        // Logs the event on every focus gain and collapses the app bar.
        binding.nomeprodotto.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) {
            mFirebaseAnalytics?.logEvent("customize_policy_name", "Personalizzazione nome polizza")
            binding.appbarPersonaAuto.setExpanded(false)}
        }
        binding.nomeprodottotitle.text = getRemoteString(resources, R.string.label_custompage_name_product)
        binding.nomeprodottoLayout.hint = getRemoteString(resources, R.string.label_custompage_name_product_textfield)

        binding.illustrazionetitle.text = getRemoteString(resources, R.string.label_custompage_illustration_title)

        binding.patentescadenzatitle.text = getRemoteString(resources, R.string.label_custompage_driving_license_title)
        binding.patentescadenzahint.text = getRemoteString(resources, R.string.label_custompage_driving_license_description)
        binding.patentescadenzaLayout.hint = getRemoteString(resources, R.string.label_custompage_driving_license_textfield)
        // Text is filled only when the policy had a date, because at save time empty text means no
        // license date.
        if (policy.carPolicy?.licenseExpDate != null)
            binding.patentescadenza.text = SpannableStringBuilder(Formats.Dates.ddMMyyyy.format(licenseExpiration.time))
        // Opens the license picker, which starts on the date set above.
        binding.patentescadenza.setOnClickListener{
            patentedialog.show()
            binding.appbarPersonaAuto.setExpanded(false)
        }

        // Tapping the end drawable clears the date
        binding.patentescadenza.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The end region is the width minus compoundPaddingEnd, where the end drawable
                // sits; returning true consumes the tap so the click listener does not open the
                // dialog. Only the text is cleared, licenseExpiration keeps its value, and save
                // ignores it because it checks the text.
                if (event.x >= binding.patentescadenza.width - binding.patentescadenza.compoundPaddingEnd) {
                    binding.patentescadenza.text = null
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        binding.revisionescadenzatitle.text = getRemoteString(resources, R.string.label_custompage_revision_title)
        binding.revisionescadenzahint.text = getRemoteString(resources, R.string.label_custompage_revision_description)
        binding.revisionescadenzaLayout.hint = getRemoteString(resources, R.string.label_custompage_revision_textfield)
        // As for the license date, empty text stands for no revision date at save time.
        if (policy.carPolicy?.revisionExpDate != null)
            binding.revisionescadenza.text = SpannableStringBuilder(Formats.Dates.ddMMyyyy.format(revisionExpiration.time))
        // Opens the revision picker, which starts on the date set above.
        binding.revisionescadenza.setOnClickListener{
            revisionalog.show()
            binding.appbarPersonaAuto.setExpanded(false)

        }
        // Tapping the end drawable clears the date
        binding.revisionescadenza.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Same clear-on-end-drawable rule as the license field.
                if (event.x >= binding.revisionescadenza.width - binding.revisionescadenza.compoundPaddingEnd) {
                    binding.revisionescadenza.text = null
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        // Both the back button and the cancel button leave without writing any change to the
        // policy.
        listOf(binding.btnBack, view.findViewById<View>(R.id.annulla))
            .forEach { v -> v.setOnClickListener { fragmentInteractionListener?.nav?.goOneBack()}}

        val salva = view.findViewById<AXAButton>(R.id.salva)
        salva.setOnClickListener{
            // first() throws when no car is selected; the initial marking and select each leave
            // one car flagged.
            val selected = carlist.filter { c -> c.selected }.first()
            policy.productImage = selected.type.rawValue()

            // The text field, not the Calendar, decides what is sent: with text the policy gets
            // the day-month-year form plus a progress value computed from the ISO form, and the
            // request gets the ISO string; with empty text both policy fields become null and null
            // is sent.
            val formattedDate =
                if (!binding.patentescadenza.text.isNullOrEmpty()) {
                    val licenseExpDate = Formats.Dates.iso8601.format(licenseExpiration.time);
                    policy.carPolicy?.licenseExpDate = Formats.Dates.ddMMyyyy.format(licenseExpiration.time)
                    policy.carPolicy?.licenseExpPercentUsage = roadworthinessExpProgress(licenseExpDate)
                    Formats.Dates.iso8601.format(licenseExpiration.time);
                } else{
                    policy.carPolicy?.licenseExpDate = null
                    policy.carPolicy?.licenseExpPercentUsage = null
                    null
                }
            val revisiondate =
                if (!binding.revisionescadenza.text.isNullOrEmpty()){
                    val revisionExpDate = Formats.Dates.iso8601.format(revisionExpiration.time)
                    policy.carPolicy?.revisionExpDate = Formats.Dates.ddMMyyyy.format(revisionExpiration.time)
                    policy.carPolicy?.revisionExpPercentUsage = roadworthinessExpProgress(revisionExpDate)
                    Formats.Dates.iso8601.format(revisionExpiration.time)
                }
                else{
                    policy.carPolicy?.revisionExpDate = null
                    policy.carPolicy?.revisionExpPercentUsage = null
                    null
                }
            // The policy object is changed here, before any request runs, so it keeps these values
            // even if a request later fails.
            policy.customName = binding.nomeprodotto.text.toString().trim()

            // Each of the three subscribe callbacks below calls hideLoading to pair with this.
            fragmentInteractionListener?.showLoading()


            // merge emits each response as it arrives, calls onError on the first failure, and
            // calls onComplete only after both calls complete; the subscription is kept in
            // compositeDisposable from BaseFragment.
            compositeDisposable.add(
                Observable.merge(
                    daltalorService.updatePolicyData(
                        policy.fullPolicyId ?: "",
                        binding.nomeprodotto.text.toString(),
                        selected.type
                    ),
                    daltalorService.updateInsuredVehicleData(
                        policy.fullPolicyId ?: "",
                        formattedDate,
                        revisiondate
                    )
                ).subscribe(
                    { response ->

                            fragmentInteractionListener?.hideLoading()
                            // A response carrying errors shows a dialog but does not stop the
                            // stream, so onComplete still navigates back afterward.
                            if (response.hasErrors()) {
                                logtag.toString()
                                response.hasErrors().toString()
                                fragmentInteractionListener?.showInfoDialog(
                                    getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                                    getRemoteString(resources, R.string.label_common_alert_connection_failed_body))
                            }
                    },{ throwable ->
                        fragmentInteractionListener?.hideLoading()
                        // Error path: logs the event and the exception and shows the failure
                        // dialog; onComplete does not run, so the user stays on this screen.
                        mFirebaseAnalytics?.logEvent("error_popup_policy_customization", "Errore personalizzazione polizza")
                        logException(throwable)
                        fragmentInteractionListener?.showInfoDialog(
                            getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                            getRemoteString(resources, R.string.label_common_alert_connection_failed_body))

                    },
                    {
                            // Runs only after both update calls completed without an error.
                            fragmentInteractionListener?.hideLoading()
                            fragmentInteractionListener?.nav?.goOneBack()
                    }
                )
            )
        }
    }

    /**
     * Clears the car that currently holds the flag, then flags the tapped one found by indexOf;
     * the refresh is posted so the adapter redraws after the current callback returns.
     */
    override fun select(car: CarPersona) {
        mFirebaseAnalytics?.logEvent("customize_illustration", "Personalizzazione illustrazione")
        val selected = carlist.filter { c -> c.selected }.first()
        selected.selected = false
        val index = carlist.indexOf(car)
        carlist.get(index).selected = true
        view?.post { binding.carrecycler.adapter?.notifyDataSetChanged() }
    }

    private fun setToolbar(toolbar: Toolbar, title: String) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = title
        // The bold font is applied to both collapsed and expanded titles only when the context and
        // the font resolve.
        context?.let { context ->
            ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)
        }?.let {
            binding.collapsingToolbarPersonaAuto.setCollapsedTitleTypeface(it)
            binding.collapsingToolbarPersonaAuto.setExpandedTitleTypeface(it)
        }
    }

    /**
     * Set in onCreateView; lateinit, so any use before then throws.
     */
    lateinit var binding: FragmentCustomizeAutoBinding

    lateinit var policy: Policy
    lateinit var carlist: Array<CarPersona>

    /**
     * Passes the policy id under the "policyId" key that onCreateView reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(policyId: String) =
            CustomizeAutoFragment().apply {
                arguments = Bundle().apply {
                    putString("policyId", policyId)
                }
            }
    }
}
