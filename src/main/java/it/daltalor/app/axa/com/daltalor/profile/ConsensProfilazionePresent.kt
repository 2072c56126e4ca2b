/*
 * True when consensoProfilazione is non-null, whatever its value; no privacyAAI yields false.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

object ConsensProfilazionePresent : () -> Boolean {
    override fun invoke(): Boolean = ProfileStore.getInstance().privacyAAI?.consensoProfilazione != null
}
