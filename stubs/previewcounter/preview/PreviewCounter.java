// Stands in for the preview helper PreviewCounter (no artifact): counts a preview provider's values.
package preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import kotlin.sequences.SequencesKt;

public final class PreviewCounter {
    public static int count(PreviewParameterProvider<?> provider) {
        return SequencesKt.count(provider.getValues());
    }
}
