/*
 * Implements a two-argument function that takes a composer and a flags number and, unless the
 * early skip check passes, builds one or two nested column nodes and invokes the stored
 * three-argument content inside the innermost one. The switchField value fixes the branch for the
 * life of the instance. Each node is built in the same sequence: a group key, a measure policy,
 * the local map and modifier are gathered, the applier type is checked, then o or l0 runs
 * depending on O, properties are set, and startLayoutContent and endLayoutGroups bracket the
 * content. Every path returns Unit.
 */
package com.melnolor.orderhistory.list

import androidx.compose.foundation.layout.IntrinsicSize
import helpers.ComposeHelpers

// Emits a column layout and places the content slot inside it. Index 0 emits a single column;
// any other index emits a padded column that wraps an inner column of intrinsic-min height.
class ContentLayoutLambda(content: androidx.compose.runtime.internal.a_2, switchField: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the single-column branch; every other value, negatives included, selects the
     * nested branch.
     */
    @JvmField
    val switchField: Int = switchField

    /**
     * Generic arguments are erased, so this cast checks only for the Function3 interface; anything
     * else throws ClassCastException when the instance is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val content: Function3<Any?, Any?, Any?, Any?> = content as Function3<Any?, Any?, Any?, Any?>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchField) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                // Worked example: p2 = 6 gives 6 and 0xb = 2, so if C() is true only Q() runs; p2
                // = 0 gives 0 and the column is emitted.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.n_2).C()) {
                    composer.Q()
                } else {
                    // IntrinsicSize.Min is applied through b_2.f to the result of k_2.r, so it
                    // wraps the 18f value rather than the bare modifier.
                    val modifier = androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.foundation.layout.k_2.r(androidx.compose.ui.m_2.a, 0.0f, 18f, 1),
                        IntrinsicSize.Min
                    )
                    // The 16f arrangement and the b_2.m alignment are both consumed by u.a below
                    // to build the measure policy.
                    val arrangement = androidx.compose.foundation.layout.j_2.g(16f)
                    val alignment = androidx.compose.ui.b_2.m
                    val composerImpl = composer as androidx.compose.runtime.n_2
                    // The same fixed key pair appears before each column in both branches, so
                    // every column opens its groups the same way.
                    composerImpl.X(-483455358)
                    val measurePolicy = androidx.compose.foundation.layout.u.a(arrangement, alignment, composerImpl)
                    composerImpl.X(-1323940314)
                    // The key hash is read before the node is emitted so it can be compared with
                    // L() after the properties are set.
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val constructor = androidx.compose.ui.node.g_2.b
                    val skippableUpdate = androidx.compose.ui.layout.r_2.i(modifier)
                    // When the applier check fails, u.x() runs and a NullPointerException is
                    // thrown before any node work starts.
                    if (composerImpl.a !is androidx.compose.runtime.d_2<*>) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    // The constructor is passed to o only when O is true; otherwise l0 runs with
                    // no argument.
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    // The measure policy is set before the local map, the same order the nested
                    // branch uses.
                    androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // Example: with O false and L() equal to compoundKeyHash, the hash update is
                    // skipped.
                    if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    // skippableUpdate comes from the modifier built above, and a fresh A0_2 wraps
                    // the composer for this call.
                    ComposeHelpers.startLayoutContent(0, skippableUpdate, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
                    content.invoke(androidx.compose.foundation.layout.w_2.a, composerImpl, 6)
                    // One endLayoutGroups call closes the single column opened above.
                    ComposeHelpers.endLayoutGroups(composerImpl, false, true, false, false)
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.n_2).C()) {
                    composer.Q()
                } else {
                    // modifierCompanion and f are reused: f is both the outer padding's first
                    // value and the inner arrangement spacing.
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    val f = 16f
                    val modifier = androidx.compose.foundation.layout.k_2.q(modifierCompanion, f, 12f)
                    val alignment = androidx.compose.ui.b_2.n
                    val composerImpl = composer as androidx.compose.runtime.n_2
                    composerImpl.X(-483455358)
                    // The outer column uses the fixed j_2.c arrangement; the b_2.n alignment is
                    // shared with the inner column.
                    val measurePolicy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        alignment,
                        composerImpl
                    )
                    composerImpl.X(-1323940314)
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val constructor = androidx.compose.ui.node.g_2.b
                    val skippableUpdate = androidx.compose.ui.layout.r_2.i(modifier)
                    // The result is cached so the inner column's check reuses it instead of
                    // reading composerImpl.a again.
                    val isApplier = composerImpl.a is androidx.compose.runtime.d_2<*>
                    if (!isApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    // The setters and the constructor from above are kept in locals so the inner
                    // column can apply the same ones.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.u.H(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.u.H(composerImpl, localMap, setLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    ComposeHelpers.startLayoutContent(0, skippableUpdate, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
                    // The inner column is built after the outer startLayoutContent, which makes it
                    // the outer column's content.
                    val innerArrangement = androidx.compose.foundation.layout.j_2.g(f)
                    // Unlike the outer modifier, the inner one carries no padding, only
                    // IntrinsicSize.Min.
                    val innerModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion, IntrinsicSize.Min)
                    composerImpl.X(-483455358)
                    val innerMeasurePolicy = androidx.compose.foundation.layout.u.a(innerArrangement, alignment, composerImpl)
                    composerImpl.X(-1323940314)
                    // The inner hash is read separately because the inner node's check must
                    // compare against its own value.
                    val innerCompoundKeyHash = composerImpl.P
                    val innerLocalMap = composerImpl.p()
                    val innerSkippableUpdate = androidx.compose.ui.layout.r_2.i(innerModifier)
                    if (!isApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, innerMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.L() != innerCompoundKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(innerCompoundKeyHash, composerImpl, innerCompoundKeyHash, setCompositeKeyHash)
                    }
                    ComposeHelpers.startLayoutContent(0, innerSkippableUpdate, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
                    content.invoke(androidx.compose.foundation.layout.w_2.a, composerImpl, 6)
                    // The first call pairs with the inner startLayoutContent and the second with
                    // the outer one.
                    ComposeHelpers.endLayoutGroups(composerImpl, false, true, false, false)
                    ComposeHelpers.endLayoutGroups(composerImpl, false, true, false, false)
                }
            }
        }
        return Unit
    }
}
