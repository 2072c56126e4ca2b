/*
 * A compound LinearLayout that inflates a label, an icon and a description into itself, then fills
 * them in setUp. setUp takes the label text and the icon from the Type, sets the description in
 * every case, and returns the view so it can be built and added in one expression.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class CarTypeAndBrandLayout(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        // attachToRoot is true, so the inflated views become children of this layout, which lets
        // findViewById in setUp find them.
        LayoutInflater.from(context).inflate(R.layout.layout_car_type_and_brand, this, true)
    }

    fun setUp(type: Type, value : String): CarTypeAndBrandLayout {
        when(type) {
            Type.REPAIR_TYPE -> {
                    findViewById<TextView>(R.id.label).text = resources.getRemoteString(R.string.label_booking_bodyshop_deatil_service_type)
                    findViewById<ImageView>(R.id.imageType).setImageDrawable(resources.getDrawable(R.drawable.ic_vp,null))
            }
            Type.BRAND -> {
                    findViewById<TextView>(R.id.label).text = resources.getRemoteString(R.string.label_booking_bodyshop_deatil_service_brand)
                    findViewById<ImageView>(R.id.imageType).setImageDrawable(resources.getDrawable(R.drawable.ic_garanzie,null))
            }
            else -> {}
        }
        // This is set for every Type, even when neither case above matched and the label and icon
        // were left unchanged.
        findViewById<TextView>(R.id.description).text = value

        return this
    }

}
