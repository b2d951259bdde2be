package com.melnolor.account.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.melnolor.MainActivity
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.compose.composables.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RedeemFragment : AnalyticsFragment("account_redeem_voucher") {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val args: AddToCartResultEvent by navArgs()
		// Koin creates this lazily on first access and passes args.id as the view model's
		// constructor parameter.
		val viewModel: RedeemViewModel by viewModel { parametersOf(args.id) }

		return ComposeView(context = requireContext()).apply {
			setContent {
				// Assumes the host is MainActivity; any other host makes this cast throw.
				val colours = (requireActivity() as MainActivity).topAppBarColors
				AppTheme(colours) {
					RedeemScreen(viewModel = viewModel)
				}
			}
		}
	}
}
