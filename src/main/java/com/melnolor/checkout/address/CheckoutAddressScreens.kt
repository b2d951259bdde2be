/*
 * Builds the checkout address screens in Compose. Address selection, the collection point search
 * and the delivery details form are each drawn here. The screen-level composables collect view
 * model state with collectAsState and pass it, with callbacks bound to view model methods, into
 * stateless composables. User taps travel back only through those callbacks. A row shows as
 * selected when its address equals the currently selected one. Back presses go through
 * BackHandler, both in the selection body and inside the collection point flow.
 */
package com.melnolor.checkout.address

import addressformat.buildFormattedAddressNameDeliverTo
import addressformat.buildSecondaryAddressName
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.melnolor.checkout.collectionpoint.CollectionPointError
import com.melnolor.checkout.collectionpoint.CollectionPointLoaded
import com.melnolor.checkout.collectionpoint.CollectionPointLoading
import com.melnolor.checkout.collectionpoint.CollectionPointState
import com.melnolor.checkout.collectionpoint.CollectionPointViewModel
import com.melnolor.compose.composables.ErrorRetryView
import com.melnolor.compose.composables.SelectionCheckbox
import com.melnolor.compose.composables.SelectionRadioButton
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.input.InputForm
import com.melnolor.input.InputGroup
import com.melnolor.input.InputGroupContainer
import com.melnolor.input.InputTextField
import com.melnolor.list.product.AppTopBar
import com.norvotec.refactormodel.RestCustomerAddress
import com.melnolor.checkout.address.CheckoutNewAddressScreenViewModel
import com.melnolor.compose.composables.appTypography
import topbar.TopBarTitle

/**
 * Draws one selectable address row. The whole row is the touch target, and the radio button only
 * mirrors isSelected.
 */
@Composable
fun AddressItem(
    item: RestCustomerAddress,
    onClick: (RestCustomerAddress) -> Unit,
    showDeliverTo: Boolean,
    isSelected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The row hands back its own item, so one callback can serve every row in a list.
                onClick(item)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // With onClick set to null the radio takes no clicks of its own, so a tap anywhere in
            // the row reaches the row's clickable.
            SelectionRadioButton(
                selected = isSelected,
                onClick = null
            )
        }
        // The showDeliverTo flag picks the deliver-to formatter, and otherwise the secondary name
        // formatter. AddressListContent passes showCollectionPoints here, so every row in one list
        // uses the same format.
        val data = if (showDeliverTo)
            item.buildFormattedAddressNameDeliverTo() else item.buildSecondaryAddressName()
        // weight(1f) gives the text whatever width is left after the 48dp box and the 8dp spacing.
        Text(
            text = data,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows the address input form with its top bar, plus a view that animates in and out while the
 * view model's loading flag is true.
 */
@Composable
fun AddressSelectionContent(vm: CheckoutAddressInputViewModel) {
    InputForm(vm.inputForm) {
        AddressInputTopBar(vm = vm)
    }

    // Reading isLoading through collectAsState makes this composable recompose whenever loading
    // starts or stops.
    AnimatedVisibility(
        visible = vm.isLoading.collectAsState().value
    ) {
        androidx.work.impl.model.f_2.f()
    }
}

/**
 * Lists saved addresses first, then collection points, then a fixed row that starts a new address.
 */
@Composable
fun AddressListContent(
    addresses: List<RestCustomerAddress>,
    collectionPoints: List<RestCustomerAddress>,
    showCollectionPoints: Boolean,
    selectedAddress: RestCustomerAddress?,
    onAddressSelected: (RestCustomerAddress) -> Unit,
    onNewAddressClicked: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // A row is selected when its item equals selectedAddress. When selectedAddress is null, no
        // row is selected.
        items(addresses) { item ->
            AddressItem(
                item = item,
                onClick = onAddressSelected,
                showDeliverTo = showCollectionPoints,
                isSelected = item == selectedAddress
            )
        }
        // Collection points use the same callback and format flag as addresses, so the callback
        // cannot tell which list a tap came from.
        items(collectionPoints) { item ->
            AddressItem(
                item = item,
                onClick = onAddressSelected,
                showDeliverTo = showCollectionPoints,
                isSelected = item == selectedAddress
            )
        }
        // The new-address row is always added, even when both lists are empty.
        item {
            AddressActionRow(onClick = onNewAddressClicked)
        }
    }
}

/**
 * Chooses between the collection point flow and the normal address selection scaffold, based on
 * the runtime type of state.
 */
@Suppress("MagicNumber")
@Composable
fun AddressSelectionBody(
    state: AddressAction,
    onReloadAddress: () -> Unit,
    onNavigateToCheckout: () -> Unit,
    onCollectionPointSearchTextChanged: (String) -> Unit,
    onConfirmCollectionPoint: () -> Unit,
    onCollectionPointBackClicked: () -> Unit,
    isPickup: Boolean
) {
    // This BackHandler is registered in both branches. In the collection point branch,
    // CollectionPointContent registers its own handler later in composition. The back dispatcher
    // calls the most recently added enabled callback first, so there its handler takes the press.
    BackHandler(onBack = onNavigateToCheckout)
    // The collection point flow replaces the whole address selection screen
    if (state is AddressCollectionPointAction) {
        // The collection point state carries its own view model in action, and that view model
        // drives the nested screen.
        CheckoutCollectionPointScreen(state.action)
    } else {
        // The floating button receives the whole state and always calls onConfirmCollectionPoint.
        // The body content gets isPickup and the reload callback so it can draw each state.
        Scaffold(
            topBar = {
                AddressSelectionTopBar(onBackClicked = onNavigateToCheckout)
            },
            floatingActionButton = {
                AddressSelectionActionButton(state = state, onClick = onConfirmCollectionPoint)
            },
            containerColor = androidx.compose.ui.graphics.t.h,
            content = { padding ->
                AddressSelectionStateContent(
                    padding = padding,
                    state = state,
                    isPickup = isPickup,
                    onCollectionPointSearchTextChanged = onCollectionPointSearchTextChanged,
                    onCollectionPointBackClicked = onCollectionPointBackClicked,
                    onReloadAddress = onReloadAddress
                )
            }
        )
    }
}

/**
 * Connects CheckoutAddressSelectionViewModel to AddressSelectionBody. Each new value of the state
 * flow recomposes the body.
 */
@Composable
fun CheckoutAddressSelectionScreen(viewModel: CheckoutAddressSelectionViewModel) {
    val address by viewModel.state.collectAsState()
    // Method references bind the current viewModel instance. The navigate lambda reads
    // checkoutNavigator only when it runs, not at composition.
    AddressSelectionBody(
        state = address,
        onReloadAddress = viewModel::getAddress,
        onNavigateToCheckout = { viewModel.checkoutNavigator.navigateToCheckout() },
        onCollectionPointSearchTextChanged = viewModel::onCollectionPointSearchTextChanged,
        onConfirmCollectionPoint = viewModel::onConfirmCollectionPoint,
        onCollectionPointBackClicked = viewModel::onCollectionPointBackClicked,
        isPickup = viewModel.isPickup
    )
}

/**
 * Collects the collection point state and passes labels and view model handlers into the stateless
 * content.
 */
@Composable
fun CheckoutCollectionPointScreen(vm: CollectionPointViewModel) {
    val state by vm.state.collectAsState()
    // The labels are rebuilt from the view model's current strings on every recomposition.
    val labels = CollectionPointLabels(vm.title, vm.sectionTitle, vm.searchHint)
    CollectionPointContent(
        state = state,
        onBackClicked = vm::onBackClicked,
        onCollectionPointSelected = vm::onCollectionPointSelected,
        onRetryClicked = vm::onRetryClicked,
        onSearchTextChanged = vm::onSearchTextChanged,
        onSearchClicked = vm::onSearchClicked,
        onCollectionPointDetailsClicked = vm::onCollectionPointDetailsClicked,
        searchInput = vm.searchInput,
        labels = labels
    )
}

/**
 * Lays out the delivery form: contact fields, a delivery field, the address fields, a toggle row,
 * and extra fields that appear only while showForm is true.
 */
@Suppress("MagicNumber")
@Composable
fun CheckoutDeliveryDetails(
    vm: CheckoutNewAddressScreenViewModel,
    modifier: Modifier = Modifier,
    isAuspostCollectionPointSelected: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // One fill-width modifier is shared by all fields so they line up.
        val fieldModifier = Modifier.fillMaxWidth()
        InputGroupContainer(
            group = vm.contactGroup,
            title = {},
            content = {
                DeliveryContactFields(vm = vm, modifier = fieldModifier)
            }
        )
        // ImeAction.Next makes the keyboard offer to move on to the next field instead of
        // finishing input.
        InputTextField(
            field = vm.deliveryField,
            modifier = fieldModifier,
            label = stringResource(2132017428),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        // showForm is read once and used by the address fields, the checkbox and the animated
        // section, so all three agree within a single recomposition.
        val showForm = vm.showForm.collectAsState().value
        InputGroupContainer(
            group = vm.addressGroup,
            title = {},
            content = {
                DeliveryAddressFields(
                    vm = vm,
                    isAuspostCollectionPointSelected = isAuspostCollectionPointSelected,
                    showForm = showForm,
                    modifier = fieldModifier
                )
            }
        )

        // The row is the only tap target and calls vm.onToggleForm. The checkbox changes only
        // after the view model updates showForm and this composable recomposes.
        Row(
            modifier = Modifier
                .selectable(
                    selected = showForm,
                    onClick = vm::onToggleForm
                )
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange is null, so the checkbox takes no input of its own.
            SelectionCheckbox(
                checked = showForm,
                onCheckedChange = null
            )
            Text(
                text = stringResource(2132017600),
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // The extra fields animate in and out with showForm. While hidden, they leave the
        // composition.
        AnimatedVisibility(visible = showForm) {
            DeliveryFormFields(
                modifier = fieldModifier,
                vm = vm,
                isAuspostCollectionPointSelected = isAuspostCollectionPointSelected
            )
        }
    }
}

/**
 * Draws the collection point flow: a top bar, a search section, and an area below whose content
 * depends on the load state.
 */
@Suppress("LongParameterList", "MagicNumber")
@Composable
fun CollectionPointContent(
    state: CollectionPointState,
    onBackClicked: () -> Unit,
    onCollectionPointSelected: (RestCustomerAddress) -> Unit,
    onRetryClicked: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchClicked: () -> Unit,
    onCollectionPointDetailsClicked: (RestCustomerAddress) -> Unit,
    searchInput: InputGroup,
    labels: CollectionPointLabels
) {
    // Back presses here go to the collection point view model rather than the checkout navigator.
    BackHandler(onBack = onBackClicked)
    Column {
        // The top bar's back arrow uses the same onBackClicked as the system back press.
        AppTopBar(
            TopBarTitle(labels.title),
            NavigationIcons.Arrow,
            onBackClicked,
            androidx.compose.ui.graphics.t.h,
            androidx.compose.foundation.layout.E_2()
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The search section is drawn in every state, so the user can search again after an
            // error or while results load.
            CollectionPointSearch(
                title = labels.sectionTitle,
                searchHint = labels.searchHint,
                onSearchTextChanged = onSearchTextChanged,
                onSearchClicked = onSearchClicked,
                searchInput = searchInput
            )
            // Each state fills the area under the search section.
            when (state) {
                is CollectionPointError -> {
                    // Shows the error message, and a retry that calls onRetryClicked.
                    ErrorRetryView(
                        message = state.message,
                        onRetry = onRetryClicked
                    )
                }

                CollectionPointLoading -> androidx.work.impl.model.f_2.f()

                is CollectionPointLoaded -> {
                    // The loaded state supplies both the list and the selection, so the highlight
                    // follows the view model's state.
                    CollectionPointList(
                        collectionPoints = state.collectionPoints,
                        onCollectionPointSelected = onCollectionPointSelected,
                        selectedCollectionPoint = state.selectedCollectionPoint,
                        onCollectionPointDetailsClicked = onCollectionPointDetailsClicked
                    )
                }
            }
        }
    }
}

/**
 * Lists collection points with 12dp side padding and 8dp gaps between items.
 */
@Composable
fun CollectionPointList(
    collectionPoints: List<RestCustomerAddress>,
    onCollectionPointSelected: (RestCustomerAddress) -> Unit,
    selectedCollectionPoint: RestCustomerAddress?,
    onCollectionPointDetailsClicked: (RestCustomerAddress) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A point shows as selected when it equals selectedCollectionPoint. Row taps and details
        // taps go to separate callbacks.
        items(collectionPoints) { item ->
            AddressAuspostCollectionPoint(
                address = item,
                isSelected = item == selectedCollectionPoint,
                onClick = onCollectionPointSelected,
                onDetailsClick = onCollectionPointDetailsClicked
            )
        }
    }
}

/**
 * Draws the tappable row that leads to adding a new address: an icon in a 48dp box, beside a
 * label.
 */
@Suppress("MagicNumber")
@Composable
fun AddressActionRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon is given an empty content description, and the row's text is what labels
            // the action.
            Icon(
                painter = androidx.work.impl.model.f_2.O(2131231115),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // weight(1f) lets the label take the remaining width of the row.
        Text(
            text = stringResource(2132017354),
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Draws a titled search field. Typing sends each change to onSearchTextChanged, and the keyboard's
 * search action calls onSearchClicked.
 */
@Composable
fun CollectionPointSearch(
    title: String,
    searchHint: String,
    onSearchTextChanged: (String) -> Unit,
    onSearchClicked: () -> Unit,
    searchInput: InputGroup
) {
    // The text shown in the field lives only in this remembered local state, which starts empty.
    // It is not read back from searchInput, so it resets whenever this composable leaves the
    // composition and returns.
    val searchText = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The section title uses the app typography's subtitle style rather than MaterialTheme.
        Text(
            text = title,
            style = appTypography().subtitle
        )
        // searchInput is used only as the group for the container. The field's value comes from
        // searchText.
        InputGroupContainer(
            group = searchInput,
            title = {},
            content = {
                OutlinedTextField(
                    value = searchText.value,
                    onValueChange = {
                        searchText.value = it
                        onSearchTextChanged(it)
                    },
                    placeholder = { Text(text = searchHint) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearchClicked() })
                )
            }
        )
    }
}
