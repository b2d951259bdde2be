/*
 * Renders an email-editing form that is driven by the LiveData of EmailEditViewModel.
 * EmailEditScreen observes the email, loader visibility and error message, derives the enabled and
 * error flags, and passes plain values plus the view model's callbacks down to stateless
 * composables. EmailEditContent shows a full-screen loader while loading; otherwise it shows
 * EmailEditField and ContactUpdateButton. Typed text goes to editEmail, and the view model's email
 * LiveData flows back into the field, so the field shows only what the view model stores.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.account.contactdetails.ContactUpdateButton
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.PaddingConsumingScaffold

/**
 * Converts view model state into plain values so the composables below never see LiveData or
 * nulls.
 */
@Composable
fun EmailEditScreen(viewModel: EmailEditViewModel) {
    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // every value is null-checked below.
    val emailState = viewModel.email.observeAsState()
    val overlayLoaderVisibility = viewModel.overlayLoaderVisibility.observeAsState()
    // The button is enabled only for a non-blank email: null, "" and "   " all disable it.
    val isUpdateEnabled = !emailState.value.isNullOrBlank()
    val errorMessageState = viewModel.errorMessage.observeAsState()
    // The error flag is derived from the message itself, so the error UI shows exactly when the
    // message is non-blank.
    val hasError = !errorMessageState.value.isNullOrBlank()

    // The loader state is a nullable Boolean, so only an explicit true switches to the loading
    // view; null and false both show the form.
    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.edit_email)),
                navigationManager = LocalNavigationManager.current,
            )
        },
        content = {
            EmailEditContent(
                verifyAndUpdateEmail = viewModel::verifyAndUpdateEmail,
                onEmailChanged = viewModel::editEmail,
                isLoading = overlayLoaderVisibility.value == true,
                email = emailState.value ?: "",
                errorMessage = errorMessageState.value ?: "",
                hasError = hasError,
                canUpdateBtnEnabled = isUpdateEnabled
            )
        }
    )
}

@Composable
private fun EmailEditContent(
    verifyAndUpdateEmail: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    isLoading: Boolean,
    email: String,
    errorMessage: String,
    hasError: Boolean,
    canUpdateBtnEnabled: Boolean
) {
    // Loading replaces the form rather than overlaying it, so the field and button are not
    // composed at all while a request is in progress.
    when {
        isLoading -> {
            FullScreenLoadingIndicator()
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.surface)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                EmailEditField(
                    email = email,
                    emailErrorMessage = errorMessage,
                    hasError = hasError,
                    onEmailChanged = onEmailChanged,
                )

                // The button gets the currently displayed email as its parameter, so
                // verifyAndUpdateEmail receives whatever the field shows at the moment of the tap.
                ContactUpdateButton(
                    updateParameter = email,
                    onUpdate = verifyAndUpdateEmail,
                    canUpdateBtnEnabled = canUpdateBtnEnabled
                )
            }
        }
    }
}

@Composable
private fun EmailEditField(
    email: String,
    emailErrorMessage: String,
    hasError: Boolean,
    onEmailChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The field is controlled: its value comes only from the email argument, so typed text
            // appears only after editEmail updates the view model's LiveData and triggers a
            // recomposition.
            MelnolorOutlinedTextField(
                value = email,
                onValueChange = {
                    onEmailChanged(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_email),
                        contentDescription = stringResource(R.string.email)
                    )
                },
                isError = false,
                singleLine = true
            )
            // Warning indicator shown at the end of the field while there is an error
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 18.dp, vertical = 24.dp)
            ) {
                // The warning icon and the error text below are both keyed on hasError and use the
                // same transitions, so they appear and disappear together.
                androidx.compose.animation.AnimatedVisibility(
                    visible = hasError,
                    enter = ComposeAnimation.enterTransition,
                    exit = ComposeAnimation.exitTransition
                ) {
                    // contentDescription is null, so screen readers skip the icon; the message is
                    // carried by the error Text instead.
                    Icon(
                        modifier = Modifier
                            .size(24.dp),
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
        }

        // The error text is indented horizontally so it lines up under the field's content instead
        // of its outer edge.
        val horizontalPadding =
            Modifier.padding(horizontal = 16.dp)
        Column(
            modifier = horizontalPadding,
        ) {
            AnimatedVisibility(
                visible = hasError,
                enter = ComposeAnimation.enterTransition,
                exit = ComposeAnimation.exitTransition
            ) {
                Text(
                    modifier = Modifier.testTag("testPasswordErrorText"),
                    text = emailErrorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun EmailEditScreenPreview() {
    // The preview calls the stateless content directly with fixed values and no-op callbacks, so
    // no view model is needed. Because hasError is true, it shows both the warning icon and the
    // message, and the update button appears disabled.
    EmailEditContent(
        verifyAndUpdateEmail = {},
        onEmailChanged = {},
        isLoading = false,
        email = "user@shop.example",
        errorMessage = "Invalid email",
        hasError = true,
        canUpdateBtnEnabled = false
    )
}
