/*
 * Renders the affiliate activation screen from ActivateAffiliateViewModel: a title, a subtitle, a
 * terms checkbox with a tappable link, and an activation button. Checkbox taps post into the view
 * model's termsConditionsChecked LiveData, and the observed value flows back to set the checkbox
 * and enable the button, so activate() can only be called once the terms are ticked. A full-screen
 * loading indicator is emitted while overlayLoaderVisibility is true.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorCheckbox
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons

@Composable
fun ActivateAffiliateScreen(viewModel: ActivateAffiliateViewModel) {
    // No initial value is given, so this stays null until the LiveData emits; null is treated as
    // unchecked below.
    val termsConditionsChecked by viewModel.termsConditionsChecked.observeAsState()
    // Defaults to false, so no loader shows before the LiveData first emits.
    val overlayLoaderVisible: Boolean by viewModel.overlayLoaderVisibility.observeAsState(false)

    PaddingConsumingScaffold(topBar = {
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(title = stringResource(com.melnolor.R.string.become_an_affiliate)),
            navigationIcon = NavigationIcons.Arrow,
            navigationManager = LocalNavigationManager.current
        )
    }) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(viewModel.title, style = MaterialTheme.typography.headlineSmall)
            Text(
                viewModel.subtitle,
                modifier = Modifier.padding(top = 32.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // postValue delivers the new value to the main thread later, so the checkbox redraws
            // only when the observed state updates, not inside the callback itself.
            HaveReadTermsAndConditionsCheckbox(
                viewModel.resourceResolver,
                checked = termsConditionsChecked == true,
                onCheckedChange = { viewModel.termsConditionsChecked.postValue(it) },
                modifier = Modifier.padding(top = 32.dp)
            )
            Box(modifier = Modifier.padding(32.dp)) {
                MelnolorButton(onClick = {
                    viewModel.activate()
                }, enabled = viewModel.termsConditionsChecked.value == true) {
                    Text(stringResource(com.melnolor.R.string.become_an_affiliate))
                }
            }
        }
    }
    // Emitted after the scaffold, not inside its content, so it is composed alongside the whole
    // screen, top bar included.
    if (overlayLoaderVisible) {
        FullScreenLoadingIndicator()
    }
}


/**
 * The caller owns the checked state; this row only reports changes through onCheckedChange.
 */
@Composable
private fun HaveReadTermsAndConditionsCheckbox(
    resourceResolver: ResourceResolver,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        MelnolorCheckbox(checked = checked, onCheckedChange = onCheckedChange)
        Spacer(modifier = Modifier.width(16.dp))
        AgreeToTermsAndConditionsText(resourceResolver)
    }
}

@Composable
private fun AgreeToTermsAndConditionsText(resourceResolver: ResourceResolver) {
    val navigationManager = LocalNavigationManager.current
    val annotatedUrl = buildAnnotatedString {
        // The label style stays open for the whole text
        pushStyle(
            style = MaterialTheme.typography.labelMedium
                .toSpanStyle()
                .copy(color = MaterialTheme.colorScheme.onSurface)
        )
        append(resourceResolver.getString(com.melnolor.R.string.i_have_read_and_agreed_to_the))
        // Tagged "URL", with the terms link string as its item. It stays open until the pop()
        // below, so its range covers both the coloured link text and the trailing full stop.
        pushStringAnnotation(
            tag = "URL",
            annotation = resourceResolver.getString(com.melnolor.R.string.affiliate_terms_and_conditions)
        )
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.secondary)) {
            append(resourceResolver.getString(com.melnolor.R.string.melnolor_affiliate_program_terms_and_conditions))
        }
        append(resourceResolver.getString(com.melnolor.R.string.full_stop_mark))
        // Pops the most recent push, which is the URL annotation, not the label style; the
        // still-open style runs to the end of the text.
        pop()
    }

    // offset is the tapped character index, and start = end = offset returns only annotations
    // whose range covers it. A tap on the link text or the full stop opens the link; a tap on the
    // leading sentence finds nothing and does nothing.
    ClickableText(text = annotatedUrl, onClick = { offset ->
        annotatedUrl.getStringAnnotations(tag = "URL", start = offset, end = offset)
            .firstOrNull()
            ?.let { annotation ->
                navigationManager.openLink(annotation.item)
            }
    })
}
