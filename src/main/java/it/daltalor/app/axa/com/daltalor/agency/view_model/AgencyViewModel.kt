/*
 * Exposes the agency contact calls to the UI by passing them to a single AgencyRepository and
 * returning its Observables for the caller to subscribe to. It also holds the user's email, name,
 * surname and phone, copied from ProfileStore when the view model is created.
 */
package it.daltalor.app.axa.com.daltalor.agency.view_model

import androidx.lifecycle.ViewModel

import io.reactivex.Observable

import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyRequest
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.repository.AgencyRepository
import it.daltalor.app.axa.com.daltalor.common.ProfileStore

class AgencyViewModel : ViewModel() {

    val repository = AgencyRepository()

    /**
     * Both arguments go to the repository unchanged, null included.
     */
    fun getContactAgency(firstValue: String?, secondValue: String?): Observable<AgencyResponse> {
        return repository.getContactAgency(firstValue,secondValue)
    }

    /**
     * Read once at construction; toString() gives each field a non-null String to start with.
     */
    var email: String? =  ProfileStore.instance.mail.toString()
    var name: String? =  ProfileStore.instance.friendlyName.toString()
    var surname: String? =  ProfileStore.instance.surName.toString()
    var phone: String? =  ProfileStore.instance.telephone.toString()

    fun postContactAgency(request: SendAgencyRequest):Observable<SendAgencyResponse>
    {
        return repository.postContactAgency(request)
    }

}
