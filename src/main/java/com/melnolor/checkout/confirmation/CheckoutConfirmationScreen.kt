/*
 * Draws the order confirmation page from a CheckoutConfirmationViewModel. The view model supplies
 * the HTML order code line, an optional what's next body, whether view order is shown, and the
 * handlers for back and view order. A top bar with a cross sits above a scrolling column, and the
 * system back and the cross both call the same onBackPressed. Apart from the scroll position, the
 * page keeps no state of its own and only forwards clicks to the view model.
 */
package com.melnolor.checkout.confirmation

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.checkout.R
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons

@Composable
fun CheckoutConfirmationScreen(
    vm: CheckoutConfirmationViewModel,
) {
    // Back is intercepted and reported to the view model, like the cross, instead of popping this
    // screen.
    BackHandler {
        vm.onBackPressed()
    }
    Column {
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.None,
            navigationIcon = NavigationIcons.Cross,
            navigationHandler = vm::onBackPressed,
        )
        // weight(1f), available through the outer Column's scope, gives this column the height
        // left below the bar. Only the content scrolls, and the bar stays fixed at the top.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tinted with the highlight colour so it matches the confirmation text below.
            Image(painter = painterResource(R.drawable.ic_order_confirmed), contentDescription = null, colorFilter = ColorFilter.tint(
                MaterialTheme.colorScheme.primary,
            ))
            // The headline comes from a resource alone, with no order data; the order code appears
            // only in the HTML line below.
            Text(
                stringResource(R.string.checkout_confirmation_screen_confirmation_text),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineSmall,
            )
            // The order code line is HTML, so the code itself can be bold.
            Text(
                text = AnnotatedString.fromHtml(vm.orderCodeLineHtml),
                style = MaterialTheme.typography.titleMedium,
            )
            // The heading shows even when the body below is missing.
            Text(stringResource(R.string.checkout_whats_next), style = MaterialTheme.typography.titleLarge)
            // Null or empty HTML adds no Text at all, so no blank item takes a 16 dp gap in the
            // spaced column.
            vm.whatsNextBodyHtml?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = AnnotatedString.fromHtml(it),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
            // viewOrderVisible hides only the hint text and the view order button. Back and the
            // cross still close the screen.
            if (vm.viewOrderVisible) {
                // The hint and the button always appear or vanish together.
                Text(stringResource(R.string.checkout_view_order_hint), textAlign = TextAlign.Center)
                MelnolorButton(
                    onClick = vm::onViewOrderClicked,
                ) {
                    Text(text = stringResource(R.string.order_confirmed_screen_action_text))
                }
            }
        }
    }
}
