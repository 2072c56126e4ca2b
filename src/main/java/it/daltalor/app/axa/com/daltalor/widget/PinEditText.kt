package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.animation.TranslateAnimation
import android.view.animation.CycleInterpolator
import androidx.appcompat.widget.AppCompatEditText

/**
 * The quick-code field: digits only, at most PIN_LENGTH of them. Every change is reported to the
 * listener given to config with the whole text and its length.
 */
class PinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var listener: OnPinInteraction? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH), InputFilter { source, start, end, _, _, _ ->
            // Drops anything that is not a digit, so pasted text keeps only its digits.
            val digits = source.subSequence(start, end).filter { it.isDigit() }
            if (digits.length == end - start) null else digits
        })
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                listener?.onTextChanged(code, code.length)
            }
        })
    }

    fun config(onPinInteraction: OnPinInteraction) {
        listener = onPinInteraction
    }

    /** Shakes the field sideways, as after a wrong code. */
    fun shakeIt() {
        startAnimation(TranslateAnimation(0f, 20f, 0f, 0f).apply {
            duration = 400
            interpolator = CycleInterpolator(4f)
        })
    }

    /** Clears the code so it can be typed again (the confirmation step). */
    fun swipeAndReenter() {
        text = null
        requestFocus()
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}
