/*
 * Builds the phone edit screen in Compose. VerificationScreen owns the typed-number state, reads
 * the view model's error and loading LiveData, and passes all of it down to PhoneEditContent.
 * PhoneEditContent lays out the instruction, PhoneInputField and the update button. One
 * MutableState is shared by the field, which shows it, and by the button, which reads its current
 * value. A single isError flag, derived from whether the error text is blank, drives the field's
 * error styling, the icon and the message.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.account.contactdetails.ContactUpdateButton
import com.melnolor.animations.ComposeAnimation
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

/**
 * The phone edit screen. The typed number lives in a state created here; the view model's error
 * and loading LiveData are observed. Update is enabled once something is typed, and submits
 * through submitPhone.
 */
@Composable
fun VerificationScreen(viewModel: PhoneEditViewModel) {
    // remember keeps this state across recompositions; without it every recomposition would reset
    // the field to empty.
    val phone = remember { mutableStateOf("") }
    // observeAsState yields null until the LiveData holds a value, so errorMessage may be null
    // here.
    val errorMessage by viewModel.errorLiveData.observeAsState()
    // isLoading is nullable for the same reason; the comparison with true below treats null as not
    // loading.
    val isLoading by viewModel.refreshing.observeAsState()
    // This checks the typed text, not the LiveData, so it is false until something is typed.
    val validPhoneNumber = phone.value.isNotBlank()
    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.mobile_number)),
                navigationManager = LocalNavigationManager.current
            )
        }
    ) {
        // Arguments are positional. The error text comes first, with null turned into an empty
        // string. isError is true only for non-blank text, so null, "" and "  " all give false.
        // After those come the loading flag and the button's enabled flag.
        PhoneEditContent(
            submitPhone(viewModel),
            phone,
            errorMessage.orEmpty(),
            !errorMessage.isNullOrBlank(),
            isLoading == true,
            validPhoneNumber
        )
    }
}

/**
 * The number field: an error icon at its end and the error text under it while isError holds.
 */
@Composable
fun PhoneInputField(
    phone: MutableState<String>,
    errorMessage: String,
    isError: Boolean,
) {
    Column {
        // The Box lets the icon sit over the field's trailing end instead of beside it.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The field shows phone.value, so typed text appears only if the handler built by
            // updatePasswordValue(phone) writes it back to this same state.
            MelnolorOutlinedTextField(
                value = phone.value,
                onValueChange = updatePasswordValue(phone),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.phone_number)) },
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            // CenterEnd places the icon inside the field's bounds; the 18 dp horizontal padding
            // keeps it off the field's edge.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 18.dp, vertical = 24.dp)
            ) {
                // The icon uses the shared ComposeAnimation transitions and follows the same
                // isError flag as the field's error styling.
                androidx.compose.animation.AnimatedVisibility(
                    isError,
                    enter = ComposeAnimation.enterTransition,
                    exit = ComposeAnimation.exitTransition,
                ) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        stringResource(R.string.phone_edit_title),
                        Modifier.size(20.dp)
                    )
                }
            }
        }
        // The message column gets 16 on each side and 4 above.
        Column(modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)) {
            if (!isError) {
                Text(text = errorMessage, style = MaterialTheme.typography.bodySmall)
            }
            // While isError holds, the message shows in the theme's error colour and animates in
            // and out as the flag changes.
            androidx.compose.animation.AnimatedVisibility(
                visible = isError,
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

/**
 * The instruction, the number field and the update button, with the loading indicator over them
 * while a save runs.
 */
@Composable
fun PhoneEditContent(
    verifyAndUpdatePhone: (String) -> Unit,
    phone: MutableState<String>,
    errorMessage: String,
    isError: Boolean,
    isLoading: Boolean,
    canUpdateBtnEnabled: Boolean,
) {
    // The outer Box stacks children, so anything composed after the Column draws over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Modifier order matters here. background comes before padding, so the surface colour also
        // fills the 16 dp margin. verticalScroll comes after padding, so the margin stays fixed
        // while the content scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                stringResource(R.string.phone_edit_instruction),
                modifier = Modifier.padding(bottom = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            PhoneInputField(phone, errorMessage, isError)
            // The button is given phone.value at composition, so it recomposes with every change
            // to the text.
            ContactUpdateButton(phone.value, verifyAndUpdatePhone, canUpdateBtnEnabled)
        }
        // FullScreenLoadingIndicator is composed last in the Box, so while loading it covers the
        // form.
        if (isLoading) {
            FullScreenLoadingIndicator()
        }
    }
}
