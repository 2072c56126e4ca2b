/*
 * True when thirdPartiesPrivacy is non-null, whatever its value; no privacyAAI yields false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensPartnerPresent : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.thirdPartiesPrivacy != null
}
