/*
 * Reads operativePrivacy from the profile singleton's privacyAAI, treating a null result as false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensDatiPersonaliOperative : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.operativePrivacy ?: false
}
