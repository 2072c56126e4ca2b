/*
 * Reports whether remote communication privacy is certified, with a missing privacyAAI counting as
 * false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object StopCartaCertified : () -> Boolean {
    override fun invoke(): Boolean {
        return ProfileStore.instance.privacyAAI?.remoteCommunicationCertifiedPrivacy ?: false
    }
}
