/*
 * Retrofit methods that PATCH case-reports/{id} and expect no response body. patch authenticates
 * with a Bearer in the Token header. Both patchExternal overloads send a TokenReference in the Raw
 * header instead. One takes a CaseReport for the converter to serialize; the other takes a
 * prebuilt RequestBody.
 */
package com.lanmezo.universal.internal.report;

import com.lanmezo.universal.api.Headers;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

/**
 * Case reports: the host signs with its agent token, the others with the session's hash.
 */
interface CaseReportApi {

    @PATCH("case-reports/{id}")
    Call<Void> patch(@Header(Headers.Authorization.Token) Headers.Authorization.Bearer bearer, @Path("id") String caseReportId, @Body CaseReport report);

    @PATCH("case-reports/{id}")
    Call<Void> patchExternal(@Header(Headers.Authorization.Raw) Headers.Authorization.TokenReference reference, @Path("id") String caseReportId, @Body CaseReport report);

    /**
     * The RequestBody overload bypasses the converter, so the caller supplies the body and its
     * media type.
     */
    @PATCH("case-reports/{id}")
    Call<Void> patchExternal(@Header(Headers.Authorization.Raw) Headers.Authorization.TokenReference reference, @Path("id") String caseReportId, @Body RequestBody body);
}
