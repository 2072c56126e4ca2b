/*
 * Wizard header with a title, close and help icons, and a progress bar whose percentage is also
 * printed as three separate digit views. changePercentage sets the bar, right-aligns the number to
 * three characters with padLeft, and animates only the digit views whose character changed. Views
 * are looked up in the inflated layout on every call.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.R

@StabilityInferred(parameters = 0)
class Wizard(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var view = LayoutInflater.from(context).inflate(R.layout.wizard_component, this, true)

    /**
     * Builds length copies of pad, then cuts off value.length of them: value "7" with length 3
     * gives "  7". A value longer than length makes substring throw, so 1000 fails here.
     */
    private fun padLeft(value: String, length: Int, pad: String): String {
        var zeros = ""
        for (i in 0 until length) {
            zeros += pad
        }

        return zeros.substring(value.length) + value
    }

    @SuppressLint("SetTextI18n")
    fun changePercentage(percentage: Int) {
        view.findViewById<ProgressBar>(R.id.progressBar).progress = percentage

        // Percentages from 0 to 999 give exactly three characters, one for each letter view; for
        // example, 45 becomes " 45".
        val value = padLeft(percentage.toString(), 3, " ")
        val letters = arrayOf(
            view.findViewById<TextView>(R.id.first_letter),
            view.findViewById<TextView>(R.id.second_letter),
            view.findViewById<TextView>(R.id.third_letter)
        )

        var counter = 0
        value.toCharArray().forEach {
            letters[counter].let { current ->
                if (current.text.isNotEmpty() && current.text[0] != it) {
                    current.clearAnimation()
                    current.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                    current.text = " "
                    current.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                    current.text = it.toString()
                }
            }

            counter++
        }
    }

    @SuppressLint("SetTextI18n")
    fun changeTitle(title: String) {
        view.findViewById<TextView>(R.id.title).text = title
    }

    /**
     * Each call replaces any earlier click listener on the close icon.
     */
    fun setOnCloseListener(lambda: () -> Unit) {
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            lambda()
        }
    }

    fun setOnHelpListener(lambda: () -> Unit) {
        // Each call replaces any earlier click listener on the help icon.
        view.findViewById<ImageView>(R.id.help).setOnClickListener {
            lambda()
        }
    }
}
