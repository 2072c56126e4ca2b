package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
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
    val analyticsLanding: PolicyData.Analytics?,
    val analyticsDetail: PolicyData.Analytics1?
) : Parcelable
