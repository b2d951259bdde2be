/*
 * Supplies a light theme that must exist and a dark theme that may be null.
 */
package com.melnolor.compose.themes

import androidx.compose.runtime.Composable

interface ThemeSet {

    @get:Composable
    val dark: ThemeData?

    @get:Composable
    val light: ThemeData
}
