/*
 * Scope and qualifier annotations for the SDK's Dagger graph; runtime retention keeps them visible
 * to reflection.
 */
package com.lanmezo.universal.di

import javax.inject.Qualifier
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkScope

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScheduler

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IOScheduler

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
