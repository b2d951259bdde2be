/*
 * Groups unrelated helpers in one class. An instance implements several interfaces, mostly with
 * empty bodies, and zza returns the flag value picked by the kind given at construction. The
 * companion's static functions share no state: a signed sensitivity-curve lookup, protocol-list
 * filtering and encoding (encodeProtocols builds on protocolNamesWithoutHttp10), status-code
 * bucketing into short labels, and a check of the running VM's name.
 */
package app.flags

import actions.Action
import androidx.fragment.app.N0_2
import app.messaging.MessageListener
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3
import com.google.android.gms.internal.measurement.w3
import com.google.android.gms.internal.measurement.x3
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.measurement.internal.A_2
import defaults.Defaults
import kotlin.math.abs
import kotlin.math.sign
import naming.NameSource
import okhttp3.Protocol
import okio.h_2
import providers.ValueProvider

class Interpolation(@JvmField val kind: Int) : ValueProvider, MessageListener, Action, N0_2, NameSource, A_2 {

    /**
     * a and c ignore their input and do nothing, and b always returns null, so calls to these
     * interface methods have no effect.
     */
    override fun a() {}

    override fun b(): String? = null

    override fun c(value: Long, text: String?) {}

    /**
     * Returns the shared Defaults.value for every kind, unlike zza.
     */
    override fun get(): Any? = Defaults.value

    // Reads the measurement flag selected by kind.
    override fun zza(): Any? {
        // Kinds 11 through 28 each read their own flag, and any other kind, including 0 or
        // negatives, takes the else branch. Each branch first casts the object from b.get() and
        // throws ClassCastException if it is not of the expected types. Kinds 13, 17, 21 and the
        // default unbox a Long and narrow it with toInt, which keeps only the low 32 bits.
        return when (kind) {
            11 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.a.a() }
            12 -> (u3_2.b.get() as x3 as w3).javaClass.let { Unit; w3.b.a() }
            13 -> ((W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.n.a() } as Long).toInt()
            14 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.Y.a() }
            15 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.g.a() }
            16 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.A.a() }
            17 -> ((W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.V.a() } as Long).toInt()
            18 -> (h3_2.b.get() as g3_2 as j3_2).javaClass.let { Unit; j3_2.c.a() }
            19 -> (X3_2.b.get() as W3_2 as Z3_2).javaClass.let { Unit; Z3_2.f.a() }
            20 -> (X3_2.b.get() as W3_2 as Z3_2).javaClass.let { Unit; Z3_2.c.a() }
            21 -> ((W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.q.a() } as Long).toInt()
            22 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.H.a() }
            23 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.B.a() }
            24 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.h.a() }
            25 -> (W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.E.a() }
            26 -> (z3_2.b.get() as y3_2 as B3_2).javaClass.let { Unit; B3_2.a.a() }
            27 -> S3_2.a()
            28 -> (t3_2.b.get() as s3_2 as v3).javaClass.let { Unit; v3.a.a() }
            else -> ((W2_2.b.get() as Z2_2 as Y2_2).javaClass.let { Unit; Y2_2.O.a() } as Long).toInt()
        }
    }

    companion object {
        // Piecewise-linear lookup of |x| on the curve, keeping the sign of x;
        // past the last point the line through the origin and that point is used.
        @JvmStatic
        fun interpolate(
            x: Float,
            sensitivityCurveX: FloatArray,
            sensitivityCurveY: FloatArray
        ): Float {
            val magnitude = abs(x)
            val direction = sign(x)
            // binarySearch needs sensitivityCurveX sorted ascending and sensitivityCurveY at least
            // as long; a miss returns -(insertion point) - 1.
            var insertionPoint = sensitivityCurveX.binarySearch(magnitude)
            val value: Float
            if (insertionPoint >= 0) {
                value = direction * sensitivityCurveY[insertionPoint]
            } else {
                // Turns the miss code into the index of the first point above magnitude: with X =
                // [1, 2, 4] and magnitude 3 the search gives -3, which becomes 2.
                insertionPoint = -++insertionPoint
                // True when magnitude lies past every point; an empty curve also lands here and
                // then fails on index -1.
                if (insertionPoint - 1 >= sensitivityCurveX.size - 1) {
                    val lastX = sensitivityCurveX[sensitivityCurveX.size - 1]
                    if (lastX != 0.0f) {
                        val upperCurveSlope = sensitivityCurveY[sensitivityCurveX.size - 1] / lastX
                        // Multiplies the signed x rather than magnitude, so the sign is kept: with
                        // last point (4, 3), x = -8 gives -8 * 0.75 = -6.
                        value = x * upperCurveSlope
                    } else {
                        value = 0.0f
                    }
                } else {
                    val leftX: Float
                    val leftY: Float
                    val rightX: Float
                    val rightY: Float
                    // Below the first point the segment starts at the origin, so X = [1, 2] with
                    // magnitude 0.5 runs from (0, 0) to (1, Y[0]).
                    if (insertionPoint - 1 == -1) {
                        leftX = 0.0f
                        leftY = 0.0f
                        rightX = sensitivityCurveX[0]
                        rightY = sensitivityCurveY[0]
                    } else {
                        leftX = sensitivityCurveX[insertionPoint - 1]
                        leftY = sensitivityCurveY[insertionPoint - 1]
                        rightX = sensitivityCurveX[insertionPoint]
                        rightY = sensitivityCurveY[insertionPoint]
                    }
                    // z1_2.r receives both y values, then both x values, then magnitude, and
                    // direction signs its result, so x = 0 yields 0.
                    value = direction * z1_2.r(leftY, rightY, leftX, rightX, magnitude)
                }
            }
            return value
        }

        @JvmStatic
        fun protocolNamesWithoutHttp10(protocols: List<Protocol>): List<String> {
            // HTTP_1_0 is dropped by identity, and toString gives each remaining protocol's
            // identifier string.
            return protocols.filter { it !== Protocol.HTTP_1_0 }.map { it.toString() }
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val result = h_2()
            for (protocol in protocolNamesWithoutHttp10(protocols)) {
                // Each name's length in UTF-16 chars goes to e0, then the name to v0, in the
                // filtered list's order.
                result.e0(protocol.length)
                result.v0(protocol)
            }
            return result.A(result.b)
        }

        @JvmStatic
        fun describeStatusRange(statusCode: Int): String {
            return buildString {
                append('(')
                append(
                    when {
                        // Codes below 100, including negatives, print as themselves; the rest are
                        // bucketed, so 404 yields "(200+)" and 503 yields "(500+)".
                        statusCode < 100 -> statusCode.toString()
                        statusCode < 200 -> "100+"
                        statusCode < 500 -> "200+"
                        statusCode < 1000 -> "500+"
                        else -> "1000+"
                    },
                )
                append(')')
            }
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing property gives null, which never equals "Dalvik", so the result is false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
