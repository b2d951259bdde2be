/*
 * Shows a terms sentence whose last words open a flat page, followed by a benefits block inflated
 * from an XML layout. The sentence carries the link as a string annotation. A tap maps its
 * character offset back to that annotation and passes the stored URL to the navigation manager.
 */
package com.melnolor.account.koganfirst.composables

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.textstyle.secondary
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction

@Composable
fun MelnolorFirstBenefits(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MelnolorFirstTnc()
        Spacer(Modifier.height(8.dp))

        // The factory runs when the view is first created; inflating with a null parent means the
        // layout root's own layout params are not applied.
        AndroidView(factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.layout_melnolor_first_benefits, null)
        })
    }
}

@Composable
private fun MelnolorFirstTnc() {
    val tag = "URL"
    val textLearnMore = buildAnnotatedString {
        // This style is never popped, so it covers all appended text, and withStyle layers the
        // secondary style over it for the link words.
        pushStyle(
            MaterialTheme.typography.titleSmall.toSpanStyle()
                .copy(color = MaterialTheme.colorScheme.onSurface)
        )
        append("For full terms and conditions for Melnolor First, please ")
        // The annotation is left open, so it spans exactly the text appended after it, "click
        // here.", up to the end.
        pushStringAnnotation(
            tag = tag,
            annotation = BrandOrFlatPageUrlAction.formatFlatPage("melnolor-first-terms-conditions")
        )
        withStyle(MaterialTheme.typography.titleSmall.secondary().toSpanStyle()) {
            append("click here.")
        }
    }
    val mnLearnMore = LocalNavigationManager.current
    // Only offsets inside "click here." find an annotation; a tap on the earlier sentence gives an
    // empty list, firstOrNull returns null and nothing opens.
    ClickableText(text = textLearnMore, onClick = { off ->
        textLearnMore.getStringAnnotations(tag, off, off).firstOrNull()?.let {
            mnLearnMore.openLink(it.item)
        }
    })
}

@Preview
@Composable
private fun MelnolorFirstBenefitsPreview() {
    MelnolorFirstBenefits()
}
