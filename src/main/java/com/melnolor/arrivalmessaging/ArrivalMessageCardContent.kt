/*
 * Composes the body of an arrival message card: a column padded by 24dp with 16dp between
 * children, holding an optional title, an optional image, optional body text and a full-width row
 * of buttons aligned to the end. The composer calls invoke with change flags, and the whole body
 * is skipped when nothing changed. Each optional part sits in its own replaceable group, so the
 * start and end calls must stay paired in this order. The cancel button calls
 * onDismissArrivalMessage through a remembered DismissArrivalMessageButtonAction, and the
 * call-to-action button hands the message to onActionClicked through ArrivalMessageActionClick.
 */
package com.melnolor.arrivalmessaging

import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.v_2
import androidx.compose.material3.b7_2
import androidx.compose.material3.t7_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.norvotec.config.AppArrivalMessages

/**
 * The message and callbacks are fixed per instance, so showing different content needs a new
 * instance.
 */
internal class ArrivalMessageCardContent(
    private val message: AppArrivalMessages.AppArrivalMessage,
    private val onDismissArrivalMessage: () -> Unit,
    private val onActionClicked: (AppArrivalMessages.AppArrivalMessage) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.padding(24.dp)
        val spacedBy = Arrangement.spacedBy(16.dp)
        composer.startReplaceableGroup(-483455358)
        // Built from the spacing and start alignment above, then set on the node below through
        // ComposeUiNode.SetMeasurePolicy.
        val columnMeasurePolicy = u_2.a(spacedBy, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash = v_2.K(composer)
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val emitApplier = ComposeUiNode.Constructor
        val text = androidx.compose.ui.layout.r.l(modifier)
        // Emitting a node needs an Applier; otherwise the throw stops this method so no node is
        // created.
        if (composer.applier !is Applier<*>) {
            v_2.N()
            throw KotlinNothingValueException()
        }
        composer.startReusableNode()
        // On first composition a fresh node is created with ComposeUiNode.Constructor; on later
        // passes the existing node is reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(emitApplier)
        } else {
            composer.useNode()
        }
        y_2.g(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        y_2.g(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        var currentCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, so
        // unchanged recompositions skip the write.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            android.support.v4.media.a.w(currentCompositeKeyHash, composer, currentCompositeKeyHash, currentCompositeKeyHash2)
        }
        android.support.v4.media.a.x(0, text, SkippableUpdater(composer), composer, 2058660585)
        val title = message.title
        composer.startReplaceableGroup(336646656)
        // A null title skips the call, but the surrounding group is still opened and closed; a
        // shown title spans the full width, is centered and uses headlineSmall from the value read
        // through t7_2.a.
        if (title != null) {
            b7_2.b(
                title,
                Modifier.fillMaxWidth(1.0f),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer.consume(t7_2.a).headlineSmall,
                composer,
                48,
                0,
                65020
            )
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(336646909)
        val imageURL = message.imageURL
        // Null and blank URLs are skipped, so a URL of only spaces shows no image; otherwise the
        // image is a 200dp square, centered horizontally and scaled with ContentScale.Fit so it
        // fits inside without cropping.
        if (imageURL != null && imageURL.isBlank().not()) {
            val imageSize = 200.dp
            g_2.c(
                androidx.compose.ui.text.platform.i_2.w0(message.imageURL, null, ContentScale.Fit, composer, 3072, 22),
                null,
                HorizontalAlignElement(Alignment.CenterHorizontally).width(imageSize).height(imageSize),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(336647369)
        val str = message.message
        // Body text is shown only when non-null, at full width with bodyMedium and default
        // alignment.
        if (str != null) {
            b7_2.b(
                str,
                Modifier.fillMaxWidth(1.0f),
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
                composer.consume(t7_2.a).bodyMedium,
                composer,
                48,
                0,
                65532
            )
        }
        composer.endReplaceableGroup()
        val buttonModifier = Modifier.fillMaxWidth(1.0f)
        // Buttons are spaced 8dp apart and packed against the end edge of the full-width row.
        val horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy = f1_2.a(horizontalArrangement, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        // The row repeats the column's node setup, reusing the same node constructor and key hash
        // setter captured earlier.
        val currentCompositeKeyHash3 = v_2.K(composer)
        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
        val text2 = androidx.compose.ui.layout.r.l(buttonModifier)
        if (composer.applier !is Applier<*>) {
            v_2.N()
            throw KotlinNothingValueException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(emitApplier)
        } else {
            composer.useNode()
        }
        y_2.g(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        y_2.g(composer, currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
            android.support.v4.media.a.w(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, currentCompositeKeyHash2)
        }
        android.support.v4.media.a.x(0, text2, SkippableUpdater(composer), composer, 2058660585)
        val cancelButtonTitle = message.cancelButtonTitle
        // Cancel needs both canDismiss and a title; the call-to-action needs both a title and an
        // action URL, so a URL without a title hides it.
        val showCancel = message.canDismiss && cancelButtonTitle != null
        val ctaButtonTitle = message.ctaButtonTitle
        val showCta = ctaButtonTitle != null && message.ctaButtonActionURL != null
        // Cancel alone is Primary; with a call-to-action shown, cancel is Secondary because the
        // call-to-action button always uses Primary, so two Primary buttons never appear together.
        val textType =
            if (showCancel && showCta.not()) MelnolorTextButtonType.Primary else MelnolorTextButtonType.Secondary
        composer.startReplaceableGroup(-200646764)
        if (showCancel) {
            composer.startReplaceableGroup(-200646628)
            val string = cancelButtonTitle ?: kotlin.reflect.full.a.c0(R.string.close, composer)
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-200646682)
            // Recreate the click handler only when the dismiss callback changes
            val dismissChanged = composer.changed(onDismissArrivalMessage)
            // On first composition the slot holds Composer.Empty, so the action is created then
            // and again only when the dismiss callback changes; otherwise the stored instance is
            // reused.
            var rememberedValue = composer.rememberedValue()
            if (dismissChanged || rememberedValue == Composer.Empty) {
                rememberedValue = DismissArrivalMessageButtonAction(onDismissArrivalMessage)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            // The remembered value is stored untyped and cast back to the function type the button
            // expects.
            MelnolorTextButton(null, textType, rememberedValue as () -> Unit, string, null, composer, 0, 17)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(336648472)
        // Unlike the cancel action, the call-to-action click object is built anew on each
        // composition rather than remembered.
        if (showCta) {
            MelnolorTextButton(
                null,
                MelnolorTextButtonType.Primary,
                ArrivalMessageActionClick(onActionClicked, message),
                ctaButtonTitle ?: "",
                null,
                composer,
                48,
                17
            )
        }
        // Closes the row and column nodes and their groups
        android.support.v4.media.a.A(composer, false, false, true, false)
        android.support.v4.media.a.A(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }
}
