/*
 * Lays out an account row with a greyed account icon beside a column that holds the email address.
 * When a switch callback is given, the column also shows a tappable switch-account link. The row
 * fills the available width and centres the icon and text vertically. Whether the link appears
 * depends only on whether onSwitchAccount is null.
 */
package com.melnolor.auth.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.themes.colorSchemeExt

@Composable
fun LoginAvatar(
    modifier: Modifier = Modifier,
    emailAddress: String,
    onSwitchAccount: (() -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it. The 8 dp end padding plus the 40 dp size take 48 dp of width before the text.
        Icon(
            painter = painterResource(R.drawable.ic_account_circle),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(40.dp),
            tint = MaterialTheme.colorSchemeExt.disabled
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = emailAddress,
                style = MaterialTheme.typography.titleMedium
            )
            // With the default null callback nothing is emitted here, so the column holds only the
            // email. The lambda parameter shadows the outer name and is already non-null inside
            // this block.
            onSwitchAccount?.let { onSwitchAccount ->
                Text(
                    text = stringResource(R.string.switch_account),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .clickable {
                            onSwitchAccount()
                        },
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * Renders the avatar with a sample address and an empty callback, so the switch link is shown but
 * does nothing when tapped.
 */
@Composable
fun LoginAvatarPreview() {
    LoginAvatar(
        emailAddress = "sample.user@mail.example",
        onSwitchAccount = {}
    )
}
