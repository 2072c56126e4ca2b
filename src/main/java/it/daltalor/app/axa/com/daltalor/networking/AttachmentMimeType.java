/*
 * Maps three attachment kinds to MIME type strings. JPEG and JPG are separate constants with
 * different strings, so a check for JPEG images matches only one of them unless it tests both.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import org.jetbrains.annotations.NotNull;

public enum AttachmentMimeType {
    JPEG("image/jpeg"),
    JPG("image/jpg"),
    PDF("application/pdf");

    @NotNull
    private final String code;

    AttachmentMimeType(String code) {
        this.code = code;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
