/*
 * True only when privacyAAI exists and its remote communication privacy is non-null.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object StopCartaPrivacyPresent : () -> Boolean {
    override fun invoke(): Boolean {
        return ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null
    }
}
