/*
 * Draws an ImageName's drawable as a Compose Image. Because the class is a @Composable (String) ->
 * Unit, an instance can be passed wherever such a content lambda is expected.
 */
package com.melnolor.richtext

import androidx.annotation.Dimension
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.work.impl.model.f_2
import util.getStringRes

class ImageContent(
    val imageName: ImageName,
    @Dimension(unit = Dimension.DP) val horizontalPadding: Float,
    @Dimension(unit = Dimension.DP) val verticalPadding: Float,
) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(alternateText: String) {
        // A tint, if present, is resolved during composition and applied with SrcIn, which
        // recolors the image within its own alpha shape. Without a tint, the drawable keeps its
        // own colors.
        Image(
            f_2.O(currentComposer, imageName.res),
            modifier = o0_2.o(Modifier, horizontalPadding, verticalPadding),
            contentDescription = getStringRes(currentComposer, imageName.contentDescription),
            colorFilter = imageName.tint?.let { it().let { f -> ColorFilter.tint(f, BlendMode.SrcIn) } },
        )
    }
}
