/*
 * Shows a remote image that fades in over a placeholder once it has loaded, using either a Coil
 * painter passed in by the caller or one built here from imageUrl. A remembered success flag is
 * the one piece of state: it is set from the painter's state and picked up by Crossfade, which
 * swaps between the bare image and the image covered by the placeholder.
 */
package com.melnolor.compose.composables

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
fun ImageWithPlaceholder(
    painter: AsyncImagePainter? = null,
    imageUrl: String? = null,
    modifier: Modifier,
    placeholderModifier: Modifier,
    contentDescription: String?,
    contentScaleFillWidth: Boolean = false
) {

    // Stays false until a Success state is seen, and goes back to false on any later non-success
    // state.
    val isImageLoaded = remember { mutableStateOf(false) }
    val imagePainter = if (painter != null) {
        // This is assigned during composition from the caller's painter, so the flag only follows
        // that painter when this function recomposes; imageUrl is ignored in this branch.
        isImageLoaded.value = painter.state is AsyncImagePainter.State.Success
        painter
    } else {
        rememberAsyncImagePainter(
            model = imageUrl,
            onState = remember(isImageLoaded) {
                { state: AsyncImagePainter.State ->
                    isImageLoaded.value = state is AsyncImagePainter.State.Success
                }
            },
            contentScale = ContentScale.Crop
        )
    }

    Crossfade(targetState = isImageLoaded.value) { isSuccess ->
        val contentScale = if (contentScaleFillWidth) {
            ContentScale.FillWidth
        } else {
            ContentScale.Fit
        }
        Image(
            painter = imagePainter,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )

        // The placeholder is emitted after the Image, so it is drawn on top of it until loading
        // succeeds.
        if (!isSuccess) {
            Box(
                modifier = placeholderModifier
                    .background(MaterialTheme.colorScheme.background)
            )
        }
    }
}
