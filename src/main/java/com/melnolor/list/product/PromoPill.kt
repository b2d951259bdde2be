/*
 * Draws a product's promotional badge: a pill holding the promo text, with a circular icon
 * overlapping its start edge. The palette colour sets three things separately: the pill fill, the
 * icon tint and the text colour. The palette icon picks a drawable. When the palette, its colour
 * or its icon is null, the code falls back to brand red and the last-chance icon. Nothing is drawn
 * when the product has no promo data or no text. PromoPillPreview wraps a title in a sample
 * product to show the pill.
 */
package com.melnolor.list.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvotec.model.PromoPillColor
import com.norvotec.model.PromoPillData
import com.norvotec.model.PromoPillIcon
import com.norvotec.refactormodel.RefactorProduct
import com.melnolor.compose.composables.appColors
import com.melnolor.compose.composables.appTypography

@Composable
fun PromoPillPreview(
    title: String
) {
    // Builds a minimal product with an exclusive-offer icon on brand red. RoundedCornerShape(0)
    // gives square corners in place of the default top-end rounding.
    PromoPill(
        product = RefactorProduct(promoPillData = PromoPillData(text = title, palette =
            PromoPillData.PromoPillPalette(PromoPillIcon.ExclusiveOffer, PromoPillColor.BrandRed))),
        shape = RoundedCornerShape(0),
    )
}

/**
 * The default shape rounds only the top-end corner, by 8dp. The modifier applies to the outer box
 * that holds both the pill and the icon circle.
 */
@Composable
fun PromoPill(
    modifier: Modifier = Modifier,
    product: RefactorProduct,
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
) {
    // These early returns skip all layout, so a product with no promo data or no text emits
    // nothing and takes no space.
    val promoPillData = product.promoPillData ?: return
    val text = promoPillData.text ?: return
    // The pill body and the outer ring of the icon circle share this fill colour.
    var containerColor = when (promoPillData.palette?.color) {
        PromoPillColor.BrandRed -> appColors().promoPill.brandRed
        PromoPillColor.Black -> appColors().promoPill.black
        PromoPillColor.White -> appColors().promoPill.white
        PromoPillColor.DiamondTeal -> appColors().promoPill.diamondTeal
        PromoPillColor.Success -> appColors().promoPill.success
        PromoPillColor.Brown -> appColors().promoPill.brown
        null -> appColors().promoPill.brandRed
    }

    // The icon is chosen independently of the colour.
    val icon = when (promoPillData.palette?.icon) {
        PromoPillIcon.ExclusiveOffer -> R.drawable.ic_promo_pill_exclusive_offer
        PromoPillIcon.HotDeal -> R.drawable.ic_promo_pill_hot_deal
        PromoPillIcon.LastChance -> R.drawable.ic_promo_pill_last_chance
        PromoPillIcon.Triangle -> R.drawable.ic_promo_pill_triangle
        PromoPillIcon.Ring -> R.drawable.ic_promo_pill_ring
        PromoPillIcon.Star -> R.drawable.ic_promo_pill_star
        PromoPillIcon.Hexagon -> R.drawable.ic_promo_pill_hexagon
        PromoPillIcon.Peak -> R.drawable.ic_promo_pill_peak
        PromoPillIcon.PointSpark -> R.drawable.ic_promo_pill_point_spark
        PromoPillIcon.Percentage -> R.drawable.ic_promo_pill_percentage
        null -> R.drawable.ic_promo_pill_last_chance
    }

    // The tint matches the fill except for White, which tints black, so a white pill gets a black
    // icon rather than a white one.
    val iconColor = when (promoPillData.palette?.color) {
        PromoPillColor.BrandRed -> appColors().promoPill.brandRed
        PromoPillColor.Black -> appColors().promoPill.black
        PromoPillColor.White -> appColors().promoPill.black
        PromoPillColor.DiamondTeal -> appColors().promoPill.diamondTeal
        PromoPillColor.Success -> appColors().promoPill.success
        PromoPillColor.Brown -> appColors().promoPill.brown
        null -> appColors().promoPill.brandRed
    }

    // Text is black on White and DiamondTeal fills and the on-colour everywhere else, including
    // BrandRed and null. The Black branch gives the same result as else.
    val textColor = when (promoPillData.palette?.color) {
        PromoPillColor.Black -> appColors().promoPill.onColor
        PromoPillColor.White -> appColors().promoPill.black
        PromoPillColor.DiamondTeal -> appColors().promoPill.black
        else -> appColors().promoPill.onColor
    }

    // The outer box sizes to its children, so it is 26dp tall. The 26dp circle sits top-start and
    // the 24dp pill bottom-end, so the circle rises 2dp above the pill. The pill fill starts 14dp
    // in, so the circle overlaps it from 14dp to 26dp.
    Box(
        modifier = modifier,
    ) {
        // Pill body, inset at the start so the icon circle overlaps it
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .height(24.dp)
                .padding(start = 14.dp)
                .clip(
                    shape
                )
                .background(
                    color = containerColor,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The 16dp start padding clears the circle: the fill starts at 14dp, so the text
            // begins at 30dp, 4dp past the circle's 26dp edge.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp),
                text = text,
                color = textColor,
                style = appTypography().label,
            )
        }
        // Icon circle: a coloured ring around a light inner circle
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .size(26.dp)
                .clip(
                    shape = CircleShape
                )
                .background(
                    color = containerColor,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // This 22dp inner circle leaves a 2dp ring of the fill colour inside the 26dp outer
            // circle.
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .clip(
                        shape = CircleShape
                    )
                    .background(
                        color = appColors().promoPill.onColor,
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // SrcIn keeps the drawable's shape but paints it wholly in iconColor.
                // ContentScale.Inside only shrinks the drawable to fit and never enlarges it. The
                // null contentDescription makes accessibility services skip the icon.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(icon),
                    contentDescription = null,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(iconColor, BlendMode.SrcIn),
                )
            }
        }
    }
}
