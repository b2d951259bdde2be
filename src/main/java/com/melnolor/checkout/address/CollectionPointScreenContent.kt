/*
 * Bundles one collection point screen's state, callbacks, formatter and labels into a single value
 * that can be passed around and drawn later. Calling it hands each stored value unchanged to
 * CollectionPointContent.
 */
package com.melnolor.checkout.address

import androidx.compose.runtime.Composable
import com.melnolor.location.AddressSuggestion
import com.melnolor.checkout.collectionpoint.CollectionPointState
import com.melnolor.input.InputSuggestionState
import com.norvotec.model.address.CollectionPoint

internal class CollectionPointScreenContent(
	private val uiState: CollectionPointState,
	private val onBackPressed: () -> Unit,
	private val onCollectionPointSelected: (CollectionPoint) -> Unit,
	private val onRetryClicked: () -> Unit,
	private val onSearchQueryChanged: (String) -> Unit,
	private val onUseLocationClicked: () -> Unit,
	private val formattedAddress: (CollectionPoint) -> String,
	private val addressSuggestionState: InputSuggestionState<AddressSuggestion>,
	private val labels: CollectionPointLabels,
) {
	/**
	 * Because this is an operator invoke, a holder draws the screen with content() inside any
	 * composable and needs no knowledge of CollectionPointContent's parameters.
	 */
	@Composable
	operator fun invoke() = CollectionPointContent(
		uiState = uiState,
		onBackPressed = onBackPressed,
		onCollectionPointSelected = onCollectionPointSelected,
		onRetryClicked = onRetryClicked,
		onSearchQueryChanged = onSearchQueryChanged,
		onUseLocationClicked = onUseLocationClicked,
		formattedAddress = formattedAddress,
		addressSuggestionState = addressSuggestionState,
		labels = labels,
	)
}
