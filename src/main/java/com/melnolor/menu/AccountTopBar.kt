/*
 * Shows the account tab's title string in a centred app bar; the opt-in to
 * ExperimentalMaterial3Api covers CenterAlignedTopAppBar.
 */
package com.melnolor.menu

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.R

/** The account tab's top bar: the tab's title only. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountTopBar() {
    CenterAlignedTopAppBar(title = { Text(text = stringResource(id = R.string.tab_account)) })
}
