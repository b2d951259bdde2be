/*
 * Declares four Compose previews, a light and a dark one for each of the AU and DA groups, all in
 * the English locale. Two private annotations carry two previews each, and MelnolorReusablePreview
 * stacks both, so a composable marked with it shows all four.
 */
package com.melnolor.compose.previews

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview1
@Preview2
annotation class MelnolorReusablePreview

@Preview(
    name = AU_DARK_MODE,
    showBackground = true,
    backgroundColor = 0xFF333333,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    group = AU_GROUP,
    locale = "en",
)
@Preview(
    name = DA_DARK_MODE,
    showBackground = true,
    backgroundColor = 0xFF333333,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    group = DA_GROUP,
    locale = "en",
)
private annotation class Preview1

@Preview(
    name = DA_LIGHT_MODE,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    group = DA_GROUP,
    locale = "en",
)
/**
 * No backgroundColor is given here, unlike the DA light preview, so the preview tool's default
 * background applies.
 */
@Preview(name = AU_LIGHT_MODE,
    showBackground = true,
    group = AU_GROUP,
    locale = "en",
)
private annotation class Preview2

private const val AU_LIGHT_MODE = "AU Light"
private const val AU_DARK_MODE = "AU Dark"
private const val DA_LIGHT_MODE = "DA Light"
private const val DA_DARK_MODE = "DA Dark"
const val AU_GROUP = "AU Group"
const val DA_GROUP = "DA Group"
