/*
 * Holds either an error or a value; Nothing lets each case fit any Either.
 */
package it.daltalor.app.axa.com.daltalor.common

sealed class Either<out E, out V> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()
    data class Value<out V>(val value: V) : Either<Nothing, V>()
}
