/*
 * Supplies composable content as a function of a composer and an Int flags value, and variant
 * picks the body. Variant 0 emits a layout node holding two texts, a button tied to
 * handleClickedContinue on the target CheckoutRepository, a divider between spacers, and three
 * text-then-image steps. Variant 1 passes the fragment's view model to AffiliateEditDetailsScreen,
 * and any other variant shows one text chosen by isPlaceholder. Each branch first tests p2 and the
 * composer's C(); when both allow, it calls Q() and emits nothing. target is cast separately in
 * each branch, so its type must match the variant.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.melnolor.account.affiliate.composables.AffiliateComposablesKt
import composeoutlines.ComposeOutlines
import composeutils.ComposeHelpers
import kotlin.reflect.KFunction

/**
 * variant is not range-checked: 0 and 1 have their own branches, and every other value, negative
 * ones included, reaches the else branch.
 */
public class AffiliateScreenLambda(
    public val target: Any?,
    public val variant: Int,
) :
    Function2<j_2, Int, Unit> {
    override fun invoke(
        p1: j_2,
        p2: Int,
    ) {
        val target = target
        when (variant) {
            0 -> {
                // 11 masks bits 0, 1 and 3 of p2, and the test needs exactly bit 1 of those set.
                // For example, p2 = 2 or 6 goes on to C(), while p2 = 3 or 10 does not. Because of
                // &&, C() is only called after the mask test succeeds.
                val isSkipping = (p2 and 11) == 2 && (p1 as n_2).C()
                if (isSkipping) {
                    (p1 as n_2).Q()
                } else {
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    val fillMaxSize = o0_2.c
                    // i_2.q combines fillMaxSize with a value that i_2.o builds from the composer.
                    // k_2.s then adds the floats 16, 24, 16, 24, and the result is what r_2.i
                    // receives below.
                    val modifierQ =
                        androidx.compose.foundation.i_2.q(
                            fillMaxSize,
                            androidx.compose.foundation.i_2.o(
                                p1,
                            ),
                        )
                    val modifierS =
                        androidx.compose.foundation.layout.k_2.s(
                            modifierQ,
                            16.0f,
                            24.0f,
                            16.0f,
                            24.0f,
                        )
                    // The same horizontallyCentered value feeds both the layout policy and the
                    // HorizontalAlignElement on the button further down.
                    val horizontallyCentered = androidx.compose.ui.b_2.n
                    val composable = p1 as n_2
                    // Composer calls in this branch follow a fixed order: X with this key, then X
                    // with -1323940314, then the node setup and content, then X with 1_077_025_045
                    // followed by t(false) around the handler, and endGroups last.
                    composable.X(-483455358)
                    val verticalArrangementC = androidx.compose.foundation.layout.j_2.c
                    // The policy is built from arrangement c, horizontallyCentered and the
                    // composer before any node exists; it is stored later through H with setter g.
                    val rowPolicy =
                        androidx.compose.foundation.layout.u.a(
                            verticalArrangementC,
                            horizontallyCentered,
                            composable,
                        )
                    composable.X(-1323940314)
                    // P is captured before the node is set up so that it can be compared with L()
                    // afterwards.
                    val compositeKeyHash = composable.P
                    val localMap = composable.p()
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    val skippableContent = androidx.compose.ui.layout.r_2.i(modifierS)
                    // If the composer's a is not a d_2, u.x() runs first; the node work below runs
                    // in either case.
                    if (composable.a !is androidx.compose.runtime.d_2) {
                        androidx.compose.runtime.u.x()
                    }
                    composable.a0()
                    // a0() always comes first. Then o(nodeFactory) runs when O is true, and l0()
                    // runs otherwise.
                    if (composable.O) {
                        composable.o(nodeFactory)
                    } else {
                        composable.l0()
                    }
                    // rowPolicy is written with setter g before localMap with setter f, both
                    // through u.H on the same composer.
                    androidx.compose.runtime.u.H(composable, rowPolicy, androidx.compose.ui.node.g_2.g)
                    androidx.compose.runtime.u.H(composable, localMap, androidx.compose.ui.node.g_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                    // The hash is pushed only when O is true or L() differs from the captured P.
                    // For example, with O false and L() equal to P, the call is skipped.
                    if (composable.O || composable.L() != compositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash,
                            composable,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    // Runs skippableContent with A0_2 wrapping the composer, 0 as the first
                    // argument and 2058660585 as the key.
                    ComposeOutlines.invokeSkippableContent(
                        0,
                        skippableContent,
                        A0_2(composable),
                        composable,
                        2058660585,
                    )
                    // The first text uses resource 2132017383, style field f of the typography
                    // read through X3_2.a, and h_2(5) as its tenth argument. It gets no modifier.
                    val stringRes =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017383,
                        )
                    val typographyLocal = X3_2.a
                    val textStyle =
                        (composable.m(typographyLocal) as V3_2).f
                    G3_2.b(
                        stringRes,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.h_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composable,
                        0,
                        0,
                        65022,
                    )
                    // k_2.r gets 0, 32 and a final 1, and o0_2.d then applies 1.0. Only the second
                    // text receives a modifier, and its trailing integers 48 and 65020 differ from
                    // the first text's 0 and 65022.
                    val verticalModifier =
                        androidx.compose.foundation.layout.k_2.r(
                            modifierCompanion,
                            0.0f,
                            32.0f,
                            1,
                        )
                    val layoutModifier =
                        o0_2.d(
                            verticalModifier,
                            1.0f,
                        )
                    val affiliateMessage =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017812,
                        )
                    // Style field h is used again for message1, while the three step texts use
                    // field i.
                    val affiliateTextStyle =
                        (composable.m(typographyLocal) as V3_2).h
                    G3_2.b(
                        affiliateMessage,
                        layoutModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.h_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        affiliateTextStyle,
                        composable,
                        48,
                        0,
                        65020,
                    )
                    composable.X(1_077_025_045)
                    // In variant 0, target must be a CheckoutRepository; otherwise this cast
                    // throws after both texts above have already been emitted.
                    val affiliateViewModel = target as CheckoutRepository
                    val changedRow0 = composable.g(affiliateViewModel)
                    // The handler starts as the value from L(). A new reference to
                    // handleClickedContinue is built and passed to i0 only when g returns true for
                    // the repository or that value is the very object i_2.a; otherwise the value
                    // from L() is used as is. For example, a pass where L() returns i_2.a builds
                    // the reference and stores it.
                    var textFontWeight = composable.L()
                    val acceptedFontWeight = changedRow0 || textFontWeight === androidx.compose.runtime.i_2.a
                    if (acceptedFontWeight) {
                        textFontWeight = affiliateViewModel::handleClickedContinue
                        composable.i0(textFontWeight)
                    }
                    // The handler is cast to KFunction here and to Function0<Unit> when passed on,
                    // so handleClickedContinue must take no parameters.
                    val onClick = textFontWeight as KFunction<*>
                    composable.t(false)
                    val modifierRow1 =
                        HorizontalAlignElement(horizontallyCentered)
                    // AppButton gets the handler, the HorizontalAlignElement, false, and
                    // AffiliateConfirmationLambdas.buttonContent as its content, followed by
                    // 196608 and 28.
                    ComposeHelpers.AppButton(
                        onClick as Function0<Unit>,
                        modifierRow1,
                        false,
                        null,
                        null,
                        AffiliateConfirmationLambdas.buttonContent,
                        composable,
                        196608,
                        28,
                    )
                    // Each spacer is an o0_2.e modifier of the given size passed to k_2.d; this
                    // one is 32.
                    val spacerRow0Modifier = o0_2.e(modifierCompanion, 32.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, spacerRow0Modifier)
                    // The divider uses the same k_2.d call as the spacers. It is sized by o0_2.d
                    // and o0_2.e with 1.0 each, and i_2.e combines that with field A of the value
                    // read through i0_2.a and with C_2.a.
                    val height = o0_2.e(o0_2.d(modifierCompanion, 1.0f), 1.0f)
                    val colorModifier =
                        (composable.m(i0_2.a) as androidx.compose.material3.g0_2).A
                    val dividerModifier =
                        androidx.compose.foundation.i_2.e(
                            height,
                            colorModifier,
                            androidx.compose.ui.graphics.C_2.a,
                        )
                    androidx.compose.foundation.layout.k_2.d(composable, dividerModifier)
                    val spacerHeight = o0_2.e(modifierCompanion, 32.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, spacerHeight)
                    // message1 passes null where the other texts pass an h_2 value, and 65534 as
                    // its last integer.
                    val message1 =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017583,
                        )
                    val boldStyle =
                        (composable.m(typographyLocal) as V3_2).h
                    G3_2.b(
                        message1,
                        null,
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
                        boldStyle,
                        composable,
                        0,
                        0,
                        65534,
                    )
                    val verticalSpacer32 = o0_2.e(modifierCompanion, 32.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, verticalSpacer32)
                    // From here, three blocks repeat one pattern: a text, a 16 spacer, then an
                    // image whose description reuses the text's resource id. The ids go up by one
                    // per block, 2132017584 to 2132017586 for text and 2131231027 to 2131231029
                    // for drawables, and 32 spacers separate the blocks.
                    val message2 =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017584,
                        )
                    // Each step text uses h_2(3), where the first two texts use 5.
                    val instructionTextStyle =
                        (composable.m(typographyLocal) as V3_2).i
                    G3_2.b(
                        message2,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.h_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        instructionTextStyle,
                        composable,
                        0,
                        0,
                        65022,
                    )
                    val iconSpacer = o0_2.e(modifierCompanion, 16.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, iconSpacer)
                    // The drawable is loaded through O with the composer, and its description is
                    // resolved from the same id as message2.
                    val copyLinkDrawable = androidx.work.impl.model.f_2.O(composable, 2131231027)
                    val copyLinkDescription =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017584,
                        )
                    // Each image goes through i_2.c with fillMaxSize, the same base value the
                    // layout modifier started from, and ends with 392 and 120.
                    androidx.compose.foundation.i_2.c(
                        copyLinkDrawable,
                        copyLinkDescription,
                        fillMaxSize,
                        null,
                        null,
                        0.0f,
                        null,
                        composable,
                        392,
                        120,
                    )
                    val spacerRow0 = o0_2.e(modifierCompanion, 32.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, spacerRow0)
                    val stepCompleteMessage =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017585,
                        )
                    val normalTextStyle =
                        (composable.m(typographyLocal) as V3_2).i
                    G3_2.b(
                        stepCompleteMessage,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.h_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        normalTextStyle,
                        composable,
                        0,
                        0,
                        65022,
                    )
                    val verticalSpacer16 = o0_2.e(modifierCompanion, 16.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, verticalSpacer16)
                    // The second step's image uses drawable 2131231028, and its description reuses
                    // 2132017585.
                    val completeLinkDrawable = androidx.work.impl.model.f_2.O(composable, 2131231028)
                    val completeLinkDescription =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017585,
                        )
                    androidx.compose.foundation.i_2.c(
                        completeLinkDrawable,
                        completeLinkDescription,
                        fillMaxSize,
                        null,
                        null,
                        0.0f,
                        null,
                        composable,
                        392,
                        120,
                    )
                    val spacerRow1 = o0_2.e(modifierCompanion, 32.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, spacerRow1)
                    val trackOrdersMessage =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017586,
                        )
                    val trackOrdersStyle =
                        (composable.m(typographyLocal) as V3_2).i
                    G3_2.b(
                        trackOrdersMessage,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.style.h_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        trackOrdersStyle,
                        composable,
                        0,
                        0,
                        65022,
                    )
                    val verticalSpacer16b = o0_2.e(modifierCompanion, 16.0f)
                    androidx.compose.foundation.layout.k_2.d(composable, verticalSpacer16b)
                    // The third step's image uses drawable 2131231029, and its description reuses
                    // 2132017586.
                    val affiliatePortalDrawable = androidx.work.impl.model.f_2.O(composable, 2131231029)
                    val affiliatePortalDescription =
                        ComposeHelpers.getStringRes(
                            composable,
                            2132017586,
                        )
                    androidx.compose.foundation.i_2.c(
                        affiliatePortalDrawable,
                        affiliatePortalDescription,
                        fillMaxSize,
                        null,
                        null,
                        0.0f,
                        null,
                        composable,
                        392,
                        120,
                    )
                    // endGroups is called after every element of the layout, with the flags false,
                    // true, false, false.
                    ComposeOutlines.endGroups(
                        composable,
                        false,
                        true,
                        false,
                        false,
                    )
                }
            }

            1 -> {
                // This is the same mask and C() test as variant 0; the screen is built only when
                // the test fails.
                val changedComposable = (p2 and 11) == 2 && (p1 as n_2).C()
                if (changedComposable) {
                    (p1 as n_2).Q()
                } else {
                    // target must be an AffiliateEditDetailsFragment. Its viewModel.value is read
                    // on every pass that is not skipped and handed to AffiliateEditDetailsScreen
                    // along with 8.
                    val fragment = target as AffiliateEditDetailsFragment
                    AffiliateComposablesKt.AffiliateEditDetailsScreen(
                        fragment.viewModel.value,
                        p1,
                        8,
                    )
                }
            }

            else -> {
                val changedComposable = (p2 and 11) == 2 && (p1 as n_2).C()
                if (changedComposable) {
                    (p1 as n_2).Q()
                } else {
                    // target must be a PromoteThisItemBottomSheetViewModel. isPlaceholder.value is
                    // cast to Boolean, so a null or non-Boolean value throws.
                    val viewModel = target as PromoteThisItemBottomSheetViewModel
                    val isPlaceholder = viewModel.isPlaceholder.value as Boolean
                    // true selects 2132017264 and false selects 2132017247; the chosen id is then
                    // resolved through getStringRes.
                    val composableKey = if (isPlaceholder) 2132017264 else 2132017247
                    val defaultText = ComposeHelpers.getStringRes(p1, composableKey)
                    // Only the text and the composer are passed, with null for the style and the
                    // alignment, and 131070 as the last integer.
                    G3_2.b(
                        defaultText,
                        null,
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
                        null,
                        p1,
                        0,
                        0,
                        131070,
                    )
                }
            }
        }
    }
}
