package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

/*
* Example:
*{
        "userId": "USER1",
        "caseId": "0000000",
        "trackingStarted": true
        }
* */
data class StartTowSessionResponse(
	@SerializedName("userId")
	var userId: String,
	@SerializedName("caseId")
	var caseId: String,
	@SerializedName("trackingStarted")
	var trackingStarted: Boolean
)
