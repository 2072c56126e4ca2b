/*
 * Extracts the daily aggregated driving data fragment from a telematicService() response; a
 * response with errors throws ApolloCustomException, otherwise the cache origin is logged and the
 * fragment returned.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.logtag
import daltalor.graphql.api.DailyAggDrivingScoreQuery
import daltalor.graphql.api.fragment.DailyAggDrivingData

//
// fun to map a response from telematicService()
//
internal object TelematicServiceResponseMapper : Function1<Response<DailyAggDrivingScoreQuery.Data>, DailyAggDrivingData?> {

    /**
     * apply hands back the response, so the error check and the log run first; a null at any link
     * of the data chain yields null.
     */
    override fun invoke(response: Response<DailyAggDrivingScoreQuery.Data>) = response.apply {
        if (hasErrors()) {
            throw ApolloCustomException(checkErrors("telematicService()", response))
        }
        Log.d(logtag, "telematicService: cache=${isFromCache}")
    }.data?.dailyAggDrivingScore?.fragments?.dailyAggDrivingData
}
