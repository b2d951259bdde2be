/*
 * Validates one field and shows the result: type 0 copies usernameErrorFlow into usernameError,
 * any other type copies websiteErrorFlow into websiteError.
 */
package com.melnolor.account.affiliate

class CopyLatestValueAction(
	val viewModel: CreateAffiliateShopViewModel,
	val type: Int
): () -> Unit
{
	override fun invoke() {
		when (type) {
			0 -> {
				viewModel.validateUsername()
				viewModel.usernameError.value = viewModel.usernameErrorFlow.value
			}
			else -> {
				viewModel.validateWebsite()
				viewModel.websiteError.value = viewModel.websiteErrorFlow.value
			}
		}
	}
}
