/*
 * An androidx ViewModel with no fields or methods of its own, so it holds no state beyond the base
 * class.
 */
package it.daltalor.app.axa.com.daltalor.documents.detail;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class DocumentDetailViewModel extends ViewModel {
    public static final int $stable = 0;
}
