package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.LegacyBaseFragment
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.list.product.NavigationHost
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateAffiliateFragment :
    LegacyBaseFragment("activate_affiliate") {
    val viewModel: ActivateAffiliateViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        requireContext().let {
            ComposeView(it).apply {
                setContent {
                    NavigationHost(getNavigationManager()) {
                        ActivateAffiliateScreen(viewModel)
                    }
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observed on the view lifecycle, so events stop arriving once this fragment's view is
        // destroyed. A verified customer goes on to the shop (create it first while it is only
        // enabled); an unverified one verifies the e-mail first.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ActivateAffiliateEvent.VerifyEmail ->
                    getNavigationManager().navigateToEmailVerification(event.email, OTPFlowType.AffiliateAccount)
                is ActivateAffiliateEvent.GoToShop -> getNavigationManager().navigateToAffiliateShop(event.customer)
                is ActivateAffiliateEvent.Error -> showDialog(event.errorMessage)
            }
        }
    }
}
