/*
 * Renders the affiliate confirmation screen in Compose. It shows a back-arrow top bar and, below
 * it, a scrollable column with a congratulation message, a "visit my shop" button, a drawn divider
 * and three captioned step images. Clicks on the button go to the view model's visitMyShop. The
 * top bar takes its navigation manager from LocalNavigationManager, which the preview supplies
 * through MelnolorWrapper with a mock manager.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.compose.mockNavigationManager

@Composable
fun AffiliateConfirmationScreen(viewModel: AffiliateConfirmationViewModel) {
    // The title is resolved from a string resource on each composition and handed to the top bar
    // as a plain text title.
    val topBarTitle = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.affiliate_shop_title))

    PaddingConsumingScaffold(
        topBar = {
            val navigationManager = LocalNavigationManager.current
            MelnolorTopAppBar(
                titleMode = topBarTitle,
                navigationIcon = NavigationIcons.Arrow,
                navigationManager = navigationManager,
                showSearchAction = false,
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This Text has no width modifier, so the column centers it; the Start alignment
                // only shows once the headline wraps onto several lines.
                Text(
                    text = stringResource(R.string.congratulations_affiliate),
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Start,
                )

                // fillMaxWidth stretches this Text across the column, so Start alignment takes
                // effect here, unlike the headline above.
                Text(
                    text = stringResource(R.string.now_you_can_add_items_to_your_shop),
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Start,
                )
                // The method reference is bound to this viewModel instance.
                MelnolorButton(
                    onClick = viewModel::visitMyShop,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(text = stringResource(R.string.visit_my_shop))
                }

                // These three spacers form a divider: a 1dp full-width line in the theme's outline
                // color with 32dp of space on each side.
                Spacer(modifier = Modifier.height(32.dp))
                // The middle spacer draws the line only through its background; it has no content
                // of its own.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(MaterialTheme.colorScheme.outline))
                Spacer(modifier = Modifier.height(32.dp))

                // Add items
                Text(
                    text = stringResource(R.string.how_to_add_items),
                    style = MaterialTheme.typography.titleMedium)

                Spacer(modifier = Modifier.height(32.dp))

                // Step 1
                Text(
                    text = stringResource(R.string.how_to_add_items_step_1),
                    style = MaterialTheme.typography.titleSmall,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The step caption is reused as contentDescription, so a screen reader announces
                // the same text that appears above the image.
                Image(
                    painter = painterResource(R.drawable.how_to_add_items_step_1),
                    contentDescription = stringResource(R.string.how_to_add_items_step_1),
                    modifier = Modifier.fillMaxSize())
                Spacer(modifier = Modifier.height(32.dp))

                // Step 2
                Text(
                    text = stringResource(R.string.how_to_add_items_step_2),
                    style = MaterialTheme.typography.titleSmall,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.drawable.how_to_add_items_step_2),
                    contentDescription = stringResource(R.string.how_to_add_items_step_2),
                    modifier = Modifier.fillMaxSize())
                // Each step ends with 32dp of space, except step 3, where the column's 24dp bottom
                // padding closes the list.
                Spacer(modifier = Modifier.height(32.dp))

                // Step 3
                Text(
                    text = stringResource(R.string.how_to_add_items_step_3),
                    style = MaterialTheme.typography.titleSmall,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.drawable.how_to_add_items_step_3),
                    contentDescription = stringResource(R.string.how_to_add_items_step_3),
                    modifier = Modifier.fillMaxSize())
            }
        }
    )
}

@Preview
@Composable
fun AffiliateConfirmationScreenPreview() {
    // The wrapper receives a mock navigation manager, so LocalNavigationManager resolves for the
    // top bar in the preview.
    MelnolorWrapper(mockNavigationManager()) {
        // The view model is built with no arguments here, so pressing the button calls a fresh
        // instance.
        AffiliateConfirmationScreen(viewModel = AffiliateConfirmationViewModel())
    }
}
