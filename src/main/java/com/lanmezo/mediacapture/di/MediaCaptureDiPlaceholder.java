/*
 * Declares an empty final class with no declared fields, methods or constructors.
 */
package com.lanmezo.mediacapture.di;

public final class MediaCaptureDiPlaceholder {
}
