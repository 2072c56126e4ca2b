package com.lanmezo.core.di

import android.app.Application
import android.content.Context
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

/** Root graph of the SDK: the application context, shared by the feature graphs. */
@Component(modules = [CoreModule::class])
interface LanmeZoComponent {
    fun context(): Context

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): LanmeZoComponent
    }
}

@Module
class CoreModule {
    @Provides
    fun provideContext(application: Application): Context = application
}
