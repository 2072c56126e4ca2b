/*
 * Builds a JSON:API-style document for uploading one picture. Request holds a Data resource of
 * type "upload-pictures". Its attributes carry the content and its metadata, and its relationships
 * link it to a usecase and to an upload-picture group. Data builds Attributes and Relationships in
 * turn, all from one Metadata record. UploaderClient posts the result through UploaderApi's
 * upload-pictures endpoints.
 */
package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Media uploads document.
 */
class UploadPicture {

    /**
     * Written as the "type" member of each Data, and the same string as the path segment of the
     * endpoint the document is posted to.
     */
    public static final String TYPE = "upload-pictures";

    public static class Request {

        /**
         * Unlike Upload.Request, the single resource sits under the top-level key "data".
         */
        @Json(name = "data")
        final Data data;

        public Request(@NonNull Metadata metadata, @NonNull String content) {
            this.data = new Data(metadata, content);
        }

        @Override
        public String toString() {
            return "Request{" + "data=" + data + '}';
        }

        public static class Data {

            /**
             * Taken from TYPE rather than passed in, so every Data serialises with the same type.
             */
            @Json(name = "type")
            private final String type = TYPE;

            @Json(name = "attributes")
            private final Attributes attributes;

            @Json(name = "relationships")
            private final Relationships relationships;

            public Data(Metadata metadata, @NonNull String content) {
                this.attributes = new Attributes(metadata, content);
                this.relationships = new Relationships(metadata);
            }

            /**
             * Each relationship is an id-and-type linkage wrapped by JsonApi.wrap. Ids are made
             * into strings by concatenating them with "".
             */
            static class Relationships {

                @Json(name = "usecase")
                final JsonApi.Wrapper<JsonApi.Linkage> usecase;

                @Json(name = "group")
                final JsonApi.Wrapper<JsonApi.Linkage> group;

                Relationships(@NonNull Metadata metadata) {
                    this.usecase = JsonApi.wrap(JsonApi.Linkage.of(metadata.usecaseId() + "", "usecases"));
                    this.group = JsonApi.wrap(JsonApi.Linkage.of(metadata.cloudGroup + "", "upload-picture-groups"));
                }

                @Override @NonNull public String toString() {
                    return "{" +
                        "group:" + group +
                        "usecase:" + usecase +
                    "}";
                }
            }

            static class Attributes {

                /**
                 * Same 24-hour pattern as Upload.Data, read in the default time zone.
                 */
                private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                private static final String ELAPSED_TIME_FORMAT = "%02d:%02d:%02d";

                @Json(name = "content")
                final String content;

                @Json(name = "origin")
                final String origin;

                /**
                 * The key is "case-id" with a hyphen, where Upload.Data uses "case_id".
                 */
                @Json(name = "case-id")
                final String caseReportId;

                @Json(name = "reference")
                final String reference;

                /**
                 * Upload.Data has no such field. It sends the usecase and call_duration as
                 * attributes instead; here the usecase goes into relationships and no duration is
                 * sent.
                 */
                @Json(name = "number")
                final int number;

                /**
                 * Coordinates are copied as given, so unlike Upload.Data a 0 stays 0 rather than
                 * becoming null.
                 */
                @Json(name = "latitude")
                final Double lat;

                @Json(name = "longitude")
                final Double lng;

                @Json(name = "timestamp")
                final String timestamp;

                Attributes(@NonNull Metadata metadata, @NonNull String content) {
                    final Date date = new Date(metadata.timestamp);
                    this.content = content;
                    this.origin = parseOrigin(metadata.origin);
                    this.caseReportId = metadata.caseReportId;
                    this.reference = metadata.reference;
                    this.number = metadata.number;
                    this.lat = metadata.lat;
                    this.lng = metadata.lng;
                    this.timestamp = DATE_FORMAT.format(date);
                }

                /**
                 * Same split as Upload.Data.elapsedTime: for example, 61,000 ms gives "00:01:01".
                 */
                static String elapsedTime(long millis) {
                    long h = TimeUnit.MILLISECONDS.toHours(millis);
                    long m = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(h));
                    long s = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(h) - TimeUnit.MINUTES.toMillis(m));
                    return String.format(Locale.US, ELAPSED_TIME_FORMAT, h, m, s);
                }

                /**
                 * Same mapping as Upload.Data.parseOrigin: null becomes UNKNOWN before the switch,
                 * and UNKNOWN or unlisted origins give "".
                 */
                static String parseOrigin(Metadata.Origin origin) {
                    if (origin == null) {
                        origin = Metadata.Origin.UNKNOWN;
                    }
                    switch (origin) {
                        case CAMERA:
                            return "camera";
                        case PHOTO:
                            return "photo";
                        case VIDEO:
                            return "video";
                        case PICTURE:
                            return "picture";
                        case URL:
                            return "url";
                        case UNKNOWN:
                        default:
                            return "";
                    }
                }

                @Override
                public String toString() {
                    // Content and the relationships are left out of the text.
                    return "Data{" +
                            ", origin='" + origin + '\'' +
                            ", caseReportId='" + caseReportId + '\'' +
                            ", reference='" + reference + '\'' +
                            ", number='" + number + '\'' +
                            ", lat=" + lat +
                            ", lng=" + lng +
                            ", timestamp='" + timestamp + '\'' +
                            '}';
                }
            }

        }

    }

}
