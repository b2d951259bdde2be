/*
 * Draws a row, placed by the given arrangement, that holds an optional placeholder and a character
 * counter, both in textColor; every value is fixed at construction.
 */
package com.melnolor.orderhistory.list.writereview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.graphics.Color

internal class CharacterCountComposable(
    private val arrangement: Arrangement.Horizontal,
    private val hasPlaceholder: Boolean,
    private val placeholder: String,
    private val textColor: Color,
    private val count: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Row(
            modifier = o0_2.d(Modifier, 1.0f),
            horizontalArrangement = arrangement,
            verticalAlignment = b_2.j,
        ) {
            // The placeholder appears only when hasPlaceholder is false; when it is true, the row
            // shows just the counter.
            if (!hasPlaceholder) {
                Text(
                    text = placeholder,
                    color = textColor,
                )
            }
            // For count 12 the counter reads "12 / 250"; the 250 is fixed text, and counts above
            // it are shown unchanged.
            Text(
                text = "$count / 250",
                color = textColor,
            )
        }
    }
}
