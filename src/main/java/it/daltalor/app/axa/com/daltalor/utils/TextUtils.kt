/*
 * Applies a text style resource to a TextView, using the single-argument call from API 23 and the
 * context-taking call below that.
 */
package it.daltalor.app.axa.com.daltalor.utils

import android.os.Build
import android.widget.TextView
import androidx.annotation.StyleRes

fun TextView.setTextApp(@StyleRes stringRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(stringRes)
    } else {
        setTextAppearance(context, stringRes)
    }
}
