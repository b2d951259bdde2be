package com.melnolor.browse

import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

// Top bar of the department menu screen.
internal val departmentMenuTopBar: @Composable () -> Unit = {
    MelnolorTopAppBar(MelnolorTopAppBarStandardTitleMode.TextTitle("Shop By Department"))
}
