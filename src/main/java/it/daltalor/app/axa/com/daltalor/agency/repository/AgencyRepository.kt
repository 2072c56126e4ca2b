/*
 * Forwards agency contact reads and submissions unchanged to the AgencyServiceImpl singleton. It
 * returns that object's RxJava Observables without adding scheduling or error handling.
 */
package it.daltalor.app.axa.com.daltalor.agency.repository

import io.reactivex.Observable
import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyRequest
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.service.AgencyServiceImpl

class AgencyRepository {

    /**
     * Nullable arguments pass through as given, and nothing is checked at this layer.
     */
    fun getContactAgency(ndg: String?, operationId: String?): Observable<AgencyResponse> {
        return AgencyServiceImpl.getContactAgency(ndg, operationId)
    }

    fun postContactAgency(request: SendAgencyRequest): Observable<SendAgencyResponse> {
        return AgencyServiceImpl.postContactAgency(request)
    }
}
