/*
 * Runs one of two composable bodies chosen by kind, with p1 as the scope, p2 as the composer and
 * p3 as an Int. Kind 0 needs an AnimatedVisibilityScope and lays out a column padded by 8 that
 * holds a button whose handler wraps onClick in CallbackLambda. Any other kind needs a
 * LazyItemScope and shows MessageWithButton, or calls Q() when the skip test passes. onClick is
 * the only stored state.
 */
package com.melnolor.home.swipetolike

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l0
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import com.melnolor.home.R
import com.melnolor.products.wishlist.WishlistActionHandler
import components.MessageWithButton
import composeutil.ComposerHelpers
import lambdas.CallbackLambda
import resources.stringResource

class SwipeToLikeVisibilityLambda(val onClick: () -> Unit, val kind: Int) : Function3<Any?,Any?,Any?,Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {

        when(kind) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as j_2
                (p3 as Number).toInt()
                // Column padded 8 horizontally, holding one button whose click callback is remembered per onClick
                val modifier: Modifier = androidx.compose.foundation.layout.k_2.r(androidx.compose.ui.m_2.a, 8f, 0.0f, 2)
                // The composer must also be an n_2, because every step below reads and writes it
                // through that type.
                val composerImpl = composer as n_2
                composerImpl.X(-483455358)
                val policy: MeasurePolicy = androidx.compose.foundation.layout.u.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composerImpl
                )
                composerImpl.X(-1323940314)
                val compoundKeyHash = composerImpl.P
                val locals: l0 = composerImpl.p()
                val factory = androidx.compose.ui.node.g_2.b
                val content = androidx.compose.ui.layout.r_2.i(modifier)
                // If the field a is not a d_2, u.x() runs and a NullPointerException is thrown, so
                // no layout below is emitted.
                if (composerImpl.a !is androidx.compose.runtime.d_2) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composerImpl.a0()
                // Exactly one of o(factory) or l0() runs, chosen by O, before the two u.H calls
                // apply the measure policy and the locals.
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.u.H(composerImpl, policy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.u.H(composerImpl, locals, androidx.compose.ui.node.g_2.f)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                // The key hash read from P before the node began is written again when O is true
                // or when L() no longer matches it.
                if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                ComposerHelpers.startLayoutContent(0, content, A0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.X(-492328001)
                // A new CallbackLambda is built and passed to i0 only when g(onClick) is true or
                // L() returns i_2.a. Otherwise the value from L() is reused as the click handler.
                val onClickChanged = composerImpl.g(onClick)
                var remembered = composerImpl.L()
                if (onClickChanged || remembered === androidx.compose.runtime.i_2.a) {
                    remembered = CallbackLambda(onClick, 14)
                    composerImpl.i0(remembered)
                }
                val rememberedClick = remembered as () -> Unit
                composerImpl.t(false)
                // The button gets rememberedClick first and SwipeToLikeComposables.buttonContent
                // as content, and the null and false arguments leave the other slots unset.
                androidx.compose.material3.j_2.a(
                    rememberedClick, null, false, null, null, null, null, null, null,
                    SwipeToLikeComposables.buttonContent,
                    composerImpl, 805306368, 510
                )
                ComposerHelpers.endLayoutContent(composerImpl, false, true, false, false)
            }

            else -> {
                // In this branch onClick must also be a WishlistActionHandler, because it is cast
                // to that type later on, and a plain () -> Unit fails there with
                // ClassCastException.
                val scope = p1 as LazyItemScope
                val composer = p2 as j_2
                val intValue = (p3 as Number).toInt()
                val changed: Int
                // Bits in 0xe that intValue already carries are kept; otherwise 4 or 2 is ORed in
                // from g(scope). For intValue 16 with g false, changed is 18, and 18 and 0x5b is
                // 18, so C() decides between Q() and composing. With g true, changed is 20, 20 and
                // 0x5b gives 16, and the item always composes.
                if((intValue and 0xe) != 0){
                    changed = intValue
                }else{
                    changed = intValue or if ((composer as n_2).g(scope))
                        4
                    else
                        2
                }

                // Skipped when the item scope is unchanged and the composer can skip
                if ((changed and 0x5b) != 18 || !(composer as n_2).C()) {
                    // The three texts come from string resources in order: the hint description,
                    // the view button label and the close label.
                    val modifier = androidx.compose.foundation.lazy.b_2.a(scope, androidx.compose.ui.m_2.a)
                    MessageWithButton(
                        modifier,
                        null,
                        stringResource(
                            composer,
                            R.string.wishlist_swipe_to_like_hint_description
                        ),
                        stringResource(
                            composer,
                            R.string.wish_list_view_button
                        ),
                        onClick as WishlistActionHandler,
                        stringResource(
                            composer,
                            R.string.close
                        ),
                        composer,
                        0
                    )
                } else {
                    (composer as n_2).Q()
                }
            }
        }


    }
}
