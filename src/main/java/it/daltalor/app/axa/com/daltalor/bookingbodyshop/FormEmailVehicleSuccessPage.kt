/*
 * Shows the confirmation screen after a body-shop reservation. The layout is inflated, its views
 * are bound and filled with labels from getRemoteString, and both the close icon and the button
 * set SovraLanding as the root fragment. Views must be bound in onViewCreated before initUI runs
 * and before onActivityCreated sets the listeners, since all four are lateinit and throw if read
 * first.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

class FormEmailVehicleSuccessPage : BaseFragment() {

    companion object {
        fun newInstance(): FormEmailVehicleSuccessPage {
            return FormEmailVehicleSuccessPage()
        }
    }

    private lateinit var close: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var button: AXAButton


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_vehicle_success, container, false)
    }

    private fun bindView(view: View) {
        with(view) {
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            description = findViewById(R.id.description)
            button = findViewById(R.id.button)
        }
    }

    private fun initUI() {
        with(resources) {
            title.text = getRemoteString(this, R.string.label_bodyshop_reservation_successful_title)
            description.text = getRemoteString(this, R.string.label_bodyshop_reservation_successful_detail)
            button.text = getRemoteString(this, R.string.label_bodyshop_reservation_successful_cta)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initUI, which writes text into these lateinit views.
        bindView(view)
        initUI()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so close and button are already bound; if the listener or nav
        // is null, the click does nothing.
        arrayOf(close, button).forEach {
            it.setOnClickListener {
                fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
            }
        }
    }

    /**
     * Returns true on every back press without navigating anywhere.
     */
    override fun onBackPressed() = true
}
