/*
 * Sends one UploadPicture request and turns the outcome into calls on an UploadCallback. upload
 * picks agent or guest credentials and enqueues an asynchronous call. It then reports success,
 * failure (a transport error or non-2xx status) or error (no reference, so nothing is sent).
 * UploaderCallback deletes the media on success or error and passes results to a weakly held
 * UploaderService. While it still holds a request, it answers a failure by scheduling the same
 * upload again after a random delay; a 4xx status clears that request through stopReplay, so the
 * failure reaches the service instead.
 */
package com.lanmezo.universal.media;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import okhttp3.logging.HttpLoggingInterceptor;

import java.lang.ref.WeakReference;
import java.util.Random;

import net.midanex.sdk.util.OldLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploaderClient {

    private static final OldLogger log = OldLogger.get("UploaderClient");

    /**
     * POST /v2/upload-pictures, as agent when an agent token is available, else as guest.
     */
    static void upload(@NonNull final UploadPicture.Request request, final Metadata metadata, @NonNull final UploadCallback callback) {
        log.d("upload()");

        // The request's toString goes to the app logger only when the shared HTTP logging
        // interceptor is at BODY level.
        if (Apis.loggingInterceptor().getLevel() == HttpLoggingInterceptor.Level.BODY)
            Universal.logger().i(String.valueOf(request));

        // On missing reference (hash) there is no way to upload picture, remove photo and report error
        if (metadata.reference == null) {
            callback.onMediaUploadError();
            return;
        }

        // An agent with a token uses the agent endpoint. No agent, or one without a token, falls
        // back to the guest upload.
        final Agent agent = Universal.agent().get();
        if (agent == null || agent.token() == null) {
            // Guest calls use the environment stored in the metadata, while agent calls use the
            // agent's own environment.
            UploaderApi api = get(Environment.with(metadata.environment()));
            // Guest authentication puts metadata.reference into the X-Authorization-Hash header,
            // which is why a null reference is rejected above.
            Call<Void> call = api.uploadPicturesGuest(Headers.Authorization.Bearer.with(metadata.reference), request);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable e) {
                    log.e("onFailure()", e);
                    callback.onMediaUploadFailure();
                }

                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    // Non-2xx responses go to the failure path; 4xx responses are not replayed.
                    if (response.isSuccessful()) {
                        log.d("onResponse()");
                        callback.onMediaUploadSuccess();
                    } else {
                        log.e("onResponse() " + response.code() + " " + response.message());
                        // Integer division maps 400–499 to 4. stopReplay runs before the failure
                        // callback, so that callback sees request as null and reports to the
                        // service instead of replaying.
                        if (response.code() / 100 == 4)
                            stopReplay(callback);
                        callback.onMediaUploadFailure();
                    }
                }
            });
        } else {
            UploaderApi api = get(agent.environment());
            // The agent token goes into X-Authorization-Token with a "Bearer " prefix added here.
            Call<Void> call = api.uploadPicturesAgent("Bearer " + agent.token(), request);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable e) {
                    log.e("onFailure()", e);
                    callback.onMediaUploadFailure();
                }

                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        log.d("onResponse()");
                        callback.onMediaUploadSuccess();
                    } else {
                        log.e("onResponse() " + response.code() + " " + response.message());
                        if (response.code() / 100 == 4)
                            stopReplay(callback);
                        callback.onMediaUploadFailure();
                    }
                }
            });
        }
    }

    private static UploaderApi get(Environment environment) {
        return Apis.get(UploaderApi.class, environment);
    }

    /**
     * Only UploaderCallback carries replay state; any other UploadCallback is left unchanged.
     */
    private static void stopReplay(UploadCallback callback) {
        if (callback instanceof UploaderCallback)
            ((UploaderCallback) callback).request = null;
    }

    /**
     * upload calls exactly one of these for each attempt.
     */
    interface UploadCallback {
        void onMediaUploadSuccess();
        void onMediaUploadFailure();
        void onMediaUploadError();
    }

    static class UploaderCallback implements UploadCallback {

        /**
         * Held weakly so that a pending or replayed upload does not keep the service alive. Once
         * the service is collected, results are no longer reported, but the media is still deleted
         * on success or error.
         */
        private final WeakReference<UploaderService> service;
        private final Media media;
        private final Metadata metadata;
        /**
         * Not final: null means a failure is reported to the service, and non-null means the
         * upload is retried. stopReplay sets it to null.
         */
        private UploadPicture.Request request;

        /**
         * Built without a request, this callback never replays.
         */
        UploaderCallback(UploaderService service, Media media, Metadata metadata) {
            this.service = new WeakReference<>(service);
            this.media = media;
            this.metadata = metadata;
        }

        UploaderCallback(UploaderService service, Media media, Metadata metadata, UploadPicture.Request request) {
            this.service = new WeakReference<>(service);
            this.media = media;
            this.metadata = metadata;
            this.request = request;
        }

        /**
         * new Handler() binds to the calling thread's Looper, so this must run on a thread that
         * has one. The Runnable reads the request field when the delay ends, not when it is
         * scheduled.
         */
        private void replayRequest(UploaderCallback callback) {
            final Handler handler = new Handler();
            // nextInt(10000) returns 0 to 9999, so adding 1 gives at least 1 ms.
            final int delay = new Random().nextInt(10000) + 1;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The same callback is passed again, so every later failure other than a 4xx
                    // response schedules another attempt. There is no attempt limit.
                    upload(request, metadata, callback);
                }
            }, delay);
        }

        @Override
        public void onMediaUploadError() {
            Universal.logger().e("Error to upload: " + media);
            // Deletion happens even if the service has already been collected.
            media.delete();
            final UploaderService service = this.service.get();
            if (service != null)
                service.onUploadError(media, metadata);
        }

        @Override
        public void onMediaUploadFailure() {
            Universal.logger().e("Failed to upload: " + media);
            // With no request left to replay, the failure goes to the service and the media is
            // kept.
            if (request == null) {
                final UploaderService service = this.service.get();
                if (service != null)
                    service.onUploadFailure(media, metadata);
            } else {
                //We replay upload with a random delay between 1 ms and 10 seconds.
                replayRequest(this);
            }
        }

        @Override
        public void onMediaUploadSuccess() {
            // The uploaded media is deleted locally before the service is told.
            media.delete();
            final UploaderService service = this.service.get();
            if (service != null)
                service.onUploadSuccess(media, metadata);
        }
    }
}
