/*
 * Shows the voucher-redeem screen as a Compose view, passing RedeemScreen the navigation argument
 * and CustomerManager's redeem and refresh calls as function references inside the activity's
 * navigation host.
 */
package com.melnolor.account.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.melnolor.MainActivity
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.list.product.NavigationHost
import com.norvotec.managers.CustomerManager

class RedeemFragment : AnalyticsFragment("account_redeem_voucher") {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The arguments are resolved lazily, so they are first read when the composition runs.
		val args: RedeemFragmentArgs by navArgs()

		return ComposeView(context = requireContext()).apply {
			setContent {
				// Throws ClassCastException unless the hosting activity is MainActivity.
				val navigationManager = (requireActivity() as MainActivity).navigationManager
				NavigationHost(navigationManager) {
					// Gift cards and e-vouchers are both redeemed by code; a success refreshes the
					// customer, whose credit it raises.
					RedeemScreen(
						isGiftOrVoucher = args.isGiftOrVoucher,
						doRedeem = CustomerManager::redeemGiftCard,
						refreshCustomer = CustomerManager::fetchCustomerAsync,
					)
				}
			}
		}
	}
}
