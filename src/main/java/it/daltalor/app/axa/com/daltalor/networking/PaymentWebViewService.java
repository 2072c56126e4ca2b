/*
 * A single GET whose address comes entirely from the url argument through @Url. A relative url
 * resolves against the base URL, an absolute one replaces it, and the body is returned unparsed.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PaymentWebViewService {
    @GET
    @NotNull
    Observable<ResponseBody> verifyUrl(@Url @NotNull String url);
}
