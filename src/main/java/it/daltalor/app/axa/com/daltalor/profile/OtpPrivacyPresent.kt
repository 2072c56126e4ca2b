/*
 * True only when privacyAAI exists and its OTP privacy value is non-null.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object OtpPrivacyPresent : () -> Boolean {
    override fun invoke(): Boolean {
        return ProfileStore.instance.privacyAAI?.otpPrivacy != null
    }
}
