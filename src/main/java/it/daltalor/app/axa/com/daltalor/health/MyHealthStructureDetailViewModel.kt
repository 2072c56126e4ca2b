/*
 * Filters a doctor list by a search text and loads a structure's doctors into LiveData.
 * getDoctorList posts a loading state and then a success or error state from the repository's
 * details stream for one codClinica. It keeps the subscription in compositeDisposable, which
 * onDestroy cancels.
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
import it.daltalor.app.axa.com.daltalor.viewmodels.Doctor

class MyHealthStructureDetailViewModel : ViewModel(), LifecycleObserver {
    private val compositeDisposable = CompositeDisposable()
    var repo = MyHealthRepository()
    /**
     * Holds the states of the details request; inside filterDoctorList, the parameter of the same
     * name hides this field.
     */
    var doctorList: MutableLiveData<MyResponse> = MutableLiveData()

    fun filterDoctorList(
        searchText: String, doctorList: List<Doctor>
    ): List<Doctor> {
        // Works on a copy, so the caller's list is never changed.
        val listDoctorResult = mutableListOf<Doctor>()
        listDoctorResult.addAll(doctorList)

        val filteredList = mutableListOf<Doctor>()

        // A doctor matches on surname, name or any specialization
        val filteredDoctors = listDoctorResult.filter { doctor ->
            (doctor.cognomeMedico?.isNotEmpty() == true && doctor.cognomeMedico.contains(searchText, true)) ||
                (doctor.nomeMedico?.isNotEmpty() == true && doctor.nomeMedico.contains(searchText, true)) ||
                if (doctor.specializzaioni?.isNotEmpty() == true){
                    // One specialization containing searchText, ignoring case, is enough; an empty
                    // searchText matches any doctor with a non-empty surname, name or
                    // specialization list.
                    doctor.specializzaioni.any { spec ->
                        spec.contains(searchText, true)
                    }
                }else{
                    false
                }
        }
        filteredList.addAll(filteredDoctors)

        return filteredList
    }

    fun getDoctorList(context: Context, codClinica: String) {
        doctorList.postValue(MyResponse.loading())
        // Each call adds a new subscription without cancelling earlier ones, so an older reply can
        // still post to doctorList after a newer request.
        val loginDisposable = repo.getTpaStructureDetails(codClinica).subscribe({
            // A null result posts nothing, leaving observers on loading.
            it?.let { doctorList.postValue(MyResponse.success(it)) }
        }, {
            doctorList.postValue(MyResponse.error(it))
        })

        compositeDisposable.add(loginDisposable)
    }

    companion object{
        const val TAG = "MyHealthStrDetailVM"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Skips calling dispose again when ON_DESTROY is delivered more than once.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
    }

}
