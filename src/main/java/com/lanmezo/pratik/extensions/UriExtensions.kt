package com.lanmezo.pratik.extensions

import android.net.Uri

internal fun Uri.getHash(): String? {
    // The "lanmezo" query parameter wins. Otherwise the second path segment is used, so "/x/abc"
    // gives "abc". With fewer than two segments the result is null.
    return getQueryParameter("lanmezo") ?: pathSegments.getOrNull(1)
}

/**
 * Returns [this] with an added `?wv=true` query parameter (or `[this]&wv=true` if a query already
 * exists and doesn't have a `wv` parameter), so it is identified as meant to open inside the internal WebView.
 *
 * If the `wv` query parameter already exists, then return [this] as a String.
 */
internal fun Uri.identifyAsOpenInWebView(): String {
    // Any existing wv value, even "false", leaves the URI untouched.
    return if (getQueryParameters("wv").isEmpty()) {
        buildUpon()
            .appendQueryParameter("wv", "true")
            .build()
            .toString()
    } else {
        toString()
    }
}

internal fun Uri.getCallId(): String? = getQueryParameter("calleeid")

internal fun Uri.getDisplayName(): String? = getQueryParameter("displayname")

internal fun Uri.getInvitation(): String? = getQueryParameter("invitation")

internal fun Uri.getPinCode(): String? = getQueryParameter("pin")

internal fun Uri.getUid(): String? = getQueryParameter("uid")
