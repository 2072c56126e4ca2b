/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.lanmezo.pratik.repositories.media;

public final class MediaMarker {
}
