package it.daltalor.app.axa.com.daltalor.networking

object NetworkingUtils {
    // The Java system property backend.url, when set, points REST and GraphQL at another server,
    // and the Places details calls at its stand-in there.
    private val backend: String? = System.getProperty("backend.url")

    @JvmField
    var BASEURL = backend ?: "https://backend.example"

    @JvmField
    val PLACESURL = backend ?: "https://maps.googleapis.com"

    fun getBASEURL() = BASEURL

    init {
        if (!    (BASEURL.contains("http://10.0.2.2")
            || BASEURL.contains("http://192.168.1.")
            || BASEURL.contains("http://172.20."))
        ) {
            BASEURL += "/v1/"
        }
    }
}
