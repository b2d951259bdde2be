/*
 * Picks a text style for each UI role from the store set in StoreConfig.STORE: AU gets Material 3
 * typography from the current theme, and DA gets the fixed styles in DicksmithTextStyle. The
 * getters are composable because reading MaterialTheme needs a composition, so they can only be
 * read from composable code.
 */
package com.melnolor.compose.textstyle

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.melnolor.common.Store
import com.melnolor.common.StoreConfig

object AppTextStyle {

    val taskBarFilterTextStyle: TextStyle
        @Composable
        get() = when (StoreConfig.STORE) {
            Store.AU -> MaterialTheme.typography.bodyMedium
            Store.DA -> DicksmithTextStyle.Subtitle2.highEmphasis
        }

    val switchFilterHeaderStyle: TextStyle
        @Composable
        get() = when (StoreConfig.STORE) {
            Store.AU -> MaterialTheme.typography.titleMedium
            Store.DA -> DicksmithTextStyle.Body1.highEmphasis
        }

    val switchFilterTitleStyle: TextStyle
        @Composable
        get() = when (StoreConfig.STORE) {
            Store.AU -> MaterialTheme.typography.titleSmall
            // AU tells header and title apart by size, while DA uses Body1.highEmphasis for both,
            // so a change to that DA style affects both roles.
            Store.DA -> DicksmithTextStyle.Body1.highEmphasis
        }

    object Caption {
        val mediumEmphasis: TextStyle
            @Composable
            get() = when (StoreConfig.STORE) {
                Store.AU -> MaterialTheme.typography.labelMedium
                Store.DA -> DicksmithTextStyle.Caption.mediumEmphasis
            }

        val secondary: TextStyle
            @Composable
            get() = when (StoreConfig.STORE) {
                // AU tints the label with the theme's secondary color through secondary(). The DA
                // style sets no color, so the text falls back to whatever color the caller or
                // surrounding content supplies.
                Store.AU -> MaterialTheme.typography.labelMedium.secondary()
                Store.DA -> DicksmithTextStyle.Caption.secondary
            }
    }

    val button: TextStyle
        @Composable
        get() = when (StoreConfig.STORE) {
            Store.AU -> MaterialTheme.typography.labelLarge
            Store.DA -> DicksmithTextStyle.Button.button1
        }
}
