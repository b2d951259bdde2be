package com.melnolor.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.fullstory.FS
import com.melnolor.R
import com.norvotec.refactormodel.RefactorNotificationLog

class NotificationsFragmentAdapter(context: Context, private val callbackHandler: NotificationFragmentAdapterCallbacks) :
    ArrayAdapter<RefactorNotificationLog>(context, R.layout.view_notification_item) {

    val notifications = ArrayList<RefactorNotificationLog>()
    var hasNext = false
        private set

    // An extra trailing row acts as the loading placeholder while more pages exist
    override fun getCount() = if (hasNext) notifications.count() + 1 else notifications.count()

    /**
     * The placeholder position past the last notification returns null.
     */
    override fun getItem(position: Int) = if (position == notifications.count()) null else notifications[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // The placeholder row is bound with a null item.
        val itemView = convertView as NotificationItemView? ?: NotificationItemView(context).also(FS::unmask)
        itemView.bind(item)

        // Request the next page when nearing the end of the list
        if (hasNext && position >= notifications.count() - 30) {
            callbackHandler.loadMoreNotifications()
        }

        // Drawing the placeholder also asks for the next page.
        if (item == null) {
            callbackHandler.loadMoreNotifications()
        }

        return itemView
    }

    /**
     * Appends rather than replaces. A null list adds nothing but still notifies. hasNext is the
     * page's own has-next flag and keeps the placeholder row while more pages exist.
     */
    fun updateNotifications(notifications: ArrayList<RefactorNotificationLog>?, hasNext: Boolean) {
        notifications?.let { this.notifications.addAll(it) }
        this.hasNext = hasNext
        notifyDataSetChanged()
    }

    /**
     * Also clears hasNext, so the placeholder row disappears.
     */
    fun resetList() {
        notifications.clear()
        hasNext = false
        notifyDataSetChanged()
    }
}
