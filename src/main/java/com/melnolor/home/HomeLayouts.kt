package com.melnolor.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp

// ContentBox and SectionTitle, moved here from HomeComposables2.kt (kept out with the Compose
// HomeFragment screen) because the browse screen uses them too.

@Composable
fun ContentBox(
  modifier: Modifier,
  content: @Composable () -> Unit
) {
  Layout(
    content = content,
    modifier = modifier,
    measurePolicy = HomeLayoutMeasurePolicy
  )
}

@Composable
fun SectionTitle(title: String) {
  Text(
    text = title,
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    style = MaterialTheme.typography.titleLarge
  )
}
