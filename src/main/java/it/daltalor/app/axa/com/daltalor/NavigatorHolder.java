package it.daltalor.app.axa.com.daltalor;

/**
 * Declared in Java so that Kotlin callers can write both listener.nav and listener.getNav().
 */
public interface NavigatorHolder {
    Navigator getNav();
}
