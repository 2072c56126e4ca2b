package com.lanmezo.universal.media;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Reads the metadata of the pictures to upload, for UploaderService. */
class ParseMetadataTask extends AsyncTask<Void, Void, List<Metadata>> {
    private final UploaderService service;
    private final List<Media> media;

    ParseMetadataTask(@NonNull UploaderService service, @NonNull List<Media> media) {
        this.service = service;
        this.media = media;
    }

    @Override
    protected List<Metadata> doInBackground(Void... voids) {
        // A picture whose metadata cannot be read is left out here; parsing it for upload fails.
        final List<Metadata> list = new ArrayList<>();
        for (Media m : media) {
            try {
                list.add(Metadata.read(m.metadataFile()));
            } catch (Exception e) {
                // left out
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<Metadata> metadata) {
        service.onParseMetadataSuccess(metadata);
    }

    @Override
    protected void onCancelled(List<Metadata> metadata) {
        service.onParseMetadataCancel(metadata);
    }
}

/** Reads one picture and its metadata and encodes the picture in base64, for UploaderService. */
class ParseMediaTask extends AsyncTask<Void, Void, ParseMediaTask.Result> {
    static class Result {
        final Metadata metadata;
        final String base64;

        Result(Metadata metadata, String base64) {
            this.metadata = metadata;
            this.base64 = base64;
        }
    }

    private final UploaderService service;
    private final Media media;

    ParseMediaTask(@NonNull UploaderService service, @NonNull Media media) {
        this.service = service;
        this.media = media;
    }

    @Override
    protected Result doInBackground(Void... voids) {
        try {
            return new Result(Metadata.read(media.metadataFile()), Base64.encodeToString(Files.readAllBytes(media.image().toPath()), Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (result == null) service.onParseFail(media);
        else service.onParseSuccess(media, result);
    }

    @Override
    protected void onCancelled(Result result) {
        service.onParseCancel(media, result);
    }
}

/** Writes metadata back beside their pictures; the list goes on to onPostExecute. */
class SaveMetadataListTask extends AsyncTask<Void, Void, List<Metadata>> {
    private final List<Metadata> metadataList;

    SaveMetadataListTask(@NonNull Context context, @NonNull List<Metadata> metadataList) {
        this.metadataList = metadataList;
    }

    @Override
    protected List<Metadata> doInBackground(Void... voids) {
        for (Metadata m : metadataList) {
            try {
                m.write();
            } catch (Exception e) {
                // The group is asked for again next time.
            }
        }
        return metadataList;
    }

    @Override
    protected void onPostExecute(List<Metadata> metadataList) {
    }
}
