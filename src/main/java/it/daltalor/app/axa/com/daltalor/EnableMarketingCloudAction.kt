/*
 * Deferred action that, when called, enables MarketingCloudManager for the stored fiscal code
 * using the ProfileStore application.
 */
package it.daltalor.app.axa.com.daltalor

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

class EnableMarketingCloudAction(val fiscalCode: String): () -> Unit {

    override operator fun invoke() {
        MarketingCloudManager(ProfileStore.getInstance().application).
                enable(fiscalCode)
    }
}
