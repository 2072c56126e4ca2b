/*
 * Gson-mapped request body that sends a nullable token under the "token" key.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class StartTowSessionRequest(
	@SerializedName("token")
	var token: String?
)
