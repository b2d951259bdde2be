/*
 * Packs one of three home-screen actions into a single function object. kind picks the action, and
 * primary and secondary are cast to the types that action needs. If the arguments passed do not
 * match the kind, the casts throw ClassCastException when the object is invoked. The first two
 * kinds launch suspend helpers on the given scope. Any other kind records an analytics event and
 * then requests notification permission.
 */
package com.melnolor.home

import android.content.Context
import androidx.compose.material3.R2_2
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.utils.NotificationPermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
): () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val scope = primary as CoroutineScope
            val listState = secondary as androidx.compose.foundation.lazy.v_2
            scope.launch { homeScreen3Action(listState) }
            Unit
        }
        1 -> {
            val scope = primary as CoroutineScope
            val bottomSheetState = secondary as R2_2
            // Unlike the other branches, this branch returns the Job from launch rather than Unit,
            // because launch is the branch's last expression.
            scope.launch { homeScreen4DismissAction(bottomSheetState) }
        }
        else -> {
            val viewModel = primary as HomeViewModel
            val context = secondary as Context
            // The event is tracked before the permission request, so it is recorded whatever the
            // user answers.
            viewModel.eventTracker.track(GenericEvent(name = "Home push permission requested", properties = mapOf()))
            NotificationPermissionHelper.requestNotificationPermission(context)
            Unit
        }
    }
}
