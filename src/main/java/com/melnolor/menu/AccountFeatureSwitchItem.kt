/*
 * Renders one feature flag as a full-width row with its display name and a switch, followed by a
 * keyline divider. The switch reflects the value streamed from AppPreferences, and toggling only
 * reports the new value through onSwitch, so it flips only after the caller stores it and the flow
 * emits.
 */
package com.melnolor.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.Keyline
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.data.local.prefs.FeatureFlag

@Composable
fun AccountFeatureSwitchItem(
    appPreferences: AppPreferences,
    featureFlag: FeatureFlag,
    onSwitch: (featureFlag: FeatureFlag, value: Boolean) -> Unit,
) {
    // Shows unchecked until the preferences flow first emits.
    val state by appPreferences.getFeatureFlagValue(featureFlag).collectAsState(initial = false)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = featureFlag.displayName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
        )
        Switch(
            checked = state,
            onCheckedChange = {
                onSwitch(featureFlag, it)
            },
        )
    }
    Keyline()
}
