/*
 * Gathers unrelated helpers around one abstract base: subclasses receive typeface results through
 * the onTypeface callbacks, and the instance methods pick the closest font by weight and italics
 * or build a typeface through a temporary cache file that is deleted on every path once obtained.
 * The companion holds static helpers: readers for size-prefixed Parcel fields, RxJava error
 * routing through the shared volatile errorHandler, user-agent and environment URL building,
 * motion-easing theme parsing, and byte and hex utilities. Parcel reading follows one order:
 * readObjectHeader yields the object's end position, each typed reader takes a field header int
 * (the parameter named end) and leaves the position just past that field, and checkNoOverread then
 * confirms the position landed exactly on the end. The file-level suppression lets the code use
 * library members marked internal, such as ListBuilder and HEX_DIGIT_CHARS.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.norvotec.api

import android.animation.TimeInterpolator
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException

import a.PathDataParser
import c8.BenefitTextFormatter
import com.melnolor.list.product.requireNonNullWithMessage
import com.melnolor.list.product.resolveThemeAttribute
import com.melnolor.list.product.getEnvironmentName
import app.audio.track.CompatHelper
import i2.ViewGroupUtils
import reporting.ErrorReporter
import n0.FontInfo
import g0.FontFamilyEntry
import q0.InterpolatorFactory
import q7.Scheduler
import r4.Transform
import t7.ErrorConsumer
import u8.DebugLogHolder

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.util.ExceptionHelper

import okhttp3.HttpUrl

import okio.internal.HEX_DIGIT_CHARS

import java.io.InputStream
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

import kotlin.collections.builders.ListBuilder
import kotlin.jvm.Volatile

/**
 * Abstract base whose subclasses receive font results and build typefaces; the concrete helpers
 * below are shared by every subclass.
 */
abstract class CompatUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(@Suppress("UNUSED_PARAMETER") unused: Int)

    /**
     * Typeface have been received successfully.
     *
     * @param typeface typeface to be used. Maybe null in the exceptional cases like requested
     * fonts do not exist or if IO errors happen.
     */
    abstract fun onTypefaceRetrieved(typeface: Typeface?)

    /**
     * Typeface have been received successfully.
     *
     * @param typeface       typeface to be used. Maybe null in the exceptional cases like requested
     * fonts do not exist or if IO errors happen.
     * @param algorithmicBold instructs that the text using this typeface should be rendered with
     * algorithmic bold.
     */
    abstract fun onTypefaceRetrieved(typeface: Typeface?, algorithmicBold: Boolean)

    /**
     * Font has not been retrieved successfully.
     *
     * @param reason reason for the failure.
     */
    abstract fun onTypefaceRequestFailed(reason: Int)

    /**
     * Posts the failure callback to the main looper instead of calling it inline, so
     * onTypefaceRequestFailed runs on the main thread after the current message, whichever thread
     * calls this.
     */
    fun postOnMainThread(reason: Int) {
        Handler(Looper.getMainLooper()).post { onTypefaceRequestFailed(reason) }
    }

    companion object {
        /**
         * Shared by all callers of setSuppressLayout; once a NoSuchMethodError clears it below API
         * 29, later calls on those versions skip the attempt entirely.
         */
        @JvmField
        var fallbackEnabled = true

        /**
         * Returns the secure ANDROID_ID, or a new random UUID when the setting is null or the
         * lookup throws; each fallback call produces a different value, so the result is not
         * stable across calls in that case.
         */
        @JvmStatic
        fun getAndroidId(context: Context): String {
            return try {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID,
                ) ?: UUID.randomUUID().toString()
            } catch (_: Exception) {
                UUID.randomUUID().toString()
            }
        }

        /**
         * Exposes the stdlib's internal ListBuilder, reachable only because of the file-level
         * suppression.
         */
        @JvmStatic
        fun newListBuilder(): ListBuilder<Any?> = ListBuilder()

        /**
         * On API 29 and up the call is made directly; below that it is tried only while
         * fallbackEnabled is true, and a NoSuchMethodError turns the flag off so the missing
         * method is not probed again. With the flag off on older versions the call does nothing.
         */
        @JvmStatic
        fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupUtils.suppressLayout(group, suppress)
            } else if (fallbackEnabled) {
                try {
                    ViewGroupUtils.suppressLayout(group, suppress)
                } catch (e: NoSuchMethodError) {
                    fallbackEnabled = false
                }
            }
        }

        /**
         * Nulls the slot only when index is below the array size; larger indexes are ignored,
         * while a negative index still throws.
         */
        @JvmStatic
        fun clearElementAt(index: Int, array: Array<Any?>) {
            if (index < array.size) {
                array[index] = null
            }
        }

        /**
         * Kotlin's infix or binds tighter than <, so the first test is (offset or byteCount) < 0,
         * true when either value is negative because the sign bit survives the or. Comparing size
         * - offset with byteCount avoids the overflow that offset + byteCount could cause.
         * Example: size 10, offset 4, byteCount 7 gives 6 < 7 and throws; byteCount 6 passes.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Throws NullPointerException carrying errMessage when obj is null; otherwise returns
         * without effect.
         */
        @JvmStatic
        fun <T> requireNonNull(obj: T, errMessage: String?) {
            if (obj == null) {
                throw (NullPointerException(errMessage))
            }
        }

        /**
         * Reads the object's header int, derives the payload size through readHeaderSize (which
         * may consume one more int), then checks that the header's low 16 bits, as toChar keeps
         * them, match the fixed object marker. Returns the absolute end position start + size; an
         * end below start means the sum overflowed and an end past dataSize means the size claims
         * more bytes than the parcel holds, and both throw ParseException.
         */
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val parcelableHead = parcel.readInt()
            val size = readHeaderSize(parcel, parcelableHead)
            val start = parcel.dataPosition()
            if (parcelableHead.toChar() != '\u4F45') {
                throw ParseException(
                    "Expected object header. Got 0x${Integer.toHexString(parcelableHead)}",
                    parcel,
                )
            }
            var end = start + size
            if (end < start || end > parcel.dataSize()) {
                throw ParseException(
                    "Size read is invalid start=$start end=$end",
                    parcel,
                )
            }
            return end
        }

        /**
         * The upper 16 bits of header hold the size unless they are all ones, in which case the
         * real size is the next int in the parcel. Example: header 0x00080003 masks to 0x00080000,
         * which is not -0x10000 (0xFFFF0000), so the size is 8 and nothing more is read; header
         * 0xFFFF0003 masks to 0xFFFF0000 and the size comes from parcel.readInt().
         */
        @JvmStatic
        fun readHeaderSize(parcel: Parcel, header: Int): Int {
            return if (header and 0xffff.inv() != -0x10000) {
                header ushr 16 and 0xFFFF
            } else {
                parcel.readInt()
            }
        }

        /**
         * Throws unless the position is exactly at the given end, so it fires both when reading
         * stopped short and when it went past the object.
         */
        @JvmStatic
        fun checkNoOverread(parcel: Parcel, size: Int) {
            if (parcel.dataPosition() != size) {
                throw ParseException("Overread allowed size end=$size", parcel)
            }
        }

        /**
         * Plain comparison of a size already obtained; the message shows actual in decimal and
         * hex.
         */
        @JvmStatic
        fun validateSize(parcel: Parcel, actual: Int, expected: Int) {
            if (expected != actual) {
                val hexString = Integer.toHexString(actual)
                throw ParseException(
                    "Expected size $expected got $actual (0x$hexString)",
                    parcel,
                )
            }
        }

        /**
         * Here end is a field header, not a position: its size is decoded with readHeaderSize and
         * must equal size, which is how readInt and readBoolean insist on 4 bytes and readLong on
         * 8.
         */
        @JvmStatic
        fun enforceSize(parcel: Parcel, end: Int, size: Int) {
            val i = readHeaderSize(parcel, end)
            if (i != size) {
                val hexString = Integer.toHexString(i)
                throw ParseException("Expected size $size got $i (0x$hexString)", parcel)
            }
        }

        /**
         * Decodes the field size from the header in end, records where the payload starts, and
         * returns null for a zero size without moving the position. After the parcel's own read
         * the position is set to start + size, so the next field begins where the header says,
         * however many bytes createByteArray consumed.
         */
        @JvmStatic
        fun readByteArray(parcel: Parcel, end: Int): ByteArray? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val ba = parcel.createByteArray()
            parcel.setDataPosition(position + i)
            return ba
        }

        /**
         * Same size-then-jump pattern as readByteArray; a zero-size field yields null, not an
         * empty string.
         */
        @JvmStatic
        fun readString(parcel: Parcel, end: Int): String? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val string = parcel.readString()
            parcel.setDataPosition(position + i)
            return string
        }

        @JvmStatic
        fun readStringArray(parcel: Parcel, end: Int): Array<String>? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val array = parcel.createStringArray()
            parcel.setDataPosition(position + i)
            return array
        }

        @JvmStatic
        fun readStringArrayList(parcel: Parcel, end: Int): ArrayList<String>? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(position + i)
            return list
        }

        /**
         * The creator reads from the current position; the jump to start + size afterwards keeps
         * later fields aligned even if the creator consumes fewer bytes than the field size.
         */
        @JvmStatic
        fun <T : Parcelable> readParcelable(parcel: Parcel, end: Int, creator: Parcelable.Creator<T>): T? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val value = creator.createFromParcel(parcel)
            parcel.setDataPosition(position + i)
            return value
        }

        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, end: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(position + i)
            return array
        }

        /**
         * Requires the field to be exactly 4 bytes wide, so a field of another width throws
         * ParseException instead of being misread.
         */
        @JvmStatic
        fun readInt(parcel: Parcel, end: Int): Int {
            enforceSize(parcel, end, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(parcel: Parcel, end: Int): Long {
            enforceSize(parcel, end, 8)
            return parcel.readLong()
        }

        /**
         * Any nonzero int counts as true; the field must be 4 bytes wide.
         */
        @JvmStatic
        fun readBoolean(parcel: Parcel, end: Int): Boolean {
            enforceSize(parcel, end, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readBinder(parcel: Parcel, end: Int): IBinder? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(position + i)
            return binder
        }

        @JvmStatic
        fun <T> readTypedArrayList(parcel: Parcel, end: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(position + i)
            return list
        }

        @JvmStatic
        fun readBundle(parcel: Parcel, end: Int): Bundle? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val bundle = parcel.readBundle()
            parcel.setDataPosition(position + i)
            return bundle
        }

        @JvmStatic
        fun readIntArray(parcel: Parcel, end: Int): IntArray? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val array = parcel.createIntArray()
            parcel.setDataPosition(position + i)
            return array
        }

        /**
         * Unlike the other readers this builds the list itself from a count int followed by that
         * many ints; a zero-size field gives null, while a nonzero field whose count is 0 gives an
         * empty list.
         */
        @JvmStatic
        fun readIntArrayList(parcel: Parcel, end: Int): ArrayList<Int>? {
            val i = readHeaderSize(parcel, end)
            val position = parcel.dataPosition()
            if (i == 0) return null
            val list = arrayListOf<Int>()
            repeat(parcel.readInt()) {
                list.add(parcel.readInt())
            }
            parcel.setDataPosition(position + i)
            return list
        }

        /**
         * Skips a field's payload without reading it, moving by the decoded size; a long-form
         * header has already consumed its extra int before the jump.
         */
        @JvmStatic
        fun skipUnknownField(parcel: Parcel, end: Int) {
            val i = readHeaderSize(parcel, end)
            parcel.setDataPosition(parcel.dataPosition() + i)
        }

        /**
         * Returns the resolved attribute's data only when resolveThemeAttribute yields a value of
         * type TYPE_INT_DEC; a null result or any other type, hex integers included, gives
         * fallback.
         */
        @JvmStatic
        fun getAttrInt(context: Context, attr: Int, fallback: Int): Int {
            val resId = context.resolveThemeAttribute(attr)
            return if (resId != null && resId.type == TypedValue.TYPE_INT_DEC) resId.data else fallback
        }

        /**
         * Falls back to the given context only when applicationContext is null; the preferences
         * file is opened in private mode.
         */
        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            return (context.applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        /**
         * A null throwable becomes a NullPointerException. The listed RxJava, state, argument and
         * null exceptions pass through as they are; anything else, for example an IOException, is
         * wrapped in UndeliverableException. If errorHandler is set it receives the result and the
         * method returns; if the handler itself throws, that failure goes to the current thread's
         * uncaught-exception handler, and the original error is then printed and sent there as
         * well. With no handler only that last step runs.
         */
        @JvmStatic
        fun onError(e: Throwable?) {
            val ex: Throwable = e ?: NullPointerException(
                "onError called with null. Null values are generally not allowed in 2.x operators and sources.",
            )
            val isIllegalState = ex is OnErrorNotImplementedException ||
                    ex is MissingBackpressureException ||
                    ex is IllegalStateException ||
                    ex is NullPointerException ||
                    ex is IllegalArgumentException ||
                    ex is CompositeException

            val uncaughtException: Throwable = if (!isIllegalState) {
                UndeliverableException(ex)
            } else {
                ex
            }

            errorHandler?.let {
                try {
                    it.accept(uncaughtException)
                    return
                } catch (exc: Throwable) {
                    exc.printStackTrace()
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, exc)
                }

            }

            uncaughtException.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, uncaughtException)
        }

        /**
         * Volatile so a handler set on one thread is seen by onError on any other; null sends
         * errors straight to the thread's uncaught-exception handler.
         */
        @Volatile
        @JvmField
        var errorHandler: ErrorConsumer? = null

        /**
         * Runs the callable on the calling thread and casts its result to Scheduler after the
         * non-null check. Any throwable, a failed cast included, passes through RxJava's
         * ExceptionHelper.wrapOrThrow, which rethrows Errors and otherwise returns a
         * RuntimeException, the original or a wrapper, that is then thrown.
         */
        @JvmStatic
        fun <T> callToScheduler(callable: Callable<T>): Scheduler {
            return try {
                val result = callable.call()
                requireNonNullWithMessage(result, "Scheduler Callable result can't be null")
                result as Scheduler
            } catch (ex: Throwable) {
                throw ExceptionHelper.wrapOrThrow(ex)
            }
        }

        /**
         * Builds Shop/<versionName>-<versionCode> (Android <release>). If the package is not
         * found, the failure is logged and both version parts become empty. Example: versionName
         * 2.4.0 and versionCode 57 on release 14 give Shop/2.4.0-57 (Android 14).
         */
        @JvmStatic
        fun getUserAgent(context: Context): String {
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                DebugLogHolder.logger.log()
                null
            }
            val versionName = if (packageInfo != null) packageInfo.versionName else ""
            val versionCode = packageInfo?.versionCode ?: ""
            return StringBuilder()
                .append("Shop/")
                .append(versionName)
                .append('-')
                .append(versionCode)
                .append(" (Android ")
                .append(Build.VERSION.RELEASE)
                .append(')')
                .toString()
        }

        /**
         * Replaces every occurrence of the literal {STORE_CODE} placeholder; a link without it
         * comes back unchanged.
         */
        @JvmStatic
        fun replaceStoreCode(link: String, storeCode: String): String {
            return link.replace("{STORE_CODE}", storeCode)
        }

        /**
         * Returns an immutable one-element list; the element may be null.
         */
        @JvmStatic
        fun singletonList2(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun getApiClient(): com.norvotec.api.ApiClient = com.norvotec.api.ApiClient.INSTANCE

        /**
         * Delegates to resolveUrlForEnvironment with the client's environmentProvider.
         */
        @JvmStatic
        fun resolveUrl(apiClient: com.norvotec.api.ApiClient, link: String): HttpUrl {
            return resolveUrlForEnvironment(apiClient.environmentProvider, link)
        }

        @JvmStatic
        fun resolveUrlForEnvironment(environmentProvider: com.norvotec.api.EnvironmentProvider, link: String): HttpUrl {
            val environmentName = getEnvironmentName(environmentProvider)
            val newLink = replaceStoreCode(link, environmentName)
            val linkWithScheme =
                if (!newLink.startsWith("http://m.shop.example/")) {
                    newLink.replace("shop://", "https://").replace("http://", "https://")
                } else {
                    newLink
                }
            val environmentState = environmentProvider.environmentState
            val httpUrl = environmentState.value.baseUrl.resolve(linkWithScheme)
            if (httpUrl == null) {
                val exception = IllegalStateException("Url not well formed: $link")
                ErrorReporter.getInstance().report(exception)
                return environmentState.value.baseUrl
            }
            return httpUrl
        }

        /**
         * Owners that provide a default factory supply their own creation extras; any other owner
         * gets CreationExtras.Empty.
         */
        @Composable
        @JvmStatic
        fun defaultCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
            return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }

        /**
         * Parses ss[offset] as a float and accepts 0 to 1 inclusive; a non-numeric piece throws
         * NumberFormatException from toFloat and an out-of-range one throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun parseControlPoint(ss: Array<String>, offset: Int): Float {
            val value = ss[offset].toFloat()
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException(
                    (("Motion easing control point value must be between 0 and 1; instead got: " + value)

                            ),
                )
            }
            return value
        }

        /**
         * True when value starts with functionName followed by ( and ends with ); the text between
         * is not checked.
         */
        @JvmStatic
        fun isFunctionCall(value: String, functionName: String): Boolean {
            return value.startsWith("$functionName(") && value.endsWith(")")
        }

        /**
         * Wraps Kotlin's iterator builder: the block is suspended and runs only as far as needed
         * each time the returned iterator is asked for an element.
         */
        @JvmStatic
        fun <T> buildSequence(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

        /**
         * Resolution order: an unset attribute returns defaultEasing, a non-string value throws, a
         * string that is neither cubic-bezier(...) nor path(...) is loaded as an interpolator
         * resource by the attribute's resourceId, and the two function forms are parsed into an
         * interpolator through InterpolatorFactory.
         */
        @JvmStatic
        fun getMotionEasing(context: Context, easingResId: Int, defaultEasing: Interpolator): TimeInterpolator {
            // Fall back to the default if the theme doesn't set the attribute
            val typedValue = TypedValue()
            if (!context.theme.resolveAttribute(easingResId, typedValue, true)) {
                return defaultEasing
            }

            // Only string values are accepted (interpolator references resolve to their path)
            if (typedValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    ("Motion easing theme attribute must be an "
                            + "@interpolator resource for ?attr/motionEasing*Interpolator attributes or a "
                            + "string for ?attr/motionEasing* attributes."),
                )
            }

            val value = typedValue.string.toString()

            // Return early if the easing string is not a function
            if (!isFunctionCall(value, "cubic-bezier") && !isFunctionCall(value, "path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
            }

            // Parse the easing string function to get the control points
            return if (isFunctionCall(value, "cubic-bezier")) {
                // 13 is the length of cubic-bezier( and the last character is the closing
                // parenthesis, so only the argument list remains. Example:
                // cubic-bezier(0.4,0,0.2,1) splits into 0.4, 0, 0.2 and 1; dropLastWhile removes
                // empty trailing pieces, so a trailing comma does not count as a fifth point.
                val ss = value.substring(13, value.length - 1).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (ss.size != 4) {
                    throw IllegalArgumentException(
                        ("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                + ss.size),
                    )
                }
                InterpolatorFactory.cubicBezier(
                    parseControlPoint(ss, 0),
                    parseControlPoint(ss, 1),
                    parseControlPoint(ss, 2),
                    parseControlPoint(ss, 3),
                )
            } else if (isFunctionCall(value, "path")) {
                // 5 is the length of path(, so only the path data between the parentheses goes to
                // PathDataParser.createPath.
                InterpolatorFactory.path(PathDataParser.createPath(value.substring(5, value.length - 1)))
            } else {
                throw IllegalArgumentException("Invalid motion easing type: $value")
            }
        }

        /**
         * Compares byteCount bytes from each offset and stops at the first difference; a byteCount
         * of zero returns true. Bounds are not checked here, so indexes past either array throw.
         */
        @JvmStatic
        fun rangeEquals(segment: ByteArray, segmentOffset: Int, bytes: ByteArray, bytesOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (segment[i + segmentOffset] != bytes[i + bytesOffset]) return false
            }
            return true
        }

        /**
         * Builds two characters, high nibble first. Masking with 0xf after the shift drops the
         * sign extension from toInt, so a byte of -1 gives indexes 15 and 15.
         */
        @JvmStatic
        fun toHexByte(b: Byte): String = String(
            charArrayOf(
                HEX_DIGIT_CHARS[b.toInt() shr 4 and 0xf],
                HEX_DIGIT_CHARS[b.toInt() and 0xf],
            ),
        )
    }

    /**
     * Target weight is 700 when bit 0 of fontStyle is set and 400 otherwise; bit 1 asks for
     * italics. Each font scores twice the distance between compatHelper.getCount and the target,
     * plus 1 if compatHelper.isVisibleFlag differs from the italic wish; the lowest score wins and
     * ties keep the earlier font. Example: style 3 targets 700 italic, so a font at 700 without
     * italics scores 1 and beats one at 400 with italics, which scores 600. An empty array returns
     * null.
     */
    fun findBestFontMatch(
        fontStyle: Int,
        fonts: Array<FontInfo>,
    ): FontInfo? {
        val compatHelper = CompatHelper(1)

        val targetWeight = if (fontStyle and 1 == 0) 400 else 700
        val targetItalic = fontStyle and 2 != 0
        var bestMatch: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (fontInfo in fonts) {
            val weightPenalty = Math.abs(compatHelper.getCount(fontInfo) - targetWeight) * 2
            val italicPenalty = if (compatHelper.isVisibleFlag(fontInfo) == targetItalic) 0 else 1
            val score = weightPenalty + italicPenalty
            if (bestMatch == null || bestScore > score) {
                bestMatch = fontInfo
                bestScore = score
            }
        }
        return bestMatch
    }

    /**
     * Copies the stream into a cache file from BenefitTextFormatter and loads the typeface from
     * its path. A missing cache file, a failed write or a RuntimeException from
     * Typeface.createFromFile yields null, and the finally block deletes the file on every path
     * once it has been obtained.
     */
    fun createFontFromStream(context: Context, `is`: InputStream): Typeface? {
        val file = BenefitTextFormatter.getCacheFile(context) ?: return null
        return try {
            if (!BenefitTextFormatter.writeStream(file, `is`)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * Same temporary-file approach as createFontFromStream, filled by copying the resource id
     * instead of a stream.
     */
    fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int,
    ): Typeface? {
        val file = BenefitTextFormatter.getCacheFile(context) ?: return null
        return try {
            if (!BenefitTextFormatter.copyResource(file, resources, id)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    abstract fun applyPosition(transform: Transform, x: Float, y: Float)

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontInfo>,
        style: Int,
    ): Typeface?

    abstract fun createFromFontFamily(
        context: Context,
        family: FontFamilyEntry,
        resources: Resources,
        i: Int,
    ): Typeface?
}
