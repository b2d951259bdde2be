/*
 * Renders an arrival message as Compose content through a Function2 that takes the composer and
 * the changed flags. With kind 0 it emits a column holding the optional HTML title, an optional
 * image, the optional HTML body and a row of up to two text buttons. Any other kind calls a
 * surface whose content is a new instance of this class with kind 0. The dismiss button runs
 * onClick through a remembered NavigationCallback, and the call-to-action hands the message to the
 * action handler through an ActionRunner.
 */
package app.ui.arrival

import app.ui.actions.ActionRunner
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i3_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2

import com.melnolor.ActionClickedHandler
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.richtext.HtmlRichText
import com.norvotec.model.message.AppArrivalMessage

import app.util3.CommonHelpers
import composition.CompositionHelpers
import shape.Shapes
import util.ComposeUtils

/**
 * Content of the arrival message: kind 0 lays out the message column, any other kind wraps it in a surface.
 */
public final class ArrivalMessageContent(
    @JvmField val message: AppArrivalMessage,
    @JvmField val onClick: Function0<*>,
    onActionClicked: ActionClickedHandler,
    @JvmField val kind: Int
) : Function2<j_2, Int, Unit> {

    /**
     * This is kept as a Function1 and cast back to ActionClickedHandler wherever it is used. The
     * assignment compiles only because ActionClickedHandler is itself a Function1.
     */
    @JvmField
    val onActionClicked: Function1<*, *> = onActionClicked

    override fun invoke(composer: j_2, changed: Int) {
        val modifierCompanion = m_2.a
        when (kind) {
            0 -> {
                // Skip path: when the changed flags masked with 0xb equal 2 and C() returns true,
                // only Q() is called. No message field is read on that pass.
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    val modifier = k_2.p(modifierCompanion, 24f)
                    val verticalArrangement = androidx.compose.foundation.layout.j_2.g(16f)
                    val composerImpl = composer as n_2
                    composerImpl.X(-483455358)
                    val columnPolicy = u.a(verticalArrangement, androidx.compose.ui.b_2.m, composerImpl)
                    composerImpl.X(-1323940314)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.p()
                    val constructor = g_2.b
                    val modifierContent = r_2.i(modifier)
                    // hasApplier is read once here and reused for the row node further down. When
                    // the composer's applier is not a d_2, u.x() is called before the node is set
                    // up.
                    val hasApplier = composerImpl.a is androidx.compose.runtime.d_2
                    if (!hasApplier) {
                        androidx.compose.runtime.u.x()
                    }
                    // On the O branch the node comes from the g_2.b constructor, otherwise l0() is
                    // called. Measure policy, local map and key hash are then applied in that
                    // order, and the row repeats this with the same constructor and setters.
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    val setMeasurePolicy = g_2.g
                    androidx.compose.runtime.u.H(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = g_2.f
                    androidx.compose.runtime.u.H(composerImpl, localMap, setLocalMap)
                    val setKeyHash = g_2.j
                    // The key hash is written only when O is set or L() differs from the hash read
                    // before the node was set up. An unchanged hash on a later pass skips the
                    // write.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    CompositionHelpers.invokeModifierContent(0, modifierContent, A0_2(composerImpl), composerImpl, 2058660585)
                    val title = message.title
                    composerImpl.X(1846113507)
                    // Each optional section sits between its own X(...) and t(false). Both calls
                    // run even when the value is null, so they stay paired for every message.
                    if (title != null) {
                        HtmlRichText.htmlText(title, o0_2.d(modifierCompanion, 1.0f), (composerImpl.m(X3_2.a) as V3_2).f, 0L, 0L, null, null,
                                null, androidx.compose.ui.text.style.h_2(3), composerImpl, 48, 248)
                    }
                    composerImpl.t(false)
                    composerImpl.X(1846122066)
                    val image = message.image
                    // A blank image string is treated like a null one, and no image is emitted.
                    if (image != null && !image.isBlank()) {
                        val centerAlignment = androidx.compose.ui.b_2.n
                        val alignElement = HorizontalAlignElement(centerAlignment)
                        val imageSize = 200f
                        val imageModifier = o0_2.e(o0_2.r(alignElement, imageSize), imageSize)
                        val contentScale = androidx.compose.ui.layout.g_2.b
                        i_2.c(coil.compose.b_2.f(message.image, null, contentScale, composerImpl, 3072, 22), null, imageModifier, null, null, 0.0f,
                                null, composerImpl, 48, 120)
                    }
                    composerImpl.t(false)
                    composerImpl.X(1846136368)
                    val body = message.message
                    if (body != null) {
                        HtmlRichText.htmlText(body, o0_2.d(modifierCompanion, 1.0f), (composerImpl.m(X3_2.a) as V3_2).k, 0L, 0L, null, null,
                                null, null, composerImpl, 48, 504)
                    }
                    composerImpl.t(false)
                    val rowModifier = o0_2.d(modifierCompanion, 1.0f)
                    val rowArrangement = androidx.compose.foundation.layout.j_2.i(8f, androidx.compose.ui.b_2.o)
                    composerImpl.X(693286680)
                    val rowPolicy = j0_2.a(rowArrangement, androidx.compose.ui.b_2.j, composerImpl)
                    composerImpl.X(-1323940314)
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.p()
                    val rowContent = r_2.i(rowModifier)
                    if (!hasApplier) {
                        androidx.compose.runtime.u.x()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.u.H(composerImpl, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.u.H(composerImpl, rowLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    CompositionHelpers.invokeModifierContent(0, rowContent, A0_2(composerImpl), composerImpl, 2058660585)
                    val ctaTitle = message.ctaButtonTitle
                    // The call-to-action needs a non-blank title and a non-null action URL. For
                    // example, the title "Open" with a null URL shows no CTA. canDismiss does not
                    // affect whether the CTA is shown.
                    val showCta = ctaTitle != null && !ctaTitle.isBlank() && message.ctaButtonActionUrl != null
                    val canDismiss = message.canDismiss
                    // The dismiss button is Primary only when it stands alone. canDismiss true
                    // without a CTA gives Primary, and canDismiss true with a CTA gives Secondary
                    // beside the Primary CTA. With canDismiss false the type is computed but
                    // unused.
                    val buttonType = if (canDismiss && !showCta) MelnolorTextButtonType.Primary
                            else MelnolorTextButtonType.Secondary
                    composerImpl.X(-1925079987)
                    // With canDismiss false no dismiss button is emitted, so a message that also
                    // lacks a CTA ends with an empty row.
                    if (canDismiss) {
                        var dismissTitle: String? = null
                        val cancelTitle = message.cancelButtonTitle
                        // A blank cancel title falls back like a null one, to the string read
                        // through ComposeUtils.resourceString.
                        if (cancelTitle != null && !cancelTitle.isBlank()) {
                            dismissTitle = cancelTitle
                        }
                        composerImpl.X(-1925075842)
                        val dismissText = dismissTitle ?: ComposeUtils.resourceString(composerImpl, 2132017351)
                        composerImpl.t(false)
                        composerImpl.X(-1925077659)
                        // A new NavigationCallback is built and passed to i0 only when g(onClick)
                        // returns true or L() returns the i_2.a object. Otherwise the object
                        // returned by L() is reused as the dismiss action.
                        val callbackChanged = composerImpl.g(onClick)
                        var remembered = composerImpl.L()
                        if (callbackChanged || remembered === androidx.compose.runtime.i_2.a) {
                            remembered = NavigationCallback(onClick, 0)
                            composerImpl.i0(remembered)
                        }
                        val onDismiss = remembered as () -> Unit
                        composerImpl.t(false)
                        CommonHelpers.textButton(null, buttonType, onDismiss, dismissText, null, composerImpl, 0, 17)
                    }
                    composerImpl.t(false)
                    composerImpl.X(-1925069182)
                    // The CTA button is always Primary. Its action is an ActionRunner built from
                    // kind 1, the handler cast back from the Function1 field, and the message.
                    if (showCta) {
                        val ctaText = ctaTitle ?: ""
                        CommonHelpers.textButton(null, MelnolorTextButtonType.Primary, ActionRunner(1, onActionClicked as ActionClickedHandler, message), ctaText, null, composerImpl, 48,
                                17)
                    }
                    // These calls close the row before the column, the reverse of the order they
                    // were opened in. They must stay in step with the openings above.
                    CompositionHelpers.endGroups(composerImpl, false, false, true, false)
                    CompositionHelpers.endGroups(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as n_2).C()) {
                    composer.Q()
                } else {
                    // The surface content is a fresh ArrivalMessageContent with kind 0, so the
                    // wrapped call takes the column branch rather than this one again. The surface
                    // shape comes from Shapes.rounded(28f).
                    i3_2.a(o0_2.w(o0_2.u(modifierCompanion)), Shapes.rounded(28f), 0L, 0L, 0.0f, 0.0f, null,
                            androidx.compose.runtime.internal.g_2.b(composer, -2062324265, true,
                            ArrivalMessageContent(message, onClick, onActionClicked as ActionClickedHandler, 0)), composer, 12582918, 124)
                }
            }
        }
    }
}
