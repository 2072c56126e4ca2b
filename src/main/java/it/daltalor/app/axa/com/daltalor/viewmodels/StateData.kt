/*
 * Holds nullable state flags, a state code and nested on/off and policy-action data; @Parcelize
 * generates the Parcel code, so each property type must be parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import daltalor.graphql.api.type.StateCodeType

@Parcelize
data class StateData(
	val isSuspendable: Boolean?,
	val stateCode: StateCodeType?,
	val isOnOffSuspendable: Boolean?,
	val onOffData: OnOffData?,
	val policyActionData: PolicyActionData?,
	val isPerfectioning: Boolean?,
	val isWithdrawalEnabled: Boolean?
) : Parcelable
