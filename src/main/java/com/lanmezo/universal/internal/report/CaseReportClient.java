/*
 * Records call-session events against a server-side case report by sending PATCH requests to a
 * CaseReportApi picked per environment. Public entry points take a session or agent plus an event
 * (location, call status, connection, consent, chat message, button press, guest-ready
 * notification) and build a CaseReport body. Most of them then route by session role. Host traffic
 * uses the signed-in agent's environment and bearer token through patch, and is dropped when no
 * agent is present. Guest and attendee traffic uses the session's environment and hash through
 * patchExternal. Every request is enqueued asynchronously and its outcome is ignored.
 */
package com.lanmezo.universal.internal.report;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lanmezo.common.MyVideoProducer;
import com.lanmezo.session.Reference;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.EmptyCallback;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.internal.messaging.Message;
import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.internal.ui.ScreenCastOverlay;
import com.lanmezo.universal.internal.ui.videoplayer.VideoProducerExtensionsKt;
import com.lanmezo.universal.internal.view.CallButton;
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.Call;
import net.midanex.sdk.RecordingModule;
import net.midanex.sdk.User;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;
import net.midanex.sdk.event.call.StatusEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static, so callers never hold an instance. Only the shown public methods are
 * entry points.
 */
@SuppressWarnings("unused")
public class CaseReportClient {

    /**
     * Unlike the event handlers below, this sends whatever caseReportId it is given without an
     * empty check. It always uses the session's external hash auth, whatever the role. The JSON is
     * sent as a text/plain body built by jsonToRequestBody.
     */
    public static void patchCaseReport(Session session, JSONObject data, String caseReportId) {
        retrofit2.Call<Void> call = get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            jsonToRequestBody(data));

        // Both callbacks are empty, so success, HTTP errors and network failures all look the same
        // to the caller.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                // empty
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                // empty
            }
        });
    }

    /**
     * Sends the device location for the session's case report. It does nothing when the session
     * has no case report id.
     */
    public static void reportUserLocation(@NonNull final Session session, @NonNull final Location location) {
        final String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }

        // The report is created before the role branch so that each branch only adds its role
        // marker and the location.
        final CaseReport report = CaseReport.Data.State.USER_LOCATION.report();

        // The host path needs the agent's credentials, not the session hash, so it is skipped
        // entirely when no agent is signed in.
        if (session.config.role() == Session.Role.HOST) {
            final Agent agent = Universal.agent().get();

            if (agent == null) {
                return;
            }

            get(agent.environment()).patch(
                Headers.Authorization.Bearer.with(agent.token()),
                caseReportId,
                report.asHost().location(location)).enqueue(new EmptyCallback<>());

        } else {
            // The return values of asGuest and asAttendee are discarded here, so the later
            // report.location(location) call is made on the same report object.
            if (session.config.role() == Session.Role.GUEST) {
                report.asGuest();
            } else if (session.config.role() == Session.Role.ATTENDEE) {
                report.asAttendee(session.config.invitation());
            } else {
                // A role other than host, guest or attendee sends nothing.
                return;
            }

            get(session.environment()).patchExternal(
                Headers.Authorization.TokenReference.with(session.config.hash()),
                caseReportId,
                report.location(location)).enqueue(new EmptyCallback<>());
        }
    }

    /**
     * Reports that the host fetched the reference. There is no empty check on caseReportId and no
     * role check, so the id is sent as the session returns it.
     */
    public static void onReferenceFetchedAsHost(Session session) {
        final Agent agent = Universal.agent().get();

        if (agent == null) {
            return;
        }

        get(agent.environment()).patch(
            Headers.Authorization.Bearer.with(agent.token()),
            session.caseReportId(),
            CaseReport.referenceFetchedAsHost()).enqueue(new EmptyCallback<>());
    }

    /**
     * Entry point for call status changes. It requires a non-empty case report id.
     */
    public static void onCallStatusEvent(StatusEvent event, Session session) {
        final String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }

        // Only ACTIVE and ENDED are reported. Any other status falls through the switch and sends
        // nothing.
        switch (event.status()) {

            case ACTIVE:
                onCallStatusActive(session, event.call(), caseReportId);
                break;

            case ENDED:
                onCallStatusEnded(session, event.call(), caseReportId);
                break;

        }
    }

    /**
     * Dispatches by role. A role outside the three cases is silently ignored.
     */
    private static void onCallStatusActive(Session session, Call call, @NonNull String caseReportId) {
        switch (session.config.role()) {

            case HOST:
                onCallStatusActiveAsHost(call, caseReportId);
                break;

            case GUEST:
                onCallStatusActiveAsGuest(session, call, caseReportId);
                break;

            case ATTENDEE:
                onCallStatusActiveAsAttendee(session, call, caseReportId);
                break;
        }
    }

    /**
     * Host and guest reports carry call.endReason(). The attendee report is built from the session
     * alone.
     */
    private static void onCallStatusEnded(Session session, Call call, @NonNull String caseReportId) {
        switch (session.config.role()) {

            case HOST:
                onCallStatusEndedAsHost(call, caseReportId);
                break;

            case GUEST:
                onCallStatusEndedAsGuest(session, call, caseReportId);
                break;

            case ATTENDEE:
                onCallStatusEndedAsAttendee(session, caseReportId);
                break;
        }
    }

    /**
     * Attendee end-of-call report, sent with the session hash and the session's environment.
     */
    private static void onCallStatusEndedAsAttendee(Session session, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.callEndedAsAttendee(session)).enqueue(new EmptyCallback<>());
    }

    /**
     * call.endReason() is read when this runs, so the end reason must already be set on the call.
     */
    private static void onCallStatusEndedAsGuest(final Session session, final Call call, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.callEndedAsGuest(call.endReason())).enqueue(new EmptyCallback<>());
    }

    /**
     * Host end-of-call report. It is skipped when no agent is signed in.
     */
    private static void onCallStatusEndedAsHost(final Call call, @NonNull String caseReportId) {
        final Agent agent = Universal.agent().get();

        if (agent == null) {
            return;
        }

        get(agent.environment()).patch(
            Headers.Authorization.Bearer.with(agent.token()),
            caseReportId,
            CaseReport.callEndedAsHost(call.endReason())).enqueue(new EmptyCallback<>());
    }

    /**
     * The attendee variant passes the whole session to CaseReport.callActiveAsAttendee, unlike the
     * guest and host variants, which pass only the call.
     */
    private static void onCallStatusActiveAsAttendee(final Session session, Call call, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.callActiveAsAttendee(session, call)).enqueue(new EmptyCallback<>());
    }

    /**
     * Builds the same CaseReport.callActive(call) body as the guest variant, but authenticates as
     * the agent.
     */
    private static void onCallStatusActiveAsHost(final Call call, @NonNull String caseReportId) {
        final Agent agent = Universal.agent().get();

        if (agent == null) {
            return;
        }

        get(agent.environment()).patch(
            Headers.Authorization.Bearer.with(agent.token()),
            caseReportId,
            CaseReport.callActive(call)).enqueue(new EmptyCallback<>());
    }

    /**
     * Guest active-call report, authenticated by the session hash.
     */
    private static void onCallStatusActiveAsGuest(Session session, final Call call, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.callActive(call)).enqueue(new EmptyCallback<>());
    }

    /**
     * Reports that the connection with remotePeer was established. It needs a non-empty case
     * report id and dispatches on role.
     */
    public static void onConnected(@NonNull Session session, User remotePeer) {
        final String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }

        switch (session.config.role()) {

            case HOST:
                onConnectedAsHost(remotePeer, caseReportId);
                break;

            case GUEST:
                onConnectedAsGuest(session, remotePeer, caseReportId);
                break;

            case ATTENDEE:
                onConnectedAsAttendee(session, remotePeer, caseReportId);
                break;
        }
    }

    /**
     * The attendee report receives the session as well as the peer.
     */
    private static void onConnectedAsAttendee(@NonNull Session session, User remotePeer, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.connectedAsAttendee(session, remotePeer)).enqueue(new EmptyCallback<>());
    }

    /**
     * Guest connection report, authenticated by the session hash.
     */
    private static void onConnectedAsGuest(@NonNull Session session , User remotePeer, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.connectedAsGuest(remotePeer)).enqueue(new EmptyCallback<>());
    }

    /**
     * Host connection report. It is dropped when no agent is signed in.
     */
    private static void onConnectedAsHost(User remotePeer, @NonNull String caseReportId) {
        final Agent agent = Universal.agent().get();

        if (agent == null) {
            return;
        }

        get(agent.environment()).patch(
            Headers.Authorization.Bearer.with(agent.token()),
            caseReportId,
            CaseReport.connectedAsHost(remotePeer)).enqueue(new EmptyCallback<>());
    }

    /**
     * Reports a consent decision. Only guests and attendees report consent, so a host session
     * returns before any request is built.
     */
    public static void onConsentAction(@NonNull Session session, @NonNull Reference.UseCase.Consent consent) {
        final String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }

        // pending consents are not reported
        if (consent.isPending()) {
            return;
        }

        // A non-pending consent is mapped to one of two states: isAccepted() true gives
        // CONSENT_ACCEPTED, and anything else gives CONSENT_DENIED.
        final CaseReport report = (consent.isAccepted() ?
            CaseReport.Data.State.CONSENT_ACCEPTED :
            CaseReport.Data.State.CONSENT_DENIED).report();

        if (session.config.role() == Session.Role.GUEST) {
            report.asGuest();
        } else if (session.config.role() == Session.Role.ATTENDEE) {
            report.asAttendee(session.config.invitation());
        } else {
            return;
        }

        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            report).enqueue(new EmptyCallback<>());
    }


    /**
     * Reports an outgoing chat message. The text itself is included only when the session allows
     * chat content to be reported.
     */
    public static void onMessageSent(Session session, Message.Outgoing message) {
        final String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }

        // When reportChatContent() is false, null is passed, so the report records that a message
        // was sent but not what it said.
        final CaseReport report = CaseReport.messageSent(session.reportChatContent() ? message.content() : null);

        // Any role other than host, including an unknown one, takes the external path here, unlike
        // the role-checked handlers above.
        if (session.config.role() == Session.Role.HOST) {
            final Agent agent = Universal.agent().get();

            if (agent == null) {
                return;
            }

            get(agent.environment()).patch(
                Headers.Authorization.Bearer.with(agent.token()),
                caseReportId,
                report).enqueue(new EmptyCallback<>());

        } else {
            get(session.environment()).patchExternal(
                Headers.Authorization.TokenReference.with(session.config.hash()),
                caseReportId,
                report).enqueue(new EmptyCallback<>());
        }
    }

    /**
     * Translates a button press into an action and value string pair and then reports it. isRemote
     * means the press controls the remote peer, so state is read from remoteState instead of the
     * local call.
     */
    public static void onUserAction(Session session,
                                    CallButton button,
                                    boolean isRemote,
                                    Call call,
                                    RemoteState remoteState) {
        // The case report id is checked before call.video() is read, so a session with no case
        // report never touches the call.
        final String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }

        // Defaults used by cases that do not set their own: value stays null, and action stays
        // "pause" for the local VIDEO and VIDEO_PAUSE_RESUME branches.
        boolean on = false;
        String value = null;
        String action = "pause";

        // The video module and its producer are read for every button, so call must be non-null
        // even for buttons that never use them.
        final VideoModule videoModule = call.video();
        final VideoProducer videoProducer = videoModule.producer();

        switch (button) {

            // Here value mirrors the mute state read now: a muted recorder gives "on", and an
            // unmuted one gives "off".
            case MICRO:
                action = isRemote ? "remote-sound" : "micro";
                on = isRemote ?
                    remoteState.isMuted() :
                    call.audio().isRecorderMuted();
                value = on ? "on" : "off";
                break;

            // Speaker toggling is reported with a null value.
            case AUDIO_SOURCE:
                action = "toggle-speaker";
                break;

            // FRONT maps to "rear" and any other source maps to "front". For a local press, value
            // is null unless the producer is a MyVideoProducerCameraView.
            case VIDEO_SOURCE:
                value = isRemote ?
                    (remoteState.cameraSource() != VideoModule.CameraSource.FRONT ?
                        "front" : "rear") :
                    (videoProducer instanceof MyVideoProducerCameraView ?
                        (((MyVideoProducerCameraView) videoProducer).getSource() != VideoModule.CameraSource.FRONT ?
                            "front" : "rear") :
                        null);
                action = "toggle-camera";
                break;

            // value is the opposite of the state read now. For example, a camera that is sending
            // gives on=true and value "off".
            case VIDEO:
                on = isRemote ? remoteState.isCameraEnabled() : (videoModule.isSending());
                value = on ? "off" : "on";
                action = isRemote ? "remote-video" : action;
                break;

            // A local pause only counts when video is sending and the producer is a paused
            // MyVideoProducer. Otherwise on is false and value is "on".
            case VIDEO_PAUSE_RESUME:
                on = isRemote ?
                    remoteState.isCameraPaused() :
                    videoModule.isSending() && videoProducer instanceof MyVideoProducer && ((MyVideoProducer) videoProducer).isPaused();
                value = on ? "off" : "on";
                action = isRemote ? "remote-pause" : action;
                break;

            // Locally, screencast is on only while the screenshare producer is a
            // ScreenCastOverlay. Remotely, it also requires that screenshare is receiving.
            case SCREENCAST:
                on = isRemote ?
                    (call.screenshare().isReceiving() && remoteState.isSharingScreen()) :
                    (call.screenshare().producer() instanceof ScreenCastOverlay);
                value = on ? "off" : "on";
                action = isRemote ? "remote-screencast" : "screencast";
                break;

            // The same "remote-picker" action is used for local and remote presses. value is
            // "selecting" when nothing is being shared yet and "off" when something already is.
            case SHARE_MEDIA:
                on = isRemote ?
                    ((call.screenshare().isReceiving() || remoteState.isPlayerEnabled())) :
                    (call.screenshare().isSending() || VideoProducerExtensionsKt.isMyVideoProducerPlayerView(videoProducer));
                value = on ? "off" : "selecting";
                action = "remote-picker";
                break;

            case SHARE_STOP:
                value = "off";
                action = "local-share";
                break;

            // Local picture, photo, save and geolocation presses set action to null and are
            // dropped by the empty check after the switch.
            case SHARE_PICTURE:
                action = isRemote ? "remote-gallery-picture" : null;
                value = isRemote ? "on" : null;
                break;

            case SHARE_PHOTO:
                action = isRemote ? "remote-photo" : null;
                value = isRemote ? "on" : null;
                break;

            case SAVE_MEDIA:
                action = isRemote ? "remote-save" : null;
                break;

            // Snapshots always carry "on", and the action name tells local and remote apart.
            case SNAPSHOT:
                value = "on";
                action = isRemote ? "remote-snapshot" : "snapshot";
                break;

            // Erase carries no value.
            case ERASE:
                action = isRemote ? "remote-erase" : "erase";
                break;

            // This ignores isRemote and always reads the conference recording. A stopped or paused
            // recording gives "play", and a running one gives "pause".
            case RECORDING_PAUSE_RESUME:
                final RecordingModule recording = call.conference().recording();
                on = recording.isPaused() || !recording.isStarted();
                value = on ? "play" : "pause";
                action = "local-record";
                break;

            // Both local and remote presses use "remote-light". Locally the flash counts as on
            // only when a camera view is sending with the flash enabled.
            case FLASH:
                on = isRemote ?
                    remoteState.isFlashEnabled() :
                    videoModule.isSending() && videoProducer instanceof MyVideoProducerCameraView && ((MyVideoProducerCameraView) videoProducer).isFlashEnabled();
                action = "remote-light";
                value = on ? "off" : "on";
                break;

            case GEOLOCATION:
                action = isRemote ? "mobile-geoloc" : null;
                break;

            // Hangup is reported without a value.
            case HANGUP:
                action = "hangup";
                break;

            // Buttons not listed here send nothing.
            default:
                return;
        }

        // A null or empty action means the press is not reported for this side.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // Delegates to the string overload, which routes the already-built action and value pair
        // by role.
        onUserAction(session, action, value, caseReportId);
    }

    /**
     * Role dispatch for user actions. The state argument may be null.
     */
    private static void onUserAction(final Session session, String action, String state, @NonNull String caseReportId) {
        switch (session.config.role()) {

            case HOST:
                onUserActionAsHost(action, state, caseReportId);
                break;

            case GUEST:
                onUserActionAsGuest(session, action, state, caseReportId);
                break;

            case ATTENDEE:
                onUserActionAsAttendee(session, action, state, caseReportId);
                break;
        }
    }

    /**
     * Guest action report, authenticated by the session hash.
     */
    private static void onUserActionAsGuest(final Session session, String action, String state, @NonNull String caseReportId) {
        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.actionGuest(action, state))
            .enqueue(new EmptyCallback<Void>());
    }

    /**
     * The host action report is skipped, rather than failing, when no agent is present.
     */
    private static void onUserActionAsHost(String action, String state, @NonNull String caseReportId) {
        final Agent agent = Universal.agent().get();

        if (agent != null) {
            get(agent.environment()).patch(Headers.Authorization.Bearer.with(agent.token()),
                caseReportId,
                CaseReport.actionHost(action, state))
                .enqueue(new EmptyCallback<Void>());
        }
    }

    /**
     * Attendee reports always carry an invitation: a null invitation is replaced by "0".
     */
    private static void onUserActionAsAttendee(@NonNull final Session session, String action, String state, @NonNull String caseReportId) {
        String invitation = session.config.invitation();

        if (invitation == null) {
            invitation = "0";
        }

        get(session.environment()).patchExternal(
            Headers.Authorization.TokenReference.with(session.config.hash()),
            caseReportId,
            CaseReport.actionAttendee(action, state, invitation))
            .enqueue(new EmptyCallback<Void>());
    }

    /**
     * The JSON text is sent as-is with a text/plain media type, not as application/json.
     */
    private static RequestBody jsonToRequestBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("text/plain"), json.toString());
    }

    /**
     * Obtains the API for the given environment, so host and external requests can target
     * different environments.
     */
    private static CaseReportApi get(Environment environment) {
        return Apis.get(CaseReportApi.class, environment);
    }

    /**
     * Marks a guest-ready notification as received. The case report id comes from the
     * notification, not from a session, and is not checked for emptiness.
     */
    public static void onGuestReadyReceived(@NonNull Agent agent, @NonNull final GuestReady guestReady) {
        get(agent.environment()).patch(
            Headers.Authorization.Bearer.with(agent.token()),
            guestReady.caseReportId(),
            CaseReport.notificationReceived()).enqueue(new EmptyCallback<>());
    }

    /**
     * Accepting and declining share one request path and differ only in the report body.
     */
    public static void onGuestReadyAccepted(@NonNull Agent agent, @NonNull final GuestReady guestReady) {
        onCallAcceptOrDeny(agent, guestReady, CaseReport.callAccepted());
    }

    public static void onGuestReadyDenied(@NonNull Agent agent, @NonNull final GuestReady guestReady) {
        onCallAcceptOrDeny(agent, guestReady, CaseReport.callDeclined());
    }

    /**
     * The request always uses the agent's environment and bearer token together with the
     * notification's case report id.
     */
    private static void onCallAcceptOrDeny(@NonNull final Agent agent, @NonNull final GuestReady guestReady, @NonNull CaseReport report) {
        get(agent.environment()).patch(
            Headers.Authorization.Bearer.with(agent.token()),
            guestReady.caseReportId(),
            report).enqueue(new EmptyCallback<>());
    }
}
