package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import com.lanmezo.universal.api.Apis;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What is sent with a picture: when and in which session it was taken, where, its place in the
 * session's pictures and the groups it belongs to (local: the session; cloud: the server's).
 */
public class Metadata {
    public enum Origin { CAMERA, PHOTO, VIDEO, PICTURE, URL, UNKNOWN }

    long timestamp;
    long timecode;
    int usecaseId;
    String reference;
    String caseReportId;
    Origin origin;
    Double lat;
    Double lng;
    int number;
    String localGroup;
    String cloudGroup;
    String environment;
    /** The file it is kept in. */
    transient File file;

    public int usecaseId() {
        return usecaseId;
    }

    public String localGroup() {
        return localGroup;
    }

    public String cloudGroup() {
        return cloudGroup;
    }

    public void setCloudGroup(String cloudGroup) {
        this.cloudGroup = cloudGroup;
    }

    public String environment() {
        return environment;
    }

    @NonNull
    static Metadata read(@NonNull File file) throws IOException {
        Metadata metadata = Apis.moshi().adapter(Metadata.class).fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (metadata == null) throw new IOException("No metadata in " + file);
        metadata.file = file;
        return metadata;
    }

    void write() throws IOException {
        Files.write(file.toPath(), Apis.moshi().adapter(Metadata.class).toJson(this).getBytes(StandardCharsets.UTF_8));
    }
}
