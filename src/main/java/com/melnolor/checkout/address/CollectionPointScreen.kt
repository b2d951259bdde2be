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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.checkout.collectionpoint.CollectionPointList
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.checkout.collectionpoint.Error
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorTextButton
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.input.InputSuggestions

/**
 * Collection points near a place: search for an address (its suggestions pick the place) or use
 * the current location, then tap a point. Back leaves without a point.
 */
@Composable
fun CollectionPointScreen(vm: CollectionPointSelectionViewModel) {
    BackHandler(onBack = vm::onBackPressed)
    val uiState by vm.uiState.collectAsState()
    val query by vm.query.collectAsState()
    val labels = CollectionPointLabels(vm.titleText, vm.subtitleText, vm.placeholderText)
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (labels.title.isNotBlank()) Text(labels.title, style = MaterialTheme.typography.titleMedium)
        if (labels.subtitle.isNotBlank()) Text(labels.subtitle, style = MaterialTheme.typography.bodyMedium)
        InputSuggestions(vm.addressSuggestionSearch, renderItem = { Text(it.text) }) {
            OutlinedTextField(
                value = query,
                onValueChange = { vm.query.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(labels.textFieldPlaceholder.ifBlank { stringResource(R.string.postcode_suburb) }) },
                singleLine = true
            )
        }
        MelnolorTextButton(
            type = MelnolorTextButtonType.Primary,
            onClick = vm::onUseLocationClicked,
            text = stringResource(R.string.checkout_collection_point_use_location)
        )
        when (val state = uiState) {
            is CollectionPointList -> LazyColumn(
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = CollectionPointItem(
                    state.collectionPoints,
                    state.selectedCollectionPoint,
                    vm::onCollectionPointClicked,
                    vm::formattedCollectionPointAddress
                )
            )

            is Error -> ErrorScreen(state.displayText, onRetryClick = vm::onRetryClicked)

            else -> FullScreenLoadingIndicator()
        }
    }
}
