/*
 * Shows the collection point picker. CollectionPointScreen collects the view model's uiState as
 * Compose state, wraps each view-model callback in a reference object, bundles the three label
 * texts, and hands all of it to CollectionPointScreenContent, calling what that returns straight
 * away. CollectionPointContent draws the labels, an address field inside a suggestions list and a
 * use-location button. Below them, the state decides what appears: the point list, an error with
 * retry, or a loading indicator.
 */
package com.melnolor.checkout.address

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.checkout.collectionpoint.CollectionPointList
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.checkout.collectionpoint.CollectionPointState
import com.melnolor.checkout.collectionpoint.Error
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.input.InputSuggestionState
import com.melnolor.input.InputSuggestions
import com.melnolor.location.AddressSuggestion
import com.norvotec.model.address.CollectionPoint

/**
 * Collection points near a place: the view model's state, callbacks and labels handed to
 * [CollectionPointContent].
 */
@Composable
fun CollectionPointScreen(vm: CollectionPointSelectionViewModel) {
    // collectAsState makes this screen recompose on each new uiState.
    val uiState by vm.uiState.collectAsState()
    // Labels are read from the view model on each recomposition and passed as one object.
    val labels = CollectionPointLabels(vm.titleText, vm.subtitleText, vm.placeholderText)
    // The trailing () calls the composable that CollectionPointScreenContent returns; the
    // arguments alone draw nothing.
    CollectionPointScreenContent(
        uiState,
        OnBackPressedReference(vm),
        OnCollectionPointClickedReference(vm),
        OnRetryClickedReference(vm),
        OnSearchQueryChangedReference(vm),
        OnUseLocationClickedReference(vm),
        FormattedCollectionPointAddressReference(vm),
        vm.addressSuggestionSearch,
        labels
    )()
}

/**
 * Search for an address (its suggestions pick the place) or use the current location, then tap a
 * point. Back leaves without a point.
 */
@Composable
fun CollectionPointContent(
    uiState: CollectionPointState,
    onBackPressed: () -> Unit,
    onCollectionPointSelected: (CollectionPoint) -> Unit,
    onRetryClicked: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onUseLocationClicked: () -> Unit,
    formattedAddress: (CollectionPoint) -> String,
    addressSuggestionState: InputSuggestionState<AddressSuggestion>,
    labels: CollectionPointLabels,
) {
    // While this is in composition, system back runs onBackPressed in place of the default back
    // handling.
    BackHandler(onBack = onBackPressed)
    // The typed text lives here, so the field shows each keystroke at once; the view model hears
    // of it only through onSearchQueryChanged. remember keeps it across recompositions, but it
    // starts empty again when the content re-enters composition.
    var query by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A blank title or subtitle is left out rather than drawn as empty text.
        if (labels.title.isNotBlank()) Text(labels.title, style = MaterialTheme.typography.titleMedium)
        if (labels.subtitle.isNotBlank()) Text(labels.subtitle, style = MaterialTheme.typography.bodyMedium)
        // The text field is the content that InputSuggestions wraps, and each AddressSuggestion is
        // drawn by its text.
        InputSuggestions(addressSuggestionState, renderItem = { Text(it.text) }) {
            // When the placeholder label is blank, the label falls back to the postcode and suburb
            // string resource.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onSearchQueryChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(labels.textFieldPlaceholder.ifBlank { stringResource(R.string.postcode_suburb) }) },
                singleLine = true
            )
        }
        // Only sends the use-location request; the resulting points come back through uiState.
        MelnolorTextButton(
            type = MelnolorTextButtonType.Primary,
            onClick = onUseLocationClicked,
            text = stringResource(R.string.checkout_collection_point_use_location)
        )
        // Any state other than a list or an error, such as Pending, shows the loading indicator.
        when (uiState) {
            is CollectionPointList -> LazyColumn(
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = CollectionPointItem(
                    uiState.collectionPoints,
                    uiState.selectedCollectionPoint,
                    onCollectionPointSelected,
                    formattedAddress
                )
            )

            is Error -> ErrorScreen(uiState.displayText, onRetryClick = onRetryClicked)

            else -> FullScreenLoadingIndicator()
        }
    }
}
