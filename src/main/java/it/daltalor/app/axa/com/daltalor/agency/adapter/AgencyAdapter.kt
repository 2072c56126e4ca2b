/*
 * Turns a fixed list of Agent records into agent_card rows of a RecyclerView, and draws each row
 * as one of three cards: filial, agent or subagent. onBindViewHolder chooses the card. showAgent,
 * showFilial and showSubAgent each fill the same ViewHolder: image, title, address row, bottom
 * banner, and call and email buttons. Holders are recycled, and the bottom banner redraws a card
 * in place by calling showSubAgent or showAgent. So each show method sets the visibility of the
 * views it uses instead of relying on the layout's defaults. Tapping a button opens the dialer or
 * a mail app, and each call tap also logs an analytics event.
 */
package it.daltalor.app.axa.com.daltalor.agency.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.startActivity
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CircleTransform
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent

/**
 * The context is used to read resources, to start the dialer and mail activities, and to get the
 * FirebaseAnalytics instance. agentList is only read, never changed.
 */
class AgencyAdapter(val context: Context, private val agentList: List<Agent>): RecyclerView.Adapter<AgencyAdapter.ViewHolder>() {

    /**
     * Looks up every child view once, when the card is inflated. Each property has a non-null
     * type, so an id missing from agent_card makes construction fail.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var agentDescription : TextView = itemView.findViewById(R.id.agentDescription)
        var buttonCall : Button = itemView.findViewById(R.id.callButton)
        var agentImage : ImageView = itemView.findViewById(R.id.agentImage)
        var locationAgent : ConstraintLayout = itemView.findViewById(R.id.locationAgent)
        var locationText : TextView = itemView.findViewById(R.id.locationText)
        var emailButton : Button = itemView.findViewById(R.id.emailButton)
        var lowBannerLayout : ConstraintLayout = itemView.findViewById(R.id.lowBannerLayout)
        var low_card_description_text : TextView = itemView.findViewById(R.id.low_card_description_text)
        var agencyDescriptionText : TextView = itemView.findViewById(R.id.agencyDescriptionText)
        var separator : View = itemView.findViewById(R.id.separator)
        var positionImage : ImageView = itemView.findViewById(R.id.positionImage)
        var buttonsContainer : LinearLayout = itemView.findViewById(R.id.buttonsContainer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot is required here, because RecyclerView attaches the item
        // view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.agent_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return agentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // These are exact, case-sensitive matches. Any other id falls through to the subagent
        // checks below.
        val isMPSAgency = agentList[position].id == "SMARTCENTERMPS"
        val isMPSAgent = agentList[position].id == "DEALQUADRA"

        // MPS entries are shown as a filial; entries without any subagent data as a plain agent
        if (isMPSAgency || isMPSAgent ) {
            showFilial(holder,agentList[position],position)

        } else if(agentList[position].subagent?.sRagioneSocialeNominativo_Intestatario.isNullOrEmpty() &&
            agentList[position].subagent?.indirizzo_Nodo?.sComune.isNullOrEmpty() &&
            agentList[position].subagent?.sEmail_Intestatario.isNullOrEmpty() &&
            agentList[position].subagent?.sTelefono_Intestatario.isNullOrEmpty()){

            showAgent(holder,agentList[position],position)
        }
        else {
            showSubAgent(holder,agentList[position],position)
        }

    }

    /**
     * Sets agencyDescriptionText, separator, positionImage, locationText, the location row and the
     * name's line limit itself. This matters because a holder may last have been drawn by
     * showFilial or showSubAgent, either from recycling or from a banner toggle.
     */
    private fun showAgent(holder : ViewHolder, agent : Agent, position : Int){


            // Remote images are loaded asynchronously by Picasso and cut to a circle by
            // CircleTransform. SMARTCENTERMPS is excluded so that it always gets the bundled icon,
            // even when it has a URL.
            if (agent.urlImage != null && (agent.id.equals("SMARTCENTERMPS").not() )) {
                holder.agentImage.visibility = VISIBLE
                Picasso
                    .get()
                    .load(agent.urlImage)
                    .transform(CircleTransform())
                    .into(holder.agentImage)
            } else {
                if(agent.id.equals("SMARTCENTERMPS")){
                    holder.agentImage.visibility = VISIBLE

                    var bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_mps)
                    val centralinist = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                    // A corner radius of half the width turns a square bitmap into a circle. For
                    // example, a 96 px icon gets radius 48.
                    centralinist.cornerRadius = (bitmap.width / 2).toFloat()

                    holder.agentImage.setImageDrawable(centralinist)
                }else{
                    // INVISIBLE rather than GONE keeps the image's space, so the text stays in the
                    // same place on cards with and without a picture.
                    holder.agentImage.visibility = INVISIBLE
                }
            }


        holder.agencyDescriptionText.visibility =  GONE
        holder.separator.visibility =  VISIBLE
        holder.positionImage.visibility =  VISIBLE
        holder.locationText.visibility =  VISIBLE
        // This undoes the 4-line limit that showSubAgent sets when a subagent has no address.
        holder.agentDescription.maxLines = Int.MAX_VALUE

            holder.agentDescription.text = agent.fullName

            // The address row appears only when all three parts are non-null. If any part is
            // missing, the whole row is hidden and no partial address is shown.
            if (agent.geographicAddress?.streetAddress != null
                && agent.geographicAddress.postCode != null
                && agent.geographicAddress.municipality != null
            ) {

                holder.locationAgent.visibility = VISIBLE

                // The parts are joined as street, municipality, postcode. For example, "via roma
                // 1", "milano" and "20100" give "via roma 1 milano 20100" before
                // capitalizeAnyFirstLetter is applied.
                val location: String =
                    (agent.geographicAddress.streetAddress +
                            " " + agent.geographicAddress.municipality +
                            " " + agent.geographicAddress.postCode).capitalizeAnyFirstLetter()

                holder.locationText.text = location
            } else {
                holder.locationAgent.visibility = GONE
            }




            // This is the same four-field test used in onBindViewHolder. Coming from there, it
            // always hides the banner. Coming from showSubAgent's banner, it shows the banner so
            // the user can switch back.
            if (agent.subagent?.sRagioneSocialeNominativo_Intestatario.isNullOrEmpty() &&
                    agent.subagent?.indirizzo_Nodo?.sComune.isNullOrEmpty() &&
                    agent.subagent?.sEmail_Intestatario.isNullOrEmpty() &&
                    agent.subagent?.sTelefono_Intestatario.isNullOrEmpty()){
                    holder.lowBannerLayout.visibility = GONE
            }else{

                holder.lowBannerLayout.visibility = VISIBLE
                // The remote title and the subagent's name are wrapped in bold and underline tags,
                // which Html.fromHtml renders as styled text.
                holder.low_card_description_text.text = Html.fromHtml("<b><u>${getRemoteString(context.resources,R.string.label_sidemenu_agent_card_turn_to_title)} ${agent.subagent?.sRagioneSocialeNominativo_Intestatario.toString()}</u></b>")

            }


        // The listener captures this holder and position. A tap redraws the same row as its
        // subagent without notifying the adapter, so a later rebind shows showAgent's version
        // again.
        holder.lowBannerLayout.setOnClickListener { showSubAgent(holder,agent,position) }

        holder.buttonCall.text = getRemoteString(context.resources,R.string.label_sidemenu_agent_card_call)
        holder.emailButton.text = getRemoteString(context.resources,R.string.label_sidemenu_agent_card_send_email)


        // A hidden button keeps whatever listener it had before, but it cannot be tapped while
        // GONE.
        if(agent.phoneContacts?.localNumber != null) {
            holder.buttonCall.visibility = VISIBLE
            holder.buttonCall.setOnClickListener {

                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                val phone = "tel:" + agent.phoneContacts.localNumber
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))

                // The analytics event is logged after the dialer activity is started, and only for
                // taps on the call button.
                startActivity(context,intent,null)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(
                    "call_agency_menu",
                    "Chiamata agenzia da menu laterale"
                )
            }
        }else{
            holder.buttonCall.visibility=GONE
        }


        if(agent.emailContact != null){
            holder.emailButton.visibility = VISIBLE
            holder.emailButton.setOnClickListener{
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", agent.emailContact, null)).apply {
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.applicationContext?.startActivity(intent)
            }
        }else{
            holder.emailButton.visibility=GONE
        }

    }

    /**
     * Draws the fixed MPS card. The title comes from a remote string instead of the agent's name.
     * The description text replaces the separator, pin image and location text, and there is never
     * a banner.
     */
    private fun showFilial(holder : ViewHolder, agent : Agent, position: Int) {


        // The image is made visible first. The else branch below hides it again only for a
        // DEALQUADRA entry without an image URL.
        holder.agentImage.visibility = VISIBLE
        if (agent.urlImage != null && (agent.id.equals("SMARTCENTERMPS").not())) {
            Picasso
                .get()
                .load(agent.urlImage)
                .transform(CircleTransform())
                .into(holder.agentImage)
        } else {
            if (agent.id.equals("SMARTCENTERMPS")) {

                var bitmap =
                    BitmapFactory.decodeResource(context.resources, R.drawable.ic_mps)
                val centralinist =
                    RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                centralinist.cornerRadius = (bitmap.width / 2).toFloat()

                holder.agentImage.setImageDrawable(centralinist)
            } else {
                holder.agentImage.visibility = INVISIBLE
            }
        }

        holder.agencyDescriptionText.visibility =  VISIBLE
        holder.separator.visibility =  GONE
        holder.positionImage.visibility =  GONE
        holder.locationText.visibility =  GONE
        // This resets a 4-line limit that may remain from a subagent layout on a recycled holder.
        holder.agentDescription.maxLines = Int.MAX_VALUE

        holder.agentDescription.text = getRemoteString(
            context.resources,
            R.string.label_sidemenu_agent_card_title_mps
        )

        if (agent.geographicAddress?.streetAddress != null
            && agent.geographicAddress.postCode != null
            && agent.geographicAddress.municipality != null
        ) {
            holder.locationAgent.visibility = VISIBLE

            // The postcode goes before the municipality, and the municipality's last word is kept
            // as written. For example, "milano MI" becomes the capitalized "milano" followed by
            // "MI". With no space in the name, both substring calls return the whole name, so it
            // appears twice.
            val location: String = capitalizeFirstLetter(agent.geographicAddress.streetAddress) + ", " +
                    agent.geographicAddress.postCode + " " +
                    capitalizeFirstLetter(agent.geographicAddress.municipality.substringBeforeLast(" ")) + " " +
                    agent.geographicAddress.municipality.substringAfterLast(" ")

            holder.locationText.text = location
        } else {
            holder.locationAgent.visibility = GONE
        }


        // Hiding the banner is enough to stop the card from being toggled to another layout, even
        // though an old click listener may remain.
        holder.lowBannerLayout.visibility = GONE

        holder.buttonCall.text = getRemoteString(context.resources, R.string.label_sidemenu_agent_card_call)
        holder.emailButton.text = getRemoteString(context.resources,R.string.label_sidemenu_agent_card_send_email)


        if (agent.phoneContacts?.localNumber != null) {
            holder.buttonCall.visibility = VISIBLE
            holder.buttonCall.setOnClickListener {

                val phone = "tel:" + agent.phoneContacts.localNumber
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))

                startActivity(context, intent, null)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(
                    "call_agency_menu",
                    "Chiamata agenzia da menu laterale"
                )
            }
        } else {
            holder.buttonCall.visibility = GONE
        }


        if(agent.emailContact != null){
            holder.emailButton.visibility = VISIBLE
            holder.emailButton.setOnClickListener{
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", agent.emailContact, null)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.applicationContext?.startActivity(intent)
            }
        }else{
            holder.emailButton.visibility=GONE
        }

    }

    /**
     * Draws the card from the subagent's fields: name as title, node address, logo, phone and
     * email. The banner links back to showAgent.
     */
    private fun showSubAgent(holder: ViewHolder, agent: Agent, position: Int) {

        holder.agencyDescriptionText.visibility =  GONE
        holder.separator.visibility =  VISIBLE
        holder.positionImage.visibility =  VISIBLE
        holder.locationText.visibility =  VISIBLE

        holder.agentDescription.text = agent.subagent?.sRagioneSocialeNominativo_Intestatario
        // When the address is incomplete, the title is limited to 4 lines, since no location row
        // follows it.
        if (agent.subagent?.indirizzo_Nodo?.sIndirizzo != null && agent.subagent.indirizzo_Nodo.sCap != null
            && agent.subagent.indirizzo_Nodo.sComune != null
        ) {
            holder.agentDescription.maxLines = Int.MAX_VALUE
            holder.locationAgent.visibility = VISIBLE
            // Only the part of sComune before its last space is shown. For example, "roma RM"
            // gives "roma" (capitalized). A name with no space is kept whole.
            val location: String =
                capitalizeFirstLetter(agent.subagent.indirizzo_Nodo.sIndirizzo) +
                        ", " + agent.subagent.indirizzo_Nodo.sCap + " " + capitalizeFirstLetter(agent.subagent.indirizzo_Nodo.sComune.substringBeforeLast(" "))
            holder.locationText.text = location
        } else {
            holder.agentDescription.maxLines = 4
            holder.locationAgent.visibility = GONE
        }


        // The image is always visible here. When there is no logo, a bundled icon is used instead
        // of hiding the image.
        holder.agentImage.visibility = VISIBLE
        if (agent.subagent?.baLogoImmagine_Nodo != null) {
            Picasso
                .get()
                .load(agent.subagent.baLogoImmagine_Nodo)
                .transform(CircleTransform())
                .into(holder.agentImage)
        } else {

            // Picks the RCI icon only when TargetType.RCI's string equals "DaltaLor". Otherwise the
            // centralinista icon is used.
            var bitmap = if("DaltaLor" == TargetType.RCI.toString()) BitmapFactory.decodeResource(context.resources, R.drawable.ic_rci_agent) else
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_centralinista)
            val centralinist =
                RoundedBitmapDrawableFactory.create(context.resources, bitmap)
            // Same rounding rule as in showAgent: radius half the bitmap width.
            centralinist.cornerRadius = (bitmap.width / 2).toFloat()

            holder.agentImage.setImageDrawable(centralinist)
        }

        holder.lowBannerLayout.visibility = VISIBLE
        // The banner title is set only for names longer than 7 characters. Shorter or null names
        // leave the banner text as it already was.
        if (agent.subagent?.sRagioneSocialeNominativo_Intestatario != null &&
            agent.subagent.sRagioneSocialeNominativo_Intestatario.length > 7){

            holder.low_card_description_text.text =
                Html.fromHtml(
                    "<b><u>${getRemoteString(context.resources, R.string.label_sidemenu_agent_card_see_agency_title)} " +
                            agent.fullName + "</u></b>"
                )
        }

        // Reads agentList[position] as captured at bind time, which is the same entry as agent.
        // Tapping redraws the card as the main agent.
        holder.lowBannerLayout.setOnClickListener { showAgent(holder,agentList[position],position) }

        holder.buttonCall.text = getRemoteString(context.resources,R.string.label_sidemenu_agent_card_call)
        holder.emailButton.text = getRemoteString(context.resources,R.string.label_sidemenu_agent_card_send_email)

        // Here the phone and email come from the subagent, not from the agent's phoneContacts and
        // emailContact. Each button is shown whenever its value is non-null.
        if (agent.subagent?.sTelefono_Intestatario != null) {
            holder.buttonCall.visibility = VISIBLE
            holder.buttonCall.setOnClickListener {

                val phone = "tel:" + agent.subagent?.sTelefono_Intestatario
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phone))

                startActivity(context, intent, null)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(
                    "call_agency_menu",
                    "Chiamata agenzia da menu laterale"
                )
            }
        } else {
            holder.buttonCall.visibility = GONE
        }


        // As in the other layouts, the mail intent is started from the application context with
        // FLAG_ACTIVITY_NEW_TASK.
        if(agent.subagent?.sEmail_Intestatario != null){
            holder.emailButton.visibility = VISIBLE
            holder.emailButton.setOnClickListener{
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", agent.subagent.sEmail_Intestatario, null)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.applicationContext?.startActivity(intent)
            }
        }else{
            holder.emailButton.visibility=GONE
        }

    }

}
