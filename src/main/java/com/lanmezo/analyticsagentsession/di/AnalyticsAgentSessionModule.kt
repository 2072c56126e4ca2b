/*
 * Supplies the analytics agent session repository to the graph, built on the shared Retrofit
 * instance.
 */
package com.lanmezo.analyticsagentsession.di

import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionApi
import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepository
import com.lanmezo.analyticsagentsession.AnalyticsAgentSessionRepositoryImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AnalyticsAgentSessionModule {
    /**
     * The provider is unscoped, so each request builds a new repository and API.
     */
    @Provides
    fun provideAnalyticsAgentSessionRepository(retrofit: Retrofit): AnalyticsAgentSessionRepository =
        AnalyticsAgentSessionRepositoryImpl(retrofit.create(AnalyticsAgentSessionApi::class.java))
}
