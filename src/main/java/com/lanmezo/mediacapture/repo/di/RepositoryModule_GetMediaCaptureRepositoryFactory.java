/*
 * Builds the MediaCaptureRepository through RepositoryModule.getMediaCaptureRepository from seven
 * dependencies held as providers: the media repository, content resolver, context, executor, two
 * directories and the video converter. get() resolves every provider on each call and passes the
 * values on. The static create and getMediaCaptureRepository do the same from ready providers or
 * ready values.
 */
package com.lanmezo.mediacapture.repo.di;

import android.content.ContentResolver;
import android.content.Context;
import com.lanmezo.mediacapture.repo.MediaCaptureRepository;
import com.lanmezo.mediacapture.repo.converter.VideoConverter;
import com.lanmezo.pratik.repositories.media.MediaRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import java.util.concurrent.Executor;
import javax.inject.Provider;

@DaggerGenerated
public final class RepositoryModule_GetMediaCaptureRepositoryFactory implements Factory<MediaCaptureRepository> {
  private final RepositoryModule module;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Both directories are plain File providers, told apart only by position: the cache directory
   * comes before the storage directory in every constructor and call here, so swapping the two
   * arguments would swap the folders without any type error.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<File> storageDirProvider;

  private final Provider<VideoConverter> videoConverterProvider;

  public RepositoryModule_GetMediaCaptureRepositoryFactory(RepositoryModule module,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<File> cacheDirProvider,
      Provider<File> storageDirProvider,
      Provider<VideoConverter> videoConverterProvider) {
    this.module = module;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.storageDirProvider = storageDirProvider;
    this.videoConverterProvider = videoConverterProvider;
  }

  @Override
  public MediaCaptureRepository get() {
    // Providers are asked in parameter order on every get; whether they hand back shared or new
    // objects is up to each provider.
    return getMediaCaptureRepository(module, mediaRepositoryProvider.get(), contentResolverProvider.get(), contextProvider.get(), executorProvider.get(), cacheDirProvider.get(), storageDirProvider.get(), videoConverterProvider.get());
  }

  public static RepositoryModule_GetMediaCaptureRepositoryFactory create(RepositoryModule module,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<File> cacheDirProvider,
      Provider<File> storageDirProvider,
      Provider<VideoConverter> videoConverterProvider) {
    return new RepositoryModule_GetMediaCaptureRepositoryFactory(module, mediaRepositoryProvider, contentResolverProvider, contextProvider, executorProvider, cacheDirProvider, storageDirProvider, videoConverterProvider);
  }

  public static MediaCaptureRepository getMediaCaptureRepository(RepositoryModule instance,
      MediaRepository mediaRepository,
      ContentResolver contentResolver,
      Context context,
      Executor executor,
      File cacheDir,
      File storageDir,
      VideoConverter videoConverter) {
    // A null repository from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.getMediaCaptureRepository(mediaRepository, contentResolver, context, executor, cacheDir, storageDir, videoConverter));
  }
}
