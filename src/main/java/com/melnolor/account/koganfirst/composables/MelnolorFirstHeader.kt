package com.melnolor.account.koganfirst.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.norvotec.refactorresponse.RefactorCustomerClubResponse
import com.norvotec.refactorresponse.SubscriptionState

/**
 * The Melnolor First logo over an optional title and subheader, at the top of the membership
 * screens.
 */
@Composable
fun MelnolorFirstHeader(title: String? = null, subheader: String? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(painter = painterResource(R.drawable.kf_logo), contentDescription = stringResource(R.string.melnolor_first))
        if (title != null) Text(text = title, style = MaterialTheme.typography.titleLarge)
        if (subheader != null) Text(text = subheader, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The subscription's state as the enum names it; any other text is INVALID. */
val RefactorCustomerClubResponse.state: SubscriptionState
    get() = SubscriptionState.values().firstOrNull { it.state == stateString } ?: SubscriptionState.INVALID

/** The line under the header: when the membership renews, ends or ended. */
val RefactorCustomerClubResponse.melnolorFirstSubheader: String
    get() = when (state) {
        SubscriptionState.ACTIVE -> "Your membership renews on $end"
        SubscriptionState.EXPIRING -> "Your membership ends on $end"
        else -> "Your membership ended on $end"
    }
