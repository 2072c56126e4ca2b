/*
 * Runtime-retained annotations that set per-method network timeouts, read back by reflection when
 * a request runs.
 */
package com.lanmezo.universal.agent

import java.util.concurrent.TimeUnit

/**
 * A value below zero, including the -1 default, leaves that timeout unchanged; one unit applies to
 * all three values.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(
    val unit: TimeUnit,
    val connect: Int = -1,
    val read: Int = -1,
    val write: Int = -1
) {

    /**
     * A dedicated Read, Write or Connect annotation takes precedence over the matching field of
     * Timeout.
     */
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Read(val unit: TimeUnit, val value: Int)


    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Write(val unit: TimeUnit, val value: Int)

    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Connect(val unit: TimeUnit, val value: Int)

}
