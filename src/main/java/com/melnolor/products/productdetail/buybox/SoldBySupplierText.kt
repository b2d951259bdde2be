/*
 * Shows "Sold by <name>" in the title style; the name turns into a tappable, secondary-coloured
 * link when a supplier URL is given. The URL is stored as a "URL" string annotation over the
 * name's characters. The tap handler looks up that annotation at the tapped character offset and
 * opens it through the navigation manager taken from composition.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.melnolor.compose.LocalNavigationManager

@Composable
fun SoldBySupplierText(
    supplierName: String,
    supplierUrl: String?,
) {

    val navigationManager = LocalNavigationManager.current

    val supplierNameText = buildAnnotatedString {
        pushStyle(
            MaterialTheme.typography.titleSmall.toSpanStyle()
                .copy(
                    color = MaterialTheme.colorScheme.onSurface
                )
        )
        append("Sold by ")

        if (supplierUrl != null) {
            // The annotation range starts before the name is appended, so it covers exactly the
            // name's characters.
            pushStringAnnotation("URL", supplierUrl)
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(supplierName)
            }
        } else {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(supplierName)
            }
        }
        // Closes only the latest open item: the URL annotation when a link exists, otherwise the
        // base style. Anything still open runs to the end of the text.
        pop()
    }

    // A tap on "Sold by ", or on a name with no URL, finds no annotation at that offset and does
    // nothing.
    ClickableText(
        text = supplierNameText,
        onClick = { offset ->
            supplierNameText.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let { urlAnnotation ->
                navigationManager.openLink(urlAnnotation.item)
            }
        }
    )
}
