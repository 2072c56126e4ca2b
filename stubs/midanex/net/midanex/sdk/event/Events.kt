// Stand-in for the engine's events (see Rtcc.kt).
package net.midanex.sdk.event

/** Marks a method that receives the bus events its parameter accepts. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Event
