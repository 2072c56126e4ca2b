/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.lanmezo.pratik.repositories.media.di;

public final class MediaDiMarker {
}
