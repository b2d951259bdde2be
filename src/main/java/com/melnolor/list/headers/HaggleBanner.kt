/*
 * Renders a discount banner for a product list header from a RestHaggleDiscount, showing a title,
 * an email subtitle and a code row only for the fields that are non-null. HaggleBanner lays out a
 * full-width column and hands the title and subtitle to two private text composables that share
 * one right-rounded pill style. The preview passes a sample discount with all three fields set.
 */
package com.melnolor.list.headers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.DiscountCode
import com.norvotec.refactorresponse.RestHaggleDiscount

@Composable
fun HaggleBanner(discount: RestHaggleDiscount) {
    // Modifier order matters here. The first padding is applied before the background, so the 8dp
    // side margins and the bottom dimension stay outside the surface-variant fill. The second
    // padding insets the content inside the fill, with start 0 so the pills sit flush against its
    // left edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = dimensionResource(R.dimen.product_list_header_vertical_padding)
            )
            .background(colorResource(id = com.melnolor.common.R.color.color_surface_variant_material_3))
            .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
    ) {
        // Each field is checked on its own. A discount with all three null still draws the
        // coloured column, holding only its inner top padding.
        discount.benefit?.let { HaggleTitle(discountBenefit = it) }
        discount.email?.let { HaggleSubtitle(email = it) }
        discount.code?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 16.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The code chip sits at the start of the row, with the haggle_message text to its
                // right, and the Row centres both vertically.
                DiscountCode(modifier = Modifier.padding(8.dp), discountCode = it)
                Text(
                    text = stringResource(id = R.string.haggle_message),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

@Composable
private fun HaggleTitle(
    discountBenefit: String
) {
    Text(
        discountBenefit,
        modifier = Modifier.background(MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 0.dp)).padding(8.dp),
        color = Color.White,
        style = MaterialTheme.typography.headlineSmall
    )
}

@Composable
private fun HaggleSubtitle(
    email: String
) {
    Text(
        text = "Exclusive offer for $email",
        modifier = Modifier.background(colorResource(id = com.melnolor.common.R.color.color_countdown_grey_bg), shape = RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 0.dp)).padding(8.dp),
        style = MaterialTheme.typography.labelMedium,
        color = Color.White
    )
}

@Preview
@Composable
private fun HaggleBannerPreview() {
    HaggleBanner(
        discount = RestHaggleDiscount(
            benefit = "40% off",
            code = "CODE",
            email = "customer@mail.example"
        )
    )
}
