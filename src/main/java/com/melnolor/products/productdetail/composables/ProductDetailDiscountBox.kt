/*
 * Draws a product-detail promotion banner: a discount-tag icon beside a column of lines, each
 * shown only when its field in the promo details is non-null. These lines are the benefit text, a
 * "Use Code" label with the code chip, and an end date and terms notice that share one row. The
 * navigation manager is supplied by the caller and is used only when the terms icon is tapped. The
 * preview supplies it from the composition local instead.
 */
package com.melnolor.products.productdetail.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.DiscountCode
import com.norvotec.refactormodel.RestPromoDetails

/**
 * The caller passes the modifier, which is applied before the full-width fill, background and
 * padding. So any size or padding it sets goes on the outside of the surface-variant background.
 */
@Composable
fun ProductDetailDiscountBox(
    modifier: Modifier = Modifier,
    promoDetails: RestPromoDetails,
    navigationManager: NavigationManager,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is a null content description, so the tag icon is not announced to accessibility
        // services.
        Image(
            painterResource(R.drawable.ic_discount_tag),
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        Column {
            // The benefit text is shown through toString(), in bold and the discount colour. It is
            // skipped entirely when null.
            if (promoDetails.benefitText != null) {
                Text(
                    promoDetails.benefitText.toString(),
                    color = colorResource(id = com.melnolor.common.R.color.color_product_detail_discount_text),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // The code row appears only when a code exists. The non-null assertion inside it
            // relies on this check.
            if (promoDetails.code != null) {
                Row {
                    Text(
                        "Use Code",
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.width(8.dp))
                    // The code chip's style is titleSmall merged with the discount colour and bold
                    // weight, so it matches the benefit line. Its background uses the theme's
                    // background colour to set it apart from the surface-variant banner.
                    DiscountCode(
                        style = MaterialTheme.typography.titleSmall.merge(
                            TextStyle(
                                color = colorResource(id = com.melnolor.common.R.color.color_product_detail_discount_text),
                                fontWeight = FontWeight.Bold
                            )
                        ),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.background)
                            .padding(horizontal = 4.dp),
                        discountCode = promoDetails.code!!
                    )
                }
            }
            // The row is composed if either field is present. For example, if only finishDate is
            // set, it holds just the "Ends ….” text with no terms notice or icon.
            if (promoDetails.finishDate != null || promoDetails.tooltipText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (promoDetails.finishDate != null) {
                        // The date is put into the string as-is, so its format depends on how the
                        // finishDate value converts to text.
                        Text(
                            "Ends ${promoDetails.finishDate}.",
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    // The terms text and the clickable info icon appear only together. Both depend
                    // on tooltipText being present.
                    if (promoDetails.tooltipText != null) {
                        Text(
                            "T&Cs apply. ",
                            style = MaterialTheme.typography.titleSmall
                        )
                        // Tapping the info icon opens the terms in an HTML bottom sheet
                        Image(
                            painterResource(R.drawable.ic_info_filled),
                            "More information",
                            modifier = Modifier
                                .clickable {
                                    // The same tooltipText that gated this block is passed as the
                                    // sheet's content.
                                    navigationManager.navigateToHtmlBottomSheetDialogFragment(
                                        promoDetails.tooltipText!!
                                    )
                                }
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ProductDetailDiscountBoxPreview() {
    PreviewWrapper {
        // The preview renders the banner with fixed promo data, so the output depends on which
        // fields that sample fills in.
        ProductDetailDiscountBox(
            promoDetails = PreviewData.promoDetails1,
            navigationManager = LocalNavigationManager.current
        )
    }
}
