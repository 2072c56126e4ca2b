/*
 * Groups the display and analytics data for one policy button so it can be put into a Parcel. It
 * holds the button's type, style, position, label, icon, target uri, footer text and two analytics
 * fragments from the GraphQL PolicyData.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import android.os.Parcelable
import daltalor.graphql.api.fragment.PolicyData
import daltalor.graphql.api.type.ButtonActionPositionEnum
import daltalor.graphql.api.type.ButtonActionStyleEnum
import daltalor.graphql.api.type.ButtonActionTypeEnum

@Parcelize
data class PolicyAction(
    val btnActionType: ButtonActionTypeEnum?,
    val btnActionStyle: ButtonActionStyleEnum?,
    val uri: String?,
    val btnActionPosition: ButtonActionPositionEnum?,
    val btnActionLabel: String?,
    val btnActionIcon: String?,
    val footerText: String?,
    val analyticsLanding: @RawValue PolicyData.Analytics?,
    val analyticsDetail: @RawValue PolicyData.Analytics1?
) : Parcelable
