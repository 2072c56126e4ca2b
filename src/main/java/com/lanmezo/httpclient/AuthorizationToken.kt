package com.lanmezo.httpclient

/** Token a reference grants its holder for the v3 API. */
data class AuthorizationToken(val value: String)

class LanmeZoHeadersException(message: String) : IllegalArgumentException(message)
