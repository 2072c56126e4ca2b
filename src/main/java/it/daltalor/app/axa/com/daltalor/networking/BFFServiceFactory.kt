/*
 * Creates a new BFFService from the given Context each time it is invoked.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.content.Context

internal object BFFServiceFactory : (Context) -> BFFService {
    override fun invoke(context: Context): BFFService {
        return BFFService(context)
    }
}
