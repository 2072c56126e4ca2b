/*
 * Body of five non-null strings, each written by Gson under a JSON key identical to its property
 * name.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class OnOffStateRequest(
	@SerializedName("publicId") val publicId: String,
	@SerializedName("branchCode") val branchCode: String,
	@SerializedName("accountManagerId") val accountManagerId: String,
	@SerializedName("dataSource") val dataSource: String,
	@SerializedName("state") val state: String
)
