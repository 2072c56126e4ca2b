/*
 * True only when the stored profile currently holds a non-null mail.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object StopCartaMailPresent : () -> Boolean {
    override fun invoke(): Boolean {
        return ProfileStore.instance.mail != null
    }
}
