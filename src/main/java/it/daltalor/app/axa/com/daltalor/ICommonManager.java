/*
 * Opens navigation, the dialer or email; only the email address may be null.
 */
package it.daltalor.app.axa.com.daltalor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICommonManager {

    void openNavigation(@NotNull String address);
    void openDialer(@NotNull String phoneNumber);
    void openEmail(@Nullable String emailAddress);

}
