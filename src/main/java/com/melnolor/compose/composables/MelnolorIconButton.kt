package com.melnolor.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.previews.MelnolorReusablePreview

/**
 * A Composable representing a button with an icon followed by a bold label
 *
 * @param onButtonClick Executable function when the button is clicked
 * @param modifier Modifier
 * @param color Color of the label and, for the outlined variant, of the border
 * @param buttonLabel A button's label
 * @param buttonIconRes Resource ID of the button icon
 * @param buttonBackgroundColor Container color of the button
 * @param variant Solid or outlined; the outlined variant draws a 1dp border in [color]
 */
@Composable
fun MelnolorIconButton(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
    buttonLabel: String,
    @DrawableRes buttonIconRes: Int,
    buttonBackgroundColor: Color,
    variant: MelnolorIconButtonVariant
) {
    
    // Only the container color is customised; the border is drawn for Outlined alone, so Solid
    // relies on its background to mark the button's edge. The border and label share color, so the
    // outline always matches the text.
    Button(onClick = onButtonClick,
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonBackgroundColor,
        ),
        border = if (variant == MelnolorIconButtonVariant.Outlined) BorderStroke(
            1.dp,
            color
        ) else null,
    ) {
        // The icon is decorative (null description), so the label is what accessibility services
        // read. Its 8dp end padding is the only gap between icon and label.
        Image(
            painter = painterResource(buttonIconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
        // An explicit color here overrides the content color from ButtonDefaults.buttonColors.
        Text(
            text = buttonLabel,
            style = MaterialTheme.typography.bodySmall,
            color = color,
            fontWeight = FontWeight.Bold
        )
    }
}

// Preview-only colours: a white label on a dark button, and a dark label and border on white.
private val TestButtonTextColorSolid = Color.White
private val TestbuttonBackgroundColorSolid = Color(0xFF212121)
private val TestButtonTextColorOutline = Color(0xFF212121)
private val TestButtonBackgroundColorOutline = Color.White

/**
 * Both variants get a preview, so a missing or unwanted border shows up side by side.
 */
@MelnolorReusablePreview
@Composable
fun MelnolorIconButtonSolidPreview() {
    PreviewWrapper {
        MelnolorIconButton(
            onButtonClick = { },
            buttonLabel = "BUY NOW",
            buttonIconRes = R.drawable.ic_utility_cart_medium,
            color = TestButtonTextColorSolid,
            buttonBackgroundColor = TestbuttonBackgroundColorSolid,
            variant = MelnolorIconButtonVariant.Solid
        )
    }
}

@MelnolorReusablePreview
@Composable
fun MelnolorIconButtonOutlinedPreview() {
    PreviewWrapper {
        MelnolorIconButton(
            onButtonClick = { },
            buttonLabel = "BUY NOW",
            buttonIconRes = R.drawable.ic_utility_cart_medium,
            color = TestButtonTextColorOutline,
            buttonBackgroundColor = TestButtonBackgroundColorOutline,
            variant = MelnolorIconButtonVariant.Outlined
        )
    }
}
