/*
 * Renders the sign-in sheet as Compose UI. SignInScreen turns the view model's flows and LiveData
 * into state and hands plain values and lambdas to SignInSheet. SignInSheet then picks the SMS
 * code view or the password form by the runtime type of the sign-in state. User input goes back
 * only through those lambdas, so the view model owns sign-in progress. The composables keep only
 * small remembered state: the typed password, the typed code, the expand toggle and the countdown.
 */
package com.melnolor.auth.signin

import actions.SignInButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.KoganSecondaryButton
import com.google.common.reflect.w_2
import com.melnolor.compose.composables.OtpTextField
import com.melnolor.richtext.RichText
import com.melnolor.views.MelnolorButtonVariant
import com.melnolor.views.MelnolorSecondaryButtonVariant
import fields.EmailFormField
import kotlinx.coroutines.delay
import links.LinkButton

@Composable
internal fun SignInScreen(
    signInViewModel: SignInViewModel,
    onSignInModeClicked: AccountSwitcher,
    socialNavigator: w_2
) {
    // Despite its name, this holds the collected phoneNumber flow and is passed on as the phone
    // number; each emission recomposes the screen.
    val signInSheetHeightOffset = signInViewModel.phoneNumber.collectAsState()

    // observeAsState(false) yields false until the LiveData first emits, so the value starts as
    // false rather than null.
    val enableContinueButton = signInViewModel.continueButtonEnabled.observeAsState(false)

    // Reading .value here subscribes the whole screen, so every new sign-in state recomposes
    // SignInSheet and may swap between the SMS and password views.
    val signInState = signInViewModel.signInState.collectAsState().value

    // Every user action is wrapped in a lambda that forwards to the view model. SignInSheet and
    // its children never touch the view model directly, which keeps them previewable with plain
    // values.
    SignInSheet(
        emailAddress = signInViewModel.emailAddress,
        signInState = signInState,
        onSignInModeClicked = { signInMode: SignInMode -> signInViewModel.onSignInModeClicked(signInMode) },
        onSwitchAccount = onSignInModeClicked,
        socialNavigator = socialNavigator,
        isEnabled = enableContinueButton.value,
        phoneNumber = signInSheetHeightOffset.value,
        onClearErrorMessage = { signInViewModel.clearErrorMessage() },
        validatePassword = { password: String, fromKeyboard: Boolean -> signInViewModel.validatePassword(password, fromKeyboard) },
        onForgotPasswordClicked = { signInViewModel.onForgotPasswordClicked() },
        onSmsResendClicked = { signInViewModel.resendSms() },
        onSmsCodeEntered = { signInViewModel.onSmsCodeEntered(it) }
    )
}

@Composable
internal fun SignInSheet(
    emailAddress: String,
    signInState: SignInState,
    onSignInModeClicked: (SignInMode) -> Unit,
    onSwitchAccount: AccountSwitcher,
    socialNavigator: w_2,
    isEnabled: Boolean,
    phoneNumber: String,
    onClearErrorMessage: () -> Unit,
    validatePassword: (password: String, fromKeyboard: Boolean) -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onSmsResendClicked: () -> Unit,
    onSmsCodeEntered: (String) -> Unit
) {
    Surface {
        // Only SmsSignInState and its subtypes get the SMS view; any other state falls through to
        // the password form, which reads the modes from the base state.
        when (signInState) {
            is SmsSignInState -> SignInSMS(
                state = signInState,
                onSmsCodeChanged = onSmsCodeEntered,
                onSwitchAccount = onSmsResendClicked,
                alternativeSignInModes = signInState.alternativeSignInModes,
                onAlternativeModeSelected = onSignInModeClicked
            )

            else -> SignInPasswordForm(
                emailAddress = emailAddress,
                onForgotPasswordClicked = onForgotPasswordClicked,
                onPasswordChanged = validatePassword,
                onFocusChanged = onClearErrorMessage,
                modes = signInState.alternativeSignInModes,
                onAction = onSignInModeClicked
            )
        }
    }
}

@Composable
internal fun ColumnScope.PasswordVisibilityRow(
    labelRes: Int,
    content: @Composable () -> Unit
) {
    // Local and remembered, so the section starts collapsed each time this row enters composition
    // and is not saved in the view model.
    var isPasswordVisible by remember { mutableStateOf(false) }

    // The clickable modifier is on the whole row, so tapping the label, the hint or the icon all
    // toggle the section.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isPasswordVisible = !isPasswordVisible },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(labelRes),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall
            )

            // Hint is only shown while the section is collapsed
            if (!isPasswordVisible) {
                Text(
                    text = stringResource(R.string.sign_in_button_label_show),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // The icon follows the toggle: vic_visibility while expanded, vic_visibility_off while
        // collapsed.
        Image(
            painter = painterResource(if (isPasswordVisible) com.melnolor.views.R.drawable.vic_visibility else com.melnolor.views.R.drawable.vic_visibility_off),
            contentDescription = null
        )
    }

    // With the ColumnScope receiver this resolves to the column variant of AnimatedVisibility, so
    // the content expands below the row inside the caller's column.
    AnimatedVisibility(visible = isPasswordVisible) { content() }
}

@Composable
internal fun SecondarySignInButton(labelRes: Int, styleRes: Int, onClick: () -> Unit) {
    // Read once so the icon tint and the text share the theme's secondary colour.
    val color = MaterialTheme.colorScheme.secondary

    KoganSecondaryButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        variant = MelnolorSecondaryButtonVariant(MelnolorButtonVariant.MelnolorButtonColorVariant.MaterialSecondary)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = labelRes),
                contentDescription = null,
                tint = color
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = styleRes),
                color = color
            )
        }
    }
}

@Composable
internal fun AlternativeSignInModes(
    modes: List<SignInMode>,
    onClick: (SignInMode) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One button per mode, in list order. An empty list gives an empty column, which is why
        // both callers check isNotEmpty first.
        modes.forEach { mode ->

            val labelRes = when (mode) {
                SignInMode.Facebook -> R.string.sign_in_with_facebook
                SignInMode.Google -> R.string.sign_in_with_google
                SignInMode.Password -> R.string.sign_in_with_password
            }

            val iconRes = when (mode) {
                SignInMode.Facebook -> com.melnolor.views.R.drawable.ic_facebook_f
                SignInMode.Google -> com.melnolor.views.R.drawable.ic_google
                SignInMode.Password -> com.melnolor.views.R.drawable.vic_lock
            }

            SecondarySignInButton(
                labelRes = iconRes,
                styleRes = labelRes,
                onClick = { onClick.invoke(mode) })
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SignInPasswordForm(
    emailAddress: String,
    onForgotPasswordClicked: () -> Unit,
    onPasswordChanged: (password: String, fromKeyboard: Boolean) -> Unit,
    onFocusChanged: () -> Unit,
    modes: List<SignInMode>,
    onAction: (SignInMode) -> Unit
) {

    // Holds the typed or autofilled password. It is sent out only on submit, never on each
    // keystroke.
    var passwordState by remember {
        mutableStateOf("")
    }

    val focusManager = LocalFocusManager.current

    // Remembered so the same node instance, with its id and bounding box, stays registered across
    // recompositions; onFill writes autofilled text straight into passwordState.
    val passwordAutofillNode = remember {
        AutofillNode(
            autofillTypes = listOf(AutofillType.Password),
            onFill = { passwordState = it }
        )
    }

    val autofill = LocalAutofill.current

    // Registers the password field with the autofill framework
    LocalAutofillTree.current += passwordAutofillNode

    Column(
        modifier = Modifier.background(color = MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        Text(
            text = stringResource(id = R.string.sign_in_password_field_title),
            color = MaterialTheme.colorScheme.onSurface
        )

        EmailFormField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SIGN_IN_PASSWORD_TEXT_FIELD")
                .onGloballyPositioned { passwordAutofillNode.boundingBox = it.boundsInWindow() },
            currentValue = passwordState,
            onCurrentValueChanged = { passwordState = it },
            linkClicked = {
                autofill?.cancelAutofillForNode(passwordAutofillNode)
                onForgotPasswordClicked()
            },
            callback = {
                autofill?.cancelAutofillForNode(passwordAutofillNode)
                onPasswordChanged(passwordState, true)
            },
            title = stringResource(id = R.string.sign_in_password_field_hint),
            contentDescription = emailAddress
        )

        LinkButton(null, onFocusChanged)

        // The button path clears focus first, which closes the keyboard, then validates the same
        // password with fromKeyboard set to false.
        SignInButton(Modifier.padding(top = 16.dp)) {
            focusManager.clearFocus()
            onPasswordChanged(passwordState, false)
        }

        // The alternative modes sit behind the collapsible row and are left out entirely when
        // there are none.
        if (modes.isNotEmpty()) {
            PasswordVisibilityRow(R.string.sign_in_alternative_header) {
                AlternativeSignInModes(modes = modes, onClick = onAction)
            }
        }
    }
}

@Composable
internal fun SignInSMS(
    state: SmsSignInState,
    onSmsCodeChanged: (String) -> Unit,
    onSwitchAccount: () -> Unit,
    alternativeSignInModes: List<SignInMode>,
    onAlternativeModeSelected: (SignInMode) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Remembered inside the column without a key, so the typed code survives switches between
        // the resend and countdown states while SignInSMS stays composed.
        var smsCodeState by remember { mutableStateOf("") }

        // Keyed on the code, so the effect relaunches and forwards each new value. It also runs on
        // first composition, which sends the initial empty string once.
        LaunchedEffect(key1 = smsCodeState) {
            onSmsCodeChanged.invoke(smsCodeState)
        }

        // The phone number from the state is formatted into the verification message before
        // RichText renders it.
        RichText(stringResource(id = R.string.sign_in_sms_verification, state.phoneNumber))

        OtpTextField(
            currentValue = smsCodeState,
            onCurrentValueChange = { smsCodeState = it },
        )

        // ResendSmsSignIn shows a clickable resend text and SmsSignInCountdown shows the timer.
        // Any other SMS state shows neither, so the user cannot resend in that case.
        when (state) {
            is ResendSmsSignIn -> Text(
                text = stringResource(id = R.string.sign_in_sms_resend_code),
                modifier = Modifier.clickable(onClick = onSwitchAccount),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelSmall
            )
            is SmsSignInCountdown -> {

                // Seconds left until a new code may be requested
                var countdownSeconds by remember(state) {
                    // Whole seconds, floored by integer division. For example, a timestamp 45,900
                    // ms ahead gives 45, and a timestamp already passed clamps to 0 rather than
                    // going negative. remember(state) recomputes the value when a new countdown
                    // state arrives.
                    mutableStateOf((state.timeoutTimestamp - System.currentTimeMillis()).coerceAtLeast(0L) / 1000L)
                }

                // Keyed on state, so a new countdown cancels the old loop and starts again;
                // leaving composition also cancels it.
                LaunchedEffect(key1 = state) {
                    while (countdownSeconds > 0L) {
                        delay(1000L)
                        // The value is recomputed from the clock rather than decremented, so late
                        // delays do not make the display drift from timeoutTimestamp. The loop
                        // stops once it reaches 0, and the text then keeps showing 0 until the
                        // state changes.
                        countdownSeconds = (state.timeoutTimestamp - System.currentTimeMillis()).coerceAtLeast(0L) / 1000L
                    }
                }

                Text(
                    text = stringResource(id = R.string.sign_in_sms_countdown_timer, countdownSeconds),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            else -> Unit
        }

        // As in the password form, the alternative modes appear only when the state lists at least
        // one, inside a row that starts collapsed.
        if (alternativeSignInModes.isNotEmpty()) {
            PasswordVisibilityRow(2132017974) {
                AlternativeSignInModes(
                    modes = alternativeSignInModes,
                    onClick = onAlternativeModeSelected
                )
            }
        }
    }
}
