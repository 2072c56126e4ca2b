package it.daltalor.app.axa.com.daltalor.networking

object NetworkingUtils {
    // The Java system property backend.url, when set, points REST and GraphQL at another server.
    @JvmField
    var BASEURL = System.getProperty("backend.url") ?: "https://backend.example"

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
