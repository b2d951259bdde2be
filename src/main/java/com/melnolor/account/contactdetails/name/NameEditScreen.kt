/*
 * Builds the name-editing screen. The top-level composable observes three LiveData values from
 * NameEditViewModel and passes plain values and the view model's editName and updateName callbacks
 * down to stateless content. Each keystroke goes to editName, and the update button hands the
 * shown name to updateName. While the loader flag is true, the whole form is replaced by a
 * full-screen loading indicator. An error message animates in below the field whenever it is
 * non-blank.
 */
package com.melnolor.account.contactdetails.name

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.account.contactdetails.ContactUpdateButton
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold

@Composable
fun NameEditScreen(viewModel: NameEditViewModel) {
    // observeAsState yields null until the LiveData has a value, so name is nullable. hasName is
    // false for null, empty or whitespace-only text, so a name like "  " leaves the button
    // disabled.
    val name by viewModel.name.observeAsState()
    val hasName = !name.isNullOrBlank()

    val errorMessage by viewModel.errorMessage.observeAsState()
    // The same blank check as hasName applies here, so an empty error string counts as no error
    // and the message row stays hidden.
    val hasError = errorMessage.isNullOrBlank().not()

    val overlayLoaderVisibility by viewModel.overlayLoaderVisibility.observeAsState()

    PaddingConsumingScaffold {
        NameEditContent(
            updateName = viewModel::updateName,
            onNameChanged = viewModel::editName,
            name = name.orEmpty(),
            errorMessage = errorMessage.orEmpty(),
            isLoading = overlayLoaderVisibility == true,
            hasError = hasError,
            canUpdateBtnEnabled = hasName,
        )
    }
}

@Composable
private fun NameEditContent(
    updateName: (name: String) -> Unit,
    onNameChanged: (String) -> Unit,
    name: String,
    errorMessage: String,
    isLoading: Boolean,
    hasError: Boolean,
    canUpdateBtnEnabled: Boolean,
) {
    // Loading replaces the form rather than covering it, so the field is not composed meanwhile.
    // Its text comes back from the view model's name afterwards.
    if (isLoading) {
        FullScreenLoadingIndicator()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NameEditField(name, errorMessage, hasError, onNameChanged)

            // The button gets the same name shown in the field and is enabled only when hasName is
            // true.
            ContactUpdateButton(name, updateName, canUpdateBtnEnabled)
        }
    }
}

@Composable
private fun NameEditField(
    name: String,
    errorMessage: String,
    hasError: Boolean,
    onNameChanged: (String) -> Unit,
) {
    Column {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Each raw change is forwarded to editName untrimmed. The field shows only what the
            // view model publishes back through name, so typed text appears once that LiveData
            // emits.
            MelnolorOutlinedTextField(
                value = name,
                onValueChange = {
                    onNameChanged.invoke(it)
                },
                enabled = true,
                label = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
            )
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .padding(horizontal = 18.dp, vertical = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = hasError,
                    enter = ComposeAnimation.enterTransition,
                    exit = ComposeAnimation.exitTransition,
                ) {
                }
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Visibility follows hasError, which is derived from this same errorMessage, so the
            // row only enters with non-blank text.
            AnimatedVisibility(
                visible = hasError,
                enter = ComposeAnimation.enterTransition,
                exit = ComposeAnimation.exitTransition
            ) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
