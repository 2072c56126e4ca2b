package com.lanmezo.universal.agent.registration

/** What the server answers to an agent's registration: the token ([value]) and its refresh token. */
abstract class Registration {
    abstract fun refreshToken(): String?

    abstract fun value(): String?
}
