/*
 * Models one case-report event as a Moshi-serialized object nested under the "case-report" key.
 * Each static factory creates a report for a fixed Data.State and fills only the fields that event
 * uses, such as a SIP call id, an end reason, a user's sid or an invitation. The instance methods
 * asHost, asGuest, asAttendee and location then adjust the role blocks in place and return the
 * same object, so they chain after a factory.
 */
package com.lanmezo.universal.internal.report;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmezo.universal.model.Session;
import com.squareup.moshi.Json;

import net.midanex.sdk.Call;
import net.midanex.sdk.User;

class CaseReport {

    @Json(name = "case-report")
    final Data data;

    CaseReport(Data.State action) {
        this.data = new Data(action);
    }

    /**
     * Each action factory stores exactly one name/value pair on a fresh role block under the
     * ACTION state; the attendee variant also records the invitation string.
     */
    static CaseReport actionAttendee(String key, String value, String invitation) {
        CaseReport action = new CaseReport(Data.State.ACTION);
        action.data.attendee = action(new Data.User.Attendee(), key, value);
        action.data.attendee.invitation = invitation;
        return action;
    }

    static CaseReport actionGuest(String key, String value) {
        CaseReport action = new CaseReport(Data.State.ACTION);
        action.data.guest = action(new Data.User(), key, value);
        return action;
    }

    static CaseReport actionHost(String key, String value) {
        CaseReport action = new CaseReport(Data.State.ACTION);
        action.data.host = action(new Data.User(), key, value);
        return action;
    }

    /**
     * Stores the call's SIP id as the report's call field; call must be non-null or the
     * dereference throws.
     */
    static CaseReport callActive(Call call) {
        CaseReport state = new CaseReport(Data.State.CALL_STARTED);
        state.data.call = call.sipId();
        return state;
    }

    /**
     * The invitation comes from session.config, which must be non-null here for the same reason.
     */
    static CaseReport callActiveAsAttendee(@NonNull Session session, @NonNull Call call) {
        CaseReport state = new CaseReport(Data.State.ATTENDEE_JOINED);
        state.data.call = call.sipId();
        state.data.attendee = new Data.User.Attendee();
        state.data.attendee.invitation = session.config.invitation();
        return state;
    }

    static CaseReport callEndedAsAttendee(@NonNull Session session) {
        CaseReport state = new CaseReport(Data.State.ATTENDEE_LEFT);
        state.data.attendee = new Data.User.Attendee();
        state.data.attendee.invitation = session.config.invitation();
        return state;
    }

    /**
     * A null reason is treated as UNEXPECTED. For a guest only LOCAL stays local; every other
     * reason, including DEAD_PARTY or a null one, is reported as REMOTE.
     */
    static CaseReport callEndedAsGuest(@Nullable Call.EndReason reason) {
        CaseReport state = new CaseReport(Data.State.CALL_TERMINATED);
        reason = reason != null ? reason : Call.EndReason.UNEXPECTED;
        switch (reason) {
            case LOCAL:
                state.data.reason = Data.Reason.LOCAL;
                break;
            default:
                state.data.reason = Data.Reason.REMOTE;
                break;
        }
        return state;
    }

    /**
     * Unlike the guest variant, this keeps DEAD_PARTY, which is serialized as a guest network
     * issue. A null reason becomes UNEXPECTED and then falls through to REMOTE.
     */
    static CaseReport callEndedAsHost(@Nullable Call.EndReason reason) {
        CaseReport state = new CaseReport(Data.State.CALL_TERMINATED);
        reason = reason != null ? reason : Call.EndReason.UNEXPECTED;
        switch (reason) {
            case LOCAL:
                state.data.reason = Data.Reason.LOCAL;
                break;
            case DEAD_PARTY:
                state.data.reason = Data.Reason.DEAD_PARTY;
                break;
            default:
                state.data.reason = Data.Reason.REMOTE;
                break;
        }
        return state;
    }

    /**
     * Connected reports carry the user's sid on the matching role block; the attendee version also
     * takes the invitation from session.config.
     */
    static CaseReport connectedAsAttendee(@NonNull Session session, @NonNull User user) {
        CaseReport connected = new CaseReport(Data.State.ATTENDEE_CONNECTED);
        connected.data.attendee = new Data.User.Attendee();
        connected.data.attendee.sid = user.sid();
        connected.data.attendee.invitation = session.config.invitation();
        return connected;
    }

    static CaseReport connectedAsGuest(@NonNull User user) {
        CaseReport connected = new CaseReport(Data.State.GUEST_CONNECTED);
        connected.data.guest = new Data.User();
        connected.data.guest.sid = user.sid();
        return connected;
    }

    static CaseReport connectedAsHost(@NonNull User user) {
        CaseReport connected = new CaseReport(Data.State.HOST_CONNECTED);
        connected.data.host = new Data.User();
        connected.data.host.sid = user.sid();
        return connected;
    }

    static CaseReport messageSent(String message) {
        CaseReport state = new CaseReport(Data.State.CHAT_MESSAGE_SENT);
        state.data.message = message;
        return state;
    }

    /**
     * Replaces any existing attendee block, so a sid, actions or locations already set on it are
     * lost.
     */
    CaseReport asAttendee(@Nullable String invitation) {
        this.data.attendee = new Data.User.Attendee();
        this.data.attendee.invitation = invitation;
        return this;
    }

    /**
     * One location entry is shared by every role block that is already present. Roles that are
     * still null are skipped, so on a report with no role this does nothing. Call asHost, asGuest
     * or asAttendee first when the factory sets no role.
     */
    public CaseReport location(@NonNull Location location) {
        Data.User.Location[] locations = {
                new Data.User.Location(location.getLatitude(), location.getLongitude(), location.getAccuracy())
        };
        if (data.host != null) {
            data.host.locations = locations;
        }
        if (data.guest != null) {
            data.guest.locations = locations;
        }
        if (data.attendee != null) {
            data.attendee.locations = locations;
        }
        return this;
    }

    @NonNull
    private static <U extends Data.User> U action(@NonNull U user, String key, String value) {
        user.action = new Data.User.Action[]{new Data.User.Action(key, value)};
        return user;
    }

    /**
     * These states carry no fields beyond the state itself.
     */
    static CaseReport callAccepted() {
        return new CaseReport(Data.State.AGENT_CALL_ACCEPTED);
    }

    static CaseReport callDeclined() {
        return new CaseReport(Data.State.AGENT_CALL_DECLINED);
    }

    static CaseReport notificationReceived() {
        return new CaseReport(Data.State.GUEST_READY_NOTIFICATION);
    }

    static CaseReport referenceFetchedAsHost() {
        return new CaseReport(Data.State.AGENT_REFERENCE_FETCHED);
    }

    /**
     * Like asAttendee, these start an empty role block and discard any previous one.
     */
    CaseReport asGuest() {
        this.data.guest = new Data.User();
        return this;
    }

    CaseReport asHost() {
        this.data.host = new Data.User();
        return this;
    }

    /**
     * Wire payload of a report. Only state is fixed at construction; the CaseReport factories fill
     * the rest or leave them unset. Note that invitation here is an Integer, while the attendee's
     * invitation is a String.
     */
    static class Data {
        @Json(name = "state") final State state;
        @Json(name = "id") String id;
        @Json(name = "invitation") Integer invitation;
        @Json(name = "usecase") Integer usecase;
        @Json(name = "product") Integer product;
        @Json(name = "language") Integer language;
        @Json(name = "location") Integer location;
        @Json(name = "call") String call;
        @Json(name = "reference") String reference;
        @Json(name = "consent") @Nullable Integer consent;
        @Json(name = "display_consent") @Nullable Boolean showConsent;
        @Json(name = "display_name") @Nullable String displayName;
        @Json(name = "display_name_mode") @Nullable String displayNameMode;
        @Json(name = "reason") Reason reason;
        @Json(name = "chat-message") String message;
        @Json(name = "pincode") Pincode pincode;
        @Json(name = "host") User host;
        @Json(name = "guest") User guest;
        @Json(name = "attendee") User.Attendee attendee;

        Data(State state) {
            this.state = state;
        }

        /**
         * The Java constant names differ from the serialized values; for example, DEAD_PARTY goes
         * out as guest-network-issue.
         */
        enum Reason {
            @Json(name = "localHangup") LOCAL,
            @Json(name = "remoteHangup") REMOTE,
            @Json(name = "guest-network-issue") DEAD_PARTY,
            @Json(name = "canceled") CANCELED
        }

        static class Pincode {
            @Json(name = "value") String value;
            @Json(name = "notification") Notification notification;

            Pincode(String value) {
                this.value = value;
            }

            static class Notification {
                @Json(name = "media") Media media;
                @Json(name = "contact") @Nullable String contact;

                enum Media {
                    @Json(name = "sms") SMS,
                    @Json(name = "email") EMAIL,
                    @Json(name = "url") URL,
                    @Json(name = "code") CODE
                }
            }
        }

        /**
         * Role block shared by host, guest and attendee; Attendee adds the invitation string.
         */
        static class User {
            @Json(name = "sid") String sid;
            @Json(name = "url") String url;
            @Json(name = "gps") Location[] locations;
            @Json(name = "actions") Action[] action;

            static class Location {
                @Json(name = "latitude") double latitude;
                @Json(name = "longitude") double longitude;
                @Json(name = "accuracy") int accuracy;

                /**
                 * Accuracy arrives as a float and is rounded to the nearest int: 12.5 becomes 13
                 * and 12.4 becomes 12.
                 */
                public Location(double latitude, double longitude, float accuracy) {
                    this.latitude = latitude;
                    this.longitude = longitude;
                    this.accuracy = Math.round(accuracy);
                }
            }

            static class Attendee extends User {
                @Json(name = "invitation") String invitation;
            }

            static class Action {
                @Json(name = "name") String key;
                @Json(name = "value") String value;

                Action(String key, String value) {
                    this.key = key;
                    this.value = value;
                }
            }
        }

        enum State {
            @Json(name = "pincode-created") PINCODE_CREATED,
            @Json(name = "pincode-resent") PINCODE_RESENT,
            @Json(name = "pincode-deleted") PINCODE_DELETED,
            @Json(name = "agent-mobileapp") AGENT_REFERENCE_FETCHED,
            @Json(name = "guest-mobileapp") GUEST_REFERENCE_FETCHED,
            @Json(name = "attendee-mobileapp") ATTENDEE_REFERENCE_FETCHED,
            @Json(name = "received-notification") GUEST_READY_NOTIFICATION,
            @Json(name = "host-connected") HOST_CONNECTED,
            @Json(name = "guest-connected") GUEST_CONNECTED,
            @Json(name = "attendee-connected") ATTENDEE_CONNECTED,
            @Json(name = "call-accepted") AGENT_CALL_ACCEPTED,
            @Json(name = "call-declined") AGENT_CALL_DECLINED,
            @Json(name = "call-started") CALL_STARTED,
            @Json(name = "attendee-joined") ATTENDEE_JOINED,
            @Json(name = "action-pushed") ACTION,
            @Json(name = "call-terminated") CALL_TERMINATED,
            @Json(name = "attendee-left") ATTENDEE_LEFT,
            @Json(name = "chat-message-sent") CHAT_MESSAGE_SENT,
            @Json(name = "consent-accepted") CONSENT_ACCEPTED,
            @Json(name = "consent-denied") CONSENT_DENIED,
            @Json(name = "gps-sent") USER_LOCATION;

            public CaseReport report() {
                return new CaseReport(this);
            }
        }
    }
}
