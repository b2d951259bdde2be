/*
 * Runs one of twenty-nine deferred tasks chosen by the kind passed at construction, so one
 * Runnable class can be posted for unrelated purposes. The tasks cover media3 UI and surfaces,
 * fragment and keyboard handling, WorkManager delegation, Material text fields and side sheets,
 * app locale sync, queue persistence and emoji font loading. Each task casts target to the type it
 * expects, and a mismatch fails only when run. Several tasks take locks held by the target itself.
 * startDelegateWork creates another TaskRunner of kind 24 to cancel the job it builds.
 */
package app.productdetail.actions

import checkout.CheckoutOverviewState
import checkout.KGuaranteeContentWrapper

import bindings.ScrollSectionBinding
import buttonstate.ButtonStates

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.v0
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.fullstory.FS
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.klarna.mobile.sdk.core.natives.browser.InternalBrowserPrintInterface
import com.melnolor.views.MelnolorButton
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.io.Closeable
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.logging.Level

import kotlinx.coroutines.Job

/**
 * Runnable that performs one of several tasks on [target], chosen by [kind].
 */
class TaskRunner(val target: Any, val kind: Int) : Runnable {
    /**
     * Every kind outside 0..27 runs loadEmojiFont.
     */
    override fun run() {
        when (kind) {
            0 -> stopTimeBarScrubbing()
            1 -> updateControlProgress()
            2 -> releaseAnalyticsCollector()
            3 -> flagAfterElapsedTime()
            4 -> releaseSessionReference()
            5 -> invokeWithNull()
            6 -> showSoftInput()
            7 -> hideTransitioningViews()
            8 -> executeFragmentManagerPending()
            9 -> cancelJobIfFutureCancelled()
            10 -> refreshCarousel()
            11 -> decrementPendingFlush()
            12 -> closeQuietly()
            13 -> runPrintInterface()
            14 -> showKeyboard()
            15 -> scrollToSection()
            16 -> updateButtonState()
            17 -> syncAppLocales()
            18 -> recreateActivity()
            19 -> releaseSurface()
            20 -> persistQueue()
            21 -> finishSlowIntent()
            22 -> settleSideSheet()
            23 -> startDelegateWork()
            24 -> cancelJob()
            25 -> refreshEndIcon()
            26 -> syncDropdownPopupState()
            27 -> requestEndLayout()
            else -> loadEmojiFont()
        }
    }

    private fun stopTimeBarScrubbing() {
        (target as DefaultTimeBar).d(false)
    }

    private fun updateControlProgress() {
        (target as PlayerControlView).o()
    }

    private fun releaseAnalyticsCollector() {
        val collector = target as Y0.g_2
        val eventTime = collector.K()
        // K() is called once, so the same eventTime is passed to P and used to compute P's third
        // argument. f.d() runs only after P returns.
        collector.P(eventTime, 1028, Y0.e(eventTime))
        collector.f.d()
    }

    private fun flagAfterElapsedTime() {
        val wrapper = target as KGuaranteeContentWrapper
        // 300000 ms is five minutes. At 300000 the checkout state gets timedOut and the counter
        // restarts at 0, while 299999 changes nothing.
        if (wrapper.elapsedMillis >= 300000L) {
            (wrapper.owner.state as CheckoutOverviewState).timedOut = true
            wrapper.elapsedMillis = 0L
        }
    }

    private fun releaseSessionReference() {
        val reference = target as a1.g_2
        // c works as a once-only flag. The first run passes a to the session's b (skipped when b
        // is null), removes this reference from d.m and sets c, and later runs do nothing.
        if (!reference.c) {
            val session = reference.b
            session?.b(reference.a)
            reference.d.m.remove(reference)
            reference.c = true
        }
    }

    private fun invokeWithNull() {
        (target as a1.e).b(null)
    }

    private fun showSoftInput() {
        // The input method service is fetched by its Context constant name, and the show flags
        // argument is 0.
        val view = target as View
        (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun hideTransitioningViews() {
        // The cast is unchecked because of erasure. Elements are only checked as View when they
        // are read.
        val transitioningViews = target as ArrayList<View>
        v0.b(4, transitioningViews)
    }

    private fun executeFragmentManagerPending() {
        FragmentManager.c(target as FragmentManager)
    }

    private fun cancelJobIfFutureCancelled() {
        val worker = target as CoroutineWorker
        // Only a cancellation already visible in b when this runs cancels a. A later cancellation
        // of b is not seen by this task.
        if (worker.b.isCancelled) {
            worker.a.cancel()
        }
    }

    private fun refreshCarousel() {
        (target as CarouselLayoutManager).u0()
    }

    private fun decrementPendingFlush() {
        val callback = target as c1.f_2
        synchronized(callback.a) {
            // The lock on a is held throughout, and once m is set nothing changes. Otherwise l
            // drops by one: reaching exactly 0 calls a(), and going below 0 calls b with
            // IllegalStateException. For example, l=1 gives 0 and a(), and a further run gives -1
            // and the error.
            if (!callback.m) {
                val pending = --callback.l
                if (pending <= 0L) {
                    if (pending < 0L) {
                        callback.b(IllegalStateException())
                    } else {
                        callback.a()
                    }
                }
            }
        }
    }

    private fun closeQuietly() {
        val closeable = target as Closeable
        try {
            // Only IOException and RuntimeException are caught and logged at WARNING level. An
            // Error still propagates to whoever runs this task.
            closeable.close()
        } catch (e: IOException) {
            com.google.common.util.concurrent.u.a.log(Level.WARNING, "thrown by close()", e)
        } catch (e: RuntimeException) {
            com.google.common.util.concurrent.u.a.log(Level.WARNING, "thrown by close()", e)
        }
    }

    private fun runPrintInterface() {
        InternalBrowserPrintInterface.a(target as InternalBrowserPrintInterface)
    }

    private fun showKeyboard() {
        // Focus is requested first so the EditText is the view the input method serves. The flag
        // passed is 1, InputMethodManager.SHOW_IMPLICIT, where showSoftInput passes 0.
        val editText = target as EditText
        editText.requestFocus()
        val systemService = editText.context.getSystemService("input_method")
        (systemService as InputMethodManager).showSoftInput(editText, 1)
    }

    private fun scrollToSection() {
        val binding = target as ScrollSectionBinding
        // View.top is measured from the section's own parent and is read at run time. The scroll
        // offset is therefore whatever layout has produced by then.
        val top = binding.targetSection.top
        binding.scrollView.smoothScrollTo(0, top)
    }

    private fun updateButtonState() {
        val button = target as MelnolorButton
        // The state is resolved from the button as it is when this runs, and written into
        // booleanState.value.
        val state = ButtonStates.resolve(button)
        button.booleanState.value = state
    }

    private fun syncAppLocales() {
        var localeService: Any? = null
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 33, nothing is synced and only the f flag at the end is set.
        if (sdkInt >= 33) {
            val context = target as Context
            val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
            // The value 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. The same component is
            // enabled at the end with DONT_KILL_APP (flag 1), so this block runs only until one
            // sync finishes.
            if (context.packageManager.getComponentEnabledSetting(name) != 1) {
                val locales: androidx.core.os.h_2
                if (sdkInt >= 33) {
                    val delegates = androidx.appcompat.app.a_2.g
                    val iterator = androidx.collection.b_2(delegates)
                    // Walks the weak references in g and skips cleared ones. It takes the locale
                    // service from the first delegate whose k is non-null. If none is found, h_2.b
                    // is used.
                    while (iterator.hasNext()) {
                        val delegate = (iterator.next() as WeakReference<*>).get() as androidx.appcompat.app.a_2?
                            ?: continue
                        val delegateContext = (delegate as androidx.appcompat.app.b_2).k
                        if (delegateContext != null) {
                            localeService = delegateContext.getSystemService("locale")
                            break
                        }
                    }
                    locales = if (localeService != null) {
                        val list = d.o_2.a(localeService)
                        androidx.core.os.h_2(androidx.core.os.k_2(list))
                    } else {
                        androidx.core.os.h_2.b
                    }
                } else {
                    locales = androidx.appcompat.app.a_2.c_3 ?: androidx.core.os.h_2.b
                }
                // Stored tags are written through the locale service only when the list's a is
                // empty. A missing service skips that write, but the component is still enabled.
                if (locales.a.isEmpty()) {
                    val tags = d0.k_2.b(context)
                    val systemService = context.getSystemService("locale")
                    if (systemService != null) {
                        d.o_2.b(systemService, d.n_2.a(tags))
                    }
                }
                context.packageManager.setComponentEnabledSetting(name, 1, 1)
            }
        }
        // f is set on every run, whatever the API level and whether the component was already
        // enabled.
        androidx.appcompat.app.a_2.f = true
    }

    private fun recreateActivity() {
        val activity = target as Activity
        // Recreation is skipped when the activity is already finishing or when d0.j_2.a returns
        // true for it.
        if (!activity.isFinishing && !d0.j_2.a(activity)) {
            activity.recreate()
        }
    }

    private fun releaseSurface() {
        val view = target as SphericalGLSurfaceView
        val surface = view.h
        // Listeners are given N(null) only when a surface h exists. Both objects are then released
        // and their fields cleared, so a second run finds nulls and releases nothing.
        if (surface != null) {
            for (listener in view.a) {
                (listener as androidx.media3.exoplayer.v_2).a.N(null)
            }
        }
        val texture = view.g
        texture?.release()
        surface?.release()
        view.g = null
        view.h = null
    }

    private fun persistQueue() {
        val queue = target as K4.s
        // The lock on deque d is held while iterating and while the commit writes synchronously. c
        // is appended after every item, so d=[x,y] with c="," stores "x,y," with a trailing c.
        synchronized(queue.d as ArrayDeque<*>) {
            val editor = (queue.a as SharedPreferences).edit()
            val key = queue.b as String
            val builder = StringBuilder()
            for (item in queue.d as ArrayDeque<*>) {
                builder.append(item as String)
                builder.append(queue.c as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    private fun finishSlowIntent() {
        val request = target as n5.C_2
        // The warning includes the action of the intent held in a, and is logged before b.d(null)
        // is called.
        LogInstrumentation.w(
            "FirebaseMessaging",
            "Service took too long to process intent: " + request.a.action + " finishing."
        )
        request.b.d(null)
    }

    private fun settleSideSheet() {
        val tracker = target as Z3.e
        // c is cleared before either branch runs. If i exists and its f() returns true, a(b) is
        // called on the tracker. Otherwise x(b) is applied only when the behavior's h equals 2.
        tracker.c = false
        val behavior = tracker.e as SideSheetBehavior<*>
        val dragHelper = behavior.i
        if (dragHelper != null && dragHelper.f()) {
            tracker.a(tracker.b)
        } else if (behavior.h == 2) {
            behavior.x(tracker.b)
        }
    }

    private fun startDelegateWork() {
        val worker = target as ConstraintTrackingWorker
        // Nothing is done when d.a is already an a_2 instance.
        if (worker.d.a is androidx.work.impl.utils.futures.a_2) {
            return
        }
        val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val logger = androidx.work.r_2.d()
        // A null or empty class name and a null factory result both end the work through
        // d.k(m_2()) without starting anything. The first case logs through b and the second
        // through a.
        if (className.isNullOrEmpty()) {
            logger.b(w2.b_2.a, "No worker to delegate to.")
            worker.d.k(androidx.work.m_2())
            return
        }
        val delegate = worker.workerFactory.b(worker.applicationContext, className, worker.a)
        // e is assigned even when the factory returns null.
        worker.e = delegate
        if (delegate == null) {
            logger.a(w2.b_2.a, "No worker to delegate to.")
            worker.d.k(androidx.work.m_2())
            return
        }
        val workManager = androidx.work.impl.t.d(worker.applicationContext)
        val workSpecDao = workManager.c.u()
        val id = worker.id.toString()
        val workSpec = workSpecDao.k(id)
        // A missing work spec for this worker's id also ends the work through m_2().
        if (workSpec == null) {
            worker.d.k(androidx.work.m_2())
            return
        }
        val trackers = workManager.j
        val constraints = androidx.work.impl.constraints.f_2(trackers)
        val dispatcher = (workManager.d as v2.b_2).b
        val job = androidx.work.impl.constraints.g_2.b(constraints, workSpec, dispatcher, worker)
        // The kind-24 runner that cancels job is registered on d before any of the branches below
        // call d.k, so it is in place whichever branch completes d.
        worker.d.b(TaskRunner(job, 24), com.google.android.gms.internal.location.d_2(1))
        // When constraints already hold, the delegate's startWork future is linked back through
        // w2.a_2 on backgroundExecutor. Otherwise the work requests a retry through n_2().
        if (constraints.a(workSpec)) {
            logger.a(w2.b_2.a, "Constraints met for delegate $className")
            try {
                val startedDelegate = worker.e!!
                val future = startedDelegate.startWork()
                future.b(w2.a_2(worker, future, 0), worker.backgroundExecutor)
            } catch (e: Throwable) {
                val tag = w2.b_2.a
                val message = "Delegated worker $className threw exception in startWork."
                // The exception is logged through FS only when the logger's level a is 3 or lower.
                if (logger.a <= 3) {
                    FS.log_d(tag, message, e)
                }
                // Under lock b, flag c decides the outcome when startWork throws. When c is set
                // the result is n_2() with a retry log, and when it is clear the result is m_2().
                synchronized(worker.b) {
                    if (worker.c) {
                        logger.a(tag, "Constraints were unmet, Retrying.")
                        worker.d.k(androidx.work.n_2())
                    } else {
                        worker.d.k(androidx.work.m_2())
                    }
                }
            }
        } else {
            logger.a(w2.b_2.a, "Constraints not met for delegate $className. Requesting retry.")
            worker.d.k(androidx.work.n_2())
        }
    }

    private fun cancelJob() {
        (target as Job).cancel(null)
    }

    private fun refreshEndIcon() {
        (target as com.google.android.material.textfield.b_2).t(true)
    }

    private fun syncDropdownPopupState() {
        val delegate = target as com.google.android.material.textfield.d_2
        // isPopupShowing is read once, so t and m both receive the same value even if the popup
        // changes in between.
        val popupShowing = delegate.h.isPopupShowing
        delegate.t(popupShowing)
        delegate.m = popupShowing
    }

    private fun requestEndLayout() {
        (target as TextInputLayout).d.requestLayout()
    }

    private fun loadEmojiFont() {
        val loader = target as z0.p_2
        synchronized(loader.d) {
            // Loading is skipped when h is null at the start. h is read again under the same lock
            // before each callback, so it may have changed by then.
            if (loader.h == null) {
                return
            }
        }
        try {
            val font = loader.d()
            val resultCode = font.e
            if (resultCode == 2) {
                // Lock is only taken and released here.
                synchronized(loader.d) {}
            }
            // Every non-zero code throws, including 2, which only takes the lock first. For
            // example, code 2 produces "fetchFonts result is not OK. (2)", which is then passed to
            // H.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The two Trace sections are nested. Each catch ends its own section before
            // rethrowing, so begin and end calls stay paired on both success and failure.
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.a
                val typeface = TypefaceCompat.a.j(context, arrayOf(font), 0)
                val buffer = c8.d_2.B0(loader.a, font.a)
                // A null buffer or typeface is handled like any other failure and reaches H
                // through the outer catch.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                val created = try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    J1.b_2(typeface, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.c_2.c(buffer))
                } catch (e: Throwable) {
                    Trace.endSection()
                    throw e
                }
                Trace.endSection()
                created
            } catch (e: Throwable) {
                Trace.endSection()
                throw e
            }
            Trace.endSection()
            // Success calls I(repo) and failure calls H(e), each under lock d on the current h.
            // b() runs after either callback.
            synchronized(loader.d) {
                val callback = loader.h
                callback?.I(repo)
            }
            loader.b()
        } catch (e: Throwable) {
            synchronized(loader.d) {
                val callback = loader.h
                callback?.H(e)
            }
            loader.b()
        }
    }
}
