package com.lanmezo.pratik

/**
 * Outcome of an operation: a value on success, a reason on failure.
 */
sealed class Result<out S, out E> {
    class Success<out S>(value: S) : Result<S, Nothing>() {
        val success: S = value
    }

    class Error<out E>(reason: E) : Result<Nothing, E>() {
        val error: E = reason
    }
}
