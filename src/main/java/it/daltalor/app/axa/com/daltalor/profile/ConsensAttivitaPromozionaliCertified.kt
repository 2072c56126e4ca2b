/*
 * Reads promotionalCertifiedPrivacy from the profile singleton's privacyAAI, giving false when
 * either is null.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensAttivitaPromozionaliCertified : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.promotionalCertifiedPrivacy ?: false
}
