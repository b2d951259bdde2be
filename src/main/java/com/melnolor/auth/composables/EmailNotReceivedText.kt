/*
 * Shows a "didn't get the email" label above a paragraph suggesting the spam folder or a resend,
 * where the phrase "send again." is tagged with a string annotation so taps on it can be detected.
 * While resendCountdown is non-null, the phrase is drawn in the disabled style, a wait notice with
 * the seconds follows, and taps are ignored. When it is null, the phrase uses the secondary style
 * and a tap on it calls onSendAgain.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.textstyle.disabled
import com.melnolor.compose.textstyle.secondary

@Composable
fun EmailNotReceivedText(
    modifier: Modifier = Modifier,
    resendCountdown: Long?,
    onSendAgain: () -> Unit
) {
    val sendAgainAnnotatedString = buildAnnotatedString {
        append(
            "If you have not received the email after a few minutes, please check your spam " +
                    "folder or click "
        )

        // The annotation covers only the text added before pop(), so just "send again." is
        // tappable and taps on the rest of the paragraph find no annotation.
        pushStringAnnotation(tag = "SEND_AGAIN", annotation = "send again")
        val sendAgainStyle = if (resendCountdown == null) {
            MaterialTheme.typography.titleSmall.secondary().toSpanStyle()
        } else {
            MaterialTheme.typography.titleSmall.disabled().toSpanStyle()
        }
        withStyle(sendAgainStyle) {
            append("send again.")
        }
        pop()

        // With resendCountdown = 10 this adds " (Please wait 10 seconds)", which sits after pop()
        // and so carries no annotation.
        if (resendCountdown != null) {
            withStyle(MaterialTheme.typography.titleSmall.disabled().toSpanStyle()) {
                append(" (Please wait $resendCountdown seconds)")
            }
        }
    }
    // This base style applies to the whole paragraph, and the span styles above override it for
    // the phrases they wrap.
    val clickableTextStyle = MaterialTheme.typography.bodyMedium.merge(
        SpanStyle(color = MaterialTheme.colorScheme.onSurface)
    )
    // Taps on the "send again" span only trigger a resend while no countdown is running
    val clickable: (Int) -> Unit = remember(sendAgainAnnotatedString, "SEND_AGAIN", resendCountdown, onSendAgain) {
        {
            // Querying the range from the tapped offset to the same offset returns only the
            // annotations that cover the tapped character.
            val annotations = sendAgainAnnotatedString.getStringAnnotations(
                "SEND_AGAIN",
                it,
                it
            )
            val annotation = annotations.firstOrNull()
            // Both checks are needed because the phrase stays annotated during the countdown, so
            // the null test alone blocks resends then.
            if (annotation != null && resendCountdown == null) {
                onSendAgain()
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.didnt_get_email),
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        ClickableText(
            text = sendAgainAnnotatedString,
            style = clickableTextStyle,
            onClick = clickable
        )
    }
}

@Preview
@Composable
private fun EmailNotReceivedTextPreview() {
    // Passing a countdown previews the disabled state with the wait notice.
    EmailNotReceivedText(resendCountdown = 10, onSendAgain = {})
}
