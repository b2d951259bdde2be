/*
 * Callback whose type picks its behaviour. Type 0 shows an arrival message. Type 1 toggles
 * MainActivity's main views for a loading state. Any other value acts on an arrival message's
 * call-to-action. ObserverFunctionAdapter wraps it as an Observer, so the value arrives untyped
 * and each branch casts it. Branches other than 0 return Unit.
 */
package com.melnolor

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.util3.CommonHelpers
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.norvotec.model.message.AppArrivalMessage

class MainActivityResultHandler(private val activity: MainActivity, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(m: Any?):Any? {
        when(type) {
            0 -> return activity.showArrivalMessage(m as AppArrivalMessage)
            1 -> {
                val state = m as LoadingState<*>
                // For example, an InProgressState with no data shows only vLogoLoading, while an
                // InProgressState with data shows the content, the bar and loadingView. An
                // IdleLoadingState shows loadingView, plus the content and the bar if it has data.
                // Any other state shows the content and the bar only when it has data.
                CommonHelpers.setVisible(activity.binding.navHostFragment, state.data != null)
                CommonHelpers.setVisible(activity.binding.bottomNavigationView, state.data != null)
                CommonHelpers.setVisible(activity.binding.vLogoLoading, state is InProgressState<*> && state.data == null)
                CommonHelpers.setVisible(
                    activity.binding.loadingView.root,
                    (state is InProgressState<*> && state.data != null) || state is IdleLoadingState
                )
            }
            else -> {
                val message = m as AppArrivalMessage
                val current = activity.arrivalMessage.value
                // The banner is cleared unless a different message is current and cannot be
                // dismissed.
                if (current == null || current.canDismiss) {
                    activity.arrivalMessage.value = null
                }
                // The message is marked handled even when it has no URL.
                activity.arrivalMessageFetcher.hasHandledMessage = true
                val url = message.ctaButtonActionURL
                if (url != null) {
                    if (message.ctaButtonLoadExternal) {
                        // Below Android N an external link opens nothing, but the banner has
                        // already been cleared and marked handled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // Android 13 replaced the int-flag query with ResolveInfoFlags. Both
                            // forms list the activities that can view the URL.
                            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.packageManager.queryIntentActivities(
                                    intent,
                                    PackageManager.ResolveInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                                )
                            } else {
                                activity.packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
                            }
                            // Prefer a handler from another app so the link opens outside this one
                            val info = list.firstOrNull { it.activityInfo.packageName != "com.melnolor" }?.activityInfo
                            if (info != null) {
                                // Setting the component makes the intent explicit. If every
                                // handler belongs to this app, the intent stays implicit and the
                                // system resolves it.
                                intent.component = ComponentName(info.applicationInfo.packageName, info.name)
                            }
                            // Checking resolveActivity first means a URL that no app can open
                            // shows a toast instead of throwing.
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.no_app_to_open_link), Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        // Links that are not external are started without a resolve check.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
        }
        return Unit
    }
}
