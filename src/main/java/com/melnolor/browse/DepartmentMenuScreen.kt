package com.melnolor.browse

import androidx.compose.runtime.Composable
import com.melnolor.compose.LocalTopAppBarColors
import com.melnolor.compose.composables.topappbar.TopAppBar
import com.melnolor.compose.composables.topappbar.TopAppBarTitle

// Top bar of the department menu screen.
internal val departmentMenuTopBar: @Composable () -> Unit = {
    TopAppBar(
        TopAppBarTitle("Shop By Department"),
        null,
        LocalTopAppBarColors.current,
        alignCenter = true,
        actions = null,
        showDivider = false
    )
}
