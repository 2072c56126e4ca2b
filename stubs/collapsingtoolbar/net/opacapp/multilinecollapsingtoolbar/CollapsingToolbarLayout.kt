// Stands in for net.opacapp multiline-collapsingtoolbar (not served): Material's CollapsingToolbarLayout, which
// now has the multi-line title and every member the app calls.
package net.opacapp.multilinecollapsingtoolbar

import android.content.Context
import android.util.AttributeSet

class CollapsingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.appbar.CollapsingToolbarLayout(context, attrs)
