package com.lanmezo.universal.agent.registration;

/**
 * What the server answers to an agent's registration: the token ({@link #value()}) and the token
 * that renews it.
 */
public abstract class Registration {
    public abstract String refreshToken();

    public abstract String value();
}
