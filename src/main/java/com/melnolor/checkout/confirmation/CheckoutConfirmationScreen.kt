package com.melnolor.checkout.confirmation

import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import appbar.TopAppBarProperties
import buttons.PrimaryButton
import com.melnolor.checkout.R
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.list.product.NavigationTopAppBar
import com.melnolor.richtext.HtmlRichText
import promo.PromoPillLocals

@Composable
fun CheckoutConfirmationScreen(
    state: CheckoutConfirmationState,
) {
    // Back is intercepted and sends NavigateToHome, like the cross and the action button, instead
    // of popping this screen.
    BackHandler {
        state.events.tryEmit(NavigateToHome)
    }
    Column {
        NavigationTopAppBar(
            TopAppBarProperties.Default,
            NavigationIcons.Cross,
            { state.events.tryEmit(NavigateToHome) },
            androidx.compose.ui.graphics.t.h,
        )
        // weight(1f) keeps the app bar fixed and limits scrolling to the height left below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tinted with the promo highlight colour so it matches the confirmation text below.
            Image(painter = painterResource(2131231070), contentDescription = null, colorFilter = ColorFilter.tint(
                PromoPillLocals.currentPromoPillState().highlightColor,
            ))
            Text(
                stringResource(R.string.checkout_confirmation_screen_confirmation_text),
                color = PromoPillLocals.currentPromoPillState().highlightColor,
                style = MaterialTheme.typography.headlineSmall,
            )
            HtmlRichText(
                text = state.title,
                style = MaterialTheme.typography.titleMedium,
            )
            // The order code is set in update, not factory, so it is reapplied whenever the view
            // is updated.
            AndroidView(
                factory = { context -> TextView(context) },
                update = { view -> view.text = state.order.data.orderCode },
            )
            Text(stringResource(2132017332), style = MaterialTheme.typography.titleLarge)
            // Skipped when null, or when the resolved text is an empty string.
            state.subtitle?.takeIf { it.isNotEmpty() }?.let {
                HtmlRichText(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
            // showAction hides only the hint text and the home button. Back and the cross still
            // navigate home.
            if (state.showAction) {
                Text(stringResource(2132017330), textAlign = TextAlign.Center)
                PrimaryButton(
                    onClick = { state.events.tryEmit(NavigateToHome) },
                    text = stringResource(R.string.order_confirmed_screen_action_text),
                )
            }
        }
    }
}
