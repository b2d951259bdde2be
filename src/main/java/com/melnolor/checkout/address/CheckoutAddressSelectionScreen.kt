/*
 * Shows the checkout screen for choosing a delivery address, driven entirely by the view model's
 * UI state. The public entry composable collects that state and passes it, with view-model method
 * references, to a stateless contents composable, so selection, navigation and retry logic stay in
 * the view model. The contents pick a body for the current state: a saved-address list with an add
 * button, an error with retry, a loading indicator, or nested new-address and collection-point
 * screens that each carry their own view model. The list marks the selected address with a radio
 * button and may add a collection-point row after the addresses.
 */
package com.melnolor.checkout.address

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.checkout.address.CheckoutAddressSelectionViewModel.UIState
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.norvotec.AddressFormatter
import com.norvotec.refactormodel.RestCustomerAddress

@Composable
fun CheckoutAddressSelectionScreen(vm: CheckoutAddressSelectionViewModel) {
    // collectAsState recomposes this screen each time the view model emits a new UIState.
    val uiState by vm.uiState.collectAsState()
    CheckoutAddressSelectionContents(
        uiState = uiState,
        onRetryClicked = vm::onRetryClicked,
        onBackPressed = vm::onBackPressed,
        onAddressClicked = vm::onAddressClicked,
        onNewAddressClicked = vm::onNewAddressClicked,
        onCollectionPointClicked = vm::onCollectionPointClicked
    )
}

/**
 * Every callback defaults to a no-op, so the preview can render any state by passing only uiState.
 */
@Composable
private fun CheckoutAddressSelectionContents(
    uiState: UIState,
    onRetryClicked: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onAddressClicked: (RestCustomerAddress) -> Unit = {},
    onNewAddressClicked: () -> Unit = {},
    onCollectionPointClicked: () -> Unit = {},
) {
    // System back goes to the same handler as the top bar arrow, so both paths behave the same in
    // every state, including the nested screens.
    BackHandler(onBack = onBackPressed)
    // The animated body uses the state's class as its content key. A new AddressList with a
    // different selection updates in place, while a switch such as Loading to AddressList runs the
    // transition.
    Scaffold(topBar = {
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.delivery_address)),
            navigationIcon = NavigationIcons.Arrow,
            navigationHandler = onBackPressed,
            windowInsets = WindowInsets(0, 0, 0, 0)
        )
    },
        floatingActionButton = {
            when (uiState) {
                is UIState.AddressList -> {
                    // The add button appears only while the address list is shown. Every other
                    // state leaves the slot empty.
                    FloatingActionButton(onClick = onNewAddressClicked) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }

                else -> {}
            }
        }) { paddingValues ->
        updateTransition(uiState, label = "addressSelection").AnimatedContent(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
            contentKey = { it.javaClass }
        ) { state ->
            when (state) {
                is UIState.AddressList -> {
                    // takeIf turns the handler into null when showCollectionPoints is false, and
                    // the list then leaves out the collection-point row.
                    CheckoutAddressList(
                        addresses = state.addresses,
                        selected = state.selectedAddress,
                        onAddressClick = onAddressClicked,
                        onCollectionPointClick = onCollectionPointClicked.takeIf { state.showCollectionPoints }
                    )
                }

                is UIState.Error -> ErrorScreen(
                    state.displayText,
                    onRetryClick = onRetryClicked
                )

                // Loading is matched by value rather than with is, because it is a single object.
                UIState.Loading -> FullScreenLoadingIndicator()
                is UIState.NewAddress -> CheckoutAddressEditScreen(state.vm)
                is UIState.CollectionPoints -> CollectionPointScreen(state.vm)
            }
        }
    }
}

/**
 * Lists the saved addresses and marks the one that matches selected, then optionally adds a
 * collection-point row.
 */
@Composable
private fun CheckoutAddressList(
    addresses: List<RestCustomerAddress>,
    selected: RestCustomerAddress,
    onAddressClick: (RestCustomerAddress) -> Unit,
    onCollectionPointClick: (() -> Unit)? = null
) {
    LazyColumn {
        // No key is given, so rows are tracked by their position in addresses.
        items(addresses) { address ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAddressClick(address) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio button has no click handler of its own, so taps on the whole row go to
                // onAddressClick. The mark follows matchesAddress, not reference equality. After
                // the view model stores a tapped address as selectedAddress, the mark moves to
                // that row on the next emission.
                MelnolorRadioButton(
                    selected = address.matchesAddress(selected),
                    onClick = null
                )
                // The row text is the full formatted delivery details of the address.
                Text(
                    AddressFormatter.allDeliveryDetails(address),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        // The collection points row comes after the saved addresses, only when they are on.
        if (onCollectionPointClick != null) item {
            // The row's click calls the collection-point handler directly, because reaching this
            // point means it is not null.
            Text(
                stringResource(R.string.checkout_collection_point),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onCollectionPointClick)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Preview
@Composable
private fun CheckoutAddressSelectionContentsPreview(
    @PreviewParameter(
        UIStatePreviewProvider::class
    ) state: UIState
) {
    // Each state from UIStatePreviewProvider is rendered inside PreviewWrapper, with the no-op
    // default callbacks.
    PreviewWrapper {
        CheckoutAddressSelectionContents(state)
    }
}
