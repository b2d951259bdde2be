package com.melnolor.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolor.R

// Decoration for a text field: a leading icon, then the placeholder text while the value is empty and the inner field.
@Suppress("UNCHECKED_CAST")
internal class PlaceholderTextFieldLambda(
    private val value: String,
    private val placeholderText: String,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    /**
     * Fixed resource id, so every instance draws the same icon whatever the constructor arguments
     * are.
     */
    private val iconRes: Int = R.drawable.ic_search

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val iconModifier = Modifier.padding(end = 8.dp)
                Image(painterResource(iconRes), null, iconModifier)
                Box {
                    // With an empty value the placeholder text is emitted. With any other value
                    // nothing is emitted here, but innerTextField still runs afterwards.
                    if (value.isEmpty()) {
                        Text(placeholderText, style = MaterialTheme.typography.bodyLarge)
                    }
                    // innerTextField always runs after the placeholder check.
                    (innerTextField as @Composable () -> Unit).invoke()
                }
            }
        }
        // The changed bits describe innerTextField, not this body, so none are passed on.
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
