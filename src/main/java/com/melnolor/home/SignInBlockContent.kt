/*
 * Draws the inside of the sign-in card as a vertical column. From top to bottom it holds an
 * optional button at the end side, then the title and subtitle, then one row per benefit with an
 * icon and the benefit's title, and finally a secondary styled button carrying buttonLabel.
 * onButtonClick is wired to the top button and onSecondaryClick to the bottom one. The column and
 * every benefit row are built by hand through the composer in the same order: build a measure
 * policy, read the composite key and local map, check the applier, write the policy and locals,
 * update the key if needed, then start the content. Each such layout is closed by endGroups.
 */
package com.melnolor.home

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.A0_2
import androidx.compose.ui.layout.MeasurePolicy
import com.melnolor.views.ButtonStyleConfig
import com.melnolor.views.MelnolorButtonVariant
import com.norvotec.model.HomeSignInModelData
import composeutil.ComposerHelpers
import com.melnolor.compose.composables.AppTheme as KoganTheme
import app.melnolor.util.MelnolorAppUtils

class SignInBlockContent(
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val benefits: List<HomeSignInModelData.SignInBenefit>,
    val onButtonClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val showButton: Boolean,
) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerRef = composer as androidx.compose.runtime.j_2
        // Skip when nothing changed and the composer allows skipping.
        if (((changed as Number).toInt() and 0xb) == 2 && (composerRef as androidx.compose.runtime.n_2).C()) {
            (composerRef as androidx.compose.runtime.n_2).Q()
        } else {
            val modifierCompanion = androidx.compose.ui.m_2.a
            // spacing is reused for the column's padding and for the gap between its items.
            // largeSpacing is the column's last padding value and is also the value given to the
            // top button's and each icon's modifier.
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.k_2.r(modifierCompanion, spacing, 0.0f, 2)
            val largeSpacing = 24f
            val columnModifier =
                androidx.compose.foundation.layout.k_2.t(paddedModifier, 0.0f, spacing, 0.0f, largeSpacing, 5)
            val columnArrangement = androidx.compose.foundation.layout.j_2.g(spacing)
            val composerImpl = composerRef as androidx.compose.runtime.n_2
            composerImpl.X(-483455358)
            val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.u.a(
                columnArrangement, androidx.compose.ui.b_2.m, composerImpl
            )
            composerImpl.X(-1323940314)
            val compositeKey = composerImpl.P
            val localMap = composerImpl.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val columnContent = androidx.compose.ui.layout.r_2.i(columnModifier)
            // Computed once and reused by every benefit row. When the applier is not a d_2, u.x()
            // is called and a NullPointerException ends this body before any node work starts.
            val hasApplier = composerImpl.a is androidx.compose.runtime.d_2
            if (!hasApplier) {
                androidx.compose.runtime.u.x()
                throw NullPointerException()
            }
            composerImpl.a0()
            // The node factory is handed to the composer only when O is set; otherwise l0() is
            // called. In both cases the measure policy and local map are written next.
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.l0()
            }
            androidx.compose.runtime.u.H(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKey = androidx.compose.ui.node.g_2.j
            // The composite key is written when O is set or when L() differs from the key read
            // earlier, so an unchanged key on a later pass is left alone.
            if (composerImpl.O || composerImpl.L() != compositeKey) {
                ComposerHelpers.applyCompositeKey(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            ComposerHelpers.startContent(0, columnContent, A0_2(composerImpl), composerImpl, 2058660585)
            // X and t(false) bracket the optional top button, so the same calls run whether
            // showButton is true or false.
            composerImpl.X(-2043752418)
            // The top button's content comes from SignInComposableSingletons.topButtonContent
            // rather than from buttonLabel.
            if (showButton) {
                val endAlignment = androidx.compose.ui.b_2.o
                val buttonModifier = androidx.compose.foundation.layout.o0_2.n(
                    HorizontalAlignElement(endAlignment), largeSpacing
                )
                val buttonContent = SignInComposableSingletons.topButtonContent
                androidx.compose.material3.j_2.h(
                    onButtonClick, buttonModifier, false, null, null, buttonContent, composerImpl, 196608, 28
                )
            }
            composerImpl.t(false)

            val textStylesLocal = X3_2.a
            val titleStyle = (composerImpl.m(textStylesLocal) as V3_2).g
            val colorsLocal = androidx.compose.material3.i0_2.a
            val titleColor = (composerImpl.m(colorsLocal) as androidx.compose.material3.g0_2).q
            G3_2.b(
                title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composerImpl, 0, 0, 65530
            )

            val subtitleStyle = (composerImpl.m(textStylesLocal) as V3_2).j
            val subtitleColor = (composerImpl.m(colorsLocal) as androidx.compose.material3.g0_2).q
            G3_2.b(
                subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                subtitleStyle, composerImpl, 0, 0, 65530
            )

            // Like the button section, the benefit loop is bracketed by X and t(false). An empty
            // benefits list still runs both calls and draws no rows.
            composerImpl.X(-2043728176)
            for (benefit in benefits) {
                // This when is an expression with no else, so it must cover every icon value. A
                // new icon value fails to compile here until it is given a drawable.
                val icon = when (benefit.icon) {
                    HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.LIKE -> R.drawable.ic_like
                    HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.HEART -> R.drawable.ic_heart_outline
                    HomeSignInModelData.SignInBenefit.SignInBlockEntryIcon.ORDER -> R.drawable.ic_order
                }

                // Each row gets a gap of 4 through the same call that gave the column its gap of
                // 16. It is built with the same node sequence as the column.
                val rowArrangement = androidx.compose.foundation.layout.j_2.g(4f)
                val rowAlignment = androidx.compose.ui.b_2.k
                composerImpl.X(693286680)
                val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.j0_2.a(
                    rowArrangement, rowAlignment, composerImpl
                )
                composerImpl.X(-1323940314)
                val rowCompositeKey = composerImpl.P
                val rowLocalMap = composerImpl.p()
                val rowNodeFactory = androidx.compose.ui.node.g_2.b
                val rowContent = androidx.compose.ui.layout.r_2.i(modifierCompanion)
                if (!hasApplier) {
                    androidx.compose.runtime.u.x()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.o(rowNodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.u.H(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.g)
                androidx.compose.runtime.u.H(composerImpl, rowLocalMap, androidx.compose.ui.node.g_2.f)
                val setRowCompositeKey = androidx.compose.ui.node.g_2.j
                if (composerImpl.O || composerImpl.L() != rowCompositeKey) {
                    ComposerHelpers.applyCompositeKey(rowCompositeKey, composerImpl, rowCompositeKey, setRowCompositeKey)
                }
                ComposerHelpers.startContent(0, rowContent, A0_2(composerImpl), composerImpl, 2058660585)

                val iconModifier = androidx.compose.foundation.layout.o0_2.n(modifierCompanion, largeSpacing)
                // The icon's tint comes from KoganTheme's iconTint, while the benefit text colour
                // and style are read through L1_2.
                s1_2.a(
                    androidx.work.impl.model.f_2.O(composerImpl, icon),
                    "",
                    iconModifier,
                    KoganTheme.colors(composerImpl).iconTint,
                    composerImpl,
                    440,
                    0
                )

                val benefitStyle = L1_2.b(composerImpl).j
                val benefitColor = L1_2.a(composerImpl).q
                G3_2.b(
                    benefit.title, null, benefitColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    benefitStyle, composerImpl, 0, 0, 65530
                )
                // Closes the groups this row opened, so the next benefit starts its own row.
                ComposerHelpers.endGroups(composerImpl, false, true, false, false)
            }
            composerImpl.t(false)

            // The bottom button is drawn whatever showButton is, and it calls onSecondaryClick
            // with buttonLabel as its text.
            val buttonStyle = ButtonStyleConfig(MelnolorButtonVariant.MelnolorButtonColorVariant.MaterialSecondary, 0, 2)
            val labelContent = androidx.compose.runtime.internal.g_2.b(
                composerImpl, -879329268, true, ButtonTextContent(buttonLabel, 1)
            )
            MelnolorAppUtils.melnolorButton(
                onSecondaryClick, null, false, buttonStyle, null, labelContent, composerImpl, 196608, 22
            )
            // Closes the column's groups opened at the start of this branch.
            ComposerHelpers.endGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
