/*
 * Draws the affiliate shop form as a vertically scrolling column: a heading, a text field for the
 * username, a helper label, an option field for the website and a centered submit button. Input
 * and error text come from the view model's Compose states, so changes there recompose the form.
 * Each field's callbacks are small objects built with an index, 0 for the username and 1 for the
 * website; ClearFieldAction and CopyLatestValueAction treat 0 as the username and any other value
 * as the website.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.account.affiliate.composables.OptionField
import com.melnolor.account.affiliate.composables.TextField
import kotlinx.coroutines.CoroutineScope

class AffiliateShopContent(
	val scrollState: ScrollState,
	val viewModel: CreateAffiliateShopViewModel,
	val scope: CoroutineScope,
	val submitEnabled: State<Boolean>,
)
{
	@Composable
	operator fun invoke() {
		Column(
			Modifier.fillMaxWidth()
				.background(MaterialTheme.colorScheme.surface)
				.verticalScroll(scrollState)
				.padding(16.dp)
		) {
			Text(stringResource(2132017400), style = MaterialTheme.typography.headlineSmall)
			Spacer(Modifier.height(32.dp))

			TextField(
				modifier = Modifier.fillMaxWidth(),
				text = viewModel.usernameInput.value,
				onTextChanged = PromoteFieldHandler(
					viewModel,
					0
				),
				clearFieldValue = ClearFieldAction(
					scope,
					viewModel,
					scrollState,
					0
				),
				copyFieldValue = CopyLatestValueAction(
					viewModel,
					0
				),
				hint = stringResource(2132017964),
				error = viewModel.usernameError.value
			)

			Text(stringResource(2132017963),
				Modifier.padding(top = 4.dp),
				style = MaterialTheme.typography.labelMedium)
			Spacer(Modifier.height(32.dp))

			Text(stringResource(2132017961),
				style = MaterialTheme.typography.labelMedium)
			Spacer(Modifier.height(8.dp))

			OptionField(
				modifier = Modifier.fillMaxWidth().height(120.dp),
				text = viewModel.websiteInput.value,
				onTextChanged = PromoteFieldHandler(
					viewModel,
					1
				),
				clearFieldValue = ClearFieldAction(
					scope,
					viewModel,
					scrollState,
					1
				),
				copyFieldValue = CopyLatestValueAction(
					viewModel,
					1
				),
				hint = stringResource(2132017960),
				error = viewModel.websiteError.value
			)

			Box(
				Modifier.padding(top = 32.dp).align(Alignment.CenterHorizontally)
			) {
				// Whether the button responds is read from submitEnabled on each recomposition; a
				// click passes the view model to submitAction.
				MelnolorButton({ submitAction(viewModel) }, enabled = submitEnabled.value, content = CreateAffiliateShopComposables.submitButtonContent)
			}
		}
	}
}
