/*
 * Callback contract for a token refresh: success carries the parsed NewRegistration along with the
 * API holder, and error carries no data.
 */
package com.lanmezo.universal.agent

import com.lanmezo.universal.agent.registration.NewRegistration
import com.lanmezo.universal.api.ApiCallback
import com.lanmezo.universal.api.JsonApi

interface RefreshTokenCallback {

    class Error
    class Success(hold: ApiCallback.Holder<JsonApi.Wrapper<NewRegistration>>, val registration: NewRegistration) : ApiCallback<JsonApi.Wrapper<NewRegistration>>(hold)

    fun onRefreshTokenSuccess(success: Success)
    fun onRefreshTokenError(error : Error)

}
