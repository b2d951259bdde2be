/*
 * Supplies three composable bodies chosen by kind, and each reads its data from the single
 * captured object: a dialog close button, a savings reward banner with an icon and a title, and an
 * expandable cart savings panel. invoke receives a Composer and the changed flags. Each branch
 * first decides whether it may skip, and otherwise emits its UI directly on the ComposerImpl.
 * Every layout node follows one fixed sequence: open the replaceable groups, compute a policy,
 * create or reuse the node, write the policy, locals and key hash, materialize the modifier, emit
 * the children, then close with endGroups. Opens and closes must stay balanced in count and order
 * so recomposition lines up with earlier slots.
 */
package com.melnolor.cart

import androidx.compose.foundation.ClickableKt
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import buttons.KoganTextButtons
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.richtext.HtmlRichText
import outlined.LayoutOutlines
import resources.StringResources
import promo.PromoPillLocals

/**
 * captured must match kind: GenericDialog for 0, CartSavingRewardState for 1, and CartSavingsState
 * for any other value, negatives included. A mismatch fails with ClassCastException at the cast
 * inside that branch.
 */
class CartComposableLambda2(
    val captured: Any,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Close button of the generic dialog
            0 -> {
                // The cast to ComposerImpl here runs only when the mask test passes. When changed
                // masked with 0xb equals 2 and the composer is skipping, nothing is emitted and
                // skipToGroupEnd keeps the earlier output. For example, changed 6 gives 6 and 0xb
                // = 2, so it can skip, while changed 3 gives 3 and always composes.
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button hands onDismissRequest straight through, so what dismissal does
                    // is decided by whoever built the GenericDialog. The label comes from
                    // R.string.text_close.
                    KoganTextButtons.MelnolorTextButton(
                        null,
                        MelnolorTextButtonType.Primary,
                        (captured as GenericDialog).onDismissRequest,
                        StringResources.stringResource(composer, R.string.text_close),
                        null,
                        composer,
                        48,
                        17
                    )
                }
            }

            // Savings reward banner: icon and overall savings title
            1 -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // verticalPadding is used for both the outer column modifier and the title
                    // text modifier, so changing it moves both together.
                    val verticalPadding = 16f
                    val columnModifier = androidx.compose.foundation.layout.k_2.r(Modifier, 0f, verticalPadding, 1)
                    // This cast runs on every non-skipping pass, so this branch needs a
                    // ComposerImpl. Any other Composer fails here with ClassCastException.
                    val composerImpl = composer as ComposerImpl
                    // This is the first of three nested layouts: column, row, then box. Each one
                    // repeats the same open sequence and is closed by one of the three endGroups
                    // calls below, innermost first.
                    composerImpl.startReplaceableGroup(-483455358)
                    val columnPolicy = androidx.compose.foundation.layout.u.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m,
                        composerImpl
                    )
                    composerImpl.startReplaceableGroup(-1323940314)
                    // The key hash and locals are read after this node's groups are opened, so
                    // they belong to the column's position. They are written onto the node a few
                    // steps later.
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    val columnContent = androidx.compose.ui.layout.r_2.i(columnModifier)
                    // This is computed once and reused for the row and box checks. If the applier
                    // is not an Applier, u.x is called and a NullPointerException is thrown before
                    // any node is started.
                    val hasValidApplier = composerImpl.applier is Applier<*>
                    if (!hasValidApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // On first composition inserting is true, so a new node comes from
                    // nodeFactory. On recomposition, useNode reuses the node already in place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.u.H(composerImpl, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.u.H(composerImpl, columnLocals, setCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    // The key hash is written on insertion, or when the remembered value differs
                    // from columnKeyHash. For example, a first composition always writes it, while
                    // a recomposition with an unchanged hash skips the call.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    // Children emitted after this call, starting with the row below, belong to the
                    // column.
                    LayoutOutlines.materialize(
                        0, columnContent, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585
                    )

                    // Savings banner
                    val centerVertically = androidx.compose.ui.b_2.k
                    // rowModifier is built from a k_2.r call with 12f and 0f, wrapped by o0_2.d
                    // with 1f. It exists before the row's groups open, like columnModifier did for
                    // the column.
                    val rowModifier = androidx.compose.foundation.layout.o0_2.d(
                        androidx.compose.foundation.layout.k_2.r(Modifier, 12f, 0f, 2),
                        1f
                    )
                    val startArrangement = androidx.compose.foundation.layout.j_2.g
                    composerImpl.startReplaceableGroup(693286680)
                    // The row's policy comes from j0_2.a with startArrangement and
                    // centerVertically. It then gets its own rowKeyHash and rowLocals, set through
                    // the same steps as the column.
                    val rowPolicy = androidx.compose.foundation.layout.j0_2.a(
                        startArrangement, centerVertically, composerImpl
                    )
                    composerImpl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowContent = androidx.compose.ui.layout.r_2.i(rowModifier)
                    // This repeats the column's applier check using the stored result, so the
                    // applier is not read again.
                    if (!hasValidApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.u.H(composerImpl, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, rowLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(
                        0, rowContent, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585
                    )

                    // The box's modifier comes from o0_2.n with 48f, and the icon inside is given
                    // the same call with 32f.
                    val boxModifier = androidx.compose.foundation.layout.o0_2.n(Modifier, 48f)
                    val center = androidx.compose.ui.b_2.e
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxContent = androidx.compose.ui.layout.r_2.i(boxModifier)
                    if (!hasValidApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.u.H(composerImpl, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, boxLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(
                        0, boxContent, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585
                    )
                    val iconModifier = androidx.compose.foundation.layout.o0_2.n(Modifier, 32f)
                    // The drawable is loaded through f_2.O from
                    // R.drawable.my_melnolor_cart_savings. The tint is read from PromoPillLocals
                    // on each composition, so it follows whatever that local provides at this
                    // point in the tree.
                    s1_2.a(
                        androidx.work.impl.model.f_2.O(composerImpl, R.drawable.my_melnolor_cart_savings),
                        null,
                        iconModifier,
                        PromoPillLocals.current(composerImpl).iconTint,
                        composerImpl,
                        440,
                        0
                    )
                    // This closes the box only. The title text that follows is therefore emitted
                    // into the row next to the box, not inside it.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    val textModifier = androidx.compose.foundation.layout.k_2.r(Modifier, 0f, verticalPadding, 1)
                    // The text style is field h of the L1_2.b result for this composer.
                    val textStyle = L1_2.b(composerImpl).h
                    // Only overallSavingsTitle is read from CartSavingRewardState. The remaining
                    // arguments are left at 0, null or false.
                    G3_2.b(
                        (captured as CartSavingRewardState).overallSavingsTitle,
                        textModifier,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle,
                        composerImpl,
                        48,
                        0,
                        65532
                    )
                    // The first call closes the row and the second closes the outer column.
                    // Removing either one leaves the groups unbalanced.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
            }

            // Overall cart savings text and toggle
            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // paddedModifier is the base of the clickable modifier built below. That
                    // modifier goes on the outer column, so the header and the details both sit
                    // under onToggle.
                    val paddedModifier = androidx.compose.foundation.layout.k_2.r(Modifier, 0f, 16f, 1)
                    // All panel data comes from this one CartSavingsState on each composition:
                    // onDetailsToggleClick, title, isExpanded, savingItems and footnoteHtml.
                    val savings = captured as CartSavingsState
                    val onToggle = savings.onDetailsToggleClick
                    val composerImpl = composer as ComposerImpl
                    // The interaction source is kept in a composition slot inside its own
                    // replaceable group, so recompositions read the same object back.
                    composerImpl.startReplaceableGroup(-1995028068)
                    val remembered = composerImpl.rememberedValue()
                    val interactionSource = (
                        if (remembered === Composer.Empty) {
                            androidx.compose.animation.core.F_2.o(composerImpl)
                        } else {
                            remembered
                        }
                        ) as androidx.compose.foundation.interaction.m_2
                    composerImpl.endReplaceableGroup()
                    // paddedModifier, interactionSource and onToggle go into ClickableKt.a, and
                    // its result becomes the outer column's modifier through columnContent.
                    val clickableModifier = ClickableKt.a(paddedModifier, interactionSource, null, false, null, onToggle, 28)
                    composerImpl.startReplaceableGroup(-483455358)
                    val topArrangement = androidx.compose.foundation.layout.j_2.c
                    val startAlignment = androidx.compose.ui.b_2.m
                    val columnPolicy = androidx.compose.foundation.layout.u.a(topArrangement, startAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    val columnContent = androidx.compose.ui.layout.r_2.i(clickableModifier)
                    // This applier check is computed once and reused for the details column below.
                    val hasValidApplier = composerImpl.applier is Applier<*>
                    if (!hasValidApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.u.H(composerImpl, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.u.H(composerImpl, columnLocals, setCompositionLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(
                        0, columnContent, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585
                    )
                    val title = savings.title
                    val isExpanded = savings.isExpanded
                    // The header gets both title and isExpanded, so it is recomposed when the
                    // expanded state flips. It sits in the outer column above the details column.
                    CartSavingsViews.SavingsHeader(title, isExpanded, composerImpl, 0)
                    // The details column does not use detailsModifier; it takes animatedModifier.
                    // detailsModifier goes to the breakdown, and extended, to the footnote, so the
                    // 68f and 24f arguments reach both children.
                    val detailsModifier = androidx.compose.foundation.layout.k_2.t(Modifier, 68f, 0f, 24f, 0f, 10)
                    val animatedModifier = androidx.compose.animation.p_2.a(Modifier)
                    composerImpl.startReplaceableGroup(-483455358)
                    val detailsPolicy = androidx.compose.foundation.layout.u.a(topArrangement, startAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val detailsKeyHash = composerImpl.compoundKeyHash
                    val detailsLocals = composerImpl.currentCompositionLocalMap
                    val detailsContent = androidx.compose.ui.layout.r_2.i(animatedModifier)
                    if (!hasValidApplier) {
                        androidx.compose.runtime.u.x()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.u.H(composerImpl, detailsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, detailsLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != detailsKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(
                        0, detailsContent, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585
                    )
                    // The breakdown has its own replaceable group. Toggling isExpanded then only
                    // fills or empties this group and leaves the footnote group's slots in place.
                    // When isExpanded is false, the group is opened and closed with nothing
                    // inside.
                    composerImpl.startReplaceableGroup(-523403874)
                    if (isExpanded) {
                        CartSavingsViews.SavingsBreakdown(savings.savingItems, detailsModifier, composerImpl, 56)
                    }
                    // Both conditional blocks end the same way, endGroups followed by
                    // endReplaceableGroup. Keep that order in step with the starts above.
                    LayoutOutlines.endGroups(composerImpl, false, false, true, false)
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceableGroup(184119608)
                    // When footnoteHtml is empty, the footnote is not emitted. Group 184119608 is
                    // still opened and closed, so the slot layout is the same either way.
                    if (savings.footnoteHtml.length > 0) {
                        // footnoteModifier wraps detailsModifier, so it keeps the 68f and 24f
                        // arguments and adds a k_2.r call with 2f.
                        val footnoteModifier = androidx.compose.foundation.layout.k_2.r(detailsModifier, 0f, 2f, 1)
                        // The style is field k of the V3_2 value consumed from the composition
                        // local X3_2.a.
                        val footnoteStyle = (composerImpl.consume(X3_2.a) as V3_2).k
                        HtmlRichText.HtmlText(
                            savings.footnoteHtml,
                            footnoteModifier,
                            footnoteStyle,
                            0L, 0L, null, null, null, null,
                            composerImpl,
                            48,
                            504
                        )
                    }
                    // These closing calls must stay paired with the footnote group and the opens
                    // above it. Adding a child block means adding its matching start and end.
                    LayoutOutlines.endGroups(composerImpl, false, false, true, false)
                    composerImpl.endReplaceableGroup()
                }
            }
        }
    }
}
