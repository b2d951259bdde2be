/*
 * Shows a product's promo pill with all four corners rounded by 4dp, 12sp text and the rounded
 * choice image, and hands layout and content to BasePromoPill.
 */
package com.melnolor.list.product

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolor.R
import com.norvotec.refactormodel.RefactorProduct

@Composable
fun PromoPillRounded(modifier: Modifier = Modifier, product: RefactorProduct) {
    BasePromoPill(
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        product = product,
        fontSize = 12.sp,
        melnolorChoicePillImage = painterResource(R.drawable.ic_melnolor_choice_rounded),
    )
}
