package com.melnolor.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavArgsLazy
import com.melnolor.MainActivityNavigationManager
import com.melnolor.NavigationManagerProvider
import com.melnolor.account.myaccount.PushNotificationsViewModel
import com.melnolor.analytics.ui.AnalyticsFragment
import com.norvotec.analytics.google.GoogleAnalyticsManager
import org.koin.core.parameter.parametersOf

/**
 * The account tab's root: the account menu (AccountScreen) for the signed-in or signed-out
 * customer. The nav argument isCustomerNeedsRefresh makes the view model fetch the customer again.
 */
class AccountFragment : AnalyticsFragment("account") {

    private val args: AccountFragmentArgs by NavArgsLazy(
        AccountFragmentArgs::class,
        AccountFragmentNavArgsProvider(this)
    )

    /**
     * Read by OnCreateViewContent each time the content composes.
     */
    val viewModel: AccountViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AccountViewModelProvider(this, null, AccountViewModelOwnerProvider(this), null) {
            parametersOf(args.isCustomerNeedsRefresh)
        }
    )

    val pushNotificationsViewModel: PushNotificationsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        PushNotificationsViewModelProvider(this, null, PushNotificationsViewModelOwnerProvider(this), null, null)
    )

    private val googleAnalyticsManager: GoogleAnalyticsManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AccountFragmentGoogleAnalyticsProvider(this, null, null)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The account tab lives only in MainActivity, whose navigation manager is a
        // MainActivityNavigationManager.
        val navigationManager =
            (requireActivity() as NavigationManagerProvider).navigationManager as MainActivityNavigationManager
        val content = OnCreateViewContent(navigationManager, this)
        return ComposeView(requireContext()).apply {
            setContent {
                content.Content()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        googleAnalyticsManager.trackScreen("Account")
    }
}
