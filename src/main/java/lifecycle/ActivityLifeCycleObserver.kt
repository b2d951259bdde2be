/*
 * Tracks the foreground activity: it is set on resume and cleared on pause, and the other
 * callbacks do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity that is currently resumed; MelnolorApp registers it with the application.
 */
class ActivityLifeCycleObserver : Application.ActivityLifecycleCallbacks {
    /**
     * Null between a pause and the next resume.
     */
    private var currentActivity: Activity? = null

    fun getCurrentActivity(): Activity? = currentActivity

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Only clears when the paused activity is the one held, so another activity's pause leaves
        // it set.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
