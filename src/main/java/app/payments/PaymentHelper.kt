/*
 * Routes work through one adaptable class: each instance holds an integer tag and an untyped
 * payload fixed by its constructor, and implements many unrelated callback and listener
 * interfaces. Most overridden methods cast payload to the one object they expect, such as a wallet
 * request, swipe behavior, ContentInfo, Parcel, coordinator layout, cursor source or HTTP parser,
 * and pass the work to it. So a method must only be called on an instance built with the matching
 * payload; any other payload makes the cast throw. The companion object builds client metadata for
 * the payment SDK and lazily creates one shared instance backed by shared preferences, and
 * toString picks its rendering from the tag.
 */
package app.payments

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.gestures.W_2
import androidx.compose.foundation.text.KeyCommand
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.I0_2
import androidx.core.view.ViewCompat
import com.braintreepayments.api.AuthenticationException
import com.braintreepayments.api.AuthorizationException
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.RateLimitException
import com.braintreepayments.api.ServerException
import com.braintreepayments.api.ServiceUnavailableException
import com.braintreepayments.api.UnexpectedException
import com.braintreepayments.api.UnprocessableEntityException
import com.braintreepayments.api.UpgradeRequiredException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.melnolor.expresscheckout.paypal.PayPalActivity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function1
import org.json.JSONException
import org.json.JSONObject
import app.accessibility.ViewCommand
import app.audio.AudioErrorTask
import app.audio.AudioRenderer
import app.binder.RemoteCallback
import app.binder.RemoteCallbackProxy
import app.callbacks.Callback
import app.checks.NullChecks
import app.codec.CodecAdapter
import app.codec.CodecAdapterFactory
import app.codec.CodecConfiguration
import app.codec.TrackThreadSupplier
import app.gmsapi.ApiListener
import app.gmsapi.RemoteCall
import app.input.KeyMatcher
import app.ipc.BaseProxy
import app.layout.CoordinatorParams
import app.lists.IndexedEntries
import app.location.LocationUpdate
import app.mediautil.MediaLog
import app.mediautil.PlatformUtil
import app.network.DeliveryCallback
import app.network.HandlerExecutor
import app.network.NetworkRequest
import app.network.NetworkResponse
import app.network.ResponseDeliveryTask
import app.tasks.TaskCompletion
import app.tasks.TaskListener
import app.units.PackedUnit
import app.units.UnitType
import app.values.IntegerHolder
import app.wallet.PaymentDataCallback
import app.wallet.WalletClient
import app.wallet.WalletService

class PaymentHelper : FlowMapper, TokenizationListener,
    RemoteCall, ViewCommand, Callback, androidx.compose.foundation.gestures.snapping.b_2,
    androidx.compose.foundation.text.r_2, androidx.core.view.f_2, androidx.core.view.x_2, CodecAdapterFactory,
    ApiListener, TaskListener, J1_2 {

    /**
     * Set by every constructor; toString gives special output only for 7 and 21, so other values
     * only record which constructor ran.
     */
    @JvmField
    val type: Int

    /**
     * Mutable, and setIntegerValue can replace it at any time, so later casts in other methods
     * depend on whatever was stored last.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Leaves payload null, so only methods that accept a null payload, such as wrapInteger, work
     * on this instance; the rest fail on their cast.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Takes any payload with an explicit tag, for payloads the other constructors don't build;
     * getInstance uses it with shared preferences and tag 0.
     */
    constructor(payload: Any?, type: Int) {
        this.type = type
        this.payload = payload
    }

    /**
     * Tag 7 gets a JSONObject seeded with a platform entry; tag 6 and every other value get a
     * fresh PayloadState, so those two branches behave alike.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> payload = PayloadState()
            7 -> {
                val json = JSONObject()
                payload = json
                try {
                    // org.json throws JSONException here only for a null key or a non-finite
                    // number, neither possible with these literals, so the catch stays empty.
                    json.put("platform", "android")
                } catch (ignored: JSONException) {
                }
            }
            else -> payload = PayloadState()
        }
    }

    /**
     * enqueueRequest relies on this executor payload to post response deliveries onto the
     * handler's thread.
     */
    constructor(handler: Handler) {
        type = 3
        payload = HandlerExecutor(handler, 0)
    }

    /**
     * Builds platform AudioAttributes with fixed content type, flags and usage; the two further
     * builder calls run only on API 29+ and API 32+ devices respectively.
     */
    constructor(attributes: androidx.media3.common.g_2) {
        type = 23
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = PlatformUtil.sdkInt
        if (sdkInt >= 29) {
            androidx.media3.common.d_2.a(builder, 1)
        }
        if (sdkInt >= 32) {
            androidx.media3.common.f_2.a(builder, 0)
        }
        payload = builder.build()
    }

    /**
     * A null EditText is rejected with the given message before anything is wrapped.
     */
    constructor(text: EditText) {
        type = 1
        NullChecks.checkNotNull(text, "editText cannot be null")
        payload = K1_2(text)
    }

    /**
     * f, g, getFlags and j read from this payload, and toString renders it for tag 21.
     */
    constructor(info: ContentInfo) {
        type = 21
        payload = info
    }

    companion object {
        /**
         * Volatile so a thread running the unsynchronized first check in getInstance sees a fully
         * built instance.
         */
        @Volatile
        @JvmField
        var instance: PaymentHelper? = null

        /**
         * Every argument may be null; an unknown package falls back to "ApplicationNameUnknown"
         * and a missing version to "VersionUnknown", so the metadata is always built.
         */
        @JvmStatic
        fun buildClientInfo(
            context: Context?,
            config: ClientConfiguration?,
            token: String?,
            sessionId: String?
        ): ClientMetadata {
            val packageName = context?.packageName
            val applicationInfo = try {
                context?.packageManager?.getApplicationInfo(context.packageName, 0)
            } catch (ignored: PackageManager.NameNotFoundException) {
                null
            }

            val applicationName = applicationInfo?.let {
                context?.packageManager?.getApplicationLabel(it).toString()
            } ?: "ApplicationNameUnknown"

            val os = "Android API ${Build.VERSION.SDK_INT}"
            val deviceManufacturer = Build.MANUFACTURER
            val deviceModel = Build.MODEL

            // Read the drop-in version reflectively when that module is present
            var dropInVersion: String? = null
            // Each reflective lookup failure is caught quietly and leaves dropInVersion null.
            try {
                val dropInBuildConfig = Class.forName("com.braintreepayments.api.dropin.BuildConfig")
                val field = dropInBuildConfig.getField("VERSION_NAME")
                field.isAccessible = true
                dropInVersion = field.get(String::class) as String?
            } catch (ignored: ClassNotFoundException) {
            } catch (ignored: NoSuchFieldException) {
            } catch (ignored: IllegalAccessException) {
            }

            val braintreeVersion = "4.48.0"

            // A null config yields a null version; a non-null value that is not a String makes the
            // cast throw.
            val configurationVersion = config?.configurationVersion as String?

            val isEmulator =
                (Build.PRODUCT.equals("google_sdk", ignoreCase = true) ||
                        Build.PRODUCT.equals("sdk", ignoreCase = true) ||
                        "Genymotion".equals(Build.MANUFACTURER, ignoreCase = true) ||
                        Build.FINGERPRINT.contains("generic"))

            val appVersion = context?.let {
                try {
                    val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                    packageInfo?.versionName
                } catch (ignored: PackageManager.NameNotFoundException) {
                    null
                }
            } ?: "VersionUnknown"

            val clientAuthorization = config?.clientAuthorization as String?

            return ClientMetadata().apply {
                this.packageName = (packageName)
                this.applicationName = (applicationName)
                this.sdkVersion = (braintreeVersion)
                this.os = (os)
                this.component = ("braintreeclientsdk")
                this.deviceManufacturer = (deviceManufacturer)
                this.deviceModel = (deviceModel)
                this.dropInVersion = (dropInVersion)
                this.configurationVersion = (configurationVersion)
                this.eventSource = ("mobile-native")
                this.sessionId = (sessionId)
                this.isEmulator = (isEmulator)
                this.appVersion = (appVersion)
                this.clientAuthorization = (clientAuthorization)
                this.platform = ("Android")
                this.token = (token)
            }
        }


        /**
         * Double-checked locking: the second null check inside the lock stops two threads that
         * both saw null from each creating an instance. Only the first caller's context is used;
         * later calls ignore theirs.
         */
        @JvmStatic
        fun getInstance(context: Context): PaymentHelper {
            if (instance == null) {
                synchronized(PaymentHelper::class.java) {
                    if (instance == null) {
                        val prefs = context.getSharedPreferences(
                            "com.braintreepayments.api.SHARED_PREFERENCES",
                            Context.MODE_PRIVATE)
                        instance = PaymentHelper(prefs, 0)
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * Sends the PaymentDataRequest payload to the wallet's remote service with the auto-resolvable
     * flag set in the extras. A RemoteException is logged and the callback still receives Status.g
     * with no data, so the completion is answered on both paths.
     */
    override fun accept(o: Any?, o1: Any?) {
        val client = o as WalletClient
        val completion = o1 as TaskCompletion
        val request = payload as PaymentDataRequest
        val extras = client.buildRequestExtras()
        extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = PaymentDataCallback(1, completion)
        try {
            val service = client.getRemoteService() as WalletService
            service.loadPaymentData(request, extras, callback)
        } catch (e: RemoteException) {
            LogInstrumentation.e("WalletClientImpl", "RemoteException getting payment data", e)
            callback.onResult(Status.g, null)
        }
    }

    /**
     * Needs a SwipeDismissBehavior payload; when the behavior's w check rejects the view, it
     * returns false and leaves the view untouched.
     */
    override fun dismissViewOnSwipe(view: View): Boolean {
        val swipeDismissBehavior = payload as SwipeDismissBehavior<*>

        if (swipeDismissBehavior.w(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val dir = swipeDismissBehavior.d
            // Slide the view out towards the side the behavior swipes to
            ViewCompat.k(
                view,
                if ((dir == 0 && isRtl) || (dir == 1 && !isRtl)) -view.width else view.width
            )
            // Hiding the view together with the offset finishes the dismissal with no animation.
            view.alpha = 0f
            return true
        }
        return false
    }

    /**
     * Modifier order decides the command: Shift+Ctrl is checked first, then Ctrl, then Shift, then
     * Alt. For example, Alt+Ctrl with the key matching z_2.i yields LEFT_WORD, since Alt is only
     * looked at when neither Ctrl nor Shift is held.
     */
    override fun c(event: KeyEvent): KeyCommand? {
        val command = if (event.isShiftPressed && event.isCtrlPressed) {
            val key = M_2.e(event.keyCode)
            when {
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.i) -> KeyCommand.SELECT_LEFT_WORD
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.j) -> KeyCommand.SELECT_RIGHT_WORD
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.k) -> KeyCommand.SELECT_PREV_PARAGRAPH
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.l) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                else -> null
            }
        } else if (event.isCtrlPressed) {
            val key = M_2.e(event.keyCode)
            when {
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.i) -> KeyCommand.LEFT_WORD
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.j) -> KeyCommand.RIGHT_WORD
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.k) -> KeyCommand.PREV_PARAGRAPH
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.l) -> KeyCommand.NEXT_PARAGRAPH
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.c) -> KeyCommand.DELETE_PREV_CHAR
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.t) -> KeyCommand.DELETE_NEXT_WORD
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.s) -> KeyCommand.DELETE_PREV_WORD
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.h) -> KeyCommand.DESELECT
                else -> null
            }
        } else if (event.isShiftPressed) {
            val key = M_2.e(event.keyCode)
            when {
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.o) -> KeyCommand.SELECT_LINE_LEFT
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.p) -> KeyCommand.SELECT_LINE_RIGHT
                else -> null
            }
        } else if (event.isAltPressed) {
            val key = M_2.e(event.keyCode)
            when {
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.s) -> KeyCommand.DELETE_FROM_LINE_START
                KeyMatcher.isSameKey(key, androidx.compose.foundation.text.z_2.t) -> KeyCommand.DELETE_TO_LINE_END
                else -> null
            }
        } else null

        // Any unmatched key or modifier combination falls back to the payload, which must be
        // another mapping of the same interface.
        return command ?: (payload as androidx.compose.foundation.text.r_2).c(event)
    }

    /**
     * A null payload gives a holder of null; a payload that is not an Int makes the cast throw.
     */
    fun wrapInteger(): IntegerHolder {
        return IntegerHolder(payload as Int?)
    }

    /**
     * A nonce takes precedence: with a listener present, the activity gets RESULT_OK with the
     * nonce under "account_nonce", finishes, and any error is ignored. With a nonce but no
     * listener, control falls through to error handling; an error with no listener is dropped. The
     * listener must be a PayPalActivity or the cast throws.
     */
    override fun onAuthorizationResult(nonce: PayPalAccountNonce?, error: Exception?) {
        val launcher = payload as PayPalFlowHandler

        if (nonce != null) {
            val paypalCallback = launcher.listener as PayPalResultListener?
            if (paypalCallback != null) {
                val activity = paypalCallback as PayPalActivity
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "account_nonce",
                        nonce
                    )
                )
                activity.finish()
                return
            }
        }

        if (error != null) {
            val cb = launcher.listener as PayPalResultListener?
            if (cb != null) {
                (cb as PayPalActivity).handlePayPalError(error)
            }
        }
    }

    /**
     * This accessor and the next two need a ContentInfo payload and read it directly.
     */
    override fun f(): Int {
        return (payload as ContentInfo).source
    }

    override fun g(): ClipData {
        return (payload as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    /**
     * The argument is cast first, so an object that is not a LocationUpdate throws before the
     * payload is used.
     */
    override fun flushLocations(o: Any?) {
        val update = o as LocationUpdate
        (payload as com.google.android.gms.internal.location.l_2).b.zzc()
    }

    /**
     * Builds the initial state from f1 and runs the snapping call with the payload as its
     * animation spec. COROUTINE_SUSPENDED is returned unchanged so the caller's continuation
     * resumes later; an immediate result is cast before it is returned.
     */
    override fun i(
        w: W_2,
        f: Float,
        f1: Float,
        function: Function1<*, *>,
        continuation: Continuation<*>
    ): Any? {
        val initialState = androidx.compose.animation.core.b_2.b(28, 0.0f, f1)

        val result = androidx.compose.foundation.gestures.snapping.d_2.a(
            w,
            f,
            initialState,
            payload as androidx.compose.animation.core.r_2,
            function,
            continuation
        )

        return if (result === COROUTINE_SUSPENDED) {
            result
        } else {
            result as androidx.compose.foundation.gestures.snapping.a_2
        }
    }


    override fun j(): ContentInfo {
        return payload as ContentInfo
    }

    /**
     * Needs a Uri payload; the other constructor arguments are passed as fixed values.
     */
    fun createWorkRequest(): androidx.work.impl.model.x_2 {
        return androidx.work.impl.model.x_2(payload as Uri, 10, null, null)
    }

    /**
     * Needs a Parcel payload; writeLongAsBytes writes through this and writeFloat2 into the same
     * parcel, so the reader must read in the order they were written.
     */
    fun writeByte2(b1: Byte) {
        (payload as Parcel).writeByte(b1)
    }

    /**
     * Below API 23 the synchronous path is always taken and from API 31 the asynchronous one is
     * always taken. On API 28 to 30 the choice depends on a non-null Context payload reporting the
     * system feature. For example, an API 29 device without the feature, or a null payload, goes
     * to the final return.
     */
    @Throws(java.io.IOException::class)
    override fun createCodecAdapter(h: CodecConfiguration): CodecAdapter {
        val sdkInt = PlatformUtil.sdkInt
        // Below API 31 the asynchronous adapter is only used on API 28+ devices reporting the TV feature
        if (sdkInt >= 23 && (sdkInt >= 31 || (payload as Context?).let {
                it != null && sdkInt >= 28 &&
                        it.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            })) {
            val trackType = androidx.media3.common.I_2.f(h.format.m)
            MediaLog.log(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type ${PlatformUtil.trackTypeName(trackType)}"
            )
            // The two suppliers differ only in their second argument, giving separate callback and
            // queueing threads for the same track type.
            val callbackThread = TrackThreadSupplier(trackType, 0)
            val queueingThread = TrackThreadSupplier(trackType, 1)
            return AsyncCodecAdapterFactory().apply {
                this.callbackThreadSupplier = (callbackThread)
                this.queueingThreadSupplier = (queueingThread)
                this.enabled = (true)
                this.enabled = (true)
            }.createAdapter(h)
        }
        return androidx.media3.common.a_2(7).m(h)
    }

    fun writeFloat2(f: Float) {
        (payload as Parcel).writeFloat(f)
    }

    /**
     * Writes a header byte of 0, 1 or 2 from the packed unit type, where an unmatched type also
     * gives 0. A float value follows whenever the type is not the first constant; for example, a
     * value typed with the second constant writes byte 1 and then its float.
     */
    fun writeLongAsBytes(l: Long) {
        val selectableId = l
        
        val type = when {
            UnitType.isSameType(PackedUnit.unitType(selectableId), 0L) -> 0
            UnitType.isSameType(PackedUnit.unitType(selectableId), 4294967296L) -> 1
            UnitType.isSameType(PackedUnit.unitType(selectableId), 8589934592L) -> 2
            else -> 0
        }
        writeByte2(type.toByte())

        if (!UnitType.isSameType(PackedUnit.unitType(selectableId), 0L)) {
            val index = PackedUnit.unitValue(selectableId)
            writeFloat2(index)
        }
    }

    /**
     * Needs a RemoteCallback payload that is a RemoteCallbackProxy, because that cast happens
     * outside the RemoteException catch and is not handled.
     */
    override fun onCanceled() {
        val callback = payload as RemoteCallback

        try {
            val proxy: BaseProxy = callback as RemoteCallbackProxy
            val parcel = proxy.obtainData()
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply and a null
                // reply parcel is acceptable; the finally recycles the request parcel even when
                // transact throws.
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // A failed one-way notification is ignored
        }
    }

    /**
     * Needs an Exception payload; any other payload makes the cast throw.
     */
    fun getException(): Exception {
        return payload as Exception
    }

    /**
     * Works only when the insets differ from those stored on the coordinator, so repeated
     * identical insets cause no relayout. It always returns the original insets, not the ones the
     * behaviors return.
     */
    override fun s(view: View, insets: I0_2): I0_2 {
        val coordinator = payload as CoordinatorLayout

        if (!Objects.equals(coordinator.n, insets)) {
            coordinator.n = insets
            coordinator.o = insets.d() > 0
            // The layout draws when o is set or it has a background; with neither, setWillNotDraw
            // lets the framework skip drawing it.
            coordinator.setWillNotDraw(!coordinator.o && coordinator.background == null)

            if (!insets.a.n()) {
                var applied = insets
                for (i in 0 until coordinator.childCount) {
                    val child = coordinator.getChildAt(i)
                    if (!child.fitsSystemWindows) continue
                    val layoutParams = child.layoutParams as CoordinatorParams
                    val behavior = layoutParams.behavior
                    if (behavior != null) {
                        // Each fitting child with a behavior receives the insets returned by the
                        // previous behavior, so the order of children decides which behavior sees
                        // them first.
                        applied = behavior.onApplyWindowInsets(coordinator, child, applied)
                        // Stop once the insets have been consumed.
                        if (applied.a.n()) break
                    }
                }
            }
            coordinator.requestLayout()
        }
        return insets
    }


    /**
     * Negative or out-of-range indices return without touching the entries.
     */
    fun checkIndex(i: Int) {
        if (i >= 0) {
            val entries = payload as IndexedEntries
            if (i < entries.size) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.C(
                    entries.entryAt(i).value as androidx.compose.foundation.lazy.layout.s
                )
                throw NullPointerException()
            }
        }
    }

    /**
     * Tag 7 gives the JSON text, tag 21 wraps the ContentInfo in a ContentInfoCompat label, and
     * any other tag uses the default identity string.
     */
    override fun toString(): String {
        return when (type) {
            7 -> (payload as JSONObject).toString()
            21 -> "ContentInfoCompat{${payload as ContentInfo}}"
            else -> super.toString()
        }
    }

    /**
     * Needs an AudioRenderer payload. The error is always logged, but it reaches listeners only
     * when the dispatcher has a handler, and then it arrives later on that handler's thread.
     */
    fun onAudioSinkError(error: Exception) {
        MediaLog.logError("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (payload as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler

        if (handler != null) {
            handler.post(AudioErrorTask(dispatcher, error, 1))
        }
    }

    /**
     * Needs a MaterialButtonToggleGroup payload; it only schedules a redraw.
     */
    fun invalidateView() {
        val toggleGroup = payload as MaterialButtonToggleGroup
        toggleGroup.invalidate()
    }

    /**
     * The request is marked delivered and tagged before the task is posted, so that state is
     * already set when the delivery runs on the handler's thread.
     */
    fun enqueueRequest(l: NetworkRequest, response: NetworkResponse, callback: DeliveryCallback) {
        l.markDelivered()
        l.addMarker("post-response")
        val executor = payload as HandlerExecutor
        executor.execute(ResponseDeliveryTask(l, 0, response, callback))
    }

    /**
     * Replaces whatever payload was held, so methods that cast to another type fail afterwards;
     * wrapInteger reads this value back.
     */
    fun setIntegerValue(value: Int?) {
        payload = value
    }


    /**
     * Reads column 0 as the key and column 1 as the value, and a later row overwrites an earlier
     * row with the same key. A null cursor or zero rows return an empty immutable map, and the
     * finally closes the cursor on every path once it exists.
     */
    override fun zza(): Any {
        val projection = F1_2.i
        val source = payload as F1_2
        val cursor: Cursor? = source.a.query(source.b, projection, null, null, null)
        if (cursor == null) {
            return Collections.emptyMap<Any, Any>()
        }
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<Any, Any>()
            }
            // Small results go into the compact map, larger ones into a HashMap
            val map: MutableMap<String?, String?> = if (count <= 256) {
                androidx.collection.f_2(count)
            } else {
                HashMap(count, 1.0f)
            }
            while (cursor.moveToNext()) {
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            cursor.close()
        }
    }

    /**
     * Passes parsing to the FlowMapper payload. An AuthorizationException is rethrown as a new
     * AuthorizationException whose message comes from an ErrorWithResponse built with 403 and the
     * original message; an UnprocessableEntityException becomes an ErrorWithResponse with status
     * 422. All other exceptions propagate unchanged.
     */
    @Throws(
        AuthenticationException::class, AuthorizationException::class,
        ErrorWithResponse::class, RateLimitException::class, ServerException::class,
        ServiceUnavailableException::class, UnexpectedException::class,
        UpgradeRequiredException::class, IOException::class
    )

    override fun parseResponse(i: Int, connection: HttpURLConnection): String {
        return try {
            (payload as FlowMapper).parseResponse(i, connection)
        } catch (e: AuthorizationException) {
            throw AuthorizationException(
                ErrorWithResponse(
                    HttpURLConnection.HTTP_FORBIDDEN,
                    e.message
                ).message
            )
        } catch (e: UnprocessableEntityException) {
            throw ErrorWithResponse(
                422,
                e.message
            )
        }
    }

}
