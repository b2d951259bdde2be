package com.melnolor.account.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.melnolor.analytics.ui.AnalyticsFragment

/**
 * The account credits screen (menu row "Credits"): the signed-in customer's credits, as the
 * customer was last loaded.
 */
class AccountCreditsFragment : AnalyticsFragment("account_credits") {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { content() }
        }
}
