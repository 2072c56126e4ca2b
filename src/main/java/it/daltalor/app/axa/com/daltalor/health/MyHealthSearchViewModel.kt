/*
 * Filters lists of health structures by free text, by an address string or by an AddressInput, and
 * loads the full structure list into LiveData. Each filter tries one field first. Only when that
 * finds nothing does it fall back to province, and then to region. Whatever it finds is sorted by
 * comune. getHealthList posts a loading state and then a success or error state from the
 * repository stream. It keeps the subscription in compositeDisposable, which onDestroy cancels
 * when an observed lifecycle reaches ON_DESTROY.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure
import daltalor.graphql.api.type.AddressInput

class MyHealthSearchViewModel : ViewModel(), LifecycleObserver {
    /**
     * Holds every repository subscription so onDestroy can cancel them together; once disposed,
     * any subscription added later is disposed as soon as it is added.
     */
    private val compositeDisposable = CompositeDisposable()
    var repo = MyHealthRepository()
    /**
     * Receives the loading, success and error states from getHealthList; values are posted, so
     * they can be set from any thread.
     */
    var healthSearchList: MutableLiveData<MyResponse> = MutableLiveData()

    fun filterHealthList(
        searchText: String,
        listHealthStructures: List<Structure>
    ): MutableList<Structure> {
        val listStructureResult = mutableListOf<Structure>()
        // Case-insensitive substring match on ragioneSociale, e.g. "san" matches "Clinica San
        // Marco"; an empty searchText matches every structure whose ragioneSociale is non-empty.
        val searchedRagionSociale = listHealthStructures.filter { notNull ->
            if (notNull.ragioneSociale?.isNotEmpty() == true){
                notNull.ragioneSociale.toLowerCase().contains(searchText.toLowerCase())
            }else{
                false
            }
        }.toMutableList()

        listStructureResult.addAll(searchedRagionSociale)

        // Falls back to province, then region, when nothing matched
        if (listStructureResult.isEmpty()) {
            // Province and region use whole-value, case-insensitive equality, not substring:
            // "milano" matches provincia "MILANO" but not "Milano Nord".
            val filteredByProvincia =
                listHealthStructures.filter { it.provincia?.isNotEmpty() == true && it.provincia.equals(searchText, true) }.toMutableList()
            listStructureResult.addAll(filteredByProvincia)

            if (listStructureResult.isEmpty()) {
                val filteredByRegione =
                    listHealthStructures.filter { it.regione?.isNotEmpty() == true && it.regione.equals(searchText, true) }.toMutableList()
                listStructureResult.addAll(filteredByRegione)
            }
        }

        // sortBy orders by comune ascending, places structures with a null comune first, and keeps
        // the incoming order among equal names.
        if (listStructureResult.size > 1) {
            listStructureResult.sortBy { it.comune }
        }

        return listStructureResult
    }


    /**
     * Same cascade as filterHealthList, but the first step is exact case-insensitive comune
     * equality, and the one address string is compared with comune, then provincia, then regione.
     */
    fun filterHealListByComune(address: String, listHealthStructures: List<Structure>): MutableList<Structure>{
        val listStructureResult = mutableListOf<Structure>()
        val filteredByComune =
            listHealthStructures.filter { it.comune?.isNotEmpty() == true &&  it.comune.equals(address, true) }.toMutableList()

        listStructureResult.addAll(filteredByComune)

        // Falls back to province, then region, when nothing matched
        if (listStructureResult.isEmpty()) {
            val filteredByProvincia =
                listHealthStructures.filter { it.provincia?.isNotEmpty() == true && it.provincia.equals(address, true) }.toMutableList()
            listStructureResult.addAll(filteredByProvincia)

            if (listStructureResult.isEmpty()) {
                val filteredByRegione =
                    listHealthStructures.filter { it.regione?.isNotEmpty() == true && it.regione.equals(address, true) }.toMutableList()
                listStructureResult.addAll(filteredByRegione)
            }
        }

        if (listStructureResult.size > 1) {
            listStructureResult.sortBy { it.comune }
        }

        return listStructureResult
    }

    /**
     * Each level is compared with its own AddressInput part: town with comune, province with
     * provincia, region with regione, each tried only when the previous level matched nothing.
     */
    fun filterHealListByComune(
        addressInput: AddressInput, listHealthStructures: List<Structure>
    ): MutableList<Structure>{
        val listStructureResult = mutableListOf<Structure>()
        val filteredByComune =
            listHealthStructures.filter { it.comune?.isNotEmpty() == true && it.comune.equals(addressInput.town(), true) }.toMutableList()

        listStructureResult.addAll(filteredByComune)

        // Falls back to province, then region, when nothing matched
        if (listStructureResult.isEmpty()) {
            val filteredByProvincia =
                listHealthStructures.filter { it.provincia?.isNotEmpty() == true && it.provincia.equals(addressInput.province(), true) }.toMutableList()
            listStructureResult.addAll(filteredByProvincia)

            if (listStructureResult.isEmpty()) {
                val filteredByRegione =
                    listHealthStructures.filter { it.regione?.isNotEmpty() == true && it.regione.equals(addressInput.region(), true) }.toMutableList()
                listStructureResult.addAll(filteredByRegione)
            }
        }

        if (listStructureResult.size > 1) {
            listStructureResult.sortBy { it.comune }
        }

        return listStructureResult
    }

    fun getHealthList(context: Context, input: AddressInput? = null) {
        // Loading is posted before subscribing so observers see it first, though a fast reply
        // posted before the main thread runs can replace it unseen.
        healthSearchList.postValue(MyResponse.loading())
        val loginDisposable = repo.getTpaStructures()
            .subscribe({
                // A null result posts nothing, so observers stay on the loading state.
                it?.let { healthSearchList.postValue(MyResponse.success(it)) }
            }, {
                healthSearchList.postValue(MyResponse.error(it))
            })

        compositeDisposable.add(loginDisposable)
    }

    companion object{
        const val TAG = "MyHealthSearchVM"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Skips calling dispose again when ON_DESTROY is delivered more than once.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
    }

}
