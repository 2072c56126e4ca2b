/*
 * Callers submit or undo Request objects and receive Response objects through an RxJava
 * Observable. shutdown is the remaining operation, and undo may throw JSONException.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.clippy.model.Request;
import it.daltalor.app.axa.com.daltalor.clippy.model.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface Clippy {

    @NotNull Observable<Response> getResponses();

    void shutdown();

    void undo(@NotNull Request request) throws JSONException;

    void submit(@NotNull Request request);
}
