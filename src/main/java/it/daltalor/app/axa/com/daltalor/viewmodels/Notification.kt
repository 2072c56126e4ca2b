/*
 * Holds one notification's fields, all nullable, with Parcel support generated by @Parcelize. Only
 * read is a var, so an instance can be marked read in place while every other field stays fixed
 * after construction.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class Notification(
    val idNotification: String?,
    val title: String?,
    val subTitle: String?,
    val senderType: SenderType?,
    val dateNotification: String?,
    val description: String?,
    val idAgency: String?,
    var read: Boolean?,
    val visible: Boolean?,
    val action: String?,
    val actionTitle: String?,
    val important: Boolean?,
    val imageUrl: String?,
    val informazioniAmministrative: String?
) : Parcelable
