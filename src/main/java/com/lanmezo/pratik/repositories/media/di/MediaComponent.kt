/*
 * Wires the media repository: the component takes its Context from LanmeZoComponent, and the
 * module turns it into a ContentResolver and then a MediaRepositoryImpl.
 */
package com.lanmezo.pratik.repositories.media.di

import android.content.ContentResolver
import android.content.Context
import com.lanmezo.core.di.LanmeZoComponent
import com.lanmezo.pratik.repositories.media.MediaRepository
import com.lanmezo.pratik.repositories.media.MediaRepositoryImpl
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Singleton
@Component(dependencies = [LanmeZoComponent::class], modules = [MediaModule::class])
interface MediaComponent {
    fun mediaRepository(): MediaRepository
}

@Module
class MediaModule {
    /**
     * Both providers are singletons in this component, so the repository and any other user share
     * one resolver.
     */
    @Singleton
    @Provides
    fun getContentResolver(context: Context): ContentResolver = context.contentResolver

    @Singleton
    @Provides
    fun provideMediaRepository(contentResolver: ContentResolver): MediaRepository = MediaRepositoryImpl(contentResolver)
}
