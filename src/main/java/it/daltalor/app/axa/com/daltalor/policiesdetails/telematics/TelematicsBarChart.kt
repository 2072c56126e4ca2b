/*
 * Draws a row of vertical bars, one for each KmRatio entry. Each bar shows its rounded percentage
 * and a percent sign above it and a weekday label below it. Bar heights are scaled against the
 * largest percentage in the list, so the tallest bar is about 100 dp high. Weekday labels come
 * from dayLabel, which reads string resources through the global appContext each time a column is
 * composed.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import daltalor.graphql.api.fragment.DailyAggDrivingData
import daltalor.graphql.api.type.GiorniSettimanaEnum
import kotlin.math.roundToInt

/**
 * The Preview annotations let the tooling render this with lists from
 * TelematicsBarChartParamProvider; a null list draws an empty row.
 */
@Composable
@Preview("TelematicsBarChart")
fun TelematicsBarChart(
    @PreviewParameter(TelematicsBarChartParamProvider::class) list: List<DailyAggDrivingData.KmRatio>?
) {
    // A missing percentage counts as 0, and a null or empty list gives 0f. The maximum uses
    // unrounded values, so [20.4, 37.6] gives 37.6f.
    val maxValue =
        list?.maxOfOrNull { it.percentage?.toFloat() ?: 0f } ?: 0f
    // Columns grow to different heights with their bars, and bottom alignment keeps their day
    // labels on one line so the bars rise upward from a shared base.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // requiredWidth holds each column at 45 dp. Every column except the last gets a 10 dp end
        // padding as the gap to its neighbour, so the row ends without trailing space.
        list?.forEachIndexed { index, kmRatio ->
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .requiredWidth(45.dp)
                    .padding(
                        start = 0.dp,
                        end = if (index == list.size - 1) 0.dp else 10.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The number and the percent sign share a bottom edge.
                Row(verticalAlignment = Alignment.Bottom) {
                    // The explicit fontSize argument takes precedence over the style's 0.sp, so
                    // the number shows at 20 sp in bold. A null percentage shows "0".
                    Text(
                        modifier = Modifier,
                        text = (kmRatio.percentage?.toFloat()?.roundToInt() ?: 0).toString(),
                        style =
                        TextStyle(
                            color = Color.Unspecified,
                            fontSize = 0.sp,
                        ),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.source_sans_pro_bold)),
                    )

                    Spacer(modifier = Modifier.width(2.dp))

                    // The 2 dp bottom padding raises the sign slightly against the larger number.
                    Text(
                        modifier = Modifier.padding(bottom = 2.dp),
                        text = "%",
                        fontFamily = FontFamily(Font(R.font.source_sans_pro_semibold))
                    )
                }

                // Bar height: the rounded percentage scaled against the largest one
                val roundedPercentage = kmRatio.percentage?.toFloat()?.roundToInt() ?: 0
                // An Int product divided by a Float gives a Float. With [20.4, 50.0], the max is
                // 50f, so the bars are 20*100/50 = 40 dp and 100 dp. The numerator is rounded but
                // the max is not, so 37.6 as the max gives 38*100/37.6 ≈ 101 dp.
                val percent = roundedPercentage * 100 / maxValue
                Box(
                    modifier = Modifier
                        .height(percent.dp)
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.colorPrimary)),
                )

                // The fixed 20 dp height gives every column the same label row beneath its bar.
                Text(
                    modifier = Modifier.height(20.dp),
                    text = dayLabel(kmRatio.dateType),
                    color = Color(0xFF5F5F5F),
                    fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * Picks the chart label for a weekday by passing the matching string resource to getRemoteString.
 */
fun dayLabel(gse: GiorniSettimanaEnum?): String {
    // appContext may be null, and then the function skips the lookup entirely.
    val resources: Resources? = appContext?.resources
    if (resources != null) {
        // A null day or any unlisted enum value yields an empty label.
        return when (gse) {
            GiorniSettimanaEnum.MONDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_lun
            )
            GiorniSettimanaEnum.TUESDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_mar
            )
            GiorniSettimanaEnum.WEDNESDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_mer
            )
            GiorniSettimanaEnum.THURSDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_gio
            )
            GiorniSettimanaEnum.FRIDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_ven
            )
            GiorniSettimanaEnum.SATURDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_sat
            )
            GiorniSettimanaEnum.SUNDAY -> getRemoteString(
                resources,
                R.string.label_rci_telematics_statistics_chart_dom
            )
            else -> ""
        }
    }
    // Only reached when no resources are available, and it returns this same label for every day.
    return "LUN"
}
