/*
 * Runs one of many small posted tasks, picked by the integer kind fixed at construction, against
 * an untyped target that each branch casts to the type it needs. A mismatch between kind and
 * target only fails with a ClassCastException when run() executes, not when the object is built.
 * Kinds 1 and 5 repost this same instance (every 16 ms and on each animation frame), so the target
 * must stay in place while it is queued. Any kind outside 0 to 20 treats the target as a
 * ViewDragHelper and resets its drag state to 0.
 */
package app.dispatch

import actionbar.CheckoutRepository
import actionbar.MultipartPart
import android.app.Activity
import android.content.res.Configuration
import android.graphics.PointF
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.core.view.ViewCompat
import androidx.core.widget.h_2
import androidx.lifecycle.x_2
import androidx.viewpager.widget.ViewPager
import apiclient.ClientManager
import apiclient.ConnectionRequest
import bottomsheet.SheetDragHolder
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.location.k_2
import com.google.android.gms.measurement.internal.P0_2
import com.google.android.gms.measurement.internal.Q_2
import com.google.android.gms.measurement.internal.h0_2
import com.google.android.gms.measurement.internal.i0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnolor.auth.TwoFactorAuthCodeActivity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dragging.ViewDragHelper
import drawable.AnimatedDrawable
import extractor.Releasable
import menu.NavigationNone
import playback.Moshi
import tasks.CancellationCallback
import tasks.FlowTransform
import tasks.SyncHolder
import wakelock.ContinuationCallback
import java.io.IOException

/**
 * target is mutable and visible as a plain field to Java, so it can be replaced between posts,
 * while kind never changes after construction.
 */
class DispatchRunnable(@JvmField var target: Any?, @JvmField val kind: Int) :
    Runnable {

    /**
     * With no arguments the kind is 9, so target has to be set to an i0_2 before the first run.
     */
    constructor() : this(target = null, kind = 9)

    /**
     * The Boolean is not used; the owner becomes the target for kind 7.
     */
    constructor(owner: Q_2, b: Boolean) : this(target = owner, kind = 7)

    // kind selects which task is run against target
    override fun run() {
       when (kind) {
           0 -> {
               // Removes both overlay layers from the activity's decor view and shows the original
               // image again, then resets the animation points and orientation so the next opening
               // starts fresh.
               with(target as CookieState) {
                   ((context.activity as Activity).window.decorView as ViewGroup).removeView(visibilityLayerFrameLayout)
                   ((context.activity as Activity).window.decorView as ViewGroup).removeView(animationFrameLayout)
                   imageView.visibility = View.VISIBLE
                   animationFrameLayout = null
                   startingTopLeftAnimPoint = PointF()
                   startingBottomRightAnimPoint = PointF()
                   isAnimatingAway = false
                   previousOrientation = Configuration.ORIENTATION_UNDEFINED
                   // System UI flags are restored only if the toolbar had been hidden.
                   if (preferences.hideToolbar) {
                       ((context.activity as Activity).window.decorView as ViewGroup).systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                   }
               }
           }
           1 -> {
               val scrollView = target as StickyScrollView
               val stickingView = scrollView.currentlyStickingView
               if (stickingView != null) {
                   val left = scrollView.getLeftForViewRelativeOnlyChild(stickingView)
                   var bottomParent: View = scrollView.currentlyStickingView
                   var bottom = bottomParent.bottom
                   // Adds the top of every ancestor up to the scroll view's first child. For
                   // example, a sticking view with bottom 40 inside a parent with top 200 gives
                   // 240. The view must sit inside that child, or the climb leaves the hierarchy
                   // and the cast fails.
                   while (bottomParent.parent != scrollView.getChildAt(0)) {
                       bottomParent = bottomParent.parent as View
                       bottom += bottomParent.top
                   }

                   // Same climb as above, adding each ancestor's left to the sticking view's right
                   // edge.
                   var rightParent: View = scrollView.currentlyStickingView
                   var right = rightParent.right
                   while (rightParent.parent != scrollView.getChildAt(0)) {
                       rightParent = rightParent.parent as View
                       right += rightParent.left
                   }
                   // The last bound is the sticking view's height plus the sticky top offset plus
                   // the scroll, truncated; for example, height 50, offset 10 and scrollY 300 give
                   // 360.
                   val scrollOffset = scrollView.scrollY.toFloat()
                   scrollView.invalidate(
                       left,
                       bottom,
                       right,
                       (scrollView.currentlyStickingView.height + scrollView.stickyViewTopOffset + scrollOffset).toInt()
                   )
               }
               // Reposts every 16 ms even when nothing is sticking, so the loop keeps running
               // until the callback is removed from the scroll view.
               scrollView.postDelayed(this, 16L)
           }
           2 -> {
               with(target as ContinuationCallback) {
                   // Under the lock, a lock that is still held is released once. If it is still
                   // held after that, the count is forced to 1 so that releaseLock drops it
                   // entirely.
                   synchronized(lock) {
                       if (isHeld()) {
                           LogInstrumentation.e("WakeLock", "$name ** IS FORCE-RELEASED ON TIMEOUT **")
                           releaseInternal()
                           if (isHeld()) {
                               referenceCount = 1
                               releaseLock()
                           }
                       }
                   }
               }
           }
           3 -> {
               with(target as SyncHolder) {
                   // The callback is read and invoked while lock is held; a null callback is
                   // skipped.
                   synchronized(lock) {
                       (callback as CancellationCallback?)?.onCanceled()
                   }
               }
           }
           4 -> {
               val holder = target as SheetDragHolder
               // The showing flag is cleared first. While the drag helper still reports movement,
               // settling continues toward targetState; otherwise a sheet left in STATE_SETTLING
               // is moved straight to targetState.
               holder.mIsShowing = false
               val behavior = holder.behavior as BottomSheetBehavior<*>
               val dragHelper = behavior.viewDragHelper
               if (dragHelper != null && dragHelper.continueSettling()) {
                   holder.continueSettlingToState(holder.targetState)
               } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                   behavior.setStateInternal(holder.targetState)
               }
           }
           5 -> {
               val helper = target as h_2
               if (helper.o) {
                   val needsReset = helper.m
                   val scroller = helper.a
                   // When m is set, the timing fields are restamped with the current animation
                   // time and h starts at 0.5, then m is cleared so this happens only once.
                   if (needsReset) {
                       helper.m = false
                       val startTime = AnimationUtils.currentAnimationTimeMillis()
                       scroller.e = startTime
                       scroller.g = -1L
                       scroller.f = startTime
                       scroller.h = 0.5f
                   }
                   // Stops the loop by clearing o once g is positive and the current time is past
                   // g plus i, or when e() returns false.
                   if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                       helper.o = false
                   } else {
                       val needsCancel = helper.n
                       val view = helper.c
                       if (needsCancel) {
                           helper.n = false
                           val eventTime = SystemClock.uptimeMillis()
                           // A single synthetic ACTION_CANCEL at (0, 0) is sent to the view and
                           // then recycled.
                           val event = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                           view.onTouchEvent(event)
                           event.recycle()
                       }
                       // f is zero only if it has never been stamped by a reset or by an earlier
                       // frame.
                       if (scroller.f == 0L) {
                           throw RuntimeException("Cannot compute scroll delta before calling start()")
                       }
                       val now = AnimationUtils.currentAnimationTimeMillis()
                       val value = scroller.a(now)
                       val elapsed = now - scroller.f
                       scroller.f = now
                       // For value v, the factor 4v − 4v² is 0 at v 0 and v 1 and peaks at 1 when
                       // v is 0.5. For example, 16 ms elapsed, v 0.5 and d 2 give a scroll of 32.
                       val dy = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                       helper.q.scrollListBy(dy)
                       // Reposts on the next animation frame until the stop condition above clears
                       // o.
                       view.postOnAnimation(this)
                   }
               }
           }
           6 -> {
               (target as x_2).c(null)
           }
           7 -> {
               (target as Q_2).a.z()
           }
           8 -> {
               with(target as P0_2) {
                   e = j
               }
           }
           9 -> {
               // The static checks on the config and the scheduler run before either is used. When
               // p1() returns 1, a new h0_2 task receives the scheduler and starts on its own
               // thread; otherwise only the ineligibility line is logged.
               with(target as i0_2) {
                   val config = l
                   i0_2.b(config)
                   config.h0()
                   if (config.p1() == 1L) {
                       val scheduler = p
                       i0_2.c(scheduler)
                       val task = h0_2()
                       task.b = scheduler
                       Thread(task).start()
                   } else {
                       val logger = i
                       i0_2.d(logger)
                       logger.i.d("registerTrigger called but app not eligible")
                   }
               }
            }

           10 -> {
               // Clears the error text by setting it to an empty string.
               with(target as TwoFactorAuthCodeActivity) {
                   (binding.errorText as TextView).text = ""
               }
           }
           11 -> {
               // Rethrows the stored exception, wrapped, on whatever thread runs this task.
               throw RuntimeException(target as Exception)
           }
           12 -> {
               // The popup is shown pinned to the top at full width, and any running fade is
               // cancelled before a new one can start.
               val delegate = target as AppCompatDelegateImpl
               delegate.mActionModePopup.showAtLocation(
                   delegate.mActionModeView,
                   Gravity.TOP or Gravity.FILL_HORIZONTAL,
                   0,
                   0
               )

               delegate.mFadeAnim?.cancel()

               // The view fades in from 0 only when the sub-decor is installed and laid out;
               // otherwise it is shown at once at full opacity.
               if (delegate.mSubDecorInstalled && delegate.mSubDecor?.isLaidOut == true) {

                   delegate.mActionModeView.alpha = 0f

                   val fadeAnim = ViewCompat.animate(delegate.mActionModeView)
                   fadeAnim.alpha(1f)
                   delegate.mFadeAnim = fadeAnim

                   fadeAnim.setListener(CheckoutRepository(this, 0))
               } else {
                   delegate.mActionModeView.alpha = 1f
                   delegate.mActionModeView.visibility = View.VISIBLE
               }
           }
           13 -> {
               // Rebuilds the options menu by clearing it and letting the window callback fill it.
               // If creating or preparing the panel returns false, the menu is cleared again so no
               // partial menu remains.
               with(target as MultipartPart) {
                   val callback = facilityInstance
                   val menu = onCreateOptionsMenu()
                   val menuBuilder = menu as? NavigationNone
                   menuBuilder?.startAccessibilityAsync()
                   // The finally block calls exitAccessibility even if the callback throws; both
                   // that call and startAccessibilityAsync are skipped when the menu is not a
                   // NavigationNone.
                   try {
                       menu.clear()
                       if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                           !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                       ) {
                           menu.clear()
                       }
                   } finally {
                       menuBuilder?.exitAccessibility()
                   }
               }
           }
           14 -> {
               with(target as AnimatedDrawable) {
                   // Marks the drawable as running and invalidates it, so it redraws with the new
                   // state.
                   setRunning(true)
                   invalidateSelf()
               }
           }
           15 -> {
               with(target as Moshi) {
                   // Every sample queue is reset. A queue that holds a DRM session releases it
                   // through its own dispatcher and drops both the session and its downstream
                   // format.
                   for (queue in sampleQueues) {
                       queue.reset(true)
                       val drmSession = queue.currentDrmSession
                       if (drmSession != null) {
                           drmSession.release(queue.drmEventDispatcher)
                           queue.currentDrmSession = null
                           queue.downstreamFormat = null
                       }
                   }

                   // The extractor is released only if one exists, but extractorInput is cleared
                   // in every case.
                   val extractorHolder = progressiveMediaExtractor
                   val extractor = extractorHolder.extractor as Releasable?
                   if (extractor != null) {
                       extractor.release()
                       extractorHolder.extractor = null
                   }
                   extractorHolder.extractorInput = null
               }
           }
           16 -> {
               val exception = IOException("TIMEOUT")
               // Fails the pending task with a TIMEOUT IOException; the warning is logged only
               // when trySetException returns true.
               if ((target as FlowTransform).trySetException(exception)) {
                   LogInstrumentation.w("Rpc", "No response")
               }
           }

           17 -> {
               (target as ClientManager).handleConnected()
           }

           18 -> {
               // Calls b on the client with a message built from the client's own class name.
               val client = ((target as k_2).b as ClientManager).client
               client.b(client.javaClass.name + " disconnecting because it was signed out.")
           }

           // Delivers a ConnectionResult with code 4 to the request's callback.
           19 -> {
               (target as ConnectionRequest).callback.handleConnectionResult(ConnectionResult(4))
           }

           20 -> {
               // Returns the pager to the idle scroll state before repopulating its pages.
               with(target as ViewPager) {
                   setScrollState(ViewPager.SCROLL_STATE_IDLE)
                   populate()
               }
           }

           else -> {
               (target as ViewDragHelper).setDragState(0)
           }

       }
    }
}
