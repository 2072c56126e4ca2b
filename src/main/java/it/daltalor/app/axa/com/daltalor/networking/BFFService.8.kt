package it.daltalor.app.axa.com.daltalor.networking

import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.formatCurrencyWithSymbol
import it.daltalor.app.axa.com.daltalor.viewmodels.BreakdownByCategory
import it.daltalor.app.axa.com.daltalor.viewmodels.BreakdownByGeographicalArea
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioBreakdown
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioPerformanceIndices
import it.daltalor.app.axa.com.daltalor.viewmodels.SeriesPoint
import java.text.SimpleDateFormat

class BFFService {
    /**
     * Both formatters are per-instance and keep mutable state while formatting or parsing, so one
     * BFFService must not run transform on several threads at once.
     */
    private val formatDateOut = SimpleDateFormat()
    private val iso8601 = SimpleDateFormat()

    // Converts a GraphQL portfolio fragment into the PortfolioData view model, using the
    // currency of the stored policy whose full id matches the portfolio's policy id.
    fun transform(portfolio: daltalor.graphql.api.fragment.PortfolioData) : PortfolioData
    {
        // first() throws NoSuchElementException when no stored policy has this full id, so the
        // profile must hold the policy before transform is called. If several policies match, the
        // first one in store order supplies the currency.
        val policy = ProfileStore.instance.policies.filter { it.fullPolicyId == portfolio.policyId }.first()
        val currency = policy.currencyCode
        // This equals portfolio.policyId because of the filter above, so the result carries the id
        // it was matched on.
        val fullPolicyId = policy.fullPolicyId


        // In the performance indices, the mdr, mdrnet and mdrgross dates are parsed and
        // reformatted. A null date (the !! throws) or an unparsable one becomes a null date
        // instead of failing the whole transform. Their values use formatCurrencyWithSymbol, while
        // valuation uses formatCurrency, and its date is passed through as received.
        return PortfolioData(
            portfolioPerformanceIndices = portfolio.portfolioData?.portfolioPerformanceIndices?.let { index ->
                PortfolioPerformanceIndices(
                    mdr = SeriesPoint(
                        date = try { formatDateOut.format(iso8601.parse(index.mdr?.seriesPoint?.date!!)) } catch (e: Exception) { null },
                        value = index.mdr?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = index.mdr?.seriesPoint?.percentage,
                    ),

                    mdrnet = SeriesPoint(
                        date = try { formatDateOut.format(iso8601.parse(index.mdrnet?.seriesPoint?.date!!)) } catch (e: Exception) { null },
                        value = index.mdrnet?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = index.mdrnet?.seriesPoint?.percentage,
                    ),

                    mdrgross = SeriesPoint(
                        date = try { formatDateOut.format(iso8601.parse(index.mdrgross?.seriesPoint?.date!!)) } catch (e: Exception) { null },
                        value = index.mdrgross?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = index.mdrgross?.seriesPoint?.percentage,
                    ),

                    valuation = SeriesPoint(
                        date = index.valuation?.seriesPoint?.date,
                        value = index.valuation?.seriesPoint?.value?.let { value -> value.formatCurrency(currency) },
                        percentage = index.valuation?.seriesPoint?.percentage,
                    )
                )
            },

            portfolioBreakdown = portfolio.portfolioData?.portfolioBreakdown?.let {
                // Unlike the performance indices, every breakdown date is passed through as
                // received, not reformatted.
                PortfolioBreakdown(
                    mdrnet = SeriesPoint(
                        date = it.mdrnet?.seriesPoint?.date,
                        value = it.mdrnet?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = it.mdrnet?.seriesPoint?.percentage,
                    ),

                    mdrgross = SeriesPoint(
                        date = it.mdrgross?.seriesPoint?.date,
                        value = it.mdrgross?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = it.mdrgross?.seriesPoint?.percentage,
                    ),

                    mdr = SeriesPoint(
                        date = it.mdr?.seriesPoint?.date,
                        value = it.mdr?.seriesPoint?.value?.let { value -> formatCurrencyWithSymbol(value, currency) },
                        percentage = it.mdr?.seriesPoint?.percentage,
                    ),

                    valuation = SeriesPoint(
                        date = it.valuation?.seriesPoint?.date,
                        value = it.valuation?.seriesPoint?.value?.let { value -> value.formatCurrency(currency) },
                        percentage = it.valuation?.seriesPoint?.percentage,
                    )
                )
            },

            breakdownByCategory = portfolio.portfolioData?.breakdownByCategory?.map { item ->
                BreakdownByCategory(
                    levelValue = item.valuation?.levelValue,
                    levelValueDescription = item.valuation?.levelValueDescription,
                    valuation = item.valuation?.seriesPoint?.let { point ->
                        SeriesPoint(
                            date = point.date,
                            value = point.value?.let { value -> value.formatCurrency(currency) },
                            percentage = point.percentage,
                        )
                    }
                )
            },

            breakdownByGeographicalArea = portfolio.portfolioData?.breakdownByGeographicalArea?.map { item ->
                BreakdownByGeographicalArea(
                    levelValue = item.valuation?.levelValue,
                    levelValueDescription = item.valuation?.levelValueDescription,
                    valuation = item.valuation?.seriesPoint?.let { point ->
                        SeriesPoint(
                            date = point.date,
                            value = point.value?.let { value -> value.formatCurrency(currency) },
                            percentage = point.percentage,
                        )
                    }
                )
            },

            periodicPerformance = portfolio.portfolioData?.periodicPerformance?.mdr?.seriesPoints?.map {
                // Only the mdr series feeds periodic performance. A missing series gives null, not
                // an empty list.
                SeriesPoint(
                    date = it.date,
                    value = it.value?.let { value -> value.formatCurrency(currency) },
                    percentage = it.percentage,
                )
            },

            policyId = fullPolicyId
        )
    }
}
