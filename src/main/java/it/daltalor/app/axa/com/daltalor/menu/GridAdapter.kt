package it.daltalor.app.axa.com.daltalor.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository

/**
 * Menu grid adapter. Its three arrays are read at the same position, so the description and icon
 * arrays need at least as many entries as textsArray.
 */
class GridAdapter(
    private val context: Context,
    private val textsArray: List<String>,
    private val textsDescriptionArray: Array<String>,
    private val iconsArray: IntArray
) : BaseAdapter() {
    /**
     * These handles are shared fields and point at the views of the most recently built row.
     */
    private lateinit var icon: ImageView
    private lateinit var text: TextView
    private lateinit var textDescription: TextView
    private lateinit var menuNotificationItem: View
    private var layoutInflater: LayoutInflater? = null

    /**
     * The item count comes from textsArray alone.
     */
    override fun getCount() = textsArray.size

    private var notificationRepository = NotificationRepository.getInstance()

    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0

    }

    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView

        // The inflater is looked up on the first getView call and reused for later rows.
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        // Rows are built only when no convertView is passed in. A recycled view is returned
        // unchanged.
        if (view == null) {

            // The alternative layout is picked by an exact, case-sensitive match on the title
            // text.
            var isLesMieNotifiche = textsArray.get(i) == "LE MIE NOTIFICHE"

            if (isLesMieNotifiche) {

                // use the alternative item
                view = layoutInflater!!.inflate(R.layout.menu_item2, null)

                // get handles to the lesmieNotifiche view
                menuNotificationItem = view.findViewById(R.id.menu_notification_item)

                // check for visibility
                var enableNotificationList =
                    getRemoteBoolean("notification_list_enabled", false)
                // The remote flag defaults to false. When it is off, the row is still created but
                // hidden with GONE.
                if (enableNotificationList) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }

                // display the number, if needed
                val numberContainer =
                    menuNotificationItem.findViewById<CardView>(R.id.notification_number_container)
                val numberText = menuNotificationItem.findViewById<TextView>(R.id.notification_number)

                // The badge starts hidden and is shown only when the repository returns a
                // formatted count.
                numberContainer.visibility = View.GONE

                // display the notification number
                var number: String? = notificationRepository.getNonLetteFormatted()
                if (number != null) {
                    numberContainer.visibility = View.VISIBLE
                    numberText.text = number
                }

                // set title and descriptions
                text = view.findViewById(R.id.textIcon)
                textDescription = view.findViewById(R.id.descriptionItem)
                icon.setImageResource(iconsArray[i])
                text.setText(textsArray[i])
                textDescription.setText(textsDescriptionArray[i])

            } else {

                // for each and every other item use the normal layout
                view = layoutInflater!!.inflate(R.layout.menu_item, null)
                icon = view.findViewById(R.id.iconImage)
                text = view.findViewById(R.id.textIcon)
                textDescription = view.findViewById(R.id.descriptionItem)
                icon.setImageResource(iconsArray[i])
                text.setText(textsArray[i])
                textDescription.setText(textsDescriptionArray[i])
            }
        }
        return view
    }
}
