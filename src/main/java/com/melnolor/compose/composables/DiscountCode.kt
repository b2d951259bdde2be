/*
 * Shows a discount code as styled text in a white box with 8dp rounded corners, and tapping it
 * runs a copy-to-clipboard action built from the current context and the code. On API 30 and above
 * a dashed red rounded outline is also drawn. The caller's modifier is appended after the built-in
 * ones.
 */
package com.melnolor.compose.composables

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DiscountCode(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    discountCode: String,
) {
    // Read during composition so the click action can be built with the Android context as well as
    // the code.
    val context = LocalContext.current

    Text(
        modifier = Modifier
            // Dashed red border is only drawn on API 30 and above
            .then(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Modifier.drawBehind {
                        // Corner radius and stroke width are given in dp and turned into pixels
                        // with the current density, so a 4dp stroke is 8 px on a 2x screen; the
                        // dash intervals are raw pixels, 15 on then 15 off.
                        drawRoundRect(
                            color = Color.Red,
                            cornerRadius = CornerRadius(8.dp.toPx()),
                            style = Stroke(
                                width = 4.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(
                                    intervals = floatArrayOf(15f, 15f)
                                )
                            )
                        )
                    }
                } else {
                    // An empty Modifier leaves the chain unchanged on older API levels.
                    Modifier
                }
            )
            .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            .clickable(onClick = CopyToClipboardAction(context, discountCode))
            .then(modifier),
        text = discountCode,
        style = style
    )
}

@Preview
@Composable
private fun DiscountCodePreview() {
    // Uses the default modifier and titleMedium style.
    DiscountCode(discountCode = "PLATEAU")
}
