/*
 * Reports whether the stored OTP privacy is certified; a missing privacyAAI yields false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object OtpCertified : () -> Boolean {
    override fun invoke(): Boolean {
        return ProfileStore.instance.privacyAAI?.otpCertifiedPrivacy ?: false
    }
}
