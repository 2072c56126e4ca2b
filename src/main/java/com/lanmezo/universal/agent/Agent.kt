package com.lanmezo.universal.agent

import com.lanmezo.universal.api.Environment

/** The signed-in agent: its token, the token that renews it, and its server. */
class Agent(private val token: String, private val refreshToken: String?, private val environment: Environment) {
    fun token() = token

    fun refreshToken() = refreshToken

    fun environment() = environment
}
