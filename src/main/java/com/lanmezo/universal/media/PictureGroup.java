/*
 * Builds the JSON:API body that asks the server to create a picture group, serialized by Moshi
 * through the @Json names.
 */
package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

/** The upload-picture-groups document: one group per session's pictures. */
class PictureGroup {
    static final String TYPE = "upload-picture-groups";

    static class Request {
        @Json(name = "data")
        final Data data;

        /**
         * With count 3 the body becomes
         * {"data":{"type":"upload-picture-groups","attributes":{"count":3,"reference":…,"case-id":…}}}.
         */
        Request(@NonNull Metadata metadata, int count) {
            this.data = new Data(metadata, count);
        }

        static class Data {
            @Json(name = "type")
            final String type = TYPE;
            @Json(name = "attributes")
            final Attributes attributes;

            Data(Metadata metadata, int count) {
                this.attributes = new Attributes(metadata, count);
            }
        }

        static class Attributes {
            @Json(name = "count")
            final int count;
            @Json(name = "reference")
            final String reference;
            @Json(name = "case-id")
            final String caseReportId;

            /**
             * Reference and case id are copied from the metadata when the request is built, so
             * later changes to that metadata do not reach it.
             */
            Attributes(Metadata metadata, int count) {
                this.count = count;
                this.reference = metadata.reference;
                this.caseReportId = metadata.caseReportId;
            }
        }
    }
}
