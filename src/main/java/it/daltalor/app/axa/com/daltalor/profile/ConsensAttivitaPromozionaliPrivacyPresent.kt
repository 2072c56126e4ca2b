/*
 * True when privacyAAI holds any non-null promotionalPrivacy, even a stored false; no privacyAAI
 * yields false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensAttivitaPromozionaliPrivacyPresent : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.promotionalPrivacy != null
}
