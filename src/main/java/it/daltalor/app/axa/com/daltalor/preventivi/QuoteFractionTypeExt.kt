/*
 * Maps installment frequency values to display strings, fetched through getRemoteString on the
 * given context's resources. Each function returns null when the context is null or the value has
 * no mapping.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.content.Context

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

import daltalor.graphql.api.type.QuoteFractionType

/**
 * Only five frequencies are mapped here; ANNUALE falls to else and yields null, which ProposalCard
 * uses to hide its installment row.
 */
fun QuoteFractionType.getLabel(context: Context?): String? = context?.run {
    // this@getLabel is required because inside run the plain receiver is the Context, not the enum
    // value.
    when (this@getLabel) {
        QuoteFractionType.QUADRIMESTRALE -> resources.getRemoteString(R.string.label_quote_list_proposal_quadrimester)
        QuoteFractionType.TRIMESTRALE -> resources.getRemoteString(R.string.label_quote_list_proposal_trimester)
        QuoteFractionType.BIMESTRALE -> resources.getRemoteString(R.string.label_quote_list_proposal_bimonthly)
        QuoteFractionType.MENSILE -> resources.getRemoteString(R.string.label_quote_list_proposal_monthly)
        QuoteFractionType.SEMESTRALE -> resources.getRemoteString(R.string.label_quote_list_proposal_semester)
        else -> null
    }
}

/**
 * Renewal prize labels use the same mapping but also cover ANNUALE, so only values outside the six
 * listed, or a null context, give null.
 */
fun QuoteFractionType.getPrizeLabel(context: Context?): String? = context?.run {
    when (this@getPrizeLabel) {
        QuoteFractionType.QUADRIMESTRALE -> resources.getRemoteString(R.string.label_renews_quadrimestral_prize)
        QuoteFractionType.TRIMESTRALE -> resources.getRemoteString(R.string.label_renews_trimestral_prize)
        QuoteFractionType.BIMESTRALE -> resources.getRemoteString(R.string.label_renews_bimonthly_prize)
        QuoteFractionType.MENSILE -> resources.getRemoteString(R.string.label_renews_monthly_prize)
        QuoteFractionType.SEMESTRALE -> resources.getRemoteString(R.string.label_renews_semestral_prize)
        QuoteFractionType.ANNUALE -> resources.getRemoteString(R.string.label_renews_annual_prize)
        else -> null
    }
}
