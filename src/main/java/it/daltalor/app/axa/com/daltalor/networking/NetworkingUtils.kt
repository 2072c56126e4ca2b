package it.daltalor.app.axa.com.daltalor.networking

object NetworkingUtils {
    var BASEURL = "https://backend.example"

    init {
        if (!    (BASEURL.contains("http://10.0.2.2")
            || BASEURL.contains("http://192.168.1.")
            || BASEURL.contains("http://172.20."))
        ) {
            BASEURL += "/v1/"
        }
    }
}
