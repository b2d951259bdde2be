/*
 * Gathers unrelated callbacks behind one class: a stack-trace compactor, a padding adjuster driven
 * by window insets, and builders for an androidx.sqlite g_2, an analytics component, a
 * single-thread executor, androidx.navigation m_2 objects and typefaces. It also reads measurement
 * values. Only zza looks at kind, which selects the value to read. The companion's static helpers
 * back the typeface methods g and h.
 */
package app.platform

import K4.e
import K4.s

import O3.u

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.text.font.y_2
import androidx.core.view.I0_2
import androidx.lifecycle.Lifecycle
import androidx.navigation.I_2
import androidx.navigation.m_2
import androidx.navigation.r_2
import androidx.navigation.z_2
import androidx.sqlite.db.framework.g_2

import app.ssl.c_2
import app.ssl.d_2

import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k4
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.w3
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.measurement.internal.A_2
import com.google.android.material.internal.o_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executors

class AppSupport(
    val kind: Int,
) : e, D7.a_2, V4.a_2, o_2, y_2, M0.b_2, d_2, A_2 {
    // Collapses recurring frame sequences, keeping at most ten consecutive repeats of each.
    override fun a(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last started a step of the scan; frames inside a
        // skipped block are not recorded.
        val visited = HashMap<StackTraceElement, Int>()
        val merged = arrayOfNulls<StackTraceElement>(stack.size)
        var buffered = 0
        var count = 1
        var index = 0
        while (index < stack.size) {
            val frame = stack[index]
            val now = visited[frame]
            var skipped = index
            var match = false
            if (now != null) {
                // A frame seen gap frames earlier is tested as the start of a cycle of that
                // length; the bound check keeps the comparison inside stack.
                val gap = index - now
                if (index + gap <= stack.size) {
                    match = true
                    for (offset in 0 until gap) {
                        if (stack[now + offset] != stack[index + offset]) {
                            match = false
                            break
                        }
                    }
                }
            }

            // Example: A B A B A B C keeps every frame, as only three copies of A B appear; with
            // fifteen copies of A B, ten are kept and the last five are dropped.
            if (match && now != null) {
                val len = index - now
                if (count < 10) {
                    System.arraycopy(stack, index, merged, buffered, len)
                    buffered += len; count++
                }
                // The whole block is skipped even when it is not copied, which is how repeats past
                // the tenth are dropped.
                skipped = index + len - 1
            } else {
                merged[buffered] = stack[index]
                buffered++
                count = 1
            }

            visited[frame] = index
            index = skipped + 1
        }
        val copied = arrayOfNulls<StackTraceElement>(buffered)
        System.arraycopy(merged, 0, copied, 0, buffered)
        @Suppress("UNCHECKED_CAST")
        return if (buffered < stack.size) copied as Array<StackTraceElement> else stack
    }

    override fun b(
        view: View,
        insets: I0_2,
        initialPadding: I_2,
    ): I0_2 {
        // Adds insets.a() to d, then adds b() and c() to a and c, swapped when layoutDirection is
        // 1, View.LAYOUT_DIRECTION_RTL.
        initialPadding.d += insets.a()
        val i = if (view.layoutDirection == 1) 1 else 0
        val g = insets.b()
        val h = insets.c()
        initialPadding.a += if (i != 0) h else g
        initialPadding.c += if (i != 0) g else h
        // The sums stay in initialPadding itself and are applied as start, top, end and bottom
        // padding.
        view.setPaddingRelative(initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d)
        return insets
    }

    override fun c(configuration: c_2): b2.e =
        g_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)

    override fun d(container: s): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    companion object {
        @JvmField
        var instance: AppSupport? = null

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: z_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: r_2?,
        ): m_2 {
            val id = UUID.randomUUID().toString()
            return m_2(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun createTypeface(
            str: String?,
            weight: v_2,
            i: Int,
        ): Typeface =
            if (androidx.compose.ui.text.font.r_2.a(i, 0) && weight == v_2.g && (str == null || str.isEmpty())) {
                // Typeface.DEFAULT is returned only when r_2.a(i, 0) holds, weight equals v_2.g
                // and no family name is given.
                Typeface.DEFAULT
            } else {
                // Uses the Typeface.create overload taking a base typeface, a numeric weight and
                // an italic flag; a named family is first created in normal style (0).
                Typeface.create(
                    if (str == null) Typeface.DEFAULT else Typeface.create(str, 0),
                    weight.a,
                    androidx.compose.ui.text.font.r_2.a(i, 1),
                )
            }
    }

    override fun g(
        fontWeight: w_2,
        fontStyle: v_2,
        fontSynthesis: Int,
    ) = createTypeface("sans-serif", fontStyle, fontSynthesis)

    /**
     * Each call creates a new single-thread executor and wraps it in u with 1.
     */
    override fun get(): Any =
        u(Executors.newSingleThreadExecutor(), 1)

    override fun h(i: Int, weight: v_2) = createTypeface(null, weight, i)

    // Reads the measurement flag value selected by kind.
    override fun zza(): Any? =
        when (kind) {
            // Each branch first calls get() on a holder object, then reads one value and casts it
            // to the type that kind returns.
            11 -> {
                u3_2.b.get()
                w3.c.a() as Boolean
            }
            // Long values read for kinds 12, 17 and 19 are narrowed with toInt, which keeps only
            // the low 32 bits.
            12 -> {
                W2_2.b.get()
                (Y2_2.P.a() as Long).toInt()
            }
            13 -> {
                W2_2.b.get()
                Y2_2.I.a() as Long
            }
            14 -> {
                W2_2.b.get()
                Y2_2.w.a() as Long
            }
            15 -> {
                W2_2.b.get()
                Y2_2.s.a() as Long
            }
            16 -> {
                W2_2.b.get()
                Y2_2.W.a() as Long
            }
            17 -> {
                W2_2.b.get()
                (Y2_2.k.a() as Long).toInt()
            }
            18 -> {
                X3_2.b.get()
                Z3_2.a.a() as Boolean
            }
            19 -> {
                X3_2.b.get()
                (Z3_2.d.a() as Long).toInt()
            }
            20 -> {
                h3_2.b.get()
                j3_2.d.a() as Boolean
            }
            21 -> {
                W2_2.b.get()
                Y2_2.G.a() as Long
            }
            22 -> {
                W2_2.b.get()
                Y2_2.F.a() as String?
            }
            23 -> {
                W2_2.b.get()
                Y2_2.D.a() as String?
            }
            24 -> {
                W2_2.b.get()
                Y2_2.i.a() as String?
            }
            25 -> {
                z3_2.b.get()
                B3_2.b.a() as Boolean
            }
            26 -> {
                z3_2.b.get()
                B3_2.c.a() as Boolean
            }
            27 -> c3_2.a().toInt()
            28 -> {
                k4.b.get()
                m4_2.c.a() as Boolean
            }
            else -> {
                // Every kind outside 11 to 28 lands here.
                W2_2.b.get()
                Y2_2.z.a() as String?
            }
        }
}
