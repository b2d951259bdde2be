/*
 * Implements one three-argument function object whose kind selects among five composable bodies,
 * with primary and secondary carrying the data each body needs. Every call casts its untyped
 * arguments: the first is a scope or modifier, the second the composer, the third a Number read as
 * an Int bit set. Kinds 0, 1 and 3 test those bits and the composer, then either emit their
 * content or call Q() instead; kind 2 always forwards to a wrapped content lambda. Kind 0 emits a
 * lazy list through LambdaDispatcher, kind 1 a title and a body text, kind 3 the swipe-to-like
 * hint, and any other kind returns a value built on the given modifier and tied to autofill.
 */
package app.navigation

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.platform.f0_2
import autofill.FieldAutofill
import autofill.FieldAutofillNode
import autofill.FieldAutofillTree
import com.melnolor.account.acknowledge.AcknowledgementLambda
import com.melnolor.auth.loginstart.AutofillCoordinatesListener
import com.melnolor.home.ClickAction
import com.melnolor.home.HomeViewModel
import com.melnolor.home.SwipeToLikeAction
import com.melnolor.home.swipetolike.SwipeToLikeHint
import com.norvotec.managers.CustomerManagerImpl
import common.ComposeHelpers
import kotlin.collections.d_2

public class ComposeLambda(
    public val kind: Int,
    public val primary: Any?,
    public val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 2 instance: content becomes primary and w_2.a becomes secondary, which kind 2
     * casts to v_2 and passes as content's first argument, so both must keep those types.
     */
    public constructor(content: androidx.compose.runtime.internal.a_2) : this(2, content, w_2.a)

    // The meaning of primary and secondary depends on kind.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // A kind outside 0 to 3 falls through to the autofill branch rather than failing, and
        // every branch throws if an argument has another type than its cast expects.
        return when (kind) {
            0 -> {
                val boxScope = arg1 as s
                val composer = arg2 as androidx.compose.runtime.j_2
                var bits = (arg3 as Number).toInt()
                // Only when none of the bits under mask 14 is set does g(boxScope) decide the low
                // bits; bits = 6 is left as it is because 6 and 14 is 6.
                if (bits and 14 == 0) {
                    // With bits = 0, g returning true gives 4 and false gives 2.
                    bits = bits or if ((composer as n_2).g(boxScope)) 4 else 2
                }

                // Skips when the inputs are unchanged.
                if (bits and 91 != 18 || !(composer as n_2).C()) {
                    // With bits = 4 from the step above, 4 and 91 is 0, not 18, so the list is
                    // emitted without asking C(); only bits whose masked value is exactly 18 reach
                    // C(). The list content is a LambdaDispatcher built from the state in primary,
                    // variant 0, the scope and the callback in secondary.
                    androidx.compose.foundation.lazy.a_2.a(
                        o0_2.c,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        LambdaDispatcher(primary as NavigationListState, 0, boxScope, secondary as (Any?) -> Any?),
                        composer,
                        6,
                        254,
                    )
                } else {
                    (composer as n_2).Q()
                }
                // Kinds 0 to 3 return Unit; only the fallback branch returns a value.
                Unit
            }

            1 -> {
                // arg1 is cast only as a type check, and unlike kind 0 the incoming bits are used
                // as given, with nothing added from the scope.
                arg1 as androidx.compose.foundation.lazy.c_2
                val composer = arg2 as androidx.compose.runtime.j_2
                val bits = (arg3 as Number).toInt()

                // bits = 16 gives 16 and 81 = 16, so the column is skipped through Q() when C()
                // returns true; bits = 0 gives 0 and always builds it.
                if (bits and 81 != 16 || !(composer as n_2).C()) {
                    val helpers = composer as n_2
                    // Wraps the base modifier m_2.a with field p of the value read through
                    // m(i0_2.a) and C_2.a, then applies o0_2.d with 1.0f; it reaches the layout
                    // through r_2.i below.
                    val rowModifier = o0_2.d(
                        androidx.compose.foundation.i_2.e(
                            androidx.compose.ui.m_2.a,
                            (helpers.m(i0_2.a) as g0_2).p,
                            C_2.a,
                        ),
                        1.0f,
                    )

                    helpers.X(-483455358)
                    val measurePolicy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m,
                        helpers,
                    )
                    helpers.X(-1323940314)
                    val compositeKey = helpers.P
                    val localMap = helpers.p()

                    val factory = androidx.compose.ui.node.g_2.b
                    val layoutModifier = r_2.i(rowModifier)

                    // If helpers.a is not a d_2, u.x() runs and the branch throws before a0() or
                    // any node call.
                    if (helpers.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                        throw null as Throwable
                    }
                    helpers.a0()
                    // O picks the path: when true a node is created from the factory g_2.b through
                    // o(), otherwise l0() is called.
                    if (helpers.O) helpers.o(factory) else helpers.l0()

                    androidx.compose.runtime.u.H(helpers, measurePolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(helpers, localMap, androidx.compose.ui.node.g_2.f)

                    val setCompositeKey = androidx.compose.ui.node.g_2.j
                    // updateCompositeKeyHash is called only when O is true or L() returns
                    // something other than the P read above.
                    if (helpers.O || helpers.L() != compositeKey) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKey, helpers, compositeKey, setCompositeKey)
                    }

                    ComposeHelpers.invokeMaterializer(0, layoutModifier, A0_2(helpers), helpers, 2058660585)

                    // Title and body read different fields, f and h, from the same value at
                    // X3_2.a, and the title is emitted before the body.
                    val titleStyle = (helpers.m(X3_2.a) as V3_2).f
                    val barModifier = androidx.compose.foundation.layout.k_2.t(
                        androidx.compose.ui.m_2.a,
                        16f,
                        32f,
                        16f,
                        0.0f,
                        8,
                    )
                    // In kind 1 both primary and secondary must be Strings, primary giving the
                    // title text and secondary the body text, or the casts throw.
                    G3_2.b(
                        primary as String,
                        barModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        helpers,
                        0,
                        0,
                        65532,
                    )

                    val bodyStyle = (helpers.m(X3_2.a) as V3_2).h
                    val bodyModifier = androidx.compose.foundation.layout.k_2.s(
                        androidx.compose.ui.m_2.a,
                        16f,
                        16f,
                        16f,
                        32f,
                    )
                    G3_2.b(
                        secondary as String,
                        bodyModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        helpers,
                        0,
                        0,
                        65532,
                    )
                    ComposeHelpers.endNodeGroups(helpers, false, true, false, false)
                } else {
                    (composer as n_2).Q()
                }
                Unit
            }

            2 -> {
                // Kind 2 never checks its bits or calls Q(): it always calls the content in
                // primary with secondary, the composer and 0, whatever arg3 holds.
                arg1 as androidx.compose.animation.n_2
                val composer = arg2 as androidx.compose.runtime.j_2
                (arg3 as Number).toInt()

                (primary as (Any?, Any?, Any?) -> Any?)(secondary as v_2, composer, 0)
                Unit
            }

            3 -> {
                arg1 as androidx.compose.foundation.lazy.c_2
                val composer = arg2 as androidx.compose.runtime.j_2
                val bits = (arg3 as Number).toInt()

                if (bits and 81 != 16 || !(composer as n_2).C()) {
                    val home = primary as HomeViewModel
                    // When swipeToLikeEnabled is false nothing is emitted and no X group is
                    // opened, so the matching t(false) is skipped as well.
                    if (home.swipeToLikeEnabled) {
                        // customerRepository must be a CustomerManagerImpl, or this cast throws.
                        val flow = (home.customerRepository as CustomerManagerImpl).customerFlow
                        val helpers = composer as n_2

                        // This X call and the t(false) below bracket only the remember step;
                        // SwipeToLikeHint runs after both.
                        helpers.X(-1859929345)
                        val onClick = secondary as () -> Any?
                        val changed = helpers.g(onClick)
                        var cached = helpers.L()
                        // Remembers the click handler until onClick changes.
                        if (changed || cached === androidx.compose.runtime.i_2.a) {
                            // onClick is also cast to SwipeToLikeAction, so secondary must be both
                            // a function and a SwipeToLikeAction; i0 receives the new ClickAction.
                            cached = ClickAction(onClick as SwipeToLikeAction, 2)
                            helpers.i0(cached)
                        }
                        val onHintClick = cached as () -> Unit
                        helpers.t(false)

                        SwipeToLikeHint(flow, onHintClick, helpers, 8)
                    }
                } else {
                    (composer as n_2).Q()
                }
                Unit
            }

            else -> {
                // The fallback branch returns the value built on arg1 instead of Unit, ignores the
                // bits in arg3 and makes no skip check.
                val modifier = arg1 as Modifier
                val composer = arg2 as androidx.compose.runtime.j_2
                (arg3 as Number).toInt()

                val helpers = composer as n_2
                helpers.X(-543211483)

                // The value at f0_2.b must be a FieldAutofill and the one at f0_2.c a
                // FieldAutofillTree, or the casts throw.
                val autofill = helpers.m(f0_2.b) as FieldAutofill
                val templates = d_2.t0(primary as Array<AutofillType>)
                // Every call builds a new node from the autofill types in primary, passed through
                // d_2.t0, and the callback in secondary.
                val node = FieldAutofillNode(
                    templates,
                    secondary as (String) -> Unit,
                )

                // Registers the node so autofill results can be routed back to it.
                (helpers.m(f0_2.c) as FieldAutofillTree).nodes.put(node.id(), node)
                // The modifier is wrapped twice, first with an AutofillCoordinatesListener for the
                // node, then with an AcknowledgementLambda holding the autofill and the node, and
                // the outer result is returned.
                val tracked = r_2.j(
                    modifier,
                    AutofillCoordinatesListener(node, 2),
                )

                val result = androidx.compose.ui.focus.a_2.c(
                    tracked,
                    AcknowledgementLambda(3, autofill, node),
                )
                // Pairs with the X(-543211483) at the start of this branch, so both run on every
                // call of this kind.
                helpers.t(false)
                result
            }
        }
    }
}
