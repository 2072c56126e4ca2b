/*
 * Supplies preview data for a telematics bar chart: one list of seven daily km ratios, one entry
 * for each weekday.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import daltalor.graphql.api.fragment.DailyAggDrivingData;
import daltalor.graphql.api.type.GiorniSettimanaEnum;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TelematicsBarChartParamProvider implements PreviewParameterProvider<List<? extends DailyAggDrivingData.KmRatio>> {
    public static final int $stable = 8;

    /**
     * The sequence holds a single list, so the preview renders once. The list places Sunday before
     * Saturday, values run from 0.3 to 100, and the first two fields of every entry are empty
     * strings.
     */
    @NotNull
    private final Sequence<List<? extends DailyAggDrivingData.KmRatio>> values = SequencesKt.sequenceOf(CollectionsKt.listOf(new DailyAggDrivingData.KmRatio[]{new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.MONDAY, Double.valueOf(3.0d)), new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.TUESDAY, Double.valueOf(14.0d)), new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.WEDNESDAY, Double.valueOf(19.0d)), new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.THURSDAY, Double.valueOf(62.0d)), new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.FRIDAY, Double.valueOf(1.0d)), new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.SUNDAY, Double.valueOf(0.3d)), new DailyAggDrivingData.KmRatio("", "", GiorniSettimanaEnum.SATURDAY, Double.valueOf(100.0d))}));

    /**
     * Count is delegated to the interface's DefaultImpls rather than derived here from values.
     */
    @Override // androidx.compose.ui.tooling.preview.PreviewParameterProvider
    public int getCount() {
        // The library default counts the values sequence, which gives 1 here.
        return PreviewParameterProvider.DefaultImpls.getCount(this);
    }

    @Override // androidx.compose.ui.tooling.preview.PreviewParameterProvider
    @NotNull
    public Sequence<List<? extends DailyAggDrivingData.KmRatio>> getValues() {
        // Returns the same Sequence instance on every call, built once when the provider is
        // created.
        return this.values;
    }
}
