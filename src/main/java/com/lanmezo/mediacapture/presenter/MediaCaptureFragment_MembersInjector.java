/*
 * Sets a MediaCaptureFragment's viewModelFactory field; the class holds no state, and its private
 * constructor keeps it from being created.
 */
package com.lanmezo.mediacapture.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class MediaCaptureFragment_MembersInjector {
  private MediaCaptureFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.lanmezo.mediacapture.presenter.MediaCaptureFragment.viewModelFactory")
  public static void injectViewModelFactory(MediaCaptureFragment instance, MediaCaptureViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
