/*
 * Carries one picture, its metadata and the stage its upload reached, so bus subscribers can
 * follow each upload separately.
 */
package com.lanmezo.universal.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Posted on the bus as each picture's upload goes. */
public class MediaUploadEvent {
    public enum Status { UPLOADING, SUCCESS, FAILURE, RESCHEDULED, CANCELLED }

    private final Media media;
    private final Metadata metadata;
    private final Status status;

    /**
     * Metadata may be null, for instance when the picture's metadata could not be read.
     */
    public MediaUploadEvent(@NonNull Media media, @Nullable Metadata metadata, @NonNull Status status) {
        this.media = media;
        this.metadata = metadata;
        this.status = status;
    }

    public Media media() {
        return media;
    }

    public Metadata metadata() {
        return metadata;
    }

    public Status status() {
        return status;
    }
}
