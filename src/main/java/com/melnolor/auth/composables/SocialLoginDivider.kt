/*
 * Draws an "or" separator, with the label between two keylines that share the rest of the row
 * equally.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.Keyline

@Composable
internal fun SocialLoginDivider(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both keylines have weight 1f, so each takes half the width left after the label; with
        // 300dp left, each gets 150dp.
        Keyline(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 16.dp)
        )

        Text(
            text = stringResource(id = R.string.or),
            style = MaterialTheme.typography.titleMedium
        )

        Keyline(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(start = 16.dp)
        )
    }
}

@Preview
@Composable
internal fun SocialLoginDividerPreview() {
    // Uses the default modifier, so the divider fills the preview width.
    SocialLoginDivider()
}
