// Stand-in for FullStory's Compose modifiers (com.fullstory:compose), which no registry here
// serves. Recording is off, so the modifier is returned unchanged.
package com.fullstory.compose

import androidx.compose.ui.Modifier

fun Modifier.fsUnmask(): Modifier = this
