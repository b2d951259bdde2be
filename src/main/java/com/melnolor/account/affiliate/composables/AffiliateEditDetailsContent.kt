/*
 * Renders the affiliate shop edit screen in Compose: a scaffold with a fixed top bar whose body is
 * picked from three LiveData visibility flags on the view model. The `when` checks loading first,
 * then error, then content, so if several flags are true only the first one shows. The form reads
 * the username, the editable description and the save-enabled flag from the view model, and sends
 * text edits and save clicks back to it.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode

@Composable
fun AffiliateEditDetailsContent(viewModel: AffiliateEditDetailsViewModel) {
    // `observeAsState` gives null until the LiveData holds a value, so each branch tests `==
    // true`; with all three flags null or false, the empty else branch leaves the body blank.
    val loadingState by viewModel.initialLoaderVisibility.observeAsState()
    val contentState by viewModel.contentVisibility.observeAsState()
    val errorState by viewModel.errorStateVisibility.observeAsState()
    val titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(id = R.string.affiliate_shop_title))
    PaddingConsumingScaffold(topBar = {
        MelnolorTopAppBar(
            titleMode = titleMode,
            navigationManager = LocalNavigationManager.current,
            showSearchAction = false
        )
    }, content = {
        when {
            loadingState == true -> {
                FullScreenLoadingIndicator()
            }
            errorState == true -> {
                // `checkNotNull` throws `IllegalStateException` if the error flag is true while
                // the message LiveData has no value yet. Retry calls the same save handler as the
                // form's button.
                ErrorScreen(message = checkNotNull(viewModel.errorStateMessage.value),
                    onRetryClick = { viewModel.handleClickedSaveAffiliateShopDetails() })
            }
            contentState == true -> {
                AffiliateEditDetailsForm(viewModel)
            }
            else -> {}
        }
    })
}

@Composable
fun AffiliateEditDetailsForm(viewModel: AffiliateEditDetailsViewModel) {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(viewModel.shopUsername,
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.shop_description_title),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = MaterialTheme.typography.labelMedium)
        // The field is controlled: each keystroke goes to `updateShopDescription`, and the field
        // shows whatever `updatedShopDescription` returns on the next recomposition.
        // `fillMaxHeight(0.5f)` asks for half the column's maximum height.
        MelnolorOutlinedTextField(
            value = viewModel.updatedShopDescription,
            onValueChange = { text -> viewModel.updateShopDescription(text) },
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .padding(16.dp)
                .fillMaxWidth(),
            placeholder = { Text(text = stringResource(R.string.shop_description_title)) }
        )
        // Inside a Column, `weight(1f)` takes the height left over after the other children. When
        // the height is bounded, this pushes the button box toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            MelnolorButton(
                onClick = viewModel::handleClickedSaveAffiliateShopDetails,
                enabled = viewModel.saveButtonEnabled
            ) {
                Text(text = stringResource(id = R.string.affiliate_shop_save_button))
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun AffiliateEditDetailsPreview() {
    MelnolorWrapper(navigationManager = mockNavigationManager()) {
        // The preview draws only an empty padded column inside the wrapper, with a mock navigation
        // manager; it does not render the edit content.
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
        }
    }
}
