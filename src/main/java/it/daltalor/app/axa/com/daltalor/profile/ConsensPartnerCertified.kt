/*
 * Reads thirdPartiesCertifiedPrivacy from the profile singleton's privacyAAI, treating null as
 * false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensPartnerCertified : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.thirdPartiesCertifiedPrivacy ?: false
}
