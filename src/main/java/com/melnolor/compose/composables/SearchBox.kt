/*
 * Draws a rounded single-line search field with a leading icon and a hint, plus a preview of it.
 * The field is controlled: it shows only the `text` passed in and reports each edit through
 * `onTextChange`, so the caller must store the new value and recompose for typing to appear.
 * Pressing the keyboard's Search action clears focus and does nothing else. The hint is drawn
 * under the editable text and shows only while `text` is empty.
 */
package com.melnolor.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Composable
fun SearchBox(
    text: String,
    hint: String,
    @DrawableRes leadingIconRes: Int,
    onTextChange: (String) -> Unit,
    enabled: Boolean = true,
) {
    // Read once during composition so the `onSearch` lambda can clear focus later, outside
    // composition.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The typed text gets the onSurface color, but the hint below uses plain bodyLarge, so its
        // color comes from Text's default.
        val textStyle =
            MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface)
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurfaceVariant),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription makes accessibility services skip the icon.
                    Image(
                        painter = painterResource(leadingIconRes),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    // Box stacks the hint and the editable text at the same origin, so the hint
                    // sits where typed text will begin.
                    Box {
                        // Depends on the `text` parameter, so the hint disappears as soon as the
                        // caller passes back a non-empty value.
                        if (text.isEmpty()) {
                            Text(
                                text = hint,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                        // The decoration box must call this exactly once, or no editable text is
                        // drawn.
                        innerTextField()
                    }
                }
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchBoxPreview() {
    AppTheme {
        // Empty text makes the hint visible, and the no-op callback keeps it empty.
        SearchBox(text = "", hint = "Search in dining, transport, tv &", R.drawable.ic_search, {})
    }
}
