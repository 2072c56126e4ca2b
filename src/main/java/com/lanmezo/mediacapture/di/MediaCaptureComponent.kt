/*
 * Dagger graph for the media capture fragment, layered on the core and media components; the
 * top-level inject builds a new component, including a new media component, on each call, so
 * scoped objects are not shared between fragments.
 */
package com.lanmezo.mediacapture.di

import com.lanmezo.core.di.LanmeZoComponent
import com.lanmezo.core.lanmeZoComponent
import com.lanmezo.mediacapture.presenter.MediaCaptureFragment
import com.lanmezo.mediacapture.repo.di.RepositoryModule
import com.lanmezo.pratik.repositories.media.di.DaggerMediaComponent
import com.lanmezo.pratik.repositories.media.di.MediaComponent
import dagger.Component
import javax.inject.Scope

/**
 * Bindings scoped with this live as long as one MediaCaptureComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MediaCaptureScope

@MediaCaptureScope
@Component(dependencies = [LanmeZoComponent::class, MediaComponent::class], modules = [RepositoryModule::class])
interface MediaCaptureComponent {
    fun inject(fragment: MediaCaptureFragment)
}

/** Injects [fragment] from a graph of its own, below the SDK's core one. */
fun inject(fragment: MediaCaptureFragment) = DaggerMediaCaptureComponent.builder()
    .lanmeZoComponent(lanmeZoComponent)
    .mediaComponent(DaggerMediaComponent.builder().lanmeZoComponent(lanmeZoComponent).build())
    .build()
    .inject(fragment)
