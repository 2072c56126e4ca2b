/*
 * Describes a REST file API for Retrofit and wraps it in companion helpers that run each call on
 * RxJava's io scheduler and deliver results on the Android main thread. create() builds one shared
 * FileService and caches it in instance, and every helper reads instance directly, so create()
 * must run first; otherwise the lateinit read throws UninitializedPropertyAccessException.
 * Download helpers stream the response body into a caller-supplied File and emit either the
 * written length or the response's MediaType. The upload helper posts a multipart part and tags
 * the parsed response with the caller's element index.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.networking.models.DownloadSelectiveReportRequest
import it.daltalor.app.axa.com.daltalor.networking.models.UploadSurveyDocumentResponse
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface FileService {

    @GET("api/download/document/{id}")
    @Streaming
    fun download(@Path("id") id: String?, @Query("fromFilenet") fromFilenet: Boolean): Observable<ResponseBody>

    @GET("api/file/{id}")
    @Streaming
    fun downloadAttachment(@Path("id") id: String?): Observable<ResponseBody>

    @GET("api/download/claims/{id}/cai")
    @Streaming
    fun downloadCai(@Path("id") id: String?): Observable<ResponseBody>

    @GET("api/download/proposaldocument")
    @Streaming
    fun downloadProposalDocument(@Query("documentId") documentId: String?): Observable<ResponseBody>

    @GET("api/paymentReceipt/{titleId}")
    @Streaming
    fun downloadQuietanza(@Path("titleId") titleId: String?): Observable<ResponseBody>

    @GET("api/regulatories/document/{reg51BaseContractId}")
    @Streaming
    fun downloadRegulatoryDocument(@Path("reg51BaseContractId") reg51BaseContractId: String): Observable<ResponseBody>

    /**
     * claimNumber is always sent, while documentId and impactedId are dropped from the query
     * string when null.
     */
    @GET("api/download/tpadocument")
    @Streaming
    fun downloadTpaDocument(@Query("claimNumber") claimNumber: String, @Query("documentId") documentId: String?, @Query("impactedId") impactedId: String?): Observable<ResponseBody>

    @GET("api/generateReport")
    @Streaming
    fun downloadReport(): Observable<ResponseBody>

    /**
     * The request object is serialized to a JSON body by the Gson converter built from the
     * companion's gson.
     */
    @POST("api/generateSelectiveReport")
    @Streaming
    fun downloadSelectiveReport(@Body request: DownloadSelectiveReportRequest): Observable<ResponseBody>

    /**
     * Wrapping the result in Response<Void> means a non-2xx status arrives as a normal emission
     * carrying the status code rather than as an HttpException, and no body is parsed.
     */
    @DELETE("api/file/sol/{surveyId}/{documentId}")
    fun deleteSurveyDocument(@Path("surveyId") surveyId: String,
                             @Path("documentId") documentId: String,
                             @Query("fiscalCode") fiscalCode: String?): Observable<Response<Void>>

    /**
     * The file travels as a multipart part while every other field goes in the query string; the
     * JSON reply is parsed into UploadSurveyDocumentResponse.
     */
    @Multipart
    @POST("api/file/sol/{surveyId}/documents")
    fun uploadSurveyDocuments(@Path("surveyId") surveyId: String,
                              @Part file: MultipartBody.Part,
                              @Query("documentComments") documentComments: String,
                              @Query("categoryId") categoryId: String?,
                              @Query("type") type: String,
                              @Query("fiscalCode") fiscalCode: String?): Observable<UploadSurveyDocumentResponse>


    companion object Factory {

        // Holds the single proxy built by create(); once assigned it is reused by every helper
        // below.
        lateinit var instance: FileService

        // Lenient Gson accepts some malformed JSON that strict parsing would reject; it is used
        // both for request bodies and for parsed responses.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // Mutable so that the base url of this service can be changed
        var baseurl:String = NetworkingUtils.BASEURL

        // Builds the proxy only on the first call and returns the cached one afterwards, so
        // baseurl is read just once; changing baseurl after that does not affect the existing
        // instance.
        fun create(): FileService {
            if (!this::instance.isInitialized) {
                instance = Retrofit.Builder()
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(getSafeOkHttpClient(false))
                        .baseUrl(baseurl)
                        .build().create(FileService::class.java)

            }
            return instance
        }

        // Only threading is added, so callers inspect the Response themselves, for example
        // isSuccessful or code.
        fun deleteSurveyDocument(surveyId: String, documentId: String, fiscalCode: String?) : Observable<Response<Void>> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            return  instance.deleteSurveyDocument(surveyId, documentId, fiscalCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // fromFilenet defaults to false and is passed straight through as the query flag.
        fun downLoad(id: String, pdffile: File, fromFilenet: Boolean = false) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            // subscribeOn puts the HTTP call and the map below on an io thread, so the blocking
            // file copy stays off the main thread; observeOn after map moves only the emitted
            // length to the main thread. An HTTP error status surfaces as onError before map runs,
            // so the file is not opened.
            return  instance.download(id, fromFilenet )
                .subscribeOn(Schedulers.io())
                .map { resp ->
                    resp.byteStream().use { inputStream ->
                        FileOutputStream(pdffile).use { os ->
                            inputStream.copyTo(os)
                        }
                    }

                    // FileOutputStream opens without append, so an existing file is truncated
                    // first; the emitted value is the size after the copy, e.g. a 48,000-byte body
                    // written over a 100,000-byte file emits 48,000.
                    pdffile.length()
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

        // Follows the same stream-to-file pattern as downLoad against the claims cai endpoint,
        // emitting the written byte count on the main thread.
        fun downLoadCai(id: String, pdffile: File) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            return  instance.downloadCai(id )
                    .subscribeOn(Schedulers.io())
                    .map { resp ->
                        resp.byteStream().use { inputStream ->
                            FileOutputStream(pdffile).use { os ->
                                inputStream.copyTo(os)
                            }
                        }

                        pdffile.length()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // Calls the parameterless generateReport endpoint and writes its whole body to pdffile,
        // emitting the resulting length.
        fun downLoadReport(pdffile: File) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            return  instance.downloadReport()
                    .subscribeOn(Schedulers.io())
                    .map { resp ->
                        resp.byteStream().use { inputStream ->
                            FileOutputStream(pdffile).use { os ->
                                inputStream.copyTo(os)
                            }
                        }

                        pdffile.length()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun downLoadSelectiveReport(pdffile: File, itemList : List<String>) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            // itemList is wrapped unchanged into the POST body, so an empty list is still sent as
            // a request.
            val request = DownloadSelectiveReportRequest(itemList)

            return  instance.downloadSelectiveReport(request)
                    .subscribeOn(Schedulers.io())
                    .map { resp ->
                        resp.byteStream().use { inputStream ->
                            FileOutputStream(pdffile).use { os ->
                                inputStream.copyTo(os)
                            }
                        }

                        pdffile.length()
                    }
                    .observeOn(AndroidSchedulers.mainThread())

        }

        // Same copy-and-measure flow as downLoad, against the api/file endpoint.
        fun downloadAttachment(id: String, pdffile: File) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            return  instance.downloadAttachment(id)
                .subscribeOn(Schedulers.io())
                .map { resp ->
                    resp.byteStream().use { inputStream ->
                        FileOutputStream(pdffile).use { os ->
                            inputStream.copyTo(os)
                        }
                    }

                    pdffile.length()
                }
                .observeOn(AndroidSchedulers.mainThread())

        }

        // Unlike the length-returning helpers, this emits the body's MediaType, so the subscriber
        // learns the kind of content that was saved into pdffile.
        fun downloadProposalDocument(documentId: String?, pdffile: File) : Observable<MediaType> {

            return  instance.downloadProposalDocument(documentId)
                .subscribeOn(Schedulers.io())
                .map { resp ->
                    resp.byteStream().use { inputStream ->
                        FileOutputStream(pdffile).use { os ->
                            inputStream.copyTo(os)
                        }
                    }

                    pdffile.length()
                    // The !! throws NullPointerException inside map when the response has no
                    // Content-Type, which reaches the subscriber as onError after the file has
                    // already been written.
                    resp.contentType()!!
                }
                .observeOn(AndroidSchedulers.mainThread())

        }

        // Writes the body from the paymentReceipt endpoint into file; a null titleId is rejected
        // by Retrofit as a @Path value rather than sent.
        fun downloadQuietanza(titleId: String?, file: File) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            return  instance.downloadQuietanza(titleId )
                    .subscribeOn(Schedulers.io())
                    .map { resp ->
                        resp.byteStream().use { inputStream ->
                            FileOutputStream(file).use { os ->
                                inputStream.copyTo(os)
                            }
                        }

                        file.length()
                    }
                    .observeOn(AndroidSchedulers.mainThread())

        }

        // reg51BaseContractId is non-null here, matching the non-null @Path parameter of the
        // interface method.
        fun downloadRegulatoryDocument(reg51BaseContractId: String, file: File) : Observable<Long> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            return  instance.downloadRegulatoryDocument(reg51BaseContractId )
                    .subscribeOn(Schedulers.io())
                    .map { resp ->
                        resp.byteStream().use { inputStream ->
                            FileOutputStream(file).use { os ->
                                inputStream.copyTo(os)
                            }
                        }

                        file.length()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // Emits the MediaType like downloadProposalDocument, sending claimNumber always and the
        // two optional ids only when non-null.
        fun downloadTpaDocument(claimNumber: String, documentId: String?, impactedId: String?, pdffile: File) : Observable<MediaType> {

            return  instance.downloadTpaDocument(claimNumber, documentId, impactedId )
                    .subscribeOn(Schedulers.io())
                    .map { resp ->

                        resp.byteStream().use { inputStream ->
                            FileOutputStream(pdffile).use { os ->
                                inputStream.copyTo(os)
                            }
                        }

                        pdffile.length()
                        // As in downloadProposalDocument, a missing Content-Type makes !! fail the
                        // stream with onError after the copy has finished.
                        resp.contentType()!!
                    }
                    .observeOn(AndroidSchedulers.mainThread())
        }

        // elementIndex is never sent to the server; it only travels from this call onto the parsed
        // response.
        fun uploadSurveyDocument(surveyId: String,
                                 file: MultipartBody.Part,
                                 documentComments: String,
                                 categoryId: String?,
                                 type: String,
                                 elementIndex: Int? = null,
                                 fiscalCode: String?): Observable<UploadSurveyDocumentResponse> {

            if (this::instance.isInitialized) {
                kotlin.NotImplementedError("FileService non inizializzato")
            }

            // map sits before subscribeOn in the chain yet still runs on the io thread, because
            // subscribeOn decides where the upstream call emits regardless of its position.
            return instance.uploadSurveyDocuments(surveyId, file, documentComments, categoryId, type, fiscalCode)
                    .map { response ->
                        response.elementIndex = elementIndex
                        // The same response object is returned after being mutated, so each
                        // emission carries the index given to its call; with the default null the
                        // field is set to null.
                        response
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }




}
