/*
 * A horizontal menu row that inflates the side-menu element layout and fills its icon, main text
 * and subtext, either from resource ids or from direct values. Clicks on the inflated root go to
 * the onItemClick listener. That listener must be set through setItemElementClickListener before
 * the first click, because onClick reads it unconditionally.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.SideMenuElementBinding

class SovraLandingMenuElement(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    /**
     * The field is lateinit, so a click before any listener is assigned throws
     * UninitializedPropertyAccessException instead of being ignored.
     */
    lateinit var itemClickListener: onItemClick
    private var binding: SideMenuElementBinding

    init {
        binding = SideMenuElementBinding.inflate(LayoutInflater.from(context), this, true)
        // Only the inflated root is registered, so the View passed on to the listener is that
        // root.
        binding.root.setOnClickListener(this)
    }

    fun setIcon(ico: Int) {
        binding.menuIcon.setImageResource(ico)
    }

    fun setSubText(text: Int) {
        // The Int overloads treat the argument as a string resource id and resolve it through
        // getRemoteString, not through getString.
        binding.menuSubtext.text = this.context.resources.getRemoteString(text)
    }

    fun setText(text: Int) {
        binding.menuText.text = this.context.resources.getRemoteString(text)
    }


    fun setIcon(ico: Drawable?) {
        binding.menuIcon.setImageDrawable(ico)
    }

    fun setSubText(resSubText: String) {
        binding.menuSubtext.text = resSubText
    }

    fun setText(resText: String) {
        binding.menuText.text = resText
    }


    override fun onClick(v: View?) {
        itemClickListener.onItemClick(v)
    }


    fun setItemElementClickListener(item: onItemClick) {
        itemClickListener = item
    }
}
