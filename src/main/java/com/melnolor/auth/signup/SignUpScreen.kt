/*
 * Draws the sign-up screen, where a user creates an account with either a mobile number or a
 * password and can switch between the two. SignUpScreen reads loading, error and type state from
 * SignUpViewModel and passes it to SignUpContent, which shows SocialSignUpOption or
 * AlternateSignUpOption for the current type. Both options lay out their field and buttons through
 * AuthOptionRow. Each reports the typed text through a two-argument submit callback, where the
 * first slot carries a password and the second a phone number. Those callbacks end in
 * SignUpViewModel.createAccount.
 */
package com.melnolor.auth.signup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.auth.composables.ContinueButtonRow
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.auth.signup.SignUpViewModel.SignUpType

@Composable
public fun SignUpContent(
    emailAddress: String,
    isLoading: Boolean,
    password: String?,
    onEmailClick: () -> Unit,
    signUpType: SignUpType,
    onSignUpTypeChange: (SignUpType) -> Unit,
    linkHandler: UriHandler,
    onSubmit: (String?, String?) -> Unit,
    onSecondarySubmit: (String?, String?) -> Unit,
) {
    // The content is keyed on signUpType, and each option remembers its own input inside it, so
    // switching type and back starts from an empty field.
    AnimatedContent(targetState = signUpType) { type ->
        Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(32.dp)) {
            when (type) {
                // Mobile goes to the phone option with onSubmit, and every other type goes to the
                // password option with onSecondarySubmit. The value passed on as label is the
                // password parameter, which SignUpScreen fills with the view model's error
                // message.
                SignUpType.Mobile -> SocialSignUpOption(
                    onEmailClick,
                    onSubmit,
                    password,
                    onSignUpTypeChange,
                )

                else -> AlternateSignUpOption(
                    onEmailClick,
                    onSecondarySubmit,
                    password,
                    onSignUpTypeChange,
                )
            }
        }
    }
    // The indicator is added after the content, only while isLoading is true, and the form stays
    // composed beneath it.
    if (isLoading) {
        FullScreenLoadingIndicator()
    }
}

@Composable
public fun AuthOptionRow(
    @StringRes textId: Int,
    icon: @Composable ColumnScope.() -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    onTrailingClick: () -> Unit,
) {
    // Both columns are emitted straight into the caller's layout, so inside SignUpContent's column
    // they sit 32dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(textId))
        icon()
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The continue button runs onTrailingClick, the submit path, while onClick belongs only to
        // the link row below.
        ContinueButtonRow(onClick = onTrailingClick)
        // The link row is only shown when a label is given
        if (labelRes != 0) {
            Row(
                modifier = Modifier.clickable(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
                )
                Text(
                    stringResource(labelRes),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

@Composable
public fun SocialSignUpOption(
    onClick: () -> Unit,
    onSubmit: (String?, String?) -> Unit,
    label: String?,
    onSignUpTypeChange: (SignUpType) -> Unit,
) {
    // The input starts empty, so a submit with nothing typed sends an empty string, not null, as
    // the phone number.
    val input = remember { mutableStateOf("") }
    AuthOptionRow(
        R.string.enter_mobile_number_create_account,
        {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.fillMaxWidth(),
                isError = label != null,
            )
            if (label != null) {
                Text(label, color = MaterialTheme.colorScheme.error)
            }
        },
        R.drawable.ic_signup_password,
        R.string.create_account_with_password,
        { onSignUpTypeChange(SignUpType.Password) },
        {
            // onClick runs first, and in SignUpScreen that clears the error message before the new
            // request starts.
            onClick()
            // With the password slot null and the phone slot filled, SignUpScreen routes this to
            // createAccount(phoneNumber = ...).
            onSubmit(null, input.value)
        },
    )
}

@Composable
public fun AlternateSignUpOption(
    onClick: () -> Unit,
    onSubmit: (String?, String?) -> Unit,
    label: String?,
    onSignUpTypeChange: (SignUpType) -> Unit,
) {
    val input = remember { mutableStateOf("") }
    AuthOptionRow(
        R.string.enter_password_create_account,
        {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.fillMaxWidth(),
                isError = label != null,
                visualTransformation = PasswordVisualTransformation(),
            )
            if (label != null) {
                Text(label, color = MaterialTheme.colorScheme.error)
            }
        },
        R.drawable.ic_signup_mobile,
        R.string.create_account_with_sms,
        { onSignUpTypeChange(SignUpType.Mobile) },
        {
            onClick()
            // This mirrors the mobile option: the password slot is filled and the phone slot is
            // null, so createAccount gets only a password.
            onSubmit(input.value, null)
        },
    )
}

@Composable
public fun SignUpScreen(vm: SignUpViewModel, linkHandler: UriHandler) {
    // The == true check maps a LiveData with no value yet (null) to false.
    val isLoading = vm.isLoading.observeAsState().value == true
    // Although it is named password, this is the error text, and it flows down to the options'
    // label and error colouring.
    val password = vm.errorMessage.observeAsState().value
    val signUpType = vm.signUpType.observeAsState(SignUpType.Mobile).value
    // Each submit lambda forwards only its own slot, so exactly one of password and phoneNumber
    // reaches createAccount, as its check requires.
    SignUpContent(
        vm.emailAddress,
        isLoading,
        password,
        { vm.errorMessage.value = null },
        signUpType,
        { vm.signUpType.value = it },
        linkHandler,
        { _, phone -> vm.createAccount(phoneNumber = phone) },
        { pass, _ -> vm.createAccount(password = pass) },
    )
}
