/*
 * Runs one deferred action chosen by an integer kind, casting target and payload to the types that
 * branch expects. A kind paired with arguments of other types fails with ClassCastException only
 * when run() executes. The object holds only its three constructor values, so nothing is shared
 * between runs. Several branches settle a waiting party on both outcomes: kind 3 counts down a
 * latch after swallowing any Exception, and kinds 14, 24 and 25 hand either the result or the
 * caught Exception to a completion object. Kinds 4, 21 and 22 share one sequence: get an event
 * time from the collector's O(), then pass it with an event number to P().
 */
package app.task

import E5.d_2
import O2.f_2
import R2.r_2
import R2.s
import U0.q_2
import U0.z_2
import U4.c_2
import Y0.g_2
import Z0.U_2
import Z0.W_2
import Z0.p_2
import Z0.w_2
import a1.h_2
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import androidx.compose.runtime.j_2
import androidx.compose.ui.platform.B_2
import androidx.compose.ui.platform.F_2
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.k_2
import androidx.media3.common.Q_2
import androidx.media3.common.T_2
import androidx.media3.common.c0_2
import androidx.media3.common.t
import androidx.media3.exoplayer.C_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.Y_2
import androidx.media3.exoplayer.a0_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.exoplayer.x_2
import androidx.media3.exoplayer.y_2
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.navigation.J_2
import androidx.navigation.m_2
import com.fullstory.FS
import com.google.android.datatransport.Priority
import com.google.common.util.concurrent.M_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.melnolor.products.productdetail.ProductTab
import com.norvotec.api.CompletionHandle
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import databinding.ProductDetailBinding
import e1.H_2
import e1.L_2
import h1.e
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import k1.A_2
import n5.n_2

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [payload].
 */
class DispatchRunnable(val kind:Int, val target:Any?, val  payload:Any?):Runnable{


    /**
     * Values 0 to 27 each have their own branch, and every other value, negative ones included,
     * falls to the last branch. An exception thrown inside a branch leaves run() unless that
     * branch catches it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {

        when(kind){
            0->{
                (target as M4.b_2).a(payload as d_2?)
            }
            1->{
                val violation = payload as Violation
                // Logs and then throws the payload itself, so this kind always ends run() with the
                // violation thrown.
                FS.log_e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String?}", violation)
                throw violation
            }
            2->{
                val value: Int = (target as q_2).e()
                (payload as e).a(value)
            }
            3->{
                val sender = target as c_2
                // Any Exception from the send is swallowed so the countDown below is reached; only
                // an Error would skip it and leave the latch waiting.
                try {
                    val transport: f_2? = sender.h
                    val priority: Priority = Priority.HIGHEST
                    // Only an r_2 transport is sent on; any other value, null included, is only
                    // logged through LogInstrumentation.w when the tag is loggable.
                    if (transport is r_2) {
                        val context = transport.a.b(priority)
                        s.a().d.a(context, 1)
                    } else {
                        val tag = com.google.firebase.b_2.N("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            LogInstrumentation.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (ignored: Exception) {
                }
                (payload as CountDownLatch).countDown()
            }
            4->{
                val listener = target as w_2
                // Static read whose value is not used.
                z_2.a
                val collector: g_2 = listener.c.a.r
                val eventTime = collector.O()
                collector.P(eventTime, 1012, Y0.e(eventTime, payload as String?, 26))
            }
            5->{
                val listener: w_2 = ((target as K2.q_2).b as W_2).G0
                val handler: Handler? = listener.b
                // With no handler the payload is dropped without notice.
                if (handler != null) {
                    handler.post(p_2(listener, payload as U_2?, 1))
                }
            }
            6->{
                val session = target as a1.g_2
                val componentPeer: h_2 = session.d
                // Acts only while componentPeer.o is nonzero and session.c is false; s must then
                // be non-null or the !! throws, and the session is added to m only after its b is
                // assigned.
                if (componentPeer.o != 0 && !session.c) {
                    val looper: Looper = componentPeer.s!!
                    session.b = componentPeer.a(looper, session.a, payload as t?, false)
                    componentPeer.m.add(session)
                }
            }
            7->{
                B_2.a(target as F_2?, payload as LongSparseArray<*>?)
            }
            8->{
                val helper = target as androidx.constraintlayout.motion.widget.z_2
                val tagId = helper.p
                val views = payload as Array<View>
                // A tag id of -1 skips that pass; otherwise every view gets the current nanoTime
                // under p, and then the q tag is cleared on every view.
                if (tagId != -1) {
                    for (child in views) {
                        child.setTag(helper.p, System.nanoTime())
                    }
                }
                if (helper.q != -1) {
                    for (child in views) {
                        child.setTag(helper.q, null)
                    }
                }
            }
            9->{
                val dispatchQueue = target as k_2
                val runnable = payload as Runnable
                // When the queue refuses the runnable, the exception is thrown before b() is
                // called.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.b()
            }
            10->{
                val player = target as y_2
                val playbackInfo = payload as C_2
                // Each update subtracts its c from G, and the rest waits until G reaches zero. For
                // example, G 3 and c 1 leave 2 and stop here, and a later update with c 2 brings G
                // to 0 and runs the block below.
                player.G -= playbackInfo.c

                val remainingOperations: Int = player.G
                if (playbackInfo.d) {
                    player.H = playbackInfo.e
                    player.I = true
                }
                if (playbackInfo.f) {
                    player.J = playbackInfo.g
                }
                if (remainingOperations == 0) {
                    val newTimeline: T_2 = playbackInfo.b.a
                    // When the stored info's timeline reports q() false and the new one reports
                    // q() true, h0 and i0 are reset to -1 and 0.
                    if (!player.g0.a.q() && newTimeline.q()) {
                        player.h0 = -1
                        player.i0 = 0L
                    }
                    if (!newTimeline.q()) {
                        val timelines: List<*> = Arrays.asList(*(newTimeline as a0_2).h)
                        // The loop indexes player.o by the timelines' positions, so o must hold at
                        // least as many entries as h; the size equality is first passed to
                        // U0.a_2.k.
                        U0.a_2.k(timelines.size == player.o.size)
                        for (i in timelines.indices) {
                            (player.o[i] as x_2).b = timelines[i] as T_2?
                        }
                    }
                    var positionDiscontinuity: Boolean
                    val discontinuityPositionMs: Long
                    if (player.I) {
                        if (playbackInfo.b.b.equals(player.g0.b)) {
                            if (playbackInfo.b.d == player.g0.r) {
                                positionDiscontinuity = false
                            } else {
                                positionDiscontinuity = true
                            }
                        } else {
                            positionDiscontinuity = true
                        }
                        discontinuityPositionMs = if (positionDiscontinuity) {
                            // The position is d itself when the timeline reports q() or the id's
                            // b() is true; otherwise h fills period for the id's a and the
                            // period's e is added, so d 5000 and e 2000 give 7000.
                            if (newTimeline.q() || playbackInfo.b.b.b()) {
                                playbackInfo.b.d
                            } else {
                                val timestamp: Long = playbackInfo.b.d
                                val mediaPeriodId: e1.y_2 = playbackInfo.b.b
                                val period: Q_2 = player.n
                                newTimeline.h(mediaPeriodId.a, period)
                                timestamp + period.e
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionMs = -9223372036854775807L
                    }
                    player.I = false
                    player.Q(playbackInfo.b, 1, player.J, positionDiscontinuity, player.H, discontinuityPositionMs, -1, false)
                }
            }
            11->{
                val message = payload as Y_2
                // Fails when the target is missing or of another type.
                target as androidx.media3.exoplayer.F_2
                try {
                    synchronized(message) {}
                    try {
                        // message.b(true) in the finally runs whether or not d throws.
                        message.a.d(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (exception: ExoPlaybackException) {
                    // An ExoPlaybackException is logged and rethrown wrapped in RuntimeException;
                    // other exceptions pass through unchanged.
                    U0.a_2.q("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception)
                    throw RuntimeException(exception)
                }
            }
            12->{
                val command = target as Runnable
                val executor = payload as androidx.room.x_2
                try {
                    // executor.d() runs even when the command throws, and the exception still
                    // propagates.
                    command.run()
                } finally {
                    executor.d()
                }
            }
            13->{
                val wrapper = target as androidx.work.impl.x_2
                val future: Future<*> = payload as M_2<*>
                // The future is cancelled, with interruption allowed, only when wrapper.q.a is an
                // a_2.
                if (wrapper.q.a is androidx.work.impl.utils.futures.a_2) {
                    future.cancel(true)
                }
            }
            14->{
                val callable = target as Callable<*>
                val completion = payload as CompletionHandle
                try {
                    // A returned result goes to n and any Exception to o, so the completer is
                    // settled either way.
                    val result = callable.call()
                    (completion.completer as com.google.firebase.concurrent.h_2).n(result)
                } catch (exception: Exception) {
                    (completion.completer as com.google.firebase.concurrent.h_2).o(exception)
                }
            }
            15->{
                val binding = target as ProductDetailBinding
                val tab = payload as ProductTab
                val height: Int = binding.header.height
                // The target comes from the tab's scrollOffset given the binding and header
                // height; a result of 480.7 truncates to 480, and only the vertical position
                // changes.
                val alignmentTop: Int = (tab.scrollOffset.invoke(binding, height) as Number).toInt()

                binding.scrollView.smoothScrollTo(0, alignmentTop)
            }
            16->{
                NavigationController.g(target as m_2?, payload as j_2?)
            }
            17->{
                val destination = payload as J_2?
                NavigationController.f(target as String?, destination)
            }
            18->{
                val command = payload as Runnable
                val executor = target as androidx.room.x_2
                // Same as kind 12 with the target and payload roles swapped.
                try {
                    command.run()
                } finally {
                    executor.d()
                }
            }
            19->{
                val period = target as L_2
                val icyHeaders: IcyHeaders? = period.s
                val timeline: A_2 = payload as A_2
                // With no ICY headers the new timeline is kept; otherwise k1.s with
                // -9223372036854775807L replaces it.
                period.z = if (icyHeaders == null) timeline else k1.s(-9223372036854775807L)
                // A still holds the previous value here; when the incoming k() is
                // -9223372036854775807L but A is not, z is wrapped in H_2, so the new A is read
                // through the wrapper.
                if (timeline.k() == -9223372036854775807L && period.A != -9223372036854775807L) {
                    period.z = H_2(period, period.z)
                }
                period.A = period.z.k()
                // B is true only while G is false and the incoming k() is that same value; C
                // becomes 7 when B is set, else 1.
                period.B = !period.G && timeline.k() == -9223372036854775807L
                period.C = if (period.B) 7 else 1
                period.g.t(period.A, timeline.e(), period.B)
                // x() runs only when w is false, after g.t has received the new values.
                if (!period.w) {
                    period.x()
                }
            }

            20->{
                val listener = target as w_2
                // Static read whose value is not used.
                z_2.a
                val player: y_2 = listener.c.a
                val mediaMetadata = payload as c0_2?
                player.e0 = mediaMetadata
                // Event 25 goes out through l.e only after e0 holds the new metadata.
                val event = Y0.f_2(mediaMetadata)
                player.l.e(25, event)
            }
            21->{
                val listener = target as w_2
                // Static read whose value is not used.
                z_2.a
                val collector: g_2 = listener.c.a.r
                val eventTime = collector.O()
                collector.P(eventTime, 1030, C1.d_2(eventTime, payload as Exception?, 11))
            }
            22->{
                val listener = target as w_2
                // Static read whose value is not used.
                z_2.a
                val collector: g_2 = listener.c.a.r
                val eventTime = collector.O()
                collector.P(eventTime, 1019, C1.d_2(eventTime, payload as String?, 19))
            }
            23->{
                val view = target as SphericalGLSurfaceView
                val oldSurfaceTexture: SurfaceTexture? = view.g
                val oldSurface: Surface? = view.h
                val surfaceTexture: SurfaceTexture = payload as SurfaceTexture

                // The new surface is stored and given to every listener before the old texture and
                // surface are released, so no listener is left on a released surface in between;
                // the CopyOnWriteArrayList loop walks a snapshot, so listeners added or removed
                // meanwhile do not disturb it.
                val surface = Surface(surfaceTexture)
                view.g = surfaceTexture
                view.h = surface

                for (listener in view.a as CopyOnWriteArrayList<androidx.media3.exoplayer.v_2>) {
                    listener.a.N(surface)
                }

                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            24->{
                val taskSource = payload as O3.k_2
                // Static read whose value is not used.
                FirebaseMessaging.k
                val messaging = target as FirebaseMessaging
                try {
                    // Kinds 24 and 25 share a shape: the call's result goes to b and any Exception
                    // to a.
                    val token = messaging.a()
                    taskSource.b(token)
                } catch (exception: Exception) {
                    taskSource.a(exception)
                }
            }
            25->{
                val taskSource = payload as O3.k_2
                val source = target as n_2
                try {
                    val id = source.a()
                    taskSource.b(id)
                } catch (exception: Exception) {
                    taskSource.a(exception)
                }
            }

            26->{
                val owner = target as com.google.android.gms.measurement.internal.V_2
                val token = payload as androidx.work.impl.m_2
                (owner.c as androidx.work.impl.model.e).r(token, 3)
            }
            27->{
                val listeners = target as List<androidx.work.impl.constraints.controllers.b_2>
                val tracker = payload as s2.g_2
                // Every listener receives the same tracker.e; an empty list does nothing.
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }
            else->{
                // Static read whose value is not used.
                AppStartTrace.w
                val trace = target as AppStartTrace
                // The payload's h() result is cast to z5.M_2 and passed through trace.b along with
                // FOREGROUND_BACKGROUND.
                val metric = (payload as z5.J_2).h() as z5.M_2
                val state = ApplicationProcessState.FOREGROUND_BACKGROUND
                trace.b.c(metric, state)
            }
        }
    }
}
