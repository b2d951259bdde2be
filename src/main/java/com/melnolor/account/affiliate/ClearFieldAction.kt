/*
 * Hides one field's error and scrolls: type 0 clears usernameError and scrolls to the top, any
 * other type clears websiteError and scrolls to the bottom, in a launched coroutine.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearFieldAction(
	val composableScope: CoroutineScope,
	val viewModel: CreateAffiliateShopViewModel,
	val scrollState: ScrollState,
	val type: Int
): () -> Unit
{
	override fun invoke() {
		when (type) {
			0 -> {
				composableScope.launch {
					scrollState.animateScrollTo(0)
				}
				viewModel.usernameError.value = ""
			}
			else -> {
				composableScope.launch {
					scrollState.animateScrollTo(scrollState.maxValue)
				}
				viewModel.websiteError.value = ""
			}
		}
	}
}
