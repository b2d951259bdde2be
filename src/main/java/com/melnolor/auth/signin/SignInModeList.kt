/*
 * Renders the sign-in choices as a column of full-width outlined buttons, one per SignInMode, and
 * reports taps through a single callback that receives the tapped mode. SignInModeList maps each
 * mode to a drawable id and a string id through the private getIcon and getText extensions, then
 * passes both ids to SignInModeButton. SignInModeButton tints the icon and the label with the
 * theme's secondary colour. AlternativeSignInList is separate: it keeps its own expanded flag and
 * shows or hides whatever content it is given.
 */
package com.melnolor.auth.signin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.views.MelnolorButtonVariant

/**
 * Buttons appear in list order. By default the list holds every SignInMode in declaration order,
 * and the default callback does nothing, so taps are ignored unless a callback is passed; an empty
 * list draws an empty column.
 */
@Composable
fun SignInModeList(
    onSignInModeClicked: (SignInMode) -> Unit = {},
    signInModes: List<SignInMode> = SignInMode.values().toList(),
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        signInModes.forEach { mode ->
            val text = mode.getText()
            val icon = mode.getIcon()
            // The trailing lambda captures this iteration's mode, so each button reports its own
            // mode rather than the last one in the list.
            SignInModeButton(icon, text) {
                onSignInModeClicked(mode)
            }
        }
    }
}

/**
 * A tappable title that shows or hides the other sign-in modes below it; starts collapsed.
 */
@Composable
fun AlternativeSignInList(
    titleResId: Int,
    content: @Composable () -> Unit,
) {
    // remember keeps the flag across recompositions, but the flag resets to collapsed when this
    // composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(id = titleResId),
            modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall,
        )
        // Each tap on the title flips the flag, which animates content in or out; once hidden,
        // content is no longer composed.
        AnimatedVisibility(visible = expanded) { content() }
    }
}

/**
 * The when has no else branch, so adding a SignInMode constant stops compiling until it gets an
 * icon here and a label in getText.
 */
private fun SignInMode.getIcon() =
    when (this) {
        SignInMode.SMS -> R.drawable.ic_signup_mobile
        SignInMode.OneTimeLink -> R.drawable.ic_signup_one_time_email
        SignInMode.Password -> R.drawable.ic_signup_password
    }

private fun SignInMode.getText() =
    when (this) {
        SignInMode.SMS -> R.string.sign_in_sms
        SignInMode.OneTimeLink -> R.string.sign_in_otp
        SignInMode.Password -> R.string.sign_in_password
    }

/**
 * icon and text are resource ids, a drawable and a string, not a painter or literal text.
 */
@Composable
private fun SignInModeButton(
    icon: Int,
    text: Int,
    onClick: () -> Unit,
) {
    // The colour is read once so the icon tint and the label colour always match.
    val secondary = MaterialTheme.colorScheme.secondary
    MelnolorButton(
        onClick,
        modifier = Modifier.fillMaxWidth(),
        variant = MelnolorButtonVariant.SecondaryOutline,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(secondary),
            )
            Text(
                text = stringResource(id = text),
                color = secondary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
