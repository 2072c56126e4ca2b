/*
 * Shows a list of notifications in a RecyclerView and opens one when its row is tapped. The list
 * starts empty and is only replaced as a whole through setItems. Each bind fills one row with the
 * sender, title, subtitle, how long ago it arrived, and colours for read and important state. A
 * tap marks the matching entries in the shared NotificationRepository as read, logs an analytics
 * event, opens NotificationDetailFragment through the host's navigator, and passes the
 * notification id to the constructor callback.
 */
package it.daltalor.app.axa.com.daltalor.notification

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.notification.service.NotificationRepository
import it.daltalor.app.axa.com.daltalor.notification.utils.NotificationUtil
import it.daltalor.app.axa.com.daltalor.viewmodels.Notification
import it.daltalor.app.axa.com.daltalor.viewmodels.SenderType
import java.util.ArrayList

/**
 * notificationListener receives the idNotification of a tapped row, and only when that id is
 * non-null.
 */
class NotificationAdapter(val context: Context,
                          val notificationListener: ((filterListener: String) -> Unit)) :
        RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private var notificationList: List<Notification> = ArrayList()
    /**
     * This is the process-wide repository instance, so read flags set here are seen by every other
     * user of the repository.
     */
    private var notificationRepository: NotificationRepository = NotificationRepository.getInstance()
    var fragmentInteractionListener: OnFragmentInteractionListener?

    companion object {
        const val TAG = "NotificationAdapter"
    }

    init {
        // This is null when the context does not implement OnFragmentInteractionListener; taps
        // then still log and call back but do not navigate.
        fragmentInteractionListener =
            context as? OnFragmentInteractionListener
    }

    /**
     * The list reference is swapped and every row is redrawn, because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Notification>) {
        this.notificationList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fromText: TextView = itemView.findViewById(R.id.fromText)
        var timeText: TextView = itemView.findViewById(R.id.timeText)
        var title: TextView = itemView.findViewById(R.id.title)
        var importantIcon: ImageView = itemView.findViewById(R.id.important_icon)
        var subtitle: TextView = itemView.findViewById(R.id.subtitle)
        var notificationListItem: ConstraintLayout = itemView.findViewById(R.id.notification_list_item)
        var container1: ConstraintLayout = itemView.findViewById(R.id.container1)
        var container2: ConstraintLayout = itemView.findViewById(R.id.container2)
        var fromNotificationImage: AppCompatImageView = itemView.findViewById(R.id.ic_from_notification)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.fromText.text = TextUtils.concat(
            context.resources.getRemoteString(R.string.label_notification_from),
            notificationList[position].senderType.toString()
        )
        // A null important counts as not important; INVISIBLE keeps the icon's space so row layout
        // stays the same.
        if (notificationList[position].important == true) {
            holder.importantIcon.visibility = View.VISIBLE
        } else {
            holder.importantIcon.visibility = View.INVISIBLE
        }
        holder.subtitle.text = notificationList[position].subTitle
        holder.title.text = notificationList[position].title
        // Only an explicit false gets the highlighted background and red icon; a null read is
        // drawn like a read item.
        if (notificationList[position].read == false) {
            holder.notificationListItem.setBackgroundColor(ContextCompat.getColor(context, R.color.notify_selected_item))
            holder.container1.setBackgroundColor(ContextCompat.getColor(context, R.color.notify_selected_item))
            holder.container2.setBackgroundColor(ContextCompat.getColor(context, R.color.notify_selected_item))
            holder.importantIcon.setImageResource(R.drawable.ic_red_important)
        } else {
            holder.notificationListItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.container1.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.container2.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.importantIcon.setImageResource(R.drawable.ic_grey_important)
        }
        // For AGENCY senders, the generic "from" text set above is replaced with the agency label
        // and recoloured.
        if (notificationList[position].senderType == SenderType.AGENCY) {
            holder.fromText.text = TextUtils.concat(
                context.resources.getRemoteString(R.string.label_notification_from),
                context.resources.getRemoteString(R.string.label_notification_my_agency_title)
            )
            holder.fromText.setTextColor(ContextCompat.getColor(context, R.color.color_card_step_line))
        }
        val dateNotify = NotificationUtil.getTimeAgoString(notificationList[position].dateNotification)
        holder.timeText.text = dateNotify

        // The listener captures the bound position, so it relies on the row being rebound whenever
        // the list changes.
        holder.notificationListItem.setOnClickListener {
            // Mark the clicked notification as read in the shared repository list
            val listNotifications = notificationRepository.notifications.value!!
            // Every repository entry whose id equals the tapped one is flagged, so duplicate ids
            // are all marked read.
            listNotifications.forEach { notification ->
                if(notification.idNotification == notificationList[position].idNotification) {
                    notification.read = true
                }
            }

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            // The event is logged only for notifications that have a title.
            notificationList[position].title?.let { firebaseAnalytics.logEvent("notifiche_click", it) }
            val detailFragment = NotificationDetailFragment.newInstance(notificationList[position])
            // Navigation is skipped silently if either the listener or its nav is null.
            fragmentInteractionListener?.nav?.goWithHorizontalSlide(detailFragment)
            notificationList[position].idNotification?.let { notificationListener.invoke(it) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_list_item, parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return notificationList.size
    }

}
