/*
 * Groups four product-details text styles and builds them all from one base style. The base sets
 * the weight and a single font family, and each style changes only the font size.
 */
package com.melnolor.compose.themes

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.melnolor.common.R

data class ProductDetailsTypography(
    val main: TextStyle,

    val mainOnList: TextStyle,

    val subOnPdp: TextStyle,

    val subOnList: TextStyle,
) {
    companion object {
        /**
         * Each call builds new styles. The sizes step down from 36sp for main to 24sp, 18sp and
         * 12sp, and copy keeps the base's family and weight.
         */
        fun productFonts(): ProductDetailsTypography {
            val normal = TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(
                    Font(R.font.figtree_bold)
                )
            )

            return ProductDetailsTypography(
                main = normal.copy(
                    fontSize = 36.sp
                ),
                mainOnList = normal.copy(
                    fontSize = 24.sp
                ),
                subOnPdp = normal.copy(
                    fontSize = 18.sp
                ),
                subOnList = normal.copy(
                    fontSize = 12.sp
                )

            )
        }
    }
}
