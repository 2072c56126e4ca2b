/*
 * Carries a fused location client as a single value.
 */
package com.lanmezo.gpslocation.di

import com.google.android.gms.location.FusedLocationProviderClient

class Holder(val fusedLocationManager: FusedLocationProviderClient)
