package com.melnolor.list.product

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * The search screen's one-line text field: shows [entity], hands each edit to [valueChange], shows the placeholder
 * while empty, and runs [onActionClick] on the keyboard's search action.
 */
@Composable
fun ClickableLabel(
    entity: String,
    modifier: Modifier = Modifier,
    valueChange: (String) -> Unit,
    placeholder: (String) -> String,
    onActionClick: () -> Unit,
    textFieldModifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = entity,
        onValueChange = valueChange,
        modifier = modifier.then(textFieldModifier),
        placeholder = { Text(placeholder(entity)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onActionClick() }),
    )
}
