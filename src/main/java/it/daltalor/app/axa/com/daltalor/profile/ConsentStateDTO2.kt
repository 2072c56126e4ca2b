/*
 * Bundles a consent's NewConsensElementLayout with an optional ModifyType and ConsensType, a
 * mutable sensibile flag that defaults to false, and a required analyticsName.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout

data class ConsentStateDTO2(
    val currentConsent: NewConsensElementLayout,
    val permission: ProfileStore.ModifyType? = null,
    var sensibile: Boolean = false,
    val type: ConsensType? = null,
    val analyticsName: String
)
