/*
 * True only when the stored profile has privacyAAI and its graphometric signature privacy is
 * non-null.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object FirmaGrafometricaPrivacyPresent : () -> Boolean {
    override fun invoke(): Boolean {
        return ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy != null
    }
}
