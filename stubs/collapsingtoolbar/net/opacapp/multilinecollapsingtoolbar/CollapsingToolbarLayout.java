// Stands in for net.opacapp multiline-collapsingtoolbar (not served): Material's CollapsingToolbarLayout, which now
// has the multi-line title; as in the library, the expanded title takes up to 3 lines unless app:maxLines says
// otherwise. Its title typeface setters take a non-null typeface here, as the getters return one,
// so that Kotlin callers can assign them as properties.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import com.google.android.material.R;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public CollapsingToolbarLayout(Context context) { this(context, null); }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarLayout);
        setMaxLines(a.getInt(R.styleable.CollapsingToolbarLayout_maxLines, 3));
        a.recycle();
    }

    @Override
    public void setCollapsedTitleTypeface(@NonNull Typeface typeface) { super.setCollapsedTitleTypeface(typeface); }

    @Override
    public void setExpandedTitleTypeface(@NonNull Typeface typeface) { super.setExpandedTitleTypeface(typeface); }
}
