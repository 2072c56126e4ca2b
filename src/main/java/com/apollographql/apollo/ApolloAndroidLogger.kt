package com.apollographql.apollo

class ApolloAndroidLogger : Logger {

    /**
     * String.format still throws if message has a specifier with no matching argument.
     */
    override fun log(priority: Int, message: String, t: Throwable?, vararg args: Any) {
        // The message is formatted but not written anywhere
        String.format(message, *args)
    }
}
