/*
 * Dagger module for the session layer. It creates the v3 reference API from Retrofit and binds
 * ReferenceDataSourceV3Impl and SessionRepositoryImpl to their interfaces, so injecting
 * ReferenceDataSource or SessionRepository gets those classes.
 */
package com.lanmezo.session.di

import com.lanmezo.session.SessionRepository
import com.lanmezo.session.SessionRepositoryImpl
import com.lanmezo.session.datasource.reference.ReferenceDataSource
import com.lanmezo.session.datasource.reference.v3.ReferenceApiV3
import com.lanmezo.session.datasource.reference.v3.ReferenceDataSourceV3Impl
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
abstract class SessionModule {

    companion object {
        @Provides
        @JvmName("provideReferenceApiV3\$session_release")
        internal fun provideReferenceApiV3(retrofit: Retrofit): ReferenceApiV3 = retrofit.create(ReferenceApiV3::class.java)
    }

    @Binds
    internal abstract fun provideReferenceDataSource(referenceDataSource: ReferenceDataSourceV3Impl): ReferenceDataSource

    @Binds
    internal abstract fun provideSessionRepository(sessionRepositoryImpl: SessionRepositoryImpl): SessionRepository



}
