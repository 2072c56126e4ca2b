/*
 * Builds a body-shop search from a user address and runs it as a GraphQL query, returning the
 * matching shops as an RxJava Observable. The address fields are copied into the query input, the
 * query asks the network first, and the results are delivered on the Android main thread.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.daltalor.app.axa.com.daltalor.BaseRepository
import daltalor.graphql.api.GetVehicleBodyShopQuery
import daltalor.graphql.api.type.AddressInput
import daltalor.graphql.api.type.VehicleBodyShopInput

class BookingRepository : BaseRepository() {

    companion object {
        const val TAG = "BookingCarrozzeriaRepository"
    }

    fun getCarrozzerie(addressInput: AddressInput)
            : Observable<List<GetVehicleBodyShopQuery.VehicleBodyShop>> {
        val inputBuilder = VehicleBodyShopInput.builder()
        // Only these five address fields go into the search input: addressLine1 becomes street,
        // town becomes city and country becomes nation.
        inputBuilder.street(addressInput.addressLine1())
                .city(addressInput.town())
                .postalCode(addressInput.postalCode())
                .province(addressInput.province())
                .nation(addressInput.country())

        val input = inputBuilder.build()

        val query = GetVehicleBodyShopQuery.builder()
                .params(input).build()

        return Rx2Apollo.from(client.query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .doOnError { throw ApolloNetworkException(it.localizedMessage) }
                .map {
                    // A response without data becomes an empty list, so subscribers always get a
                    // list and never null.
                    it.data()?.vehicleBodyShop ?: ArrayList()
                }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
