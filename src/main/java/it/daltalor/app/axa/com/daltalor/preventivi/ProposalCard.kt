/*
 * A LinearLayout card that inflates its layout into itself and, in setUp, fills it from one quote
 * proposal. It shows the title, the amount, an optional coverage percentage, an optional
 * per-installment price, an optional alert tag, and a background chosen by proposal type. setUp
 * looks up only the child views inflated in init, so it must run after construction.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.stripZeroDecimalValue

import daltalor.graphql.api.QuotesRequestsQuery
import daltalor.graphql.api.type.QuoteProposalType

@StabilityInferred(parameters = 0)
class ProposalCard constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // Inflating with attachToRoot true makes the layout's views children of this card, so the
        // findViewById calls in setUp search this card's own subtree.
        LayoutInflater.from(context).inflate(R.layout.preventivo_policy_card, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setUp(proposal: QuotesRequestsQuery.Proposal) {
        val prizeField = findViewById<TextView>(R.id.amount)
        val labelField = findViewById<TextView>(R.id.label)

        labelField.text = proposal.title

        // Policy proposals get a highlight drawable in place of the root background. Policies,
        // renewals and all other types keep the existing background and only change its tint: grey
        // for the first two, white otherwise.
        when (proposal.type) {
            QuoteProposalType.POLICYPROPOSAL -> {
                val background =
                    ContextCompat.getDrawable(context, R.drawable.bg_preventivo_coverage_highlight)
                findViewById<View>(R.id.root).background = background
            }

            QuoteProposalType.POLICY, QuoteProposalType.RENEW -> {
                findViewById<View>(R.id.root).backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.grey96
                )
            }

            else -> {
                findViewById<View>(R.id.root).backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.white
                )
            }
        }

        val coverEvidenceView = listOf<View>(
            findViewById(R.id.label_premios),
            findViewById(R.id.coverage_box)
        )

        coverEvidenceView.forEach {
            // The coverage label and box follow one rule: a present percentage such as 80.0 makes
            // both visible, while null sets GONE so they take no space.
            it.visibility = if (proposal.coverPercentage != null) View.VISIBLE else View.GONE
        }

        val coverageField = findViewById<TextView>(R.id.field_copertura)
        // stripZeroDecimalValue formats the percentage before the percent sign is appended.
        coverageField.text = "${proposal.coverPercentage?.let { stripZeroDecimalValue(it) }}%"


        findViewById<TextView>(R.id.field_premio).also { priceField ->
            priceField.text = proposal.amount?.formatCurrency(withSymbol = false)
        }

        val fractionType = proposal.fractionType
        // The row is hidden first, so it stays collapsed unless a label resolves. getLabel returns
        // null for ANNUALE, for unmapped types or for a null context, so annual proposals show no
        // installment row.
        prizeField.visibility = View.GONE
        fractionType?.getLabel(context)?.let { label ->
            proposal.fractionAmount?.formatCurrency(withSymbol = false).let { amount ->
                prizeField.visibility = View.VISIBLE
                // Builds a styled sequence: the installment amount in bold, then " / ", then the
                // period label such as the monthly text.
                prizeField.text = TextUtils.concat(amount?.bold(prizeField.context), " / ", label)
            }
        }

        findViewById<TextView>(R.id.tag_scadenza).also { tagScadenza ->
            tagScadenza.visibility = View.GONE
            // The tag was reset to GONE just above, so it appears only when alertMessage is
            // non-null.
            proposal.alertMessage?.let {
                tagScadenza.visibility = View.VISIBLE
                tagScadenza.text = it
            }
        }

        // Called because the visibility changes above can alter the card's size.
        requestLayout()
    }
}
