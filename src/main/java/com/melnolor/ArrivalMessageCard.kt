/*
 * Draws the body of an arrival message as a rounded card. Each optional part (title, image, body
 * text) appears only when the message has it, and the button row follows. The dismiss callback
 * goes straight to the cancel button, while the action button passes the whole message to an
 * ArrivalMessageHandler, so the caller decides what the action does. The card keeps no state of
 * its own; what it shows is read from the message on each composition.
 */
package com.melnolor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util3.CommonHelpers
import coil.compose.AsyncImage
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.norvotec.model.message.AppArrivalMessage

/** Called when the arrival message's action button is tapped. */
fun interface ArrivalMessageHandler {
    /**
     * Receives the same message the card showed; the card itself only checks that the action's
     * title and URL are non-null.
     */
    fun onActionClicked(message: AppArrivalMessage)
}

/**
 * Card body of the arrival message dialog: an optional title, image and text, then a row with the
 * cancel button (only when the message can be dismissed) and the action button (only when it has
 * both a title and a URL).
 */
@Composable
fun ArrivalMessageCard(
    message: AppArrivalMessage,
    onDismiss: () -> Unit,
    handler: ArrivalMessageHandler,
) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(28.dp)) {
        // spacedBy puts the 16dp only between parts that are present, so an absent title, image or
        // text leaves no gap.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            message.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            val image = message.image
            // A null, empty or whitespace-only image string draws nothing, so a blank value never
            // reaches the image loader.
            if (image != null && image.isNotBlank()) {
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally).size(200.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            message.message?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // spacedBy with Alignment.End packs the buttons against the right edge with 8dp
            // between them, so a single button also sits on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            ) {
                val cancelTitle = message.cancelButtonTitle
                // Both conditions must hold: a dismissable message with a null cancel title shows
                // no cancel button.
                val showCancel = message.canDismiss && cancelTitle != null
                val ctaTitle = message.ctaButtonTitle
                // A title without a URL, or a URL without a title, hides the action button.
                val showCta = ctaTitle != null && message.ctaButtonActionURL != null
                if (showCancel) {
                    // With both buttons shown, cancel takes the Secondary style so the action
                    // stands out; on its own it is Primary.
                    CommonHelpers.MelnolorTextButton(
                        type = if (showCta) MelnolorTextButtonType.Secondary else MelnolorTextButtonType.Primary,
                        onClick = onDismiss,
                        text = cancelTitle ?: stringResource(R.string.close),
                    )
                }
                if (showCta) {
                    CommonHelpers.MelnolorTextButton(
                        type = MelnolorTextButtonType.Primary,
                        onClick = { handler.onActionClicked(message) },
                        text = ctaTitle ?: "",
                    )
                }
            }
        }
    }
}
