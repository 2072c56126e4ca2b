/*
 * Asks the server for the cloud group that a local group of pictures is uploaded into, and reports
 * the outcome through a GroupCallback. createGroup picks its credentials, sends the
 * PictureGroup.Request through Retrofit asynchronously and turns each answer into one of the two
 * callback methods. A GroupCallback keeps the metadata and request it was built with, so
 * replayRequest can send the same request again later.
 */
package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import com.squareup.moshi.Json;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Creates the cloud group a local group of pictures is uploaded into, as agent or as guest like UploaderClient. */
class GroupClient {
    static void createGroup(@NonNull final Metadata metadata, @NonNull final PictureGroup.Request request, @NonNull final GroupCallback callback) {
        final Agent agent = Universal.agent().get();
        final Call<GroupResponse> call;
        // A signed-in agent with a token uses its own environment and token; otherwise the guest
        // path authorizes with the picture's reference, in the environment named in its metadata.
        if (agent == null || agent.token() == null) {
            call = Apis.get(UploaderApi.class, Environment.with(metadata.environment())).createPictureGroup(Headers.Authorization.Bearer.with(String.valueOf(metadata.reference)), request);
        } else {
            call = Apis.get(UploaderApi.class, agent.environment()).createPictureGroupAgent("Bearer " + agent.token(), request);
        }
        call.enqueue(new Callback<GroupResponse>() {
            @Override
            public void onResponse(@NonNull Call<GroupResponse> call, @NonNull Response<GroupResponse> response) {
                final GroupResponse body = response.body();
                // A 2xx without a body or without data also counts as a failure, so onGroupSuccess
                // is reached only with parsed data.
                if (response.isSuccessful() && body != null && body.data != null) {
                    callback.onGroupSuccess(metadata.localGroup(), body.data.id);
                } else {
                    callback.onGroupFailure();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GroupResponse> call, @NonNull Throwable t) {
                callback.onGroupFailure();
            }
        });
    }

    abstract static class GroupCallback {
        private final Metadata metadata;
        private final PictureGroup.Request request;

        GroupCallback(Metadata metadata, PictureGroup.Request request) {
            this.metadata = metadata;
            this.request = request;
        }

        public abstract void onGroupSuccess(String localGroupId, String cloudGroupId);

        public abstract void onGroupFailure();

        /** Asks again after a random delay of up to 10 seconds, on the main thread. */
        void replayRequest(final GroupCallback callback) {
            // nextInt(10000) + 1 gives 1 to 10000 ms, so a replay is never immediate and replays
            // of several groups spread over that window.
            Universal.uiHandler().postDelayed(() -> createGroup(metadata, request, callback), new Random().nextInt(10000) + 1);
        }
    }

    static class GroupResponse {
        @Json(name = "data")
        Data data;

        static class Data {
            @Json(name = "id")
            String id;
        }
    }
}
