/*
 * Fetches a vehicle's aggregated daily driving data from a start date and shows it in two tabs
 * hosted in this view's own fragment container. setUp requests the data on the IO scheduler and
 * receives it on the main thread. A non-null result is passed to setUi, which builds a Navigator,
 * shows the last-detection tab and wires the tab listener. Both tabs are built from the same data
 * object, so switching tabs fetches nothing new.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.databinding.TelematicsServiceBoxBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import daltalor.graphql.api.fragment.DailyAggDrivingData
import java.util.Date

class TelematicsServicesBox : ConstraintLayout {
    private val TAG: String = "TelematicsServicesBox"
    var binding : TelematicsServiceBoxBinding

    constructor(context: Context, attributeSet: AttributeSet?) :
        super(context, attributeSet) {
        binding = TelematicsServiceBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUi(data: DailyAggDrivingData){

        // The context must be a FragmentActivity, or this cast throws.
        val manager = (getContext() as FragmentActivity).supportFragmentManager
        // A new Navigator is created on each setUi call, bound to this view's container.
        val navigator = Navigator(manager, R.id.fragment_container_telematics, binding.fragmentContainerTelematics)

        // set default tab
        navigator.replaceFragment(
            FragmentTelematicsTab(
                data, TelematicsTabType.LAST_RELEVATION
            )
        )

        // Index 0 opens the last-detection tab. Any other index opens statistics, and each switch
        // replaces the fragment with a fresh instance.
        binding.tabs.listener = {
            val fragment = if(it == 0) {
                FragmentTelematicsTab(
                    data,
                    TelematicsTabType.LAST_RELEVATION
                )
            } else {
                FragmentTelematicsTab(
                    data,
                    TelematicsTabType.STATISTICS
                )
            }
            navigator.replaceFragment(fragment)
        }
    }

    @SuppressLint("CheckResult")
    fun setUp(vinNumber: String, startDate: Date) {
        (this.getContext() as? OnFragmentInteractionListener)?.showLoading()
        // Work runs on the IO scheduler and results arrive on the main thread, which lets setUi
        // touch views and fragments.
        BFFService.getInstance(this.getContext())
            .telematicService(vinNumber, startDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.let {
                    // A null result skips the UI update, but loading is hidden on every outcome,
                    // including errors.
                    setUi(it)
                }
                (this.getContext() as? OnFragmentInteractionListener)?.hideLoading()
            },{
                (this.getContext() as? OnFragmentInteractionListener)?.hideLoading()
            })

    }
}
