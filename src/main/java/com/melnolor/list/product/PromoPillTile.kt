/*
 * Shows the promo pill used on product tiles, with 10sp text and the tile choice image, and hands
 * layout and content to BasePromoPill.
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
fun PromoPillTile(modifier: Modifier = Modifier, product: RefactorProduct) {
    BasePromoPill(
        modifier = modifier.clip(RoundedCornerShape(bottomStart = 4.dp, bottomEnd = 4.dp)),
        product = product,
        fontSize = 10.sp,
        melnolorChoicePillImage = painterResource(R.drawable.melnolor_choice_promo_tile),
    )
}
