/*
 * Bundles a consent's nullable stored Boolean with its ConsensElementLayout and an optional
 * ModifyType permission that defaults to null.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.widget.ConsensElementLayout

data class ConsentStateDTO(
    val storedConsent: Boolean?,
    val currentConsent: ConsensElementLayout,
    val permission: ProfileStore.ModifyType? = null
)
