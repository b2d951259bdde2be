package com.melnolor.account.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.melnolor.LegacyBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAffiliateShopFragment : LegacyBaseFragment("create_affiliate_shop") {

    private val viewModel: CreateAffiliateShopViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CreateAffiliateShopContent(this@CreateAffiliateShopFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so the observer goes away with the view and is not added
        // twice when the view is recreated.
        viewModel.event.observe(
            viewLifecycleOwner,
            this::onEventChanged
        )
    }

    private fun onEventChanged(event: Any?) {
        // Error here is this package's class, not kotlin.Error. Any other event is ignored.
        if (event is Error) {
            Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
