/*
 * Holds a parcelable record of an optional title id, a coming-soon flag, its data source type and
 * renew option type.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import daltalor.graphql.api.type.DataSourceType
import daltalor.graphql.api.type.RenewOptionType

@Parcelize
data class PendigPayment (
        val titleId : String?,
        val comingSoon : Boolean,
        val comingSoonType : DataSourceType ,
        val type: RenewOptionType
): Parcelable
