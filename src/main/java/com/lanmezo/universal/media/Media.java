package com.lanmezo.universal.media;

import androidx.annotation.NonNull;

import java.io.File;

/** A picture waiting for upload; its metadata lies beside it as "<name>.json". */
public class Media {
    @NonNull
    private File image;

    Media(@NonNull File image) {
        this.image = image;
    }

    @NonNull
    public File image() {
        return image;
    }

    File metadataFile() {
        return new File(image.getPath() + ".json");
    }

    public long lengthInBytes() {
        return image.length();
    }

    public void delete() {
        metadataFile().delete();
        image.delete();
    }

    /** Moves the picture and its metadata into the folder [directory]. */
    public void renameTo(@NonNull File directory) {
        directory.mkdirs();
        File target = new File(directory, image.getName());
        metadataFile().renameTo(new File(target.getPath() + ".json"));
        image.renameTo(target);
        image = target;
    }

    @Override
    public String toString() {
        return image.getName();
    }
}
