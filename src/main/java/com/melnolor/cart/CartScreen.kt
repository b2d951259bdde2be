/*
 * Builds the cart screen in Compose from a view model's state flows. CartScreen collects the UI
 * state and the dialog state and shows either the error panel, the loaded cart list with its
 * checkout area, or the empty-cart prompt. A loading overlay and any dialog are stacked above that
 * content. CartNavHost turns the view model's discount-code URI events into navigation routes. The
 * savings card and the list share one remembered pixel height, which becomes a spacer at the end
 * of the list.
 */
package com.melnolor.cart

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.melnolor.R
import com.melnolor.cart.shipping.CartPostcodeShippingOverview
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.loading.LoadState
import com.melnolor.views.MelnolorButtonVariant

@Composable
fun CartScreen(vm: CartViewModel) {
    // uiState carries the error, data and loading status. dialogState is separate, so a dialog can
    // appear or clear without the cart state changing.
    val viewState by vm.uiState.collectAsState()
    val dialogState by vm.dialogState.collectAsState()

    // Descendants that open a URI through LocalUriHandler reach the view model instead of the
    // platform handler.
    CompositionLocalProvider(LocalUriHandler provides vm) {
        PaddingConsumingScaffold(
            topBar = { CartTopBar() }
        ) {
            // Later children of this Box draw on top, so the loading overlay and the dialog cover
            // the column.
            Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // When visible, the error panel takes weight(1f) and fills the space left in
                    // the column.
                    CartScreenError(this, viewState.error, vm::onRetryLoadingClick)
                    // Any data that is neither Loaded nor Empty, including none at all, leaves the
                    // column below the error panel blank.
                    when (val state = viewState.data) {
                        is CartViewModel.UIState.Loaded -> {
                            // weight(1f) gives the list whatever space the checkout area leaves,
                            // which keeps the checkout area at the bottom.
                            Box(modifier = Modifier.weight(1f)) {
                                // The height starts at 0, so there is no spacer until the setter
                                // is called. The value lives only while this Loaded branch stays
                                // composed.
                                val (savingsSpacerHeightPx, setSavingsSpacerHeightPx) = remember { mutableStateOf(0) }
                                CartScreenLoaded(Modifier.fillMaxSize(), state, savingsSpacerHeightPx)

                                if (state.savingsState != null) {
                                    // The setter passed here is the only writer of the height that
                                    // CartScreenLoaded turns into its bottom spacer.
                                    CartSavings(state.savingsState, setSavingsSpacerHeightPx)
                                }
                            }

                            CartCheckout(state.checkoutState)
                        }
                        CartViewModel.UIState.Empty -> CartScreenEmpty(this, vm::onContinueShoppingClick)
                        else -> {}
                    }
                }

                // The check is made against the whole view state, so the overlay can fade in over
                // content that is already loaded.
                CartScreenLoading(visible = viewState is LoadState.InProgress<*>)

                // The dialog is composed last, so it draws above the loading overlay.
                dialogState?.let {
                    CartDialog(it)
                }
            }
        }
    }
}

/**
 * The cart's own navigation: the cart, and the discount code input that the cart's discount row
 * opens (ShowDiscountCodeInput), prefilled with the applied code when there is one.
 */
@Composable
fun CartNavHost(vm: CartViewModel) {
    val navController = rememberNavController()
    // Keying on vm and navController restarts the collection if either one changes. Events other
    // than ShowDiscountCodeInput are ignored.
    LaunchedEffect(vm, navController) {
        vm.uriEvents.collect { event ->
            if (event is ShowDiscountCodeInput) {
                // A non-null initValue is appended as a path segment, so "ABC" gives
                // "cart/discount_code_input/ABC". A null initValue gives the bare route.
                navController.navigate(event.initValue?.let { "cart/discount_code_input/$it" } ?: "cart/discount_code_input")
            }
        }
    }
    // CartNavHostLambda builds the graph, and "cart/main" must be one of its routes.
    NavHost(navController, startDestination = "cart/main", builder = { CartNavHostLambda(vm, navController).invoke(this) })
}

@Composable
private fun CartScreenPreview(@PreviewParameter(CartScreenPreviewParameterProvider::class) vmCreator: (Context) -> CartViewModel) {
    PreviewWrapper {
        val context = LocalContext.current
        // Keying on context creates the preview's view model once for each context rather than on
        // every recomposition.
        val vm = remember(context) { vmCreator(context) }

        CartScreen(vm)
    }
}

/**
 * The ColumnScope is passed in so that weight(1f) can be applied from outside the Column.
 */
@Composable
internal fun CartScreenError(
    scope: ColumnScope,
    error: Throwable?,
    onRetryClick: () -> Unit
) = with(scope) {
    AnimatedVisibility(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface).weight(1f).fillMaxWidth(),
        visible = error != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(id = R.string.no_connection))
            Button(onClick = onRetryClick) {
                Text(text = stringResource(id = R.string.try_again))
            }
        }
    }
}

@Composable
internal fun CartScreenEmpty(
    scope: ColumnScope,
    onContinueShoppingClick: () -> Unit
) = with(scope) {
    // The weighted message box pushes the button to the bottom of the column.
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.surface).weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(id = R.string.no_items_in_cart),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    MelnolorButton(
        onClick = { onContinueShoppingClick() },
        modifier = Modifier.background(MaterialTheme.colorScheme.surface).padding(16.dp),
        variant = MelnolorButtonVariant.Primary,
        widthPolicy = MelnolorButtonWidthPolicy.Fill
    ) {
        Text(text = stringResource(id = R.string.continue_shopping))
    }
}

@Composable
internal fun CartScreenLoading(visible: Boolean) {
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        PageLoading(Modifier.fillMaxSize())
    }
}

@Composable
internal fun CartScreenLoaded(
    modifier: Modifier,
    uiState: CartViewModel.UIState.Loaded,
    bottomSpacerHeightPx: Int
) {
    // Each section's items are followed by a divider, so the last section also ends with one.
    LazyColumn(modifier) {
        uiState.sections.forEach { section ->
            items(section.size) { idx ->
                CartItemBox(section[idx])
            }
            item {
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }

        // Leaves room below the last item for the savings card drawn over the list.
        if (bottomSpacerHeightPx > 0) {
            item {
                // The stored height is in pixels, so it is divided by density to get dp. For
                // example, 300 px at density 2.0 gives a 150 dp spacer.
                val density = LocalContext.current.resources.displayMetrics.density

                Spacer(modifier = Modifier.height((bottomSpacerHeightPx / density).dp))
            }
        }
    }
}

@Composable
private fun CartSpacingGroup(items: List<CartItem>) {
    // An empty group returns early, so it produces no padded surface.
    if (items.isEmpty()) return

    // A group stacks its items with 16 dp between them inside one padded surface. Each item goes
    // back through CartItemBox, so groups can nest.
    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        items.forEach { CartItemBox(it) }
    }
}

@Composable
internal fun CartItemBox(item: CartItem) {
    // Each CartItem subtype maps to its own composable. A new subtype needs a branch here to be
    // drawn.
    when (item) {
        is CartItem.GenericOption -> GenericCartOption(item.state)
        is CartItem.MelnolorFirstSubscription -> CartMelnolorFirstSubscription(item.state)
        is CartItem.Product -> CartProductItem(item.state)
        is CartItem.Reward -> CartReward(item.state)
        is CartItem.Text -> CartTextItem(textHTML = item.textHTML)
        is CartItem.Shipping -> CartPostcodeShippingOverview(item.state)
        is CartItem.SpacingGroup -> CartSpacingGroup(item.items)
        is CartItem.ConfirmShipping -> CartConfirmShipping(item.state)
    }
}
