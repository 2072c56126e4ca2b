package it.daltalor.app.axa.com.daltalor.networking

import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.formatCurrencyWithSymbol
import it.daltalor.app.axa.com.daltalor.viewmodels.FundPerformance
import it.daltalor.app.axa.com.daltalor.viewmodels.MdrTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.PeriodMdr
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyTrend
import it.daltalor.app.axa.com.daltalor.viewmodels.SeriesPoint
import java.text.SimpleDateFormat
import java.util.Locale
import daltalor.graphql.api.GetFundPerformanceQuery
import daltalor.graphql.api.GetPolicyTrendQuery

class BFFService {

  /**
   * The ISO parser and this output formatter are instance fields shared by every call on this
   * service.
   */
  private val formatdateout = SimpleDateFormat(Constants.formatdateout, Locale.ITALY)
  private val iso8601 = SimpleDateFormat(Constants.iso860)


  fun transform(policy: GetPolicyTrendQuery.Policy): PolicyTrend? {
    // Returns null only when performanceData or policyTrend is absent; a missing list inside it
    // stays null rather than becoming empty.
    policy.performanceData?.policyTrend?.let { policyTrend ->
      val levelValue: String? = policyTrend.levelValue
      val levelValueDescription: String? = policyTrend.levelValueDescription
      val mdr: List<MdrTrend>? = policyTrend.mdr?.let {
        it.map {

          // A missing period throws at the !! and an unknown raw value makes valueOf throw, so one
          // bad entry fails the whole transform; neither is caught here.
          val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

          val calculationStartDate: String? = it.calculationStartDate
          val year = try {
            // A null or unparseable date throws inside this try, so year becomes null and the
            // point is still built.
            formatdateout.format(iso8601.parse(it.seriesPoint?.date))
          } catch (e: Exception) {
            null
          }

          val value = it.seriesPoint?.value?.let {
            it.formatCurrencyWithSymbol()
          }

          val percentage: Double? = it.seriesPoint?.percentage

          val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

          MdrTrend(period, seriesPoint)
        }
      }
      val mdrnet: List<MdrTrend>? = policyTrend.mdrnet?.map {

        val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

        val calculationStartDate: String? = it.calculationStartDate
        val year = try {
          formatdateout.format(iso8601.parse(it.seriesPoint?.date))
        } catch (e: Exception) {
          null
        }

        val value = it.seriesPoint?.value?.let {
          it.formatCurrencyWithSymbol()
        }
        val percentage: Double? = it.seriesPoint?.percentage

        val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

        MdrTrend(period, seriesPoint)
      }
      val mdrgross: List<MdrTrend>? = policyTrend.mdrgross?.map {
        val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

        val calculationStartDate: String? = it.calculationStartDate
        val year = try {
          formatdateout.format(iso8601.parse(it.seriesPoint?.date ?: null))
        } catch (e: Exception) {
          null
        }

        val value = it.seriesPoint?.value?.let {
          it.formatCurrencyWithSymbol()
        }
        val percentage: Double? = it.seriesPoint?.percentage

        val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

        MdrTrend(period, seriesPoint)
      }
      // Valuation points keep the raw date and the plain toString value, not the
      // currency-with-symbol formatting used for the MDR lists. Each point takes the valuation's
      // own calculationStartDate.
      val valuation: List<SeriesPoint>? = policyTrend.valuation?.let {
        it.seriesPoints?.map {
          SeriesPoint(
            it1 = policyTrend.valuation?.calculationStartDate,
            it2 = it.date,
            it3 = it.value?.toString(),
            it4 = it.percentage
          )
        }
      }
      return PolicyTrend(levelValue, levelValueDescription, mdr, mdrnet, mdrgross, valuation)
    }
    return null
  }

  fun transform(
    fund: daltalor.graphql.api.GetFundPerformanceQuery.FundPerformance
  ): FundPerformance {
    // Unlike the policy transform, this never returns null; absent sections become null fields or
    // all-null points.
    val levelValue: String? = fund.levelValue
    val levelValueDescription: String? = fund.levelValueDescription
    val mdr: List<MdrTrend>? = fund.mdr?.let {
      it.map {

        val period = PeriodMdr.valueOf(it.period?.rawValue()!!)

        val calculationStartDate: String? = it.calculationStartDate
        val year = try {
          formatdateout.format(iso8601.parse(it.seriesPoint?.date))
        } catch (e: Exception) {
          null
        }

        val value = it.seriesPoint?.value?.let {
          it.formatCurrencyWithSymbol()
        }

        val percentage: Double? = it.seriesPoint?.percentage

        val seriesPoint = SeriesPoint(calculationStartDate, year, value, percentage)

        MdrTrend(period, seriesPoint)
      }
    }
    // Always built, even when fund.shares is null; every field is then null.
    val shares = SeriesPoint(
      it1 = fund.shares?.calculationStartDate,
      it2 = fund.shares?.seriesPoint?.date,
      it3 = fund.shares?.seriesPoint?.value?.toString(),
      it4 = fund.shares?.seriesPoint?.percentage
    )
    // The value is converted to Double and formatted without the currency symbol, unlike the MDR
    // points.
    val nav = SeriesPoint(
      it1 = fund.nav?.calculationStartDate,
      it2 = fund.nav?.seriesPoint?.date,
      it3 = fund.nav?.seriesPoint?.value?.toDouble()?.formatCurrency(),
      it4 = fund.nav?.seriesPoint?.percentage
    )
    val valuation: List<SeriesPoint>? = fund.valuation?.let {
      it.seriesPoints?.map {
        SeriesPoint(
          it1 = fund.valuation?.calculationStartDate,
          it2 = it.date,
          it3 = it.value?.toString(),
          it4 = it.percentage
        )
      }
    }
    val cumulativeCashFlow = SeriesPoint(
        it1 = fund.cumulativeCashFlow?.calculationStartDate,
        it2 = fund.cumulativeCashFlow?.seriesPoint?.date,
        it3 = fund.cumulativeCashFlow?.seriesPoint?.value?.toDouble()?.formatCurrency(),
        it4 = fund.cumulativeCashFlow?.seriesPoint?.percentage
    )
    return FundPerformance(levelValue, levelValueDescription, mdr, shares, nav, valuation, cumulativeCashFlow)
  }

}
