/*
 * Renders the search screen. SearchScreen reads a SearchViewModel's state flows and wraps the view
 * model in handler objects, then passes plain values and callbacks to the stateless
 * SearchScreenContents. The contents show a row holding a back button and an editable search
 * label. A lazy list of suggestion rows sits below that row. The text field asks for focus once,
 * when the contents first enter composition.
 */
package com.melnolor.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.melnolor.list.product.ClickableLabel
import com.melnolor.compose.composables.AppTheme as KoganThemeWrapper

@Composable
fun SearchScreen(
    vm: SearchViewModel,
) = KoganThemeWrapper {
    SearchScreenContents(
        placeholderText = vm.placeholderText,
        searchTerm = vm.searchTermState.collectAsState().value,
        onSearchTermChange = SearchTermChangedHandler(vm),
        onSearchClick = SearchActionedHandler(vm),
        onSuggestionClick = SearchSuggestionClickedHandler(vm),
        suggestions = vm.autoCompletionItems.collectAsState().value,
        onBack = BackClickedHandler(vm),
    )
}

@Composable
fun SearchScreenContents(
    placeholderText: String,
    searchTerm: String,
    onSearchTermChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    suggestions: List<SearchEventMarker>,
    onSuggestionClick: (SearchEventMarker) -> Unit,
    onBack: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the modifier and the effect
    // refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect runs only when the contents first enter composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(start = 4.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.fillMaxWidth(),
        ) {
            IconButton(
                onClick = onBack,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = null,
                )
            }

            // Inside the Row, fillMaxWidth(0.95f) takes 95% of the width left after the back
            // button. The placeholder lambda ignores its argument and always shows
            // placeholderText.
            ClickableLabel(
                entity = searchTerm,
                modifier = Modifier.fillMaxWidth(0.95f),
                valueChange = onSearchTermChange,
                placeholder = { text -> placeholderText },
                onActionClick = onSearchClick,
                textFieldModifier = Modifier.focusRequester(focusRequester),
            )
        }

        LazyColumn {
            // Only the count is given here; searchResultItemContent builds each index's row from
            // suggestions and passes clicks to onSuggestionClick.
            items(suggestions.size, itemContent = searchResultItemContent(suggestions, onSuggestionClick))
        }
    }
}
