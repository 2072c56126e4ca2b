/*
 * Declares only an empty final type, with no fields or methods.
 */
package com.lanmezo.pratik.repositories.media.di;

public final class MediaDiPlaceholder {
}
