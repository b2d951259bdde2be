/*
 * Turns each account navigation event into an action on the activity's bottom NavigationManager.
 * Most events navigate by deep link uri or destination id, while sign-in, affiliate shop, order
 * history and web links call dedicated manager methods. Feedback instead builds and starts an
 * email intent here. Each event looks the manager up again through
 * AccountFragment.getNavigationManager, so the fragment must be attached to an activity that
 * provides one when an event arrives.
 */
package com.melnolor.account

import android.content.Intent
import android.net.Uri
import com.melnolor.R
import com.melnolor.account.ui.AccountNavigationListener
import com.melnolor.account.ui.AccountViewModel.AccountEvent.SimpleNavigation
import com.melnolor.account.ui.NavigateToWebView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import signin.signIn

class AccountEventCollector(private val fragment: AccountFragment) : FlowCollector<AccountNavigationListener> {
    override suspend fun emit(value: AccountNavigationListener) {
        when (value) {
            SimpleNavigation.SignIn -> AccountFragment.getNavigationManager(fragment).signIn()
            SimpleNavigation.CreateAffiliate -> {
                // The nav graph resolves these uris, and navigate throws when no destination
                // matches one.
                AccountFragment.getNavigationManager(fragment).navController.navigate(Uri.parse("melnolor://account/create_affiliate"))
            }
            SimpleNavigation.AffiliateShop -> AccountFragment.getNavigationManager(fragment).navigateToAffiliateShopLink()
            SimpleNavigation.ChangeDetails -> {
                AccountFragment.getNavigationManager(fragment).navController.navigate(Uri.parse("melnolor://account/email_edit"))
            }
            SimpleNavigation.Notification -> {
                AccountFragment.getNavigationManager(fragment).navController.navigate(R.id.notifications_destination, null, null)
            }
            SimpleNavigation.OrderHistory -> AccountFragment.getNavigationManager(fragment).navigateToOrderHistory(null)
            SimpleNavigation.Privacy -> AccountFragment.getNavigationManager(fragment).navController.navigate(Uri.parse("melnolor://account/privacy"))
            SimpleNavigation.Acknowledgements -> AccountFragment.getNavigationManager(fragment).navController.navigate(Uri.parse("melnolor://account/acknowledgements"))
            // Any failure while building or launching the intent, such as getPackageInfo not
            // finding the package, is caught here rather than ending the collecting coroutine.
            SimpleNavigation.Feedback -> runCatching {
                val addresses = arrayOf("app-feedback.android@shop.example")
                // The subject is the feedback string formatted with the app's version name.
                val subject = fragment.getString(
                    R.string.email_feedback_subject,
                    fragment.requireContext().packageManager.getPackageInfo(fragment.requireContext().packageName, 0).versionName
                )

                val feedbackIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // only email apps should handle this
                    putExtra(Intent.EXTRA_EMAIL, addresses)
                    if (subject != null) {
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                    }
                }

                // Started only when some app can handle a mailto SENDTO; otherwise the event does
                // nothing.
                if (feedbackIntent.resolveActivity(fragment.requireContext().packageManager) != null) {
                    fragment.requireContext().startActivity(feedbackIntent)
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    // Cancellation is rethrown so runCatching does not swallow the cancellation of
                    // the collecting coroutine.
                    throw throwable
                }

                // Every other failure is wrapped in a Throwable that describes the attempt and
                // passed to L4.d_2.a().b instead of being thrown.
                L4.d_2.a().b(Throwable("Launch email client for feedback", throwable))
            }

            is NavigateToWebView -> AccountFragment.getNavigationManager(fragment).navigateToWebUrl(value.url)
        }
    }
}
