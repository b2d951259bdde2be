/*
 * Bundles several unrelated callbacks into one class. Each interface method casts the three
 * untyped constructor fields to different types, so callers must supply objects that match the
 * method that will run. apply turns a cursor of dropped-event counts into a storage snapshot, and
 * onAction moves product video into a full-screen fragment. execute stores an event and schedules
 * delivery. onTokenizationResult reports a parsed response or an error to a listener, and onError
 * enqueues a failure task on the client.
 */
package app.payments

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.BasePlayer
import androidx.media3.exoplayer.y_2
import androidx.work.impl.model.n_2
import app.eventstore.ContinuationCallback
import app.eventstore.EventHandler
import app.eventstore.EventStoreHelper
import app.eventstore.GlobalStateMapper
import app.metrics.DatabaseSize
import app.metrics.GlobalState
import app.metrics.LogEvent
import app.metrics.LogEventGroup
import app.metrics.StorageMetrics
import app.metrics.StorageSnapshot
import app.productdetail.actions.Predicate2
import app.scheduling.EventScheduler
import app.synchronization.CallbackAdapter
import app.parcelable.ApiRequestFactory
import app.transport.EventRecord
import app.transport.TransportContext
import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.PayPalAccountNonce
import com.fullstory.FS
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.melnolor.products.productdetail.FullScreenFragmentLifecycleCallbacks
import com.melnolor.products.productdetail.ProductMediaAdapter
import com.melnolor.video.FullScreenPlayerFragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections

internal class CallbackHandler(val input:Any , val owner:Any , val callback: Any) : ApiResponseHandler, ErrorListener,
    CallbackAdapter, EventHandler, Predicate2 {

    /**
     * Reorders the arguments so that input holds the event name, owner holds the client and
     * callback holds the params, which is the layout onError casts back.
     */
    constructor(client: BraintreeClient, eventName: String, params: AnalyticsParams) : this(eventName, client, params)

    /**
     * Expects input to be an EventStoreHelper and owner a mutable map that is filled in place.
     * callback must be the n_2 object whose fields a through d are set here and then read back
     * into the result.
     */
    override fun apply(t: Any?): Any? {
        val cursor: Cursor = t as Cursor
        val eventStore: EventStoreHelper = input as EventStoreHelper
        @Suppress("UNCHECKED_CAST")
        val eventsBySource: MutableMap<String?, MutableList<LogEvent>> = owner as MutableMap<String?, MutableList<LogEvent>>
        // Reading starts from the cursor's current position, so the cursor must sit before the
        // first row for every row to be read. Columns are the source key, the reason code and the
        // count.
        while (cursor.moveToNext()) {
            val key: String? = cursor.getString(0)
            val reasonCode: Int = cursor.getInt(1)
            var reason: LogEventDropped.Reason =
                LogEventDropped.Reason.REASON_UNKNOWN
            if (reasonCode == LogEventDropped.Reason.REASON_UNKNOWN.number) {
                reason = LogEventDropped.Reason.REASON_UNKNOWN
            } else if (reasonCode == LogEventDropped.Reason.MESSAGE_TOO_OLD.getNumber()) {
                reason = LogEventDropped.Reason.MESSAGE_TOO_OLD
            } else if (reasonCode == LogEventDropped.Reason.CACHE_FULL.getNumber()) {
                reason = LogEventDropped.Reason.CACHE_FULL
            } else if (reasonCode == LogEventDropped.Reason.PAYLOAD_TOO_BIG.getNumber()) {
                reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
            } else if (reasonCode == LogEventDropped.Reason.MAX_RETRIES_REACHED.getNumber()) {
                reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
            } else if (reasonCode == LogEventDropped.Reason.INVALID_PAYLOD.getNumber()) {
                reason = LogEventDropped.Reason.INVALID_PAYLOD
            } else if (reasonCode == LogEventDropped.Reason.SERVER_ERROR.getNumber()) {
                reason = LogEventDropped.Reason.SERVER_ERROR
            } else {
                // A code that matches none of the listed reasons is logged and kept as
                // REASON_UNKNOWN, so the read does not fail.
                com.google.firebase.b_2.v(
                    "SQLiteEventStore",
                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                    reasonCode
                )
            }
            val count = cursor.getLong(2)
            // The list is created on a key's first row. Later rows with the same key, including a
            // null key, append to it in cursor order.
            if (!eventsBySource.containsKey(key)) {
                eventsBySource.set(key, ArrayList())
            }
            val list: MutableList<LogEvent> = eventsBySource.get(key)!!
            list.add( LogEvent(count, reason) )
        }
        // One group is added per map key, so entries that were already in the map before this call
        // are added to b as well.
        val metricsBuilder: n_2 = callback as n_2
        for (
        entry in eventsBySource.entries) {
            val group = LogEventGroup(
                entry.key,
                Collections.unmodifiableList(entry.value)
            );
            @Suppress("UNCHECKED_CAST")
            (metricsBuilder.b as ArrayList<Any>).add(group)
        }
        val currentTime: Long = eventStore.clock.getTime()
        val database: SQLiteDatabase = eventStore.getDatabase()
        // The global state query runs in its own transaction. endTransaction in the finally block
        // closes it even when the query or the mapping throws, and that exception then propagates
        // out of apply.
        database.beginTransaction()
        var globalState: GlobalState

                try {
                    globalState = EventStoreHelper.withCursor(
                        SQLiteInstrumentation.rawQuery(
                            database,
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ),
                        GlobalStateMapper(currentTime)
                    ) as GlobalState
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }


        metricsBuilder.a = globalState
        val simpleQueryForLong = eventStore.getDatabase().compileStatement("PRAGMA page_count").use { it.simpleQueryForLong() }
        // The size in bytes is page_size times page_count. For example, 4096-byte pages times 250
        // pages gives 1,024,000 bytes, which is paired with the default maximum storage size.
        val databaseSizeBytes =
            eventStore.getDatabase().compileStatement("PRAGMA page_size").use { it.simpleQueryForLong() } * simpleQueryForLong
        val storeConfig: ContinuationCallback  = ContinuationCallback.DEFAULT
        val databaseSize = DatabaseSize(
            databaseSizeBytes,
            storeConfig.maxStorageSizeInBytes
        )
        metricsBuilder.c = StorageMetrics(databaseSize)
        metricsBuilder.d = (eventStore.packageNameProvider.get() as String)
        // The group list is wrapped read-only, so the snapshot cannot change b's contents through
        // it.
        return StorageSnapshot(
            metricsBuilder.a as GlobalState,
            Collections.unmodifiableList(metricsBuilder.b as ArrayList<*>),
            metricsBuilder.c as StorageMetrics,
            metricsBuilder.d as String
        )
    }


    /**
     * Expects input to be a ProductMediaAdapter, owner the video URL string, and callback the
     * ImageButton whose icon is replaced at the end.
     */
    override fun onAction() {
        val playerAdapter: ProductMediaAdapter = this.input as ProductMediaAdapter
        for (player in playerAdapter.players.values) {

            val exoPlayer = (player as BasePlayer) as y_2
            exoPlayer.T()
            exoPlayer.P(exoPlayer.A.c(exoPlayer.y(), false), 1, false)
        }
        playerAdapter.savePlaybackPositions()
        val videoURL = owner as String
        val fullScreenPlayerFragment = FullScreenPlayerFragment()
        val bundle = Bundle()
        bundle.putString("videoURL", videoURL)
        bundle.putString("productSku", playerAdapter.title)
        fullScreenPlayerFragment.arguments = bundle
        val activity: FragmentActivity = playerAdapter.activity
        // showNow commits the fragment transaction immediately, so the fragment is already added
        // when the lifecycle callbacks are registered below.
        fullScreenPlayerFragment.showNow(
            activity.supportFragmentManager,
            "FullScreenPlayerFragment"
        )
        // false limits these callbacks to fragments of this manager and excludes their nested
        // child fragments.
        activity.supportFragmentManager
            .registerFragmentLifecycleCallbacks(
                FullScreenFragmentLifecycleCallbacks(
                    fullScreenPlayerFragment,
                    playerAdapter
                ), false
            )
       val v = callback as ImageButton?;
        FS.Resources_setImageResource(
            v,
            R.drawable.ic_fullscreen_18dp
        )
    }

    /**
     * Expects input to be an EventScheduler whose eventStore is an EventStoreHelper, owner the
     * TransportContext, and callback the EventRecord to store. It always returns null.
     */
    override fun execute(): Any? {
        val scheduler: EventScheduler = input as EventScheduler
        val eventStoreHelper: EventStoreHelper = scheduler.eventStore as EventStoreHelper
        val transportContext: TransportContext = owner as TransportContext
        val priority: Priority = transportContext.priority
       val logEvent: EventRecord = callback as EventRecord
        val transportName: String = logEvent.transportName
        val tag = com.google.firebase.b_2.N("SQLiteEventStore")
        if (Log.isLoggable(tag, Log.DEBUG)) {
            LogInstrumentation.d(
                tag,
                "Storing event with priority=" + priority + ", name=" + transportName +
                    " for destination " + transportContext.backendName
            )
        }

        if (((eventStoreHelper.inTransaction(
                B5.t(
                    eventStoreHelper,
                    2,
                    logEvent,
                    transportContext
                )
            ) ) as Long)
            >= 1L
        ) {
            if (transportContext == null) {
                throw NullPointerException("Null transportContext")
            }
            if (logEvent == null) {
                throw NullPointerException("Null event")
            }
        }
        // Scheduling happens after the store attempt whatever its result, passing the transport
        // context along with 1 and false.
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    /**
     * Expects callback to be an ApiRequestFactory whose listener is a TokenizationListener, and
     * owner the BraintreeClient used for analytics.
     */
    override fun onTokenizationResult(e: java.lang.Exception?, json: String?) {
        val callback: ApiRequestFactory = callback as ApiRequestFactory
        val client: BraintreeClient  = owner as BraintreeClient
        val listener: TokenizationListener = callback.listener as TokenizationListener
        var responseBody: JSONObject? = null
        var parseError: JSONException? = null
        // A body that is not valid JSON is kept as parseError instead of being thrown. For
        // example, json "abc" with e null ends in the failure branch with that JSONException.
        if (json != null) {
            try {
                responseBody = JSONObject(json)
            } catch (parseException: JSONException) {
                parseError = parseException
            }
        }

        // A parsed body takes the success branch even when e is also set, so e is then ignored.
        if (responseBody != null) {
            BraintreeClient.sendAnalytics(
                client,
                "card.rest.tokenization.success"
            )
            // A JSONException thrown while building the result from the body still reaches the
            // listener, as the error alongside a null value.
            try {
                listener.onResult(
                    PayPalAccountNonce.a(
                        responseBody
                    ), null
                )
            } catch (errorException: JSONException) {
                listener.onResult(null, errorException)
            }
        } else if (e != null || parseError != null) {
            BraintreeClient.sendAnalytics(
                client,
                "card.rest.tokenization.failure"
            )
            listener.onResult(null, e ?: parseError)
        }
    }

    /**
     * Expects owner to be the client, input the event name and callback the AnalyticsParams, as
     * arranged by the secondary constructor.
     */
    override fun onError(error: TypeVisitor?, exception: BraintreeException?) {
        val client: BraintreeClient = owner as BraintreeClient
        val str: String = input as String
        val params: AnalyticsParams = callback as AnalyticsParams
        // A null error does nothing, and exception is never used. Otherwise a FailureEvent is
        // wrapped, together with 1, in a BraintreeCallbackTask and enqueued on the client.
        if (error != null) {
            val failureEvent: FailureEvent = FailureEvent(client, str, params, error)
            client.enqueue(BraintreeCallbackTask(1,client,failureEvent))
        }

    }
}
