package com.lanmezo.capabilities.di

import dagger.Component

/** Device capabilities graph; the SDK graph depends on it. */
@Component
interface CapabilitiesComponent

fun newCapabilitiesModuleComponent(): CapabilitiesComponent = DaggerCapabilitiesComponent.create()
