/*
 * A TableRow that shows one form field as a label and value pair. Its text views come from the row
 * layout it is inflated as. setup copies the field's label and value into them.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TableRow
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

import kotlinx.android.extensions.LayoutContainer

@StabilityInferred(parameters = 0)
class ModalFormRecapRow(
    context: Context?,
    attrs: AttributeSet? = null,
) : TableRow(context, attrs), LayoutContainer {

    /**
     * Must run after inflation has added the label and value children, because both are looked up
     * by id on each call.
     */
    fun setup(field: ConversationBlockStateField) {
        findViewById<TextView>(R.id.label).text = field.label
        findViewById<TextView>(R.id.value).text = field.value
    }

    override val containerView: View?
        get() = this
}
