/*
 * A single class stands in for many callback interfaces, including cue consumers, task
 * continuations, activity-result callbacks, player listener events, transactions and codec
 * scoring. Each instance holds a target and an integer kind. The callbacks cast the target, and
 * usually their argument, to the types they expect and act on the target. Methods with more than
 * one behaviour switch on kind, and any kind they don't list falls through to their else branch.
 * Other methods ignore kind. A target or argument of the wrong type for the chosen kind fails with
 * ClassCastException at the cast.
 */
package app.media.playback

import action.PlayerAction
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.text2.g_2
import androidx.compose.foundation.text2.input.a_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.common.H_2
import androidx.media3.common.M_2
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.U_2
import androidx.media3.common.Y_2
import androidx.media3.common.t
import androidx.media3.exoplayer.f_2
import androidx.media3.exoplayer.v_2
import app.crashlytics.CrashlyticsLogger
import callback.Response
import callback.ResponseCallback
import codec.CodecInfo
import codec.CodecUtil
import codec.HttpResponse
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.b_2
import com.google.firebase.messaging.FirebaseMessaging
import com.melnolor.WebViewFragment
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.LoginEvent
import com.melnolor.auth.AuthBaseFragment
import com.melnolor.list.product.logMessageDeliveryMetrics
import com.melnolor.video.FullScreenPlayerFragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import cues.CueEncoder
import eventstore.EventHandler
import eventstore.EventQuery
import eventstore.EventStoreHelper
import java.io.IOException
import player.PlayerContext
import player.PlayerEventListener
import player.PlayerState
import query.QueryBuilder
import scheduling.EventDispatcher
import source.DataSpec
import source.MediaLoad
import synchronization.CallbackAdapter
import tasks.Continuation
import tasks.SuccessListener
import tasks.Task
import tasks.TaskCompletionSource
import text.CueGroup
import trackselection.SelectionParameters
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import transport.TransportContext
import util.Consumer
import util.ListenerEvent
import util.Logger
import video.FrameReleaseHelper

/**
 * Shared implementation of several callback interfaces; [kind] selects the action that is
 * performed on [target].
 */
@Suppress("UNCHECKED_CAST")
class DelegatingListener(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerEvent<Any?>,
    CallbackAdapter<Any?>,
    Consumer<Any?>,
    EventHandler<Any?, Any?>,
    a_2,
    HttpResponse<Any?>,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    PlayerAction,
    TrackInfoFactory,
    SuccessListener<Any?> {

    /**
     * Keeps only the MediaLoad and fixes kind to 8, so invoke later copies that load's data type
     * into the player state. The other parameters are discarded.
     */
    constructor(
        context: PlayerContext,
        dataSpec: DataSpec,
        mediaLoad: MediaLoad,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(mediaLoad, 8)

    /**
     * The context is ignored, so this builds the same object as the primary constructor.
     */
    constructor(context: PlayerContext, target: Any?, kind: Int) : this(target, kind)

    /**
     * The context and value are discarded and kind is fixed to 9.
     */
    constructor(context: PlayerContext, target: Any?, value: Long) : this(target, 9)

    /**
     * Kind 22 delivers a picked file to a WebViewFragment. Any other kind treats the result as an
     * ActivityResult for an AuthBaseFragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            22 -> {
                val uri = result as Uri?
                val fragment = target as WebViewFragment
                // A missing Uri is delivered as null rather than as an empty array.
                val uris = if (uri != null) arrayOf(uri) else null
                fragment.filePathCallback?.onReceiveValue(uris)
                // Clearing the stored callback after one delivery means a later result has nowhere
                // to be sent until a new callback is stored.
                fragment.filePathCallback = null
            }
            else -> {
                val activityResult = result as ActivityResult
                val fragment = target as AuthBaseFragment
                // -1 is Activity.RESULT_OK. Only OK and code 100 give visible feedback, and every
                // other code is ignored silently.
                val resultCode = activityResult.a
                if (resultCode != -1) {
                    if (resultCode == 100) {
                        val message = fragment.getString(2132017456)
                        fragment.showError(message, "Failed to login.")
                    }
                } else {
                    (fragment.authViewModel().analyticsRepository.value as AnalyticEventRepository)
                        .track(LoginEvent("paypal"))
                    val message = fragment.getString(2132017985)
                    fragment.authViewModel().showMessage(message)
                }
            }
        }
    }

    /**
     * Kind 0 encodes cues into samples for a CueSampleWriter. Any other kind collects the raw
     * CuesWithTiming into an ImmutableList.Builder.
     */
    override fun accept(value: Any?) {
        val cuesWithTiming = value as CuesWithTiming
        when (kind) {
            0 -> {
                val writer = target as CueSampleWriter
                val startTimeUs = cuesWithTiming.startTimeUs
                val cues = cuesWithTiming.cues
                // Encodes the cues together with their duration into bytes, and the sample is
                // keyed by its start time.
                val data = CueEncoder.encode(cuesWithTiming.durationUs, cues)
                val sample = CueSample(startTimeUs, data)
                // Every sample is stored, even one that is not written right away.
                writer.samples.add(sample)
                val seekTimeUs = writer.seekTimeUs
                // -9223372036854775807L marks an unset time
                if (seekTimeUs == -9223372036854775807L || cuesWithTiming.startTimeUs >= seekTimeUs) {
                    writer.writeSample(sample)
                }
            }
            else -> (target as ImmutableList.Builder<Any?>).add(cuesWithTiming)
        }
    }

    /**
     * Each cursor row gives a count in column 0 and a log source in column 1. Each row is recorded
     * as dropped events with reason MESSAGE_TOO_OLD. The result is always null.
     */
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as EventStoreHelper
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    /**
     * Builds one TrackInfo for each index below group.a, pairing index i with support[i]. A
     * support array shorter than that count throws.
     */
    override fun createTrackInfos(groupIndex: Int, group: U_2, support: IntArray): ImmutableList<TrackInfo> {
        val builder = ImmutableList.builder<TrackInfo>()
        for (trackIndex in 0 until group.a) {
            val trackSupport = support[trackIndex]
            val parameters = target as SelectionParameters
            builder.add(TrackInfo(groupIndex, group, trackIndex, parameters, trackSupport))
        }
        return builder.build()
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's m or the alternative MIME type
     * from CodecUtil, and the codec also supports the format. Otherwise it returns 0. A
     * SelectorComparator with a non-zero kind uses this score to sort items with score 1 ahead of
     * items with score 0.
     */
    override fun score(item: Any?): Int {
        val codecInfo = item as CodecInfo
        val format = target as t
        val sampleMimeType = format.m
        val mimeType = codecInfo.mimeType
        val mimeTypeMatches = mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)
        return if (mimeTypeMatches && codecInfo.supportsFormat(format, false)) 1 else 0
    }

    override fun perform() {
        (target as FullScreenPlayerFragment).l(false, false, false)
    }

    // Shows a bullet (U+2022) for every character except the one at the index held in the state.
    override fun e(index: Int, codePoint: Int): Int =
        if (index != ((target as g_2).a.c as ParcelableSnapshotMutableIntState).g()) 8226 else codePoint

    /**
     * Kind 4 deletes by age through the store. Any other kind reschedules work for the stored
     * transport contexts.
     */
    override fun execute(): Any? {
        when (kind) {
            4 -> {
                val store = target as EventStoreHelper
                // With a clock time of 1_000_000 ms and cleanUpAgeMs of 600_000, the cutoff passed
                // to EventQuery is 400_000.
                val cutoff = store.clock.getTime() - store.config.cleanUpAgeMs
                return store.inTransaction(EventQuery(store, cutoff)) as Int
            }
            else -> {
                val dispatcher = target as EventDispatcher
                val contexts = (dispatcher.store as EventStoreHelper)
                    .inTransaction(QueryBuilder(8)) as Iterable<TransportContext>
                for (context in contexts) {
                    // Schedules every returned context.
                    dispatcher.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Derives vsync timing from the display refresh rate, or marks both values as unset when there
     * is no display.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // At 60 Hz, 1E9 / 60 is truncated to 16_666_666 ns.
            helper.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // Takes 80% of the duration using integer arithmetic, so 16_666_666 * 80 / 100 gives
            // 13_333_332 ns.
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Forwards exactly one of the two values. A non-null response wins even when an error is also
     * present, and when both are null the callback receives two nulls.
     */
    fun onResponse(response: Response?, error: Exception?) {
        val callback = target as ResponseCallback
        if (response != null) {
            callback.onComplete(response, null)
        } else {
            callback.onComplete(null, error)
        }
    }

    /**
     * Each kind casts the listener and target to the types that kind expects. Any kind not listed,
     * including 17, calls w with the target as Metadata.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            6 -> (listener as PlayerState).playerError = target as PlaybackException
            7 -> {
                val state = listener as PlayerState
                val droppedFrames = state.droppedFrames
                val counters = target as f_2
                // Adds this event's counts to the totals in the state rather than replacing them.
                state.droppedFrames = droppedFrames + counters.g
                state.playedFrames += counters.e
            }
            8 -> {
                val state = listener as PlayerState
                state.loadDataType = (target as MediaLoad).dataType
            }
            // This kind changes nothing in the listener. Only the cast runs.
            9 -> listener as PlayerEventListener
            13 -> (listener as M_2).u(target as H_2)
            14 -> (listener as M_2).v(target as Y_2)
            15 -> (listener as M_2).E(target as CueGroup)
            // Calls the same method as kind 13, but with a value read through the target instead
            // of the target itself.
            16 -> (listener as M_2).u((target as v_2).a.N)
            else -> (listener as M_2).w(target as Metadata)
        }
    }

    /**
     * A null message is ignored. Otherwise delivery metrics are logged first and e is then called
     * on the messaging instance.
     */
    override fun onSuccess(result: Any?) {
        val message = result as CloudMessage?
        val messaging = target as FirebaseMessaging
        if (message != null) {
            logMessageDeliveryMetrics(message.a)
            messaging.e()
        }
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            20 -> {
                val sent: Boolean
                if (task.isSuccessful()) {
                    val report = task.getResult() as b_2
                    val logger = CrashlyticsLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.b)
                    val reportFile = report.c
                    // Failing to delete the file only logs a warning, and the method still returns
                    // true.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn(null, "Crashlytics could not delete report file: " + reportFile.path)
                    }
                    sent = true
                } else {
                    // An enqueue failure is logged and returned as false rather than thrown.
                    LogInstrumentation.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    sent = false
                }
                return sent
            }
            21 -> {
                val successful = task.isSuccessful()
                val source = target as TaskCompletionSource<Any?>
                if (successful) {
                    source.setResult(task.getResult())
                } else if (task.getException() != null) {
                    source.setException(task.getException())
                }
                return null
            }
            else -> {
                // getResult rethrows a task IOException directly, and a null Bundle is reported as
                // SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // The lookup order is registration_id first, then unregistered. Either value is
                // returned as the result.
                var value = bundle.getString("registration_id")
                if (value == null) {
                    value = bundle.getString("unregistered")
                    if (value == null) {
                        val error = bundle.getString("error")
                        // A Bundle holding only error "RST" throws INSTANCE_ID_RESET. Any other
                        // error text becomes the IOException message.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // Reached only when the Bundle has none of the three keys.
                        LogInstrumentation.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return value
            }
        }
    }
}
