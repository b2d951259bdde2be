/*
 * Builds the consent sentence as one annotated string in which each of the two link phrases
 * carries a "URL" annotation and a secondary style, then renders it with ClickableText. Taps on a
 * linked phrase call onLinkClick with the stored URL, and taps anywhere else are ignored.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.compose.textstyle.secondary
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction

@Composable
fun SocialCreateAccountTnc(
    modifier: Modifier = Modifier,
    onLinkClick: (url: String) -> Unit,
) {
    val annotatedText = buildAnnotatedString {
        withStyle(MaterialTheme.typography.bodySmall.toSpanStyle()) {
            append("By clicking Create Account (or signing in with Google or Paypal), you agree to the Melnolor.com ")
            // Link targets stay empty in preview/inspection mode
            pushStringAnnotation(
                tag = "URL",
                annotation = if (LocalInspectionMode.current) "" else BrandOrFlatPageUrlAction.formatFlatPage("tcs-landing"),
            )
            // The style is nested inside the annotation, so the styled phrase and its clickable
            // range cover the same characters.
            withStyle(MaterialTheme.typography.bodySmall.secondary().toSpanStyle()) {
                append("Terms & Conditions")
            }
            // This pop closes the annotation pushed above; without it, the following text would
            // also map to this URL.
            pop()
            append(" and ")
            pushStringAnnotation(
                tag = "URL",
                annotation = if (LocalInspectionMode.current) "" else BrandOrFlatPageUrlAction.formatFlatPage("privacy-policy"),
            )
            withStyle(MaterialTheme.typography.bodySmall.secondary().toSpanStyle()) {
                append("Privacy Policy")
            }
            pop()
            append(" and to receiving marketing communications from Melnolor.com. Remember, you can unsubscribe at any time.")
        }
    }
    // The lookup covers the range [offset, offset], so only an annotation spanning the tapped
    // character matches, and plain text yields null.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = {
            annotatedText.getStringAnnotations("URL", it, it).firstOrNull()?.let { url ->
                onLinkClick(url.item)
            }
        },
    )
}

@Preview
@Composable
private fun SocialCreateAccountTncPreview() {
    SocialCreateAccountTnc(onLinkClick = {})
}
