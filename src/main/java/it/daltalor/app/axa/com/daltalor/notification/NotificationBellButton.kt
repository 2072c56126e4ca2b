package it.daltalor.app.axa.com.daltalor.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import it.daltalor.app.axa.com.daltalor.databinding.NotificationItemBinding

/**
 * The bell of the menu's notification cell: an icon with a badge (notification_number inside
 * notification_number_container) that the menu shows with the unread count.
 */
class NotificationBellButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = NotificationItemBinding.inflate(LayoutInflater.from(context), this, true)
}
