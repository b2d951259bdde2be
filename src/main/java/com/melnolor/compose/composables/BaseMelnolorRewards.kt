/*
 * Lays out the rewards icon followed by caller-supplied annotated text in a single full-width row.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.melnolor.R

@Composable
fun BaseMelnolorRewards(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    inlineContent: Map<String, InlineTextContent> = mapOf()
) {
    // fillMaxWidth is appended to the caller's modifier, and Top alignment keeps the icon level
    // with the first line of wrapped text.
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null content description marks the icon as decorative for accessibility.
        Image(
            painter = painterResource(id = R.drawable.ic_melnolor_rewards),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only placeholders in text whose ids match keys of inlineContent are rendered; with the
        // default empty map there are none.
        Text(
            text = text,
            inlineContent = inlineContent
        )
    }
}
