/*
 * Composable privacy screen showing a top app bar above a scrolling list of menu items. The
 * privacy policy item is always shown and opens a flat page in a web view, while the account
 * deletion item is shown only when the view model reports a login. Labels and login state come
 * from PrivacyViewModel flows collected as Compose state, and all navigation goes through the
 * NavigationManager read from a composition local.
 */
package com.melnolor.account.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.ext.toMelnolorHttpUrl
import com.melnolor.menu.AccountMenuItem
import androidx.compose.ui.res.stringResource
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

@Composable
fun PrivacyScreen(viewModel: PrivacyViewModel) {
    // Read from a composition local, so a provider must be installed above this screen.
    val manager = LocalNavigationManager.current

    val labels by viewModel.labels.collectAsState()
    // Reflects customerHasLogin at the moment the view model built the flow.
    val isLoggedIn by viewModel.isLoggedIn().collectAsState()

    PaddingConsumingScaffold(topBar = {
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.privacy)),
            navigationManager = manager
        )
    }) {
        // The surface background fills the whole area, and verticalScroll lets the items scroll
        // once they exceed the available height.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState())
        ) {
            // The label text is a remote config string supplied through the view model.
            AccountMenuItem(
                labels.privacyPolicy,
                iconRes = R.drawable.ic_shield_lock,
                onClick = { goToPrivacyPolicy(manager) },
            )

            // Account deletion is only offered to signed-in customers
            if (isLoggedIn) {
                AccountMenuItem(
                    labels.accountDeletion,
                    iconRes = R.drawable.ic_delete,
                    onClick = { manager.navigateToAccountDeletion() },
                )
            }
        }
    }
}

/**
 * Opens the "privacy-policy" flat page in the in-app web view, converted to a Melnolor URL.
 */
private fun goToPrivacyPolicy(navigationManager: NavigationManager) {
    navigationManager.navigateToWebView(
        BrandOrFlatPageUrlAction.formatFlatPage("privacy-policy").toMelnolorHttpUrl(),
    )
}
