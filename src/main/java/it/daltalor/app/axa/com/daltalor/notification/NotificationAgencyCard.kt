/*
 * setup copies one agent's details into the inflated card and sets visibility and click handlers
 * from them. Call and e-mail act only when the context implements ICommonManager. The agency link
 * acts only when the context is an Activity.
 */
package it.daltalor.app.axa.com.daltalor.notification

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.Picasso
import it.daltalor.app.axa.com.daltalor.ICommonManager
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.CircleTransform
import it.daltalor.app.axa.com.daltalor.databinding.NotificationAgencyCardBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification

/**
 * The sending agency under an agency notification: name, address and picture, call and e-mail buttons (through the
 * host's ICommonManager) and a link to the agency tab.
 */
class NotificationAgencyCard(context: Context) : FrameLayout(context) {

    /**
     * Inflated with this as parent and attached, so the card's views are children of this
     * FrameLayout as soon as it is constructed.
     */
    val binding = NotificationAgencyCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(agent: Agent, notification: Notification?) {
        // A context that is not an ICommonManager leaves manager null, so the call and e-mail
        // clicks do nothing.
        val manager = context as? ICommonManager
        binding.agencyName.text = agent.fullName
        binding.agencyDescriptionText.text = agent.cardTitle
        val address = agent.geographicAddress
        // Null parts are dropped before joining, so with no post code the text is street then
        // municipality, one space apart.
        binding.agencyLocation.text = listOfNotNull(address.streetAddress, address.postCode, address.municipality).joinToString(" ")
        // With no image URL the picture is left unchanged; otherwise it loads asynchronously,
        // cropped by CircleTransform.
        agent.urlImage?.let { Picasso.get().load(it).transform(CircleTransform()).into(binding.agencyImage) }
        val phone = agent.phoneContacts.localNumber
        binding.btnCall.visibility = if (phone != null) View.VISIBLE else View.GONE
        binding.btnCall.setOnClickListener { phone?.let { manager?.openDialer(it) } }
        binding.btnEmail.visibility = if (agent.emailContact != null) View.VISIBLE else View.GONE
        binding.btnEmail.setOnClickListener { manager?.openEmail(agent.emailContact) }
        // Changes the selected bottom navigation item only if the context is an Activity holding
        // bottomNavigationView.
        binding.goToMyAgencyContainer.setOnClickListener {
            (context as? Activity)?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = R.id.item3
        }
    }
}
