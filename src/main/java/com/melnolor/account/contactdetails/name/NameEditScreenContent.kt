/*
 * Turns nullable view state into the plain values the form needs: a missing name becomes an empty
 * string, and an unset loading flag hides the spinner. Save and cancel clicks go straight to the
 * view model.
 */
package com.melnolor.account.contactdetails.name

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class NameEditScreenContent(
    private val viewModel: NameEditViewModel,
    private val isEnabled: Boolean,
    private val isSaving: Boolean,
    private val isLoading: MutableState<Boolean?>,
    private val firstNameState: MutableState<String?>,
    private val lastNameState: MutableState<String?>
) {

    @Composable
    fun content() = NameEditForm(
        firstName = firstNameState.value ?: "",
        lastName = lastNameState.value ?: "",
        onSaveClicked = viewModel::save,
        onCancelClicked = viewModel::cancel,
        showSpinner = isLoading.value ?: false,
        isEnabled = isEnabled,
        isSaving = isSaving
    )
}
