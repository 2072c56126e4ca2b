// Stands in for net.opacapp multiline-collapsingtoolbar (not served): Material's CollapsingToolbarLayout, which now
// has the multi-line title. Its title typeface setters take a non-null typeface here, as the getters return one,
// so that Kotlin callers can assign them as properties.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.annotation.NonNull;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public CollapsingToolbarLayout(Context context) { super(context); }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void setCollapsedTitleTypeface(@NonNull Typeface typeface) { super.setCollapsedTitleTypeface(typeface); }

    @Override
    public void setExpandedTitleTypeface(@NonNull Typeface typeface) { super.setExpandedTitleTypeface(typeface); }
}
