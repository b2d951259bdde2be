/*
 * Shows a full-screen prompt asking the user to allow notifications, holding no state of its own.
 * The caller supplies two callbacks: requestNotificationPermission for the allow button, and
 * exitRequestNotification for both the close icon and the disallow button. The upper section holds
 * an image with an overlaid close icon, a title and body text, and the lower section pins the two
 * buttons near the bottom edge.
 */
package com.melnolor.notifications.notificationpermission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.views.MelnolorButtonVariant

/**
 * Weights are relative to each other, so 0.6 and 0.4 give the upper section 60% and the lower 40%
 * of the height. BACKGROUND_IMAGE_WEIGHT is also reused as a height fraction inside the upper
 * section.
 */
private const val BACKGROUND_IMAGE_WEIGHT = 0.6f
private const val SCREEN_LOWER_SECTION_WEIGHT = 0.4f
/**
 * Both buttons share this weight, so they split the row's remaining width evenly.
 */
private const val BUTTON_WEIGHT = 0.5f

@Composable
fun NotificationPermissionScreen(requestNotificationPermission: () -> Unit, exitRequestNotification: () -> Unit) {
    // Shared 24dp side inset, joined to extra padding with then, so the title gets 24dp on each
    // side plus 48dp on top.
    val defaultPadding = Modifier.padding(horizontal = 24.dp)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(Modifier.weight(BACKGROUND_IMAGE_WEIGHT)) {
            // fillMaxHeight takes a fraction of the upper section, so the image area is 0.6 × 0.6
            // = 36% of the screen height, for example 288dp on an 800dp-tall screen.
            Box(modifier = Modifier.fillMaxHeight(BACKGROUND_IMAGE_WEIGHT)) {
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.bg_notification),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                // Declared after the image in the Box, so it is drawn over the image at the Box's
                // default top-start corner.
                IconButton(
                    onClick = { exitRequestNotification() },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_x_medium_24),
                        tint = Color.Black,
                        contentDescription = null,
                    )
                }
            }

            Text(
                text = stringResource(id = R.string.notification_permission_title),
                modifier = defaultPadding then Modifier.padding(top = 48.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineLarge,
            )

            Text(
                text = stringResource(id = R.string.notification_permission_content),
                modifier = defaultPadding then Modifier.padding(top = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        // Bottom arrangement pushes the button row to the lower edge of this section, leaving 84dp
        // of padding beneath it.
        Column(
            modifier = Modifier
                .weight(SCREEN_LOWER_SECTION_WEIGHT)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // On a 360dp-wide screen the row content is 360 − 48 = 312dp, and after the 16dp gap
            // each button gets 148dp.
            Row(
                modifier = defaultPadding then Modifier
                    .fillMaxWidth()
                    .padding(bottom = 84.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Vertical padding around each label, inside the 48dp minimum button height.
                val buttonModifier = Modifier
                    .padding(vertical = 6.dp)

                // Uses the same callback as the close icon, so both ways out behave alike.
                MelnolorButton(
                    onClick = { exitRequestNotification() },
                    modifier = Modifier
                        .weight(BUTTON_WEIGHT)
                        .sizeIn(minHeight = 48.dp),
                    variant = MelnolorButtonVariant.PrimaryOutline,
                ) {
                    Text(
                        modifier = buttonModifier,
                        text = stringResource(id = R.string.notification_disallow_permission),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }

                // Only this button triggers the permission request.
                MelnolorButton(
                    onClick = { requestNotificationPermission() },
                    modifier = Modifier
                        .weight(BUTTON_WEIGHT)
                        .sizeIn(minHeight = 48.dp),
                    variant = MelnolorButtonVariant.Primary,
                ) {
                    Text(
                        modifier = buttonModifier,
                        text = stringResource(id = R.string.notification_allow_permission),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

@MelnolorPreview
@Composable
fun NotificationPermissionScreenPreview() {
    // No-op callbacks let the layout render in a preview without any permission flow.
    PreviewWrapper {
        NotificationPermissionScreen(
            requestNotificationPermission = {},
            exitRequestNotification = {},
        )
    }
}
