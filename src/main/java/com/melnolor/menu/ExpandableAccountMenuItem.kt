/*
 * Shows a tappable header row with a title and an arrow, then a Keyline, and composes the caller's
 * child content below it only while the section is expanded. A single expanded flag drives both
 * the arrow image and whether the children are shown. Each tap anywhere on the row flips that
 * flag. The flag is held in rememberSaveable, so it survives recomposition and saved-state
 * restoration.
 */
package com.melnolor.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.Keyline

@Composable
internal fun ExpandableAccountMenuItem(
    title: String,
    childContent: @Composable () -> Unit
) {
    // Starts false, so the children stay hidden until the first tap.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded = !expanded }
            .padding(16.dp)
    ) {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium
        )
        // weight(1f) gives this box all the width the title leaves over, and CenterEnd pushes the
        // arrow to the row's right edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The null content description means accessibility services pass over the arrow image.
            Image(
                modifier = Modifier.height(21.dp),
                painter = painterResource(
                    if (expanded) {
                        R.drawable.ic_arrow_up
                    } else {
                        R.drawable.ic_arrow_down
                    }
                ),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
        }
    }
    // Drawn after the header whether or not the section is expanded, so the children always appear
    // below it.
    Keyline()
    if (expanded) {
        // The Column stacks several composables from childContent vertically; while collapsed,
        // nothing from childContent is composed.
        Column {
            childContent()
        }
    }
}
