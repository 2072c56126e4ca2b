/*
 * Wires the dependencies that MediaCaptureFragment needs. A Builder gathers a RepositoryModule,
 * created on demand if absent, and two required parent components. The constructor then runs
 * initialize once, linking providers so the repository and each of its inputs are built at most
 * once per component instance. Every inject call gives the fragment a fresh ViewModel factory and
 * use case that share that one repository. Context and the media repository come from the parent
 * components whenever a provider asks for them.
 */
package com.lanmezo.mediacapture.di;

import android.content.ContentResolver;
import android.content.Context;

import com.lanmezo.core.di.LanmeZoComponent;
import com.lanmezo.mediacapture.domain.MediaCaptureUseCase;
import com.lanmezo.mediacapture.presenter.MediaCaptureFragment;
import com.lanmezo.mediacapture.presenter.MediaCaptureFragment_MembersInjector;
import com.lanmezo.mediacapture.presenter.MediaCaptureViewModel;
import com.lanmezo.mediacapture.repo.MediaCaptureRepository;
import com.lanmezo.mediacapture.repo.converter.VideoConverter;
import com.lanmezo.mediacapture.repo.di.RepositoryModule;
import com.lanmezo.mediacapture.repo.di.RepositoryModule_GetCacheDirFactory;
import com.lanmezo.mediacapture.repo.di.RepositoryModule_GetContentResolverFactory;
import com.lanmezo.mediacapture.repo.di.RepositoryModule_GetMediaCaptureRepositoryFactory;
import com.lanmezo.mediacapture.repo.di.RepositoryModule_GetStorageDirFactory;
import com.lanmezo.mediacapture.repo.di.RepositoryModule_GetVideoConverterFactory;
import com.lanmezo.mediacapture.repo.di.RepositoryModule_ProvidesExecutorFactory;
import com.lanmezo.pratik.repositories.media.MediaRepository;
import com.lanmezo.pratik.repositories.media.di.MediaComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMediaCaptureComponent implements MediaCaptureComponent {
  // Every provider below is assigned in initialize, which runs from the constructor, so none is
  // read while still null.
  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<Executor> providesExecutorProvider;

  private Provider<Context> contextProvider;

  private Provider<File> getCacheDirProvider;

  private Provider<File> getStorageDirProvider;

  private Provider<VideoConverter> getVideoConverterProvider;

  private Provider<MediaCaptureRepository> getMediaCaptureRepositoryProvider;

  private Provider<ContentResolver> getContentResolverProvider;

  private final DaggerMediaCaptureComponent mediaCaptureComponent = this;

  private DaggerMediaCaptureComponent(RepositoryModule repositoryModuleParam,
      LanmeZoComponent lanmeZoComponentParam, MediaComponent mediaComponentParam) {

    initialize(repositoryModuleParam, lanmeZoComponentParam, mediaComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new use case on every call; only the repository behind it is cached.
  private MediaCaptureUseCase mediaCaptureUseCase() {
    return new MediaCaptureUseCase(getMediaCaptureRepositoryProvider.get());
  }

  private MediaCaptureViewModel.Factory mediaCaptureViewModelFactory() {
    return new MediaCaptureViewModel.Factory(mediaCaptureUseCase());
  }

  // Sets the fragment's viewModelFactory member. The instance is returned, but inject ignores the
  // return value.
  private MediaCaptureFragment injectMediaCaptureFragment(MediaCaptureFragment instance) {
    MediaCaptureFragment_MembersInjector.injectViewModelFactory(instance, mediaCaptureViewModelFactory());
    return instance;
  }

  private void initialize(final RepositoryModule repositoryModuleParam,
      final LanmeZoComponent lanmeZoComponentParam,
      final MediaComponent mediaComponentParam) {
    // Order matters here: each provider must exist before the factory that receives it. The plain
    // context and media repository providers therefore come first and the repository factory comes
    // last. DoubleCheck stores the first result of get() and returns it on every later call,
    // thread-safely.
    this.mediaRepositoryProvider = new MediaComponentMediaRepositoryProvider(mediaComponentParam);
    this.contextProvider = new LanmeZoComponentContextProvider(lanmeZoComponentParam);
    this.getContentResolverProvider = DoubleCheck.provider(RepositoryModule_GetContentResolverFactory.create(repositoryModuleParam, this.contextProvider));
    this.providesExecutorProvider = DoubleCheck.provider(RepositoryModule_ProvidesExecutorFactory.create(repositoryModuleParam, this.contextProvider));
    this.getCacheDirProvider = DoubleCheck.provider(RepositoryModule_GetCacheDirFactory.create(repositoryModuleParam, this.contextProvider));
    this.getStorageDirProvider = DoubleCheck.provider(RepositoryModule_GetStorageDirFactory.create(repositoryModuleParam, this.contextProvider));
    this.getVideoConverterProvider = DoubleCheck.provider(RepositoryModule_GetVideoConverterFactory.create(repositoryModuleParam, this.contextProvider));
    // The repository receives providers rather than values, so its inputs are resolved only when
    // the repository itself is first built.
    this.getMediaCaptureRepositoryProvider = DoubleCheck.provider(RepositoryModule_GetMediaCaptureRepositoryFactory.create(repositoryModuleParam, mediaRepositoryProvider, getContentResolverProvider, contextProvider, providesExecutorProvider, getCacheDirProvider, getStorageDirProvider, getVideoConverterProvider));
  }

  @Override
  public void inject(MediaCaptureFragment mediaCaptureFragment) {
    injectMediaCaptureFragment(mediaCaptureFragment);
  }

  private static final class MediaComponentMediaRepositoryProvider implements Provider<MediaRepository> {
    private final MediaComponent mediaComponent;

    MediaComponentMediaRepositoryProvider(MediaComponent mediaComponent) {
      this.mediaComponent = mediaComponent;
    }

    @Override
    public MediaRepository get() {
      // Asks the parent component again on each call without caching. A null result throws
      // NullPointerException instead of flowing into the graph.
      return Preconditions.checkNotNullFromComponent(mediaComponent.mediaRepository());
    }
  }

  private static final class LanmeZoComponentContextProvider implements Provider<Context> {
    private final LanmeZoComponent lanmeZoComponent;

    LanmeZoComponentContextProvider(LanmeZoComponent lanmeZoComponent) {
      this.lanmeZoComponent = lanmeZoComponent;
    }

    @Override
    public Context get() {
      // Like the media repository provider, each call goes back to the parent component and
      // rejects null.
      return Preconditions.checkNotNullFromComponent(lanmeZoComponent.context());
    }
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private LanmeZoComponent lanmeZoComponent;

    private MediaComponent mediaComponent;

    private Builder() {
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Passing null throws NullPointerException at once rather than at build time.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder lanmeZoComponent(LanmeZoComponent lanmeZoComponent) {
      this.lanmeZoComponent = Preconditions.checkNotNull(lanmeZoComponent);
      return this;
    }

    public Builder mediaComponent(MediaComponent mediaComponent) {
      this.mediaComponent = Preconditions.checkNotNull(mediaComponent);
      return this;
    }

    public MediaCaptureComponent build() {
      // The module is optional because a default one is created here; the two components have no
      // default.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException naming the class if this component was never supplied to the
      // builder.
      Preconditions.checkBuilderRequirement(lanmeZoComponent, LanmeZoComponent.class);
      Preconditions.checkBuilderRequirement(mediaComponent, MediaComponent.class);
      return new DaggerMediaCaptureComponent(repositoryModule, lanmeZoComponent, mediaComponent);
    }
  }
}
