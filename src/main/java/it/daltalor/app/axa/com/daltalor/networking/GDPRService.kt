package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.LegalDocument
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.networking.models.CreateGDPRConsentsRequest
import it.daltalor.app.axa.com.daltalor.networking.models.CreateGDPRConsentsResponse
import it.daltalor.app.axa.com.daltalor.networking.models.GetGDPRConsentsResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GDPRService {

    companion object Factory {
        lateinit var instance: GDPRService
        val gson = GsonBuilder().setLenient().create()
        var baseurl: String = NetworkingUtils.BASEURL

        fun checkGdprConsents(showPrivacyPage: (incomplete: Boolean, versions: List<LegalDocument>) -> Unit, goToHomepage: () -> Unit) {
            // Builds the Retrofit instance if needed, because the consent calls below read the
            // lateinit instance directly.
            GDPRService.create()
            // Stays empty when there is no user id, so that case goes straight to the GET branch.
            var readDocsFromLS: Array<LegalDocument> = arrayOf()
            ProfileStore.instance.userid?.let {
                //verifico se ho dei dati da spedire
                readDocsFromLS = Gson().fromJson(ProfileStore.instance.getGdprDocumentsRead(it), Array<LegalDocument>::class.java)
            }
            // Stored read documents are posted first, and local storage is cleared only after the
            // post succeeds, so a failed post keeps them for the next check.
            if (!readDocsFromLS.isEmpty()) {
                //ci sono termini da verificare!
                createGdprConsents(
                    CreateGDPRConsentsRequest(
                        readDocsFromLS
                    )
                ).subscribe(
                    {
                        //se la chiamata ha successo, clear local storage
                        ProfileStore.instance.clearGdprDocumentsRead(ProfileStore.instance.userid!!)
                        verifyNewGdprDocuments(showPrivacyPage, goToHomepage, it.documents) //controlla comunque se ci sono documenti rimasti da leggere
                    },
                    {
                        //se la chiamata al backend non ha successo (tipo perchè non hai internet), verifico senza documenti
                        it.message
                        // An empty array makes incomplete true, so after a failed post the privacy
                        // page is shown with no changed documents.
                        verifyNewGdprDocuments(showPrivacyPage, goToHomepage, arrayOf()) //ignora...
                    })
            } else {
                //non vado bloccando scritture letture, provo comunque a fare una get e vedo cosa rispondere
                getGdprConsents().subscribe(
                    {
                        verifyNewGdprDocuments(showPrivacyPage, goToHomepage, it.documents) //controlla comunque se ci sono documenti rimasti da leggere
                    },
                    {
                        // On a failed GET the check runs with no documents, as after a failed post.
                        it.message
                        verifyNewGdprDocuments(showPrivacyPage, goToHomepage, arrayOf()) //ignora...
                    })
            }
        }

        private fun verifyNewGdprDocuments(showPrivacyPage: (incomplete: Boolean, versions: List<LegalDocument>) -> Unit, goToHomepage: () -> Unit, documents: Array<LegalDocument>) {
            val changedDocuments: ArrayList<LegalDocument> = arrayListOf()
            //recupero ultima versione dei documenti gdpr
            val gdprString = appContext!!.resources.getRemoteString(R.string.gdpr_doc_informativa_privacy)
            val tosString = appContext!!.resources.getRemoteString(R.string.gdpr_doc_termini_condizioni)
            val gdprDoc = Utils.getDocumentVersionAndId(gdprString)
            val tosDoc = Utils.getDocumentVersionAndId(tosString)

            // Only entries whose id matches the privacy or terms document count, when their
            // version is lower than the remote one. For example, remote "2.1" against stored "2.0"
            // adds version "2.1". Versions that do not parse as numbers throw.
            for (it in documents) {
                //se manca una gdpr entro
                if (it.id == gdprDoc.first && gdprDoc.second.toDouble() > it.version.toDouble()) {
                    changedDocuments.add(LegalDocument(gdprDoc.first, gdprDoc.second))
                    //se manca disclaimer tos entro
                } else if (it.id == tosDoc.first && tosDoc.second.toDouble() > it.version.toDouble()) {
                    changedDocuments.add(LegalDocument(tosDoc.first, tosDoc.second))
                }
            }
            // No documents at all means no consent is recorded yet, so the page opens even with an
            // empty change list.
            val incomplete: Boolean =
                (documents.size == 0)// prima volta
            val hasChanged = changedDocuments.isNotEmpty()
            //rimando a informativa gdpr solo se : ha deciso di cambiare i campi e documenti di conseguenza
            if (incomplete || hasChanged) {
                showPrivacyPage(incomplete, changedDocuments)
                // altrimenti => routine di ammissione al servizio
            } else {
                goToHomepage()
            }
        }

        /**
         * Built once. Changing baseurl after the first call does not affect the existing instance.
         */
        fun create(): GDPRService {
            if (!::instance.isInitialized) {
                instance = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(getSafeOkHttpClient())
                    .baseUrl(baseurl)
                    .build().create(GDPRService::class.java)
            }
            return instance
        }

        fun createGdprConsents(request: CreateGDPRConsentsRequest): Observable<CreateGDPRConsentsResponse> {
            if (::instance.isInitialized) NotImplementedError("GDPRService non inizializzato")
            // The request runs on the io scheduler and results arrive on the main thread, so
            // callbacks can update the UI.
            return instance.createGdprConsents(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getGdprConsents(): Observable<GetGDPRConsentsResponse> {
            if (::instance.isInitialized) NotImplementedError("GDPRService non inizializzato")
            return instance.getGdprConsents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * A relative path, resolved against baseurl, which normally ends in "/v1/".
     */
    @POST("api/gdprconsents/createConsents")
    fun createGdprConsents(@Body request: CreateGDPRConsentsRequest): Observable<CreateGDPRConsentsResponse>

    @GET("api/gdprconsents/getConsents")
    fun getGdprConsents(): Observable<GetGDPRConsentsResponse>

}
