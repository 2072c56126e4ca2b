package it.daltalor.app.axa.com.daltalor.networking

import android.content.Context
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.Agent
import it.daltalor.app.axa.com.daltalor.viewmodels.GeographicAddress
import it.daltalor.app.axa.com.daltalor.viewmodels.IndirizzoNodo
import it.daltalor.app.axa.com.daltalor.viewmodels.PhoneContacts
import it.daltalor.app.axa.com.daltalor.viewmodels.SubAgent
import daltalor.graphql.api.MyAgentsQuery

/**
 * The constructor context supplies the card title for every agent id other than the two MPS ones.
 */
class BFFService private constructor(private val context: Context) {

    /**
     * Maps the GraphQL agent onto the view-model Agent. Nested address, phone and subagent objects
     * are always built, and any absent source field becomes null instead of failing.
     */
    fun transform(agent: MyAgentsQuery.Agent): Agent {
        // Agents of the MPS channels get their own card title, read through the application context
        val cardTitle =
            when (agent.id) {
                "SMARTCENTERMPS", "DEALQUADRA" -> appContext?.resources!!.getRemoteString(
                    R.string.label_sidemenu_agent_card_title_mps
                )
                else -> context.resources.getRemoteString(
                    R.string.label_sidemenu_agent_card_title
                )
            }
        return Agent(agent.id, cardTitle, agent.party?.fullName, agent.imageUri?.toLowerCase()?.replace("http://", "https://"),
            agent.contactMethods?.emailContact?.url,
            GeographicAddress(agent.contactMethods?.inPersonContact?.geographicAddress?.streetAddress,
                agent.contactMethods?.inPersonContact?.geographicAddress?.municipality,
                agent.contactMethods?.inPersonContact?.geographicAddress?.postCode),
            PhoneContacts(
                agent.contactMethods?.phoneContacts?.firstOrNull()?.phoneType,
                agent.contactMethods?.phoneContacts?.firstOrNull()?.internationalFullNumber,
                agent.contactMethods?.phoneContacts?.firstOrNull()?.localNumber),
                SubAgent (agent.subagent?.sRagioneSocialeNominativo_Intestatario, agent.subagent?.baLogoImmagine_Nodo, agent.subagent?.sEMail_Intestatario, agent.subagent?.sTelefono_Intestatario,
            IndirizzoNodo(agent.subagent?.indirizzo_Nodo?.sIndirizzo,
            agent.subagent?.indirizzo_Nodo?.sLocalita,
            agent.subagent?.indirizzo_Nodo?.sComune,
            agent.subagent?.indirizzo_Nodo?.sCap,
            agent.subagent?.indirizzo_Nodo?.sSiglaProvincia,
            agent.subagent?.indirizzo_Nodo?.sNazione))
            )
    }
}
