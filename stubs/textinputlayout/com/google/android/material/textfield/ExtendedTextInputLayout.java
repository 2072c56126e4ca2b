// Stands in for ExtendedTextInputLayout (in no Material release): TextInputLayout whose hint text sizes can be read
// and set, through the layout's package-private collapsing text helper.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class ExtendedTextInputLayout extends TextInputLayout {
    public ExtendedTextInputLayout(Context context) { super(context); }

    public ExtendedTextInputLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getCollapsedTextSize() { return collapsingTextHelper.getCollapsedTextSize(); }

    public float getExpandedTextSize() { return collapsingTextHelper.getExpandedTextSize(); }

    public void setExpandedTextSize(float size) { collapsingTextHelper.setExpandedTextSize(size); }
}
