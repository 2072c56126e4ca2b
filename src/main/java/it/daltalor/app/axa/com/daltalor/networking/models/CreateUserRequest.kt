/*
 * Holds the three identifiers needed to create a user; all properties are mutable and non-null.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

data class CreateUserRequest(
    var personId: String,
    var userId: String,
    var publicId: String
)
