/*
 * Static helpers gathered in the companion of an abstract class whose instances expose construct,
 * release and dispose hooks, an optional onDetached hook and a canRetry answer that defaults to
 * false. The helpers cover several separate jobs. Objects are built reflectively through a chain
 * of fallbacks. Gson trees are parsed strictly about trailing input. WAV chunks are scanned, and
 * UTF-8 bytes are decoded into char arrays. Values are converted and argument counts checked for a
 * command runtime, and geometry hit tests answer touch and drop queries. The only shared mutable
 * state is the pair of dynamite fields, which getDynamiteClassLoader reads and writes under the
 * AppHelpers class lock.
 */
package app.util4

import Q4.p0_2
import U0.r_2
import actions.ActionLambdas
import android.os.Build
import android.os.Looper
import android.widget.EdgeEffect
import androidx.compose.animation.core.F_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.J_2
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l0
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.m_2
import androidx.compose.ui.platform.G_2
import androidx.compose.ui.text.E_2
import androidx.glance.appwidget.protobuf.E0_2
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import androidx.media3.common.ParserException
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException
import androidx.media3.datasource.FileDataSource.FileDataSourceException
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException
import careoptions.OptionSelectionHandler
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.zzbv
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.melnolor.account.acknowledge.AcknowledgeInputLambdas
import com.melnolor.account.acknowledge.AcknowledgeLambdas
import com.melnolor.account.affiliate.AffiliateContentLambdas
import com.melnolor.account.affiliate.AffiliateLambdas
import com.melnolor.account.affiliate.AffiliateViewModel
import com.melnolor.account.contactdetails.ContactDetailsLambdas
import com.melnolor.account.contactdetails.email.EmailLambdas
import com.melnolor.analytics.Analytics
import com.melnolor.analytics.event.ProductClickEvent
import com.melnolor.auth.signin.SignInLambdas
import com.melnolor.cart.CartActionLambdas
import com.melnolor.cart.CartLambdas
import com.melnolor.cart.care.CareComposables
import com.melnolor.cart.care.CareListContent
import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.checkout.address.AddressLambdas
import com.melnolor.checkout.payment.PaymentLambdas
import com.melnolor.compose.composables.Composables
import com.melnolor.home.swipetolike.SwipeToLikeLambdas
import com.melnolor.input.TextInputState
import com.melnolor.list.headers.BannerState
import com.melnolor.list.headers.HeaderLambdas
import com.melnolor.orderhistory.list.writereview.CharacterCounterContent
import com.melnolor.orderhistory.list.writereview.ReviewAction
import com.melnolor.orderhistory.list.writereview.ReviewButtonsRestarter
import com.melnolor.orderhistory.list.writereview.ReviewCallback
import com.melnolor.orderhistory.list.writereview.ReviewInputRestarter
import com.melnolor.orderhistory.list.writereview.ReviewScaffoldContent
import com.melnolor.orderhistory.list.writereview.SubmitReviewAction
import com.melnolor.orderhistory.list.writereview.ValueChangeLambdas
import com.melnolor.orderhistory.list.writereview.WriteReviewComposables
import com.melnolor.orderhistory.list.writereview.WriteReviewStrings
import com.melnolor.orderhistory.list.writereview.WriteReviewUiState
import com.melnolor.richtext.RichTextViews
import com.melnolor.views.FilledButtonVariant
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.melnolor.views.OutlinedButtonVariant
import com.norvotec.refactormodel.OrderData
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.picasso.I_2
import extendedcare.ExtendedCareItems
import extendedcare.ExtendedCareRestarters
import inputs.InputRestarters
import inputs.PlaceholderLambdas
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.StringReader
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import selection.SelectionLambdas
import com.melnolor.compose.composables.AppTheme as KoganTheme
import toolbar.ToolbarTitle

// Library internals (Gson/Moshi UnsafeAllocator, Play services dynamite loader, Media3 WAV parsing,
// Firebase measurement sGTM runtime checks, protobuf UTF-8 decoding, Compose drag-and-drop and
// graphics, EdgeEffect compat, RxJava, coroutines debug frames) moved out of AppHelpers.kt. Nothing in
// the app calls them; the file is kept out of the build (README, reason b).
abstract class AppHelpersInternals {

    abstract fun construct(): Any

    abstract fun release()

    abstract fun dispose()

    open fun onDetached() {
        // No-op
    }

    /**
     * Subclasses that do not override this report that no retry is possible.
     */
    open fun canRetry(): Boolean {
        return false
    }

    companion object {

        /**
         * Cached result of getDynamiteClassLoader. It stays null while no loader has been found,
         * so every later call repeats the lookup until one succeeds.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Remembered loader thread found or started by getDynamiteClassLoader. It is reused on
         * later calls so the thread-group search runs only while this is null.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        @JvmField
        var recordLoaderCache: Java16SealedRecordLoader.Cache? = null

        @JvmStatic
        fun isNine(value: Int): Boolean {
            return 9 == value
        }

        @JvmStatic
        fun intsEqual(
            i1: Int, i2: Int
        ): Boolean {
            return i1 == i2
        }

        /**
         * Plain int equality. tileModeName uses it for each of its four comparisons.
         */
        @JvmStatic
        fun sameInt(straightMinus180: Int, otherStraightMinus180: Int): Boolean {
            return straightMinus180 == otherStraightMinus180
        }

        /**
         * Tries three ways in turn to get an instance of cls: its no-argument constructor, then
         * Unsafe allocation, then the serialization hooks in fallbackInstance. Only a missing
         * no-argument constructor moves on to the next step. Exceptions thrown by the moshi helper
         * calls themselves are not caught here.
         */
        @JvmStatic
        fun createInstance(cls: Class<*>): AppHelpers {
            try {
                val constructor: Constructor<*> = cls.getDeclaredConstructor()
                // Made accessible so that private or package-private no-argument constructors can
                // be used too.
                constructor.isAccessible = true
                // The accessible constructor and the class are handed to com.squareup.moshi.g_2,
                // and its result is returned as the AppHelpers instance.
                return com.squareup.moshi.g_2(constructor, cls)
            } catch (e: NoSuchMethodException) {
                try {
                    // The Unsafe singleton is read from its static theUnsafe field by reflection,
                    // and its allocateInstance method is passed with that instance and cls to
                    // com.squareup.moshi.h_2.
                    val unsafeClass = Class.forName("sun.misc.Unsafe")
                    val unsafeField: Field = unsafeClass.getDeclaredField("theUnsafe")
                    unsafeField.isAccessible = true
                    val unsafe = unsafeField.get(null)
                    val allocateInstance: Method = unsafeClass.getMethod("allocateInstance", Class::class.java)
                    return com.squareup.moshi.h_2(allocateInstance, unsafe, cls)
                } catch (e2: IllegalAccessException) {
                    // An access failure even after setAccessible ends in an AssertionError rather
                    // than falling through to the next strategy.
                    throw AssertionError()
                } catch (e2: ClassNotFoundException) {
                    // Each lookup failure (class, method or field not found) falls back to the
                    // serialization-based path instead of failing.
                    return fallbackInstance(cls)
                } catch (e2: NoSuchMethodException) {
                    return fallbackInstance(cls)
                } catch (e2: NoSuchFieldException) {
                    return fallbackInstance(cls)
                }
            }
        }

        /**
         * Second fallback chain, tried only when Unsafe is not usable. It first uses
         * ObjectStreamClass.getConstructorId and newInstance. If those methods do not exist, it
         * uses ObjectInputStream.newInstance. Every failure of that last step becomes an
         * IllegalArgumentException naming the class.
         */
        private fun fallbackInstance(cls: Class<*>): AppHelpers {
            try {
                val getConstructorId: Method =
                    ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                // Asks for the constructor id of Object, and passes that id with cls to the
                // two-argument newInstance method, via com.squareup.moshi.i_2.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance: Method = ObjectStreamClass::class.java.getDeclaredMethod(
                    "newInstance",
                    Class::class.java,
                    Integer.TYPE
                )
                newInstance.isAccessible = true
                return com.squareup.moshi.i_2(newInstance, cls, constructorId)
            } catch (e: IllegalAccessException) {
                throw AssertionError()
            } catch (e: InvocationTargetException) {
                // The wrapped exception is handed to m7.f_2.j. If that call returns, a
                // NullPointerException is thrown so the method never completes normally on this
                // path.
                m7.f_2.j(e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                // Reached only when ObjectStreamClass lacks the expected methods.
                // ObjectInputStream's newInstance(Class, Class) is tried as the last resort.
                try {
                    val newInstance: Method = ObjectInputStream::class.java.getDeclaredMethod(
                        "newInstance",
                        Class::class.java,
                        Class::class.java
                    )
                    newInstance.isAccessible = true
                    return com.squareup.moshi.g_2(cls, newInstance)
                } catch (e2: Exception) {
                    throw IllegalArgumentException("cannot construct instances of ".plus(cls.name))
                }
            }
        }

        /**
         * On SDK 31 and later the distance comes from androidx.core.widget.f_2.b. On older
         * versions it is always 0.
         */
        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.f_2.b(edgeEffect)
            } else {
                0f
            }
        }

        /**
         * Hit test for a point against path. A 0.01 by 0.01 square centred on the point is built
         * as a second path. It is combined with path through f with mode 1, and the point counts
         * as inside when the result is not empty. For example, x = 10, y = 20 gives the square
         * from 9.995 to 10.005 and 19.995 to 20.005.
         */
        @JvmStatic
        fun pathContainsPoint(x: Float, y: Float, path: M_2): Boolean {
            val touchRect = Rect(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f)
            val touchPath = C_2.h()
            touchPath.a(touchRect)
            val intersection = C_2.h()
            intersection.f(path, touchPath, 1)
            // The emptiness is read before g() is called on both temporaries, so the answer does
            // not depend on their state after that call.
            val empty = intersection.a.isEmpty
            intersection.g()
            touchPath.g()
            return !empty
        }

        /**
         * Any byte greater than -65 counts as invalid here, so every non-negative byte fails this
         * check. The UTF-8 decoders below use it on each trailing byte.
         */
        @JvmStatic
        fun isInvalidContinuation(b: Byte): Boolean {
            return b > -65
        }

        @JvmStatic
        fun isFlagEnabled(): Boolean {
            // Reads the same static e_2 flag that createIfEnabled tests.
            return c8.c_2.e_2
        }

        /**
         * Standard ellipse test: (dx²/a²) + (dy²/b²) <= 1, with a and b taken from j through
         * C.a_2.b and C.a_2.c. For example, a centre of (0,0), a = 2, b = 1 and the point (1, 0.5)
         * give 0.25 + 0.25 = 0.5, which is inside. A zero radius with a zero offset yields NaN,
         * and the comparison is then false.
         */
        @JvmStatic
        fun isInsideEllipse(f1: Float, f2: Float, j: Long, viewportCenterX: Float, viewportCenterY: Float): Boolean {
            val dx = f1 - viewportCenterX
            val dy = f2 - viewportCenterY
            val a = C.a_2.b(j)
            val b = C.a_2.c(j)
            return (dy * dy) / (b * b) + (dx * dx) / (a * a) <= 1f
        }

        /**
         * On SDK 31 and later the pulled distance comes from androidx.core.widget.f_2.c. Below
         * that, the pull is forwarded to androidx.core.widget.e.a and f1 is returned unchanged.
         */
        @JvmStatic
        fun pullEdgeDistance(edgeEffect: EdgeEffect, f1: Float, f2: Float): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.f_2.c(edgeEffect, f1, f2)
            } else {
                androidx.core.widget.e.a(edgeEffect, f1, f2)
                f1
            }
        }

        /**
         * Returns the fallback str when jSObj is null or the key maps to JSON null. Otherwise
         * org.json's optString applies, which also returns str for a missing key and stringifies
         * non-string values.
         */
        @JvmStatic
        fun optStringValue(
            jSObj: JSONObject?,
            key: String,
            str: String?
        ): String? {
            return if (jSObj == null || jSObj.isNull(key)) {
                str
            } else {
                jSObj.optString(key, str)
            }
        }

        /**
         * Parses one element with the reader's b flag forced to true for the duration. The
         * previous value is restored in finally, so the caller's setting survives both success and
         * failure.
         */
        @JvmStatic
        fun parseLenient(reader: J5.b_2): com.google.gson.g_2 {
            val lenient = reader.b
            reader.b = true
            try {
                return com.google.gson.internal.a_2.k(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.b = lenient
            }
        }

        /**
         * Parses a whole string into a Gson tree. After the first element, anything left before
         * END_DOCUMENT is rejected, unless the element is an h_2. Reader failures are remapped:
         * malformed input and bad numbers become JsonSyntaxException, and other IO failures become
         * JsonIOException.
         */
        @JvmStatic
        fun parseJson(str: String): com.google.gson.g_2 {
            val stringReader = StringReader(str)
            try {
                val jsonReader = J5.b_2(stringReader)
                val element = parseLenient(jsonReader)
                if (element !is com.google.gson.h_2 && jsonReader.d0() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e2: IOException) {
                throw JsonIOException(e2)
            } catch (e3: NumberFormatException) {
                throw JsonSyntaxException(e3)
            }
        }

        /**
         * Builds a message naming the consumer class twice and passes a ProtocolViolationException
         * to E0_2.Q. Nothing is thrown from this method itself.
         */
        @JvmStatic
        fun reportDoubleSubscription(consumer: Class<*>) {
            val name = consumer.name
            E0_2.Q(
                ProtocolViolationException(
                    androidx.compose.ui.layout.M_2.m(
                        "It is not allowed to subscribe with a(n) ",
                        name,
                        " multiple times. Please create a fresh instance of ",
                        name,
                        " and subscribe that to the target source instead."
                    )
                )
            )
        }

        /**
         * Reads chunk headers until one's id equals chunk and returns that header. Every other
         * chunk is logged and skipped together with its 8-byte header. On return, the input sits
         * just after the matching header as left by Q1.e.a.
         */
        @JvmStatic
        @Throws(ParserException::class, AssetDataSourceException::class, ContentDataSourceException::class, FileDataSourceException::class, HttpDataSourceException::class, RawResourceDataSourceException::class, UdpDataSourceException::class, EOFException::class, InterruptedIOException::class)
        fun findWavChunk(
            chunk: Int,
            input: k1.k_2,
            buf: r_2
        ): Q1.e {
            var header = Q1.e.a(input, buf)
            var id: Int
            while (true) {
                id = header.a
                if (id == chunk) {
                    return header
                }
                androidx.privacysandbox.ads.adservices.java.internal.a_2.A(
                    id,
                    "Ignoring unknown WAV chunk: ",
                    "WavHeaderReader"
                )
                // For example, a chunk of size 5 is odd, so the skip is 9 + 5 = 14 bytes, while
                // size 6 skips 8 + 6 = 14.
                val size = header.b
                // Chunks are padded to an even number of bytes.
                var bytesToSkip = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // Skip lengths above Int.MAX_VALUE cannot be passed to input.l. The loop stops,
                // and a ParserException carrying the offending id is thrown.
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.l(bytesToSkip.toInt())
                header = Q1.e.a(input, buf)
            }
            throw ParserException.createForUnsupportedContainerFeature(
                "Chunk is too large (~2GB+) to skip; id: $id"
            )
        }

        /**
         * Unwraps by casting locale.a to Q.a_2 and returning its a. Any other runtime type fails
         * with ClassCastException.
         */
        @JvmStatic
        fun toJavaLocale(locale: Q.c_2): Locale {
            return (locale.a as Q.a_2).a
        }

        /**
         * Maps 0, 1, 2 and 3 to Clamp, Repeated, Mirror and Decal. Every other value, negatives
         * included, gives Unknown.
         */
        @JvmStatic
        fun tileModeName(i1: Int): String {
            return if (sameInt(
                    i1,
                    0
                )
            ) "Clamp" else if (sameInt(
                    i1,
                    1
                )
            ) "Repeated" else if (sameInt(
                    i1,
                    2
                )
            ) "Mirror" else if (sameInt(
                    i1,
                    3
                )
            ) "Decal" else "Unknown"
        }

        /**
         * Drops the fractional part toward zero. For example, 2.7 gives 2.0 and -2.7 gives -2.0.
         * NaN becomes 0.0, while infinities and zero are returned as they came.
         */
        @JvmStatic
        fun truncateToInteger(value: Double): Double {
            var result = value
            if (result.isNaN()) {
                return 0.0
            }
            if (!result.isInfinite() && result != 0.0 && result != -0.0) {
                val sign = if (result > 0.0) 1.0 else -1.0
                result = Math.floor(Math.abs(result)) * sign
            }
            return result
        }

        /**
         * Turns a decimal command id string into a zzbv. Null or empty input, and any number that
         * zzbv.zza maps to null, give IllegalArgumentException. Non-numeric text fails earlier
         * with NumberFormatException from parseInt.
         */
        @JvmStatic
        fun parseCommandId(commandId: String?): zzbv {
            val command: zzbv? = if (commandId != null && commandId.isNotEmpty()) {
                zzbv.zza(Integer.parseInt(commandId))
            } else {
                null
            }
            if (command == null) {
                throw IllegalArgumentException(F2.c_2.p("Unsupported commandId ", commandId))
            }
            return command
        }

        /**
         * Converts a measurement value into plain Java objects. R2 becomes null and Q2 becomes the
         * empty string, n_2 becomes a map via structToMap and f_2 becomes an ArrayList. Otherwise
         * the numeric value from zze is returned when it is not NaN, else the string from zzf.
         */
        @JvmStatic
        fun toJavaObject(value: o_2): Any? {
            if (o_2.R2 == value) {
                return null
            }
            if (o_2.Q2 == value) {
                return ""
            }
            if (value is n_2) {
                return structToMap(value)
            }
            if (value is com.google.android.gms.internal.measurement.f_2) {
                val arrayList = ArrayList<Any>()
                var index = 0
                while (index < value.k()) {
                    if (index >= value.k()) {
                        throw NoSuchElementException(F2.c_2.m(index, "Out of bounds index: "))
                    }
                    val next = index + 1
                    // Each element is converted recursively. Elements that become null are
                    // dropped, so the list can be shorter than value.k().
                    val element = toJavaObject(value.i(index) as o_2)
                    if (element != null) {
                        arrayList.add(element)
                    }
                    index = next
                }
                return arrayList
            }
            if (!value.zze().isNaN()) {
                return value.zze()
            }
            return value.zzf()
        }

        /**
         * Keys are copied into a fresh list before iterating, so the loop does not walk struct.a's
         * key view directly. Entries whose converted value is null are left out of the map.
         */
        @JvmStatic
        fun structToMap(struct: n_2): HashMap<String, Any> {
            val hashMap = HashMap<String, Any>()
            for (str in ArrayList<String>(struct.a.keys)) {
                val element = toJavaObject(struct.zza(str))
                if (element != null) {
                    hashMap.put(
                        str,
                        element
                    )
                }
            }
            return hashMap
        }

        /**
         * Checks only the first count slots. For example, count 2 with [x, null, null] passes. A
         * count larger than the array throws ArrayIndexOutOfBoundsException before any null is
         * reported.
         */
        @JvmStatic
        fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException(F2.c_2.m(i, "at index "))
                }
            }
        }

        /**
         * Reads runtime.counter through T, adds one and normalises it with toUint32. It throws
         * once the result passes 1,000,000, and otherwise stores it back through W. The
         * 1,000,001st call on the same scope is the first to throw.
         */
        @JvmStatic
        fun incrementRuntimeCounter(scope: J1.b_2) {
            val count = toUint32(scope.T("runtime.counter").zze() + 1.0)
            if (count > 1000000) {
                throw IllegalStateException("Instructions allowed exceeded")
            }
            scope.W("runtime.counter", com.google.android.gms.internal.measurement.h_2(count.toDouble()))
        }

        /**
         * Uses the command's enum name in the error message. For example, a list of 3 when 2 are
         * required gives "... requires 2 parameters found 3".
         */
        @JvmStatic
        fun checkExactArgsForCommand(command: zzbv, i1: Int, list: List<*>) {
            checkExactArgs(command.name, i1, list)
        }

        @JvmStatic
        fun checkExactArgs(s1: String, i1: Int, list: List<*>) {
            if (list.size != i1) {
                throw IllegalArgumentException("$s1 operation requires $i1 parameters found ${list.size}")
            }
        }

        /**
         * Values of different runtime classes are never equal. u and m_2 values of the same class
         * are always equal. h_2 compares the zze numbers and treats any NaN as unequal, q_2
         * compares zzf strings and g_2 compares zzd. Every other type falls back to reference
         * identity.
         */
        @JvmStatic
        fun strictEquals(first: o_2, second: o_2): Boolean {
            if (first.javaClass != second.javaClass) {
                return false
            }
            if (first !is com.google.android.gms.internal.measurement.u &&
                first !is com.google.android.gms.internal.measurement.m_2
            ) {
                if (first is com.google.android.gms.internal.measurement.h_2) {
                    if (!first.zze().isNaN() && !second.zze().isNaN()) {
                        return first.zze().equals(second.zze())
                    }
                    return false
                }
                if (first is q_2) {
                    return first.zzf() == second.zzf()
                }
                if (first is com.google.android.gms.internal.measurement.g_2) {
                    return first.zzd() == second.zzd()
                }
                return first === second
            }
            return true
        }

        /**
         * Truncates toward zero, takes the remainder by 2^32 and keeps the low 32 bits as an Int.
         * NaN, infinities and zero give 0. For example, 4294967297.0 gives 1, -3.7 gives -3 and
         * 3000000000.0 gives -1294967296.
         */
        @JvmStatic
        fun toUint32(value: Double): Int {
            if (!value.isNaN() && !value.isInfinite() && value != 0.0) {
                val sign = if (value > 0.0) 1.0 else -1.0
                return (Math.floor(Math.abs(value)) * sign % 4.294967296E09).toLong().toInt()
            }
            return 0
        }

        /**
         * Same as checkExactArgsForCommand but only enforces a lower bound, so extra parameters
         * are accepted.
         */
        @JvmStatic
        fun checkMinArgsForCommand(command: zzbv, i1: Int, list: List<*>) {
            checkMinArgs(command.name, i1, list)
        }

        @JvmStatic
        fun checkMinArgs(s1: String, i1: Int, list: List<*>) {
            if (list.size < i1) {
                throw IllegalArgumentException("$s1 operation requires at least $i1 parameters found ${list.size}")
            }
        }

        /**
         * True only for non-NaN values at or above zero that equal their own floor. For example,
         * 3.0 is accepted, while 3.5, -1.0 and a null value are not.
         */
        @JvmStatic
        fun isNonNegativeInteger(value: o_2?): Boolean {
            if (value == null) {
                return false
            }
            val d = value.zze()
            return !d.isNaN() && d >= 0.0 && d.equals(Math.floor(d))
        }

        /**
         * Upper-bound counterpart of checkMinArgs. Its parameter order is count, name and list,
         * unlike checkMinArgs and checkExactArgs, which take the name first.
         */
        @JvmStatic
        fun checkMaxArgs(
            i1: Int,
            s1: String,
            list: ArrayList<*>
        ) {
            if (list.size > i1) {
                throw IllegalArgumentException("$s1 operation requires at most $i1 parameters found ${list.size}")
            }
        }

        /**
         * Decodes a four-byte UTF-8 sequence into two chars at arr[i] and arr[i + 1], so the
         * caller must leave room for both. For example, bytes -16, -97, -104, -128 give code point
         * 128512. That yields 125 + 55232 = 55357 and 512 + 56320 = 56832.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Quad(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, arr: CharArray, i: Int) {
            // Besides the three continuation checks, the shifted sum of byte2 + 112 and byte1's
            // low bits must be zero after shifting right by 30. Otherwise the lead and second byte
            // together are rejected before any char is written.
            if (isInvalidContinuation(byte2) ||
                ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
                isInvalidContinuation(byte3) ||
                isInvalidContinuation(byte4)
            ) {
                throw InvalidProtocolBufferException.invalidUtf8()
            }
            val codePoint = ((byte1.toInt() and 7) shl 18) or
                ((byte2.toInt() and 0x3f) shl 12) or
                ((byte3.toInt() and 0x3f) shl 6) or
                (byte4.toInt() and 0x3f)
            // Split the supplementary code point into a surrogate pair.
            arr[i] = ((codePoint ushr 10) + 55232).toChar()
            arr[i + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        @JvmStatic
        fun isOneByte(b: Byte): Boolean {
            return b >= 0
        }

        /**
         * Decodes a two-byte sequence into arr[i]. Lead bytes below -62 are rejected, as are
         * invalid second bytes. For example, -61 and -87 give (3 shl 6) or 41 = 233.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Pair(b1: Byte, b2: Byte, arr: CharArray, i: Int) {
            if (b1 >= -62 && !isInvalidContinuation(b2)) {
                arr[i] = (b2.toInt() and 63 or (b1.toInt() and 31 shl 6)).toChar()
                return
            }
            throw InvalidProtocolBufferException.invalidUtf8()
        }

        /**
         * Decodes a three-byte sequence into arr[i]. A lead of -32 needs a second byte of at least
         * -96, and a lead of -19 needs one below -96. For example, -30, -126, -84 give 8192 + 128
         * + 44 = 8364.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Triple(b1: Byte, b2: Byte, b3: Byte, arr: CharArray, i: Int) {
            if (isInvalidContinuation(b2) || b1.toInt() == -32 && b2 < -96 || b1.toInt() == -19 && b2 >= -96 || isInvalidContinuation(b3)) {
                throw InvalidProtocolBufferException.invalidUtf8()
            }
            arr[i] = (b3.toInt() and 63 or (((b1.toInt() and 15) shl 12) or (b2.toInt() and 63 shl 6))).toChar()
        }

        /**
         * Builds a synthetic frame named _COROUTINE.<name> with method "_", borrowing the file and
         * line of the exception's first frame. An exception with an empty stack trace throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun artificialFrame(exception: Exception, name: String): StackTraceElement {
            val element = exception.stackTrace[0]
            return StackTraceElement("_COROUTINE.".plus(name), "_", element.fileName, element.lineNumber)
        }

        /**
         * True only when the node is attached, its coordinates report true from i(), and position
         * lies within the node's box, edges included. Otherwise the result is false.
         */
        @JvmStatic
        fun isInDropBounds(
            node: androidx.compose.ui.draganddrop.d_2,
            position: Long
        ): Boolean {
            val attached = (node as androidx.compose.ui.o_2).a.m
            var inside = false
            if (attached) {
                val coordinates: LayoutCoordinates = androidx.compose.ui.node.k_2.e(node).getCoordinates()
                if (coordinates.i()) {
                    val size = coordinates.k()
                    val topLeft = LayoutCoordinatesKt.c(coordinates)
                    val left = C.c_2.d(topLeft)
                    val top = C.c_2.e(topLeft)
                    // The size long packs width in the upper 32 bits and height in the lower 32.
                    // For example, width 100, height 40 at top-left (10, 20) accepts x in 10..110
                    // and y in 20..60.
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = C.c_2.d(position)
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = C.c_2.e(position)
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        /**
         * The target is cast to f_2, so any other implementation fails with ClassCastException.
         */
        @JvmStatic
        fun dispatchDragEvent(
            target: androidx.compose.ui.draganddrop.g_2,
            event: androidx.compose.ui.draganddrop.b_2
        ) {
            val node = target as androidx.compose.ui.draganddrop.f_2
            // C0 is called before E0 with the same event, and both calls always happen.
            node.C0(event)
            node.E0(event)
        }

        /**
         * Creates a new c8.c_2 only while its static e_2 flag is true, and returns null otherwise.
         */
        @JvmStatic
        fun createIfEnabled(): c8.c_2? {
            return if (c8.c_2.e_2) c8.c_2() else null
        }

        /**
         * Reads the first header and checks its id. It then reads the next four bytes as the form
         * type and logs any other form type before returning false. It consumes input on both the
         * true and false paths.
         */
        @JvmStatic
        @Throws(AssetDataSourceException::class, ContentDataSourceException::class, FileDataSourceException::class, HttpDataSourceException::class, RawResourceDataSourceException::class, UdpDataSourceException::class, EOFException::class, InterruptedIOException::class)
        fun isWavStream(input: k1.k_2): Boolean {
            val buf = r_2(8)
            val id = Q1.e.a(input, buf).a
            // Accept RIFF and RF64 containers.
            if (id != 1380533830 && id != 1380333108) {
                return false
            }
            // The four bytes go into the start of buf's array. After G(0), g() reads them back as
            // formType.
            input.e(buf.a, 0, 4, false)
            buf.G(0)
            val formType = buf.g()
            if (formType != 1463899717) {
                U0.a_2.p("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /**
         * Finds or starts a thread named GmsDynamite in a dynamiteLoader group under the main
         * thread's group, and returns that thread's context class loader. The class lock
         * serialises callers. Only a non-null loader is cached for good, while a found thread is
         * kept in dynamiteLoaderThread.
         */
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            synchronized(AppHelpers::class.java) {
                if (dynamiteClassLoader == null) {
                    var thread: Thread? = dynamiteLoaderThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        // Without a main thread group the search is skipped. Thread stays null and
                        // no loader is returned.
                        val mainGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainGroup == null) {
                            thread = null
                        } else {
                            // A second lock on Void's class guards the group and thread
                            // enumeration and creation.
                            synchronized(Void::class.java) {
                                var failure: SecurityException? = null
                                var loaderGroup: ThreadGroup? = null
                                var found = false
                                try {
                                    val activeGroupCount = mainGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                    mainGroup.enumerate(groups)
                                    for (i in 0 until activeGroupCount) {
                                        val group = groups[i]!!
                                        // The first child group named dynamiteLoader is reused. If
                                        // none exists, a new one is created under the main group.
                                        if ("dynamiteLoader" == group.name) {
                                            loaderGroup = group
                                            break
                                        }
                                    }
                                    if (loaderGroup == null) {
                                        loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                    }
                                    val activeCount = loaderGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(activeCount)
                                    loaderGroup.enumerate(threads)
                                    for (i in 0 until activeCount) {
                                        val candidate = threads[i]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            thread = candidate
                                            break
                                        }
                                    }
                                    found = thread != null
                                } catch (e: SecurityException) {
                                    failure = e
                                    thread = null
                                }
                                // A new thread is created only when the search found none and
                                // nothing threw a SecurityException. Its context class loader is
                                // set to null before start().
                                if (!found && failure == null) {
                                    var created: Thread? = null
                                    try {
                                        created = I_2(loaderGroup, "GmsDynamite")
                                        thread = created
                                    } catch (e: SecurityException) {
                                        failure = e
                                    }
                                    if (created != null) {
                                        try {
                                            created.contextClassLoader = null
                                            created.start()
                                        } catch (e: SecurityException) {
                                            failure = e
                                        }
                                    }
                                }
                                // Security failures are only logged, so the method still goes on
                                // to return whatever loader it can read, possibly null.
                                if (failure != null) {
                                    LogInstrumentation.w(
                                        "DynamiteLoaderV2CL",
                                        "Failed to enumerate thread/threadgroup ".plus(failure!!.message)
                                    )
                                }
                            }
                        }
                        // Stores whatever was found or created, including null, so the next call
                        // without a thread searches again.
                        dynamiteLoaderThread = thread
                    }
                    val loaderThread = thread
                    if (loaderThread != null) {
                        // The loader is read from dynamiteLoaderThread while holding the thread's
                        // monitor. A SecurityException is logged and leaves the loader null.
                        synchronized(loaderThread) {
                            try {
                                loader = dynamiteLoaderThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                LogInstrumentation.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to get thread context classloader ".plus(e.message)
                                )
                            }
                        }
                    }
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }
    }
}
