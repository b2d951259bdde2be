/*
 * Renders a form for creating an affiliate shop and delegates all state and actions to
 * CreateAffiliateShopViewModel. The screen reads the loader flag, the validity flag, the field
 * texts and the error messages from the view model. It sends every text change, focus change and
 * the create click back to it. Focusing a field also starts a delayed coroutine that scrolls the
 * shared scroll state. The full-screen loader is emitted after the scaffold whenever the view
 * model reports it visible.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.account.affiliate.composables.ShopDescriptionTextField
import com.melnolor.account.affiliate.composables.ShopNameTextField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun CreateAffiliateShopScreen(
    viewModel: CreateAffiliateShopViewModel
) {
    // Before the LiveData emits anything, the initial false keeps the loader hidden on the first
    // composition.
    val overlayLoaderVisibility by viewModel.overlayLoaderVisibility.observeAsState(initial = false)
    // Calling collectAsState with no initial value requires a StateFlow, so the button reads that
    // flow's current value straight away.
    val isInputValid by viewModel.isInputValidState.collectAsState()
    // Both focus handlers below move this remembered scroll state, and it keeps its position
    // across recompositions.
    val verticalScrollState = rememberScrollState()
    // Coroutines launched in this scope are cancelled when the screen leaves composition, which
    // stops any pending delayed scroll.
    val coroutineScope = rememberCoroutineScope()

    val topAppBarState = MelnolorTopAppBarStandardTitleMode.TextTitle(
        title = stringResource(id = R.string.affiliate_shop_title)
    )

    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                navigationManager = LocalNavigationManager.current,
                titleMode = topAppBarState,
                navigationIcon = NavigationIcons.Arrow
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .verticalScroll(state = verticalScrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.create_affiliate_shop),
                    style = MaterialTheme.typography.headlineSmall
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The callbacks only forward events, and the displayed text and error always come
                // back from the view model.
                ShopNameTextField(
                    modifier = Modifier.fillMaxSize(),
                    text = viewModel.shopName,
                    onTextChange = { viewModel.onShopNameTextChange(text = it) },
                    onFocused = {
                        coroutineScope.launch {
                            // launch returns at once, so shopNameOnFocus runs before this delay
                            // finishes. If focus changes again within 300 ms, both scrolls still
                            // run and the one that finishes last sets the position.
                            delay(300)
                            // Scrolling to offset 0 brings the top of the form, and with it the
                            // name field, back into view.
                            verticalScrollState.animateScrollTo(value = 0)
                        }
                        viewModel.shopNameOnFocus()
                    },
                    onUnfocused = { viewModel.shopNameOnUnfocus() },
                    placeholderText = stringResource(id = R.string.shop_name_placeholder),
                    errorMessage = viewModel.shopNameErrorMessageToShow,
                )

                Text(
                    text = stringResource(id = R.string.shop_name_info),
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.labelMedium
                )

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = stringResource(id = R.string.shop_description_title),
                    style = MaterialTheme.typography.labelMedium
                )

                Spacer(modifier = Modifier.height(8.dp))

                ShopDescriptionTextField(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(120.dp),
                    text = viewModel.shopDescription,
                    onTextChange = { viewModel.onShopDescriptionTextChange(text = it) },
                    onFocused = {
                        coroutineScope.launch {
                            // The description field waits 700 ms before scrolling, longer than the
                            // 300 ms used for the name field.
                            delay(700)
                            // maxValue is read after the delay rather than when focus happens, so
                            // the scroll uses the content height at the moment it runs and lands
                            // at the bottom of the form.
                            verticalScrollState.animateScrollTo(value = verticalScrollState.maxValue)
                        }
                        viewModel.shopDescriptionOnFocus()
                    },
                    onUnfocused = { viewModel.shopDescriptionOnUnfocus() },
                    placeholderText = stringResource(id = R.string.shop_description_placeholder),
                    errorMessage = viewModel.shopDescriptionErrorMessageToShow,
                )

                Box(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button stays disabled while isInputValid is false, so createShop can
                    // only be triggered once the view model reports valid input.
                    MelnolorButton(enabled = isInputValid, onClick = viewModel::createShop) {
                        Text(
                            text = stringResource(id = R.string.create),
                            color = LocalContentColor.current
                        )
                    }
                }
            }
        }
    )

    // Because this indicator is emitted after the scaffold, it follows the form in composition
    // order and is absent whenever the flag is false.
    if (overlayLoaderVisibility) {
        FullScreenLoadingIndicator()
    }
}

/**
 * This preview gives MelnolorWrapper a mock navigation manager and an empty content lambda, and it
 * does not compose CreateAffiliateShopScreen itself.
 */
@Composable
private fun CreateAffiliateShopScreenPreview() {
    MelnolorWrapper(
        mockNavigationManager()
    ) {}
}
