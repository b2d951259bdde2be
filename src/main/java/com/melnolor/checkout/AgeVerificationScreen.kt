/*
 * Builds the age verification screen from one view model that supplies both its state and its
 * actions. The top bar's back arrow calls onBackPressed, and the Update button calls
 * onUpdateClicked. The updateButtonEnabled flow enables the button, and the showLoading flow shows
 * a transparent loading indicator layered over the form. A preview composable builds the view
 * model directly, with a remembered coroutine scope.
 */
package com.melnolor.checkout

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.ui.expresscheckout.guest.CheckoutAgeVerification
import com.melnolor.views.MelnolorButtonVariant

/**
 * Holds no state of its own: the screen only reads flows from vm and hands every user action back
 * to it.
 */
@Composable
fun AgeVerificationScreen(
    vm: AgeVerificationViewModel,
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Window insets are set to zero, so the bar adds no status-bar padding of its own.
        MelnolorTopAppBar(
            MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.age_verification)),
            NavigationIcons.Arrow,
            { vm.onBackPressed() },
            backgroundColor = Color.Transparent,
            windowInsets = WindowInsets(0, 0, 0, 0),
        )
        // weight(1f) gives this Box all the height left below the top bar, so the loading overlay
        // inside it covers the form but not the top bar.
        Box(
            Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CheckoutAgeVerification(
                    vm = vm,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Keyed on the collected Boolean, so a change from false to true fades between a
                // disabled and an enabled button rather than switching instantly.
                Crossfade(
                    targetState = vm.updateButtonEnabled.collectAsState().value,
                ) { enabled ->
                    MelnolorButton(
                        onClick = { vm.onUpdateClicked() },
                        enabled = enabled,
                        variant = MelnolorButtonVariant.Secondary,
                    ) { Text(stringResource(R.string.update)) }
                }
            }
            // Loading overlay drawn above the form content
            Crossfade(
                targetState = vm.showLoading.collectAsState().value,
                content = { if (it) FullScreenLoadingIndicator(isTransparent = true) }
            )
        }
    }
}

@Composable
fun AgeVerificationPreviewScreen() {
    // The view model is built here rather than from a caller; it is no lifecycle ViewModel, so
    // viewModel() cannot make it. The preview has no order to update.
    PreviewWrapper {
        // The trailing lambda throws IllegalStateException through error() if anything invokes it
        // while the preview runs.
        AgeVerificationScreen(vm = AgeVerificationViewModel(rememberCoroutineScope(), DefaultResourceResolver(LocalContext.current), null) { error("Preview has no order") })
    }
}
