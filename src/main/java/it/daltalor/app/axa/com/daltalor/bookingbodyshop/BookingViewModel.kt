/*
 * Holds the state of a body-shop search and builds the e-mail request for a chosen shop.
 * getBookingCarrozzerie posts a loading state and then a success or an error into one LiveData as
 * the repository's Observable emits. Each subscription goes into a CompositeDisposable, which
 * onDestroy disposes when an observed lifecycle reaches ON_DESTROY. getEmailVehicleRequest
 * combines a shop, a claim and the values held in ProfileStore into one request object.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import daltalor.graphql.api.GetVehicleBodyShopQuery
import daltalor.graphql.api.type.AddressInput

class BookingViewModel: ViewModel(), LifecycleObserver {

    companion object {
        const val TAG = "BookingCarrozzeriaVM"
    }

    var repo: BookingRepository = BookingRepository()

    /**
     * For each search it first receives loading, then one success or error. postValue allows these
     * updates from any thread.
     */
    var bookingCarrozzerieyList: MutableLiveData<MyResponse> = MutableLiveData()

    /**
     * Every search subscription is added here, so a single dispose call cancels all searches still
     * pending.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds its own subscription while earlier ones keep running, so results are posted
     * in the order the searches complete.
     */
    fun getBookingCarrozzerie(context: Context, addressInput: AddressInput) {

        bookingCarrozzerieyList.postValue(MyResponse.loading())
        compositeDisposable.add(repo.getCarrozzerie(addressInput)
                .subscribe(

                        { result ->
                            bookingCarrozzerieyList.postValue(MyResponse.success(result))
                        },
                        { error ->
                            bookingCarrozzerieyList.postValue(MyResponse.error(error))
                        }
                )
        )
    }

    fun getEmailVehicleRequest (bodyShop: GetVehicleBodyShopQuery.VehicleBodyShop, claim: Claim)
        : FormEmailVehicleRequest {
        // The shop id fills both vehicleBodyShopId and salePointCode. A shop without a contact
        // gives an empty telephone, and policyId is null when the claim has no matched policy.
        return FormEmailVehicleRequest(
                meta = MetaEmail (
                        reportId = claim.reportId,
                                procedureId = claim.claimNumber,
                                plate = claim.vehiclePlate,
                                policyId = claim.policyMatched?.policyId
                        ),
                attributes = Attributes (
                        vehicleBodyShopDetails = VehicleBodyShopDetails (
                                vehicleBodyShopId = bodyShop.id,
                                salePointCode = bodyShop.id,
                                name = bodyShop.name,
                                address = bodyShop.shopAddress.address,
                                telephone = bodyShop.contact?.telephone ?: ""
                        ),
                        userDetails = UserDetails (
                            fullName = ProfileStore.instance.fullName,
                            email = ProfileStore.instance.mail,
                            mobilePhoneNumber = ProfileStore.instance.telephone
                        ),
                        null
                )
        )
    }


    /**
     * Runs only if this object is registered as a lifecycle observer. Once the CompositeDisposable
     * is disposed, it also disposes anything added to it later.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
