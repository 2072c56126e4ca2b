/*
 * Holds HTTP header text for the API layer: full "Name: value" lines for content negotiation, bare
 * header names for authorization, and small wrapper types whose toString renders an authorization
 * value with its scheme prefix. Each wrapper hides its constructor, so callers get one through its
 * with factory and render it by converting it to a string.
 */
package com.lanmezo.universal.api

import androidx.annotation.CheckResult

object Headers {
    /**
     * Unlike the Authorization names below, these constants hold the header name and the value in
     * one string.
     */
    object ContentType {
        const val JsonApi = "Content-Type: application/vnd.api+json; charset=UTF-8"
    }

    object Accept {
        const val JsonApi = "Accept: application/vnd.api+json"
    }

    object Authorization {
        const val Raw = "X-Authorization"
        const val Token = "X-Authorization-Token"
        const val Hash = "X-Authorization-Hash"
        const val AuthV3 = "Authorization"

        class Bearer private constructor(private val token: String) {
            override fun toString() = "Bearer $token"

            companion object {
                @JvmStatic
                @CheckResult
                fun with(token: String) = Bearer(token)
            }
        }

        class PlaneTokenV3 private constructor(private val token: String) {
            override fun toString() = "Token $token"

            companion object {
                @JvmStatic
                @CheckResult
                fun with(token: String) = PlaneTokenV3(token)
            }
        }

        class ApiKey private constructor(private val key: String) {
            override fun toString() = "Apikey $key"

            companion object {
                @JvmStatic
                @CheckResult
                fun with(key: String) = ApiKey(key)
            }
        }

        /**
         * The reference is nullable; a null renders as Token reference="null", because string
         * templates print null as that text.
         */
        class TokenReference private constructor(private val reference: String?) {
            override fun toString() = "Token reference=\"$reference\""

            companion object {
                @JvmStatic
                @CheckResult
                fun with(reference: String?) = TokenReference(reference)
            }
        }
    }
}
