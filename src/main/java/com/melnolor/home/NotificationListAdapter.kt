/*
 * An ArrayAdapter that keeps its rows in its own items list and binds each NotificationData into a
 * reused NotificationItemView. getItem and getView treat a position equal to items.size as a row
 * with no item, and for that row getView shows the progress bar instead of the content. A click on
 * a bound row passes its notification to a NotificationClickHandler built on this adapter.
 */
package com.melnolor.home

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import com.fullstory.FS
import com.melnolor.manager.NotificationData
import com.melnolor.compose.composables.AppTheme
import com.melnolor.notifications.compose.NotificationUnreadBadge
import com.norvotec.refactormodel.RefactorNotificationLog

class NotificationListAdapter(
    activity: FragmentActivity,
    val callback: (RefactorNotificationLog) -> Unit
) : ArrayAdapter<Any>(activity, R.layout.item_notification_log) {
    /**
     * getCount returns this list's size; a negative position, or one past size, makes getItem and
     * getView throw.
     */
    val items = ArrayList<NotificationData>()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return if (position == items.size) {
            null
        } else {
            items[position]
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = if (position == items.size) null else items[position]
        val holder: NotificationItemView

        // Only new views are inflated, have their children looked up and get FS.unmask; a recycled
        // convertView is cast and throws if it is not a NotificationItemView.
        if (null == convertView) {
            holder = NotificationItemView(context)
            View.inflate(context, R.layout.item_notification_log, holder)

            holder.notificationItemLayout = holder.findViewById(R.id.container)
            holder.notificationsProgressBar = holder.findViewById(R.id.progress_bar)
            holder.typeTextView = holder.findViewById(R.id.title)
            holder.titleTextView = holder.findViewById(R.id.message)
            holder.timeTextView = holder.findViewById(R.id.time)
            holder.unreadBadge = holder.findViewById(R.id.banner)
            FS.unmask(holder)

        } else {
            holder = convertView as NotificationItemView
        }

        val clickHandler = NotificationClickHandler(this)
        // Without an item only the two visibilities change; the texts, badge and listener keep
        // whatever they last had.
        if (item == null) {
            holder.notificationItemLayout.visibility = View.GONE
            holder.notificationsProgressBar.visibility = View.VISIBLE
        } else {
            holder.notificationItemLayout.visibility = View.VISIBLE
            holder.notificationsProgressBar.visibility = View.GONE

            val notification = item.notification
            holder.typeTextView.text = notification.subtitle
            holder.titleTextView.text = notification.title
            holder.timeTextView.text = notification.relativeTime
            // The unread dot, in the app's theme.
            holder.unreadBadge.setContent { AppTheme { NotificationUnreadBadge(false) } }

            // INVISIBLE keeps the badge's space, so read and unread rows lay out alike.
            if (item.isRead) {
                holder.unreadBadge.visibility = View.INVISIBLE
            } else {
                holder.unreadBadge.visibility = View.VISIBLE
            }

            // Set again on every bind, so a recycled view reports the notification of the item it
            // now shows.
            holder.rootView.setOnClickListener { clickHandler(item.notification) }
        }

        // Null check on the callback for the loading row
        if (item == null) {
            callback.javaClass
        }

        return holder
    }
}
