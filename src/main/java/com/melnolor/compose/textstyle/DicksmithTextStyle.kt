/*
 * Holds the fixed text styles used for the DA store, with one nested object per type-scale role,
 * each built once when its object is first used. Body and caption styles use the Figtree regular
 * font, and button, H6 and subtitle styles use the VAG Rounded bold font. None sets a color, so
 * color comes from the caller.
 */
package com.melnolor.compose.textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnolor.common.R

object DicksmithTextStyle {

    // Body1
    object Body1 {
        val highEmphasis: TextStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(R.font.figtree_regular)
                ),
                fontStyle = FontStyle.Normal
            )
    }

    // Body2
    object Body2 {
        /**
         * The only difference between the two body styles is this 14 sp size against Body1's 16
         * sp.
         */
        val highEmphasis: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.figtree_regular)
                ),
                fontStyle = FontStyle.Normal
            )
    }

    // Button1
    object Button {
        val button1: TextStyle = TextStyle(
                fontSize = 18.sp,
                fontFamily = FontFamily(
                    Font(R.font.vag_rounded_std_bold)
                ),
                fontStyle = FontStyle.Normal,
                letterSpacing = 1.25.sp
            )
    }

    // H6
    object H6 {
        /**
         * Font is given no weight, so it is registered at normal weight while this style requests
         * Medium; the same holds for Subtitle2.
         */
        val highEmphasis: TextStyle = TextStyle(
                fontSize = 20.sp,
                fontFamily = FontFamily(
                    Font(R.font.vag_rounded_std_bold)
                ),
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
                letterSpacing = 1.sp
            )
    }

    /**
     * All three caption styles hold identical values, but each is its own instance, so editing one
     * leaves the other two unchanged.
     */
    object Caption {
        val highEmphasis: TextStyle = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.figtree_regular)
                ),
                fontStyle = FontStyle.Normal
            )

        val mediumEmphasis: TextStyle = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.figtree_regular)
                ),
                fontStyle = FontStyle.Normal
            )

        val secondary: TextStyle = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.figtree_regular)
                ),
                fontStyle = FontStyle.Normal
            )
    }

    // Subtitle2
    object Subtitle2 {
        /**
         * Unlike the other styles, this one sets no fontStyle and uses a much tighter 0.06 sp
         * letter spacing.
         */
        val highEmphasis: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.vag_rounded_std_bold)
                ),
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.06.sp
            )
    }
}
