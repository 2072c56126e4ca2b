/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.lanmezo.universal.media;

public final class UploadMarkerC {
}
