/*
 * Draws the bitmap held in a shared mutable state as a Glance image that fills its space and
 * scales to fit, and draws nothing while the state holds null.
 */
package com.melnolor.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize

class DailyDealImageContent(
    private val bitmapState: MutableState<Bitmap?>
) {
    /**
     * Reading bitmapState inside this composable means a new bitmap written to the state redraws
     * the image.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        if (bitmapState.value != null)
            Image(
                ImageProvider(bitmapState.value!!),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
    }
}
