/*
 * Builds the sheet's whole view in code: a FrameLayout filled with the chosen ColorType's colour,
 * holding the view passed to newInstance. The margins come in as dp and are turned into pixels
 * with getToPx only when the view is created.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getToPx

/**
 * Bottom sheet showing a given view on a coloured background, with margins in dp.
 */
class InfoBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Holds a colour resource id, which ContextCompat resolves to a colour when the view is built.
     */
    enum class ColorType(val color: Int) { BLUE(R.color.main_blue) }

    private var color = ColorType.BLUE
    private var content: View? = null
    private var equalMargin = 0
    private var topMargin = 0

    companion object {
        fun newInstance(color: ColorType, view: View, equalMargin: Int, topMargin: Int) =
            InfoBottomDialogFragment().also {
                it.color = color
                it.content = view
                it.equalMargin = equalMargin
                it.topMargin = topMargin
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(context, color.color))
            // With no content the sheet is only the coloured frame. Content takes the full width
            // and wraps its height, with the top margin above it and the equal margin on the other
            // three sides.
            content?.let {
                val m = getToPx(equalMargin)
                addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(m, getToPx(topMargin), m, m) })
            }
        }
}
