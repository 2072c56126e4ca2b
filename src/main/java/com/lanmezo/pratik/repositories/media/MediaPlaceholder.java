/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.lanmezo.pratik.repositories.media;

public final class MediaPlaceholder {
}
