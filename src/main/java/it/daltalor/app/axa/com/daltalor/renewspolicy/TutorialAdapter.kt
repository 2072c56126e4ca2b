/*
 * Supplies ViewPager pages from a fixed list of tutorial pages, one inflated view per position.
 * The pager calls instantiateItem to build and attach a page and destroyItem to detach it, and
 * isViewFromObject matches them because the key returned is the view itself.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.viewmodels.TutorialPage

@StabilityInferred(parameters = 0)
class TutorialAdapter(
    val context: Context,
    private val pagesList: List<TutorialPage>
) : PagerAdapter() {

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // position must lie in 0 until getCount(), or the list access throws.
        val item = pagesList[position]

        // Inflating with attach set to false leaves adding the view to the adapter, as done below.
        val view = LayoutInflater.from(context).inflate(
            R.layout.fragment_renew_tutorial_page,
            container,
            false
        )
        // The safe call skips binding a field whose id is absent from the layout.
        view.findViewById<TextView>(R.id.title)?.text = item.title
        view.findViewById<TextView>(R.id.description)?.text = item.description
        view.findViewById<ImageView>(R.id.image)?.setImageResource(item.image)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view instantiateItem returned, so the cast holds.
        container.removeView(obj as View)
    }

    override fun getCount(): Int = pagesList.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
