/*
 * Holds the bodies of two composable content blocks, chosen by kind. Kind 0 builds an affiliate
 * activation layout: a column with the view model's title and description, an AffiliateSection
 * whose checked flag comes from checkedState, and a box holding a PrimaryButton. Any other kind
 * wraps an EditDetailsContentLambda for the fragment held in checkedState and hands it to
 * NavigationHost. Both branches first test winner and the composer and may return without emitting
 * anything. The column and the box are each built by the same fixed sequence of composer calls,
 * opened in nesting order and closed together at the end.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import buttons.PrimaryButton
import com.melnolor.NavigationManager
import com.melnolor.list.product.NavigationHost
import compose.AffiliateSection
import composehelpers.endGroups
import composehelpers.materializeAndStartGroup
import composehelpers.updateCompositeKeyHash

/**
 * state and checkedState change meaning with kind. For kind 0 they are the AffiliateViewModel and
 * the holder of the checked value; for other kinds they are the NavigationManager and the
 * AffiliateEditDetailsFragment.
 */
internal class ComposeContentLambda(
    private val kind: Int,
    private val state: Any?,
    private val checkedState: Any?,
) : Function2<j_2, Int, Unit> {

    override fun invoke(
        composer: j_2,
        winner: Int
    ) {
        when (kind) {
            0 -> {
                // Masking with 0b1011 ignores bit 0b0100. For winner = 6, 0110 and 1011 gives
                // 0010, so when C() also returns true only Q() runs. For winner = 7 the result is
                // 0011, so the layout is always built.
                if ((winner and 0b1011) == 0b0010 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    val modifierCompanion = androidx.compose.ui.m_2.a
                    val fill = o0_2.c
                    val colorSchemeLocal = i0_2.a
                    val composerImpl = composer as n_2
                    // This modifier combines fill, a value read from the composer through
                    // colorSchemeLocal, and 16f, and it applies only to the outer column.
                    val modifier = androidx.compose.foundation.layout.k_2.p(
                        androidx.compose.foundation.i_2.q(
                            androidx.compose.foundation.i_2.e(
                                fill,
                                (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g0_2).p,
                                androidx.compose.ui.graphics.C_2.a
                            ),
                            androidx.compose.foundation.i_2.o(composer)
                        ),
                        16f
                    )
                    val startAlignment = androidx.compose.ui.b_2.n

                    // Column layout node
                    composerImpl.X(-483455358)
                    val columnPolicy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        startAlignment,
                        composerImpl
                    )
                    composerImpl.X(-1323940314)
                    // The key hash and locals are read before the node starts at a0(), and the
                    // hash is compared again after the node is set up.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.p()
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    val columnContent = androidx.compose.ui.layout.r_2.i(modifier)
                    // The applier check is done once and its result is reused for the box below,
                    // so both nodes rely on this single test.
                    val validApplier = composerImpl.a is androidx.compose.runtime.d_2
                    if (!validApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.u.H(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.u.H(composerImpl, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The key-hash update runs only when O is true or when L() no longer equals
                    // the hash captured earlier.
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    // After this call the column's children are emitted in order: title,
                    // description, AffiliateSection, then the box.
                    materializeAndStartGroup(0, columnContent, A0_2(composerImpl), composerImpl, 2058660585)

                    // Kind 0 requires state to be an AffiliateViewModel; any other type throws
                    // ClassCastException here.
                    val viewModel = state as AffiliateViewModel
                    val title = viewModel.title
                    val typographyLocal = X3_2.a
                    G3_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.m(typographyLocal) as V3_2).f, composerImpl, 0, 0, 65534
                    )
                    val bodyStyle = (composerImpl.m(typographyLocal) as V3_2).h
                    // One spacing value feeds the description, checkbox and box modifiers, so
                    // changing it moves all three together.
                    val spacing = 32f
                    val descriptionModifier =
                        androidx.compose.foundation.layout.k_2.t(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                    G3_2.b(
                        viewModel.description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65532
                    )
                    val checkboxModifier =
                        androidx.compose.foundation.layout.k_2.t(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                    // A null or false value both leave the section unchecked; only an explicit
                    // true checks it.
                    val checkedValue = (checkedState as X0_2<*>).value as Boolean?
                    val islandScopeAnnotated = checkedValue == true
                    val onCheckedChange = CheckedChangeLambda(viewModel, 1)
                    AffiliateSection(
                        viewModel.resourceResolver,
                        islandScopeAnnotated,
                        onCheckedChange,
                        checkboxModifier,
                        composerImpl,
                        3080
                    )

                    // Box layout node holding the button
                    val boxModifier = androidx.compose.foundation.layout.k_2.p(modifierCompanion, spacing)
                    // The box repeats the column's node sequence but invokes its content directly
                    // and then opens the group key 2058660585 by hand.
                    composerImpl.X(733328855)
                    val boxPolicy = androidx.compose.foundation.layout.o_2.c(
                        androidx.compose.ui.b_2.a,
                        false,
                        composerImpl
                    )
                    composerImpl.X(-1323940314)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.p()
                    val boxContent = androidx.compose.ui.layout.r_2.i(boxModifier)
                    if (!validApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    boxContent.invoke(A0_2(composerImpl), composerImpl, 0)
                    composerImpl.X(2058660585)
                    // The button is enabled only when buttonEnabled.d() returns exactly true; null
                    // counts as disabled.
                    PrimaryButton(
                        `ActivateAffiliateScreenKt$ActivateAffiliateScreen$2$1$2$1`(viewModel),
                        null,
                        viewModel.buttonEnabled.d() == true,
                        null,
                        null,
                        AffiliateComposables.buttonContent,
                        composerImpl,
                        196608,
                        26
                    )
                    // These two identical calls follow the two layout nodes opened above, the box
                    // and then the column.
                    endGroups(composerImpl, false, true, false, false)
                    endGroups(composerImpl, false, true, false, false)
                }
            }

            else -> {
                if ((winner and 0b1011) == 0b0010 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // This branch reuses the fields with other types: checkedState must be an
                    // AffiliateEditDetailsFragment and state a NavigationManager, or the cast
                    // throws.
                    val fragment = checkedState as AffiliateEditDetailsFragment
                    val content = androidx.compose.runtime.internal.g_2.b(
                        composer,
                        -477949492,
                        true,
                        EditDetailsContentLambda(fragment, 1)
                    )
                    // NavigationHost receives the wrapped EditDetailsContentLambda as its content,
                    // together with this composer.
                    NavigationHost(
                        state as NavigationManager,
                        content,
                        composer,
                        56
                    )
                }
            }
        }
    }
}
