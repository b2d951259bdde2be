/*
 * Shows the user's notifications in a ListView with pull-to-refresh, a retry button for failed
 * fetches and a toolbar action that marks everything read. Fetched data goes from the repository
 * into notificationsFlow, and updateAdapter copies that list into the adapter. Each mark-as-read
 * path calls the repository first, then rewrites the flow with isRead set and copies it into the
 * adapter again. Views are bound in onCreateView and wired in onViewCreated, so fetching and the
 * visibility helpers depend on both having run.
 */
package com.melnolor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ProgressBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fullstory.FS
import com.melnolor.LegacyBaseFragment
import com.melnolor.R
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.common.errors.ApiException
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.manager.BadgeStateListener
import com.melnolor.manager.NotificationData
import com.melnolor.views.MelnolorToolbar
import com.melnolor.views.NavigationSelfManaged
import org.koin.android.ext.android.get
import com.norvotec.refactormodel.RefactorNotificationLog
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import reporting.ErrorReporter

class NotificationsFragment : LegacyBaseFragment("notifications") {

    /**
     * This field lives on the fragment rather than the view, so loaded items survive view
     * recreation; onViewCreated builds it only when it is still null.
     */
    private var adapter: NotificationListAdapter? = null
    private lateinit var listView: ListView
    private lateinit var progressBar: ProgressBar
    private lateinit var retryButton: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var toolbar: MelnolorToolbar

    // The BadgeStateListener that the app registers is the NotificationManagerImpl, which fetches and marks.
    private val notificationRepository by lazy { get<BadgeStateListener>() as NotificationManagerImpl }
    private val disposables = CompositeDisposable()
    private val analytics: AnalyticEventRepository by inject()
    /**
     * Holds the list currently shown on screen; both mark-as-read methods read it, derive an
     * updated copy and write it back before refreshing the adapter.
     */
    private val notificationsFlow = MutableStateFlow<List<NotificationData>>(emptyList())
    private var clearOnRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        listView = view.findViewById(R.id.list_notifications)
        retryButton = view.findViewById(R.id.button_retry)
        progressBar = view.findViewById(R.id.progress_bar)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        return view
    }

    override fun onResume() {
        super.onResume()
        // A missing adapter and an empty list both lead to a fetch; coming back with items already
        // loaded only hides the spinner and does not refetch.
        if (adapter?.items?.isNotEmpty() == true) {
            hideProgressBar()
        } else {
            fetchNotifications()
            showLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FS.unmask(view)
        view.findViewById<View>(R.id.button_retry).setOnClickListener {
            fetchNotifications()
        }
        // onViewCreated runs again each time the view is recreated, but the adapter and its
        // item-click handler are built only on the first pass.
        if (adapter == null) {
            adapter = NotificationListAdapter(requireActivity()) { notification ->
                markNotificationAsRead(notification)
            }
        }

        // Each onCreateView inflates a new ListView, so the kept adapter has to be attached again
        // here.
        if (listView.adapter == null) {
            adapter?.let {
                listView.adapter = it
                listView.divider = null
            }
        }

        swipeRefreshLayout.setOnRefreshListener {
            fetchNotifications()
        }
        toolbar.apply {
            val navigationHandler = NavigationSelfManaged(
                navigationHandler = {
                   findNavController().navigateUp()
                },
            )
            setContent(
                title = requireContext().resources.getString(R.string.notifications),
                navigationIcon = NavigationIcons.Arrow,
                actions = {
                    IconButton(onClick = { markAllNotificationsAsRead() }) {
                        Icon(imageVector = Icons.Default.Done, contentDescription = null)
                    }
                },
                navigationTarget = navigationHandler
            )
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    internal fun fetchNotifications() {
        // This is scoped to the view lifecycle, so a fetch still in flight is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val newNotifications = notificationRepository.fetchNotifications()
                notificationsFlow.value = newNotifications
                // Both outcomes stop the swipe spinner and hide the progress bar; success shows
                // the list, and failure replaces it with the retry button.
                stopRefreshing()
                listView.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
                updateAdapter()
                hideProgressBar()
            } catch (e: ApiException) {
                ErrorReporter.getInstance().reportException(e)
                stopRefreshing()
                listView.visibility = View.GONE
                hideProgressBar()
                retryButton.visibility = View.VISIBLE
            }
        }
    }

    internal fun markAllNotificationsAsRead() {
        // This uses the fragment's lifecycleScope, not the view's, so the request continues while
        // the fragment exists even if its view is gone.
        lifecycleScope.launch {
            // The list is read once before the repository call, and the read copies below are
            // built from this same snapshot; for example, three items with one already read all
            // end up with isRead = true.
            val currentList = notificationsFlow.value
            // Mark all notifications as read
            notificationRepository.markNotificationsAsRead(ArrayList(currentList.map { it.notification }))

            // Update all notifications to be marked as read in the StateFlow
            val updatedList = currentList.map { it.copy(isRead = true) }
            notificationsFlow.value = updatedList

            // Notify the adapter of changes
            updateAdapter()
        }
    }

    /**
     * Called from the adapter's click handler set up in onViewCreated, once for each tapped
     * notification.
     */
    internal fun markNotificationAsRead(notification: RefactorNotificationLog) {

        lifecycleScope.launch {
            // Mark the notification as read
            notificationRepository.markNotificationAsRead(notification)

            // Update the specific notification to be marked as read in the StateFlow
            val updatedList = notificationsFlow.value.map {
                // Entries are matched by displayText, not identity, so every entry that shares the
                // tapped text is marked read; for example, tapping one of two identical messages
                // marks both.
                if (it.notification.displayText == notification.displayText) {
                    it.copy(isRead = true)
                } else {
                    it
                }
            }
            notificationsFlow.value = updatedList

            // Notify the adapter of changes
            updateAdapter()
        }
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * Shows only the spinner while a fetch is pending by hiding the retry button.
     */
    internal fun showLoading() {
        progressBar.visibility = View.VISIBLE
        retryButton.visibility = View.GONE
    }

    /**
     * Replaces the adapter's contents with the flow's current list and redraws it; does nothing if
     * no adapter has been created.
     */
    private fun updateAdapter() {
        adapter?.let { adapter ->
            val items = adapter.items
            items.clear()
            items.addAll(notificationsFlow.value)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Called on both fetch outcomes to end the pull-to-refresh indicator.
     */
    private fun stopRefreshing() {

        swipeRefreshLayout.isRefreshing = false
        if (clearOnRefresh) {
            adapter!!.let { adapter ->
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
            clearOnRefresh = false
        }
    }
}
