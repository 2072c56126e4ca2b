package com.lanmezo.httpclient

object LanmeZoHeaders {
    object Authorization {
        /**
         * HttpClientModule also passes this name to the logger's redaction.
         */
        const val Key = "Authorization"

        class Token(private val token: String) {
            override fun toString(): String {
                return "Token $token"
            }
        }

        class Bearer(private val token: String) {
            override fun toString(): String {
                return "Bearer $token"
            }
        }

        /**
         * A blank token throws LanmeZoHeadersException at construction, so "External " with no
         * value is never produced; Token and Bearer accept any string.
         */
        class External(private val token: AuthorizationToken) {
            init {
                if (token.value.isBlank()) {
                    throw LanmeZoHeadersException(message = "AuthorizationToken is blank or empty")
                }
            }

            override fun toString(): String {
                return "External ${token.value}"
            }
        }
    }
}
