/*
 * Builds the JSON body for one picture upload from a Metadata record and the encoded content
 * string. Request wraps a single Data under the key "uploadPicture". Data's constructor sets each
 * of its final fields once, either copying it or converting it. Two static helpers do the
 * conversions: one turns a millisecond duration into an hours:minutes:seconds string, and the
 * other maps the origin enum to a lowercase name.
 */
package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

class Upload {

    public static class Request {

        @Json(name = "uploadPicture")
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
             * Uses the default time zone and a 24-hour clock; Locale.US keeps the digits Western
             * whatever the device locale is.
             */
            private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            private static final String ELAPSED_TIME_FORMAT = "%02d:%02d:%02d";

            private static final String BASE64_ANDROID = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAMAAAAoLQ9TAAAACVBMVEWkxjn///+qykWo8KzNAAAAM0lEQVQYlWNgBAIGRkY4BWEzMDEAAbIomA9XwQAHuARQAFgvQgUSSYkAke4AMZH9glcAAER6AHsbcXoqAAAAAElFTkSuQmCC";

            @Json(name = "usecase")
            final int usecaseId;
            @Json(name = "content")
            final String content;
            @Json(name = "call_duration")
            final String timecode;
            @Json(name = "reference")
            final String reference;
            @Json(name = "case_id")
            final String caseReportId;
            @Json(name = "origin")
            final String origin;
            @Json(name = "latitude")
            final Double lat;
            @Json(name = "longitude")
            final Double lng;
            @Json(name = "timestamp")
            final String timestamp;

            public Data(@NonNull Metadata metadata, @NonNull String content) {
                // new Date reads Metadata.timestamp as milliseconds since the epoch.
                final Date date = new Date(metadata.timestamp);
                this.usecaseId = metadata.usecaseId;
                this.content = content;
                this.timecode = elapsedTime(metadata.timecode);
                this.reference = metadata.reference;
                this.caseReportId = metadata.caseReportId;
                this.origin = parseOrigin(metadata.origin);
                // A coordinate of exactly 0 is treated as absent and stored as null instead of 0;
                // lng below follows the same rule.
                this.lat = (metadata.lat != 0 ? metadata.lat : null);
                this.lng = (metadata.lng != 0 ? metadata.lng : null);
                this.timestamp = DATE_FORMAT.format(date);
            }

            /**
             * Takes whole hours first, then minutes and seconds of what remains, dropping leftover
             * milliseconds. For example, 3,723,500 gives h=1, m=2 (123,500 ms left) and s=3, so
             * "01:02:03". %02d is only a minimum width, so 100 hours or more prints three digits.
             */
            static String elapsedTime(long millis) {
                long h = TimeUnit.MILLISECONDS.toHours(millis);
                long m = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(h));
                long s = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(h) - TimeUnit.MINUTES.toMillis(m));
                return String.format(Locale.US, ELAPSED_TIME_FORMAT, h, m, s);
            }

            /**
             * Null is turned into UNKNOWN first because a switch on a null enum throws. UNKNOWN,
             * or any constant not listed, yields an empty string.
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
                // The content string is left out, so only the metadata fields appear in the text.
                return "Data{" +
                        "usecaseId=" + usecaseId +
                        ", origin='" + origin + '\'' +
                        ", caseReportId='" + caseReportId + '\'' +
                        ", reference='" + reference + '\'' +
                        ", lat=" + lat +
                        ", lng=" + lng +
                        ", timestamp='" + timestamp + '\'' +
                        ", timecode='" + timecode + '\'' +
                        '}';
            }

        }

    }

}
