/*
 * True when marketResearchPrivacy is non-null, whatever its value; no privacyAAI yields false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensMercatoPresent : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.marketResearchPrivacy != null
}
