/*
 * Fetches the list of affiliated health structures, or the doctors of one structure, through
 * GraphQL queries. Both queries always bypass the cache, and the generated response types are
 * turned into the app's own view-model types. Each public method builds a query and wraps it as an
 * Rx Observable. A response with GraphQL errors becomes an ApolloCustomException that reaches
 * subscribers through onError. The data is mapped through one of the private converters, and
 * results are delivered on the Android main thread.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.util.Log

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import it.daltalor.app.axa.com.daltalor.BaseRepository
import it.daltalor.app.axa.com.daltalor.logtag
import it.daltalor.app.axa.com.daltalor.networking.ApolloCustomException
import it.daltalor.app.axa.com.daltalor.networking.checkErrors
import it.daltalor.app.axa.com.daltalor.viewmodels.Doctor
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure
import it.daltalor.app.axa.com.daltalor.viewmodels.StructureDetails
import it.daltalor.app.axa.com.daltalor.viewmodels.TpaStructureDetails
import it.daltalor.app.axa.com.daltalor.viewmodels.TpaStructures

import daltalor.graphql.api.TpaStructureDetailsQuery
import daltalor.graphql.api.TpaStructuresQuery

class MyHealthRepository : BaseRepository() {

    companion object {
        const val TAG = "MyHealthRepository"
    }

    /**
     * Copies each generated structure into a Structure, field by field. A null input gives null. A
     * present input with a null list gives a TpaStructures whose list is empty, so callers can
     * tell a missing answer from an empty one.
     */
    private fun transfrom(structures: TpaStructuresQuery.TpaStructures?): TpaStructures? {
        return structures?.let { st ->
            TpaStructures(structuresList = mutableListOf()).apply {
                st.structuresList?.structures?.forEach { s ->
                    this.structuresList.add(
                        Structure(
                            cap = s.cap,
                            codClicnica = s.codClinica,
                            comune = s.comune,
                            gruppo = s.gruppo,
                            iban = s.iban,
                            idClinica = s.idClinica,
                            indirizzo = s.indirizzo,
                            noteTariffario = s.noteTariffario,
                            partitaIva = s.partitaIva,
                            provincia = s.provincia,
                            ragioneSociale = s.ragioneSociale,
                            referenteConvenzione = s.referenteConvenzione,
                            regione = s.regione,
                            sitoWeb = s.sitoWeb,
                            telefono1 = s.telefono1,
                            telefono2 = s.telefono2,
                            tipiStruttura = s.tipiStruttura
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses the same scheme for one structure's doctors: null in gives null out, and a missing
     * doctors list gives an empty one. The safe calls on this.structureDetails never skip here,
     * because the object was just built with a non-null, empty list.
     */
    private fun transformStructureDetail(structures: TpaStructureDetailsQuery.TpaStructures?): TpaStructureDetails? {
        return structures?.let { st ->
            TpaStructureDetails(structureDetails = StructureDetails(doctors = mutableListOf())).apply {
                st.structureDetails?.doctors?.forEach { doctor ->
                    this.structureDetails?.doctors?.add(
                        Doctor(
                            codMedico = doctor.codMedico,
                            cognomeMedico = doctor.cognomeMedico,
                            nomeMedico = doctor.nomeMedico,
                            qualifica = doctor.qualifica,
                            specializzaioni = doctor.specializzazioni
                        )
                    )
                }
            }
        }
    }

    /**
     * Subscribing starts the request. NETWORK_ONLY makes each subscription go to the server rather
     * than use a cached response.
     */
    fun getTpaStructures(): Observable<TpaStructures?> {
        val observable = Rx2Apollo.from(
            client.query(TpaStructuresQuery
                .builder()
                .build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        )

        return observable
            .doOnError { logtag }
            .map { response ->
                if (response.hasErrors())
                    // Throwing inside map ends the stream with this exception instead of emitting
                    // data alongside the errors.
                    throw ApolloCustomException(checkErrors("getTpaStructures()", response))

                Log.d(logtag, "getTpaStructures(): cache=${response.isFromCache}")
                transfrom(response.data?.tpaStructures)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * codClinica selects the structure whose doctors are returned and is passed straight into the
     * query variables; otherwise this behaves like getTpaStructures.
     */
    fun getTpaStructureDetails(codClinica: String): Observable<TpaStructureDetails?> {
        val observable = Rx2Apollo.from(
            client.query(TpaStructureDetailsQuery
                .builder()
                .codClinica(codClinica)
                .build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        )

        return observable
            .doOnError { logtag }
            .map { response ->
                if (response.hasErrors())
                    throw ApolloCustomException(checkErrors("getTpaStructureDetails()", response))

                Log.d(logtag, "getTpaStructureDetails(): cache=${response.isFromCache}")
                // The response field here is also named tpaStructures, but it carries the
                // structure details, not the list.
                transformStructureDetail(response.data?.tpaStructures)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
