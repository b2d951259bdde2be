/*
 * Shows a form for choosing a new password after a reset, with a logo, a title, an avatar for the
 * given email, a password field and a sign-in button. The typed password is kept in local
 * composition state. The error text and the loader flag are read from the view model's LiveData.
 * Losing focus on the field triggers validation, and the button submits the current password to
 * the view model.
 */
package com.melnolor.auth.setnewpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.auth.composables.LoginAvatar
import com.melnolor.auth.composables.LoginMelnolorLogo
import com.melnolor.auth.composables.LoginTitle
import com.melnolor.auth.composables.PasswordTextField
import com.melnolor.auth.composables.SignInButtonRow
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.FullScreenLoadingIndicator

import com.melnolor.auth.PasswordResetTarget
import org.koin.mp.KoinPlatform

@Composable
fun SetNewPasswordScreen(
    emailAddress: String,
    setNewPasswordViewModel: SetNewPasswordViewModel
) {
    // Held only in this composition, so the view model never sees the text until a validate call
    // passes it in; plain remember does not keep it across configuration changes.
    var password by remember { mutableStateOf("") }
    // No initial value is given, so this is null until the LiveData emits, and null is passed
    // straight to the field as the error.
    val errorMessage by setNewPasswordViewModel.errorMessage.observeAsState()
    // Starts as false, so the overlay stays hidden until the view model emits.
    val overlayLoaderVisibility by setNewPasswordViewModel.overlayLoaderVisibility.observeAsState(
        initial = false
    )
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 24.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoginMelnolorLogo()
        LoginTitle(
            Modifier.padding(vertical = 32.dp),
            text = stringResource(R.string.welcome_back)
        )
        LoginAvatar(Modifier.padding(bottom = 32.dp), emailAddress = emailAddress)
        Text(text = stringResource(R.string.set_password_reset))
        PasswordTextField(
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            password,
            onTextChange = { password = it },
            onFocused = { setNewPasswordViewModel.onFocused() },
            onUnfocused = { setNewPasswordViewModel.validatePassword(password) },
            placeholderText = stringResource(R.string.password),
            errorMessage = errorMessage
        )
        // Focus is cleared before the submit call, so the field no longer holds focus while the
        // view model validates and sends the password.
        SignInButtonRow(Modifier.padding(top = 32.dp), onClick = {
            focusManager.clearFocus()
            setNewPasswordViewModel.validateAndSetNewPassword(password)
        })
    }
    // The full-screen indicator is emitted after the form and only while the view model reports
    // true.
    if (overlayLoaderVisibility) {
        FullScreenLoadingIndicator()
    }
}

@Composable
@Preview(showBackground = true)
fun SetPasswordScreenPreview() {
    // The first view model dependency comes from the global Koin container, so this preview
    // renders only when Koin has been started.
    MelnolorWrapper(mockNavigationManager()) {
        SetNewPasswordScreen(
            "test@shop.example",
            setNewPasswordViewModel = SetNewPasswordViewModel(
                KoinPlatform.getKoin().get(),
                PasswordResetTarget("test@shop.example", "", ""),
            ),
        )
    }
}
