/*
 * A clickable profile menu entry that inflates an icon, a label, an arrow and an error icon. Each
 * setter looks up its child view by id on every call. A click anywhere on the layout is passed on
 * to the listener stored by setItemElementClickListener.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class MenuElementLayout constructor(
        context: Context?,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * This must be set before the first click, because onClick reads it without a check and an
     * unset lateinit throws.
     */
    lateinit var itemClickListener: onItemElementClick

    init {
        setOnClickListener(this)
        LayoutInflater.from(context).inflate(R.layout.profile_menu_element, this, true)
    }

    fun setIcon(@DrawableRes icon: Int) {
        findViewById<ImageView>(R.id.icon_menu).setImageResource(icon)
    }

    fun setText(@StringRes text: Int) {
        findViewById<TextView>(R.id.text_menu).text = context.resources.getRemoteString(text)
    }

    /**
     * Uses INVISIBLE rather than GONE, so the arrow keeps its space in the layout.
     */
    fun showArrowIcon(boolean: Boolean) {
        if (boolean) {
            findViewById<ImageView>(R.id.icon_slice).visibility = VISIBLE
        } else if (!boolean) {
            findViewById<ImageView>(R.id.icon_slice).visibility = INVISIBLE
        }
    }

    fun setIcon(drawable: Drawable?) {
        findViewById<ImageView>(R.id.icon_menu).setImageDrawable(drawable)
    }

    fun setText(resText: String) {
        findViewById<TextView>(R.id.text_menu).text = resText
    }

    /**
     * This can only show the error icon; passing false leaves its current visibility unchanged.
     */
    fun isErrorIconVisible(show: Boolean) {
        if (show) {
            findViewById<ImageView>(R.id.icon_error).visibility = VISIBLE
        }
    }

    /**
     * v is this layout itself, because init registered the layout as its own click listener.
     */
    override fun onClick(v: View?) {
        itemClickListener.onItemClick(v)
    }

    fun setItemElementClickListener(itemClickListener: onItemElementClick) {
        this.itemClickListener = itemClickListener
    }
}
