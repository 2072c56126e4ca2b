package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import com.lanmezo.universal.agent.Timeout;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * REST API for media uploads.
 */
interface UploaderApi {

    /**
     * POST /v2/upload-picture-groups
     * Agent upload group endpoint.
     */
    @Headers({"Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json; charset=UTF-8"})
    @POST("v2/upload-picture-groups")
    Call<GroupClient.GroupResponse> createPictureGroupAgent(
        @Header("X-Authorization-Token") String token,
        @NonNull @Body PictureGroup.Request data
    );

    /**
     * POST /v2/upload-picture-groups
     * Guest upload group endpoint.
     */
    @Headers({"Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json; charset=UTF-8"})
    @POST("v2/upload-picture-groups")
    Call<GroupClient.GroupResponse> createPictureGroup(
        @Header("X-Authorization-Hash") com.lanmezo.universal.api.Headers.Authorization.Bearer bearer,
        @NonNull @Body PictureGroup.Request data
    );

    /**
     * POST /v2/upload-pictures
     * Agent upload picture endpoint.
     */
    @Timeout(read = 20, unit = TimeUnit.SECONDS, write = 20)
    @Headers({"Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json; charset=UTF-8"})
    @POST("v2/upload-pictures")
    Call<Void> uploadPicturesAgent(
            @Header("X-Authorization-Token") String token,
            @NonNull @Body UploadPicture.Request data
    );

    /**
     * POST /v2/upload-pictures
     * Guest upload picture endpoint.
     */
    @Timeout(read = 20, unit = TimeUnit.SECONDS, write = 20)
    @Headers({"Accept: application/vnd.api+json", "Content-Type: application/vnd.api+json; charset=UTF-8"})
    @POST("v2/upload-pictures")
    Call<Void> uploadPicturesGuest(
            @Header("X-Authorization-Hash") com.lanmezo.universal.api.Headers.Authorization.Bearer bearer,
            @NonNull @Body UploadPicture.Request data
    );

}
