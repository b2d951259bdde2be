/*
 * Builds the Compose account menu: a scrolling column of AccountMenuItem rows, grouped by dividers
 * and section titles. Which rows appear depends on whether the customer is authenticated, on a
 * store flag, on the affiliate state and on whether a password is set. Every click goes either to
 * the NavigationManager read from the composition local, through small private goTo helpers, or to
 * the callbacks the caller passes in. No state is held here: the customer and notification status
 * come in as parameters, and changes are reported back through setNotificationOn and doSignOut.
 * The preview supplies a mock navigation manager through MelnolorWrapper.
 */
package com.melnolor.menu

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.account.myaccount.NotificationSettingStatus
import com.melnolor.common.StoreConfig
import com.melnolor.common.utils.Intents
import com.melnolor.compose.MelnolorWrapper
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.mockNavigationManager
import com.melnolor.compose.composables.MelnolorSwitch
import com.melnolor.compose.textstyle.onSurfaceVariant
import com.melnolor.deeplink.links.BrandOrFlatPageUrlAction
import com.melnolor.ext.toMelnolorHttpUrl
import com.melnolor.menu.composables.CreditsPill
import com.norvotec.refactormodel.AffiliateState
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.isAuthenticated

/**
 * Some rows appear for every customer: the top group (purchase history, customer care, the
 * optional K1 row, notifications, wish list) and the trailing feedback and legal rows. The
 * affiliate row, the profile, coupons and rewards sections, and sign-out appear only when
 * customer.isAuthenticated() is true. notificationStatus drives both the notification row's click
 * handler and its end content, so the two always agree.
 */
@Composable
internal fun AccountContent(
    customer: RefactorCustomer?,
    doSignOut: () -> Unit,
    notificationStatus: NotificationSettingStatus,
    setNotificationOn: (switchedOn: Boolean) -> Unit,
) {
    // The navigation manager comes from the composition local, so the preview can supply a mock
    // one through MelnolorWrapper.
    val navigationManager = LocalNavigationManager.current
    // The context is read here because the feedback onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
    ) {
        MyAccountItem(customer)

        Divider(color = MaterialTheme.colorScheme.surfaceVariant)

        AccountMenuItem(
            title = stringResource(R.string.purchase_history),
            iconRes = R.drawable.ic_order_history_outline,
            onClick = {
                navigationManager.navigateToOrderHistory(null)
            }
        )

        AccountMenuItem(
            title = stringResource(R.string.contact_customer_care),
            iconRes = R.drawable.ic_contact_customer_care_outline,
            onClick = {
                goToCustomerCare(navigationManager)
            }
        )

        // This row is added only when the store flag is set. It is the only row here that passes
        // iconTint = null instead of the default.
        if (StoreConfig.STORE_SUPPORTS_K1) {
            AccountMenuItem(
                title = stringResource(R.string.melnolor_first),
                iconRes = R.drawable.ic_melnolor_first_tick,
                onClick = {
                    goToMelnolorFirst(navigationManager)
                },
                iconTint = null,
            )
        }

        // While the status is Loading, the row gets no click handler and shows a 24dp spinner. For
        // any other status it shows a switch, and a tap asks for the opposite of the current
        // state. For example, if notificationIsOn is true, a tap calls setNotificationOn(false).
        AccountMenuItem(
            title = stringResource(R.string.notifications),
            iconRes = R.drawable.ic_account_notification_outline,
            onClick = notificationItemOnClick(
                notificationSettingStatus = notificationStatus,
                setNotificationOn = setNotificationOn,
            ),
            endContent = {
                when (notificationStatus) {
                    NotificationSettingStatus.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    else -> {
                        // The switch gets no change callback, so the row's onClick is the only
                        // path that calls setNotificationOn. The switch only reflects
                        // notificationIsOn.
                        MelnolorSwitch(
                            modifier = Modifier.height(21.dp),
                            checked = notificationStatus.notificationIsOn,
                            onCheckedChange = null,
                        )
                    }
                }
            }
        )

        // The wish list row is shown to everyone, and goToWishlist decides where the tap leads.
        AccountMenuItem(
            title = stringResource(R.string.wish_list),
            iconRes = R.drawable.ic_wishlist_outline,
            onClick = {
                goToWishlist(customer, navigationManager)
            }
        )

        // Affiliate
        if (customer.isAuthenticated()) {
            // The safe call is still needed because customer is nullable and isAuthenticated()
            // does not smart-cast it. Enabled offers activation, Activated opens the affiliate
            // shop for this customer, and any other state adds no row.
            when (customer?.affiliateState) {
                AffiliateState.Enabled -> {
                    AccountMenuItem(
                        title = stringResource(R.string.become_an_affiliate),
                        iconRes = R.drawable.ic_become_affiliate_outline,
                        onClick = {
                            navigationManager.navigateToActivateAffiliate()
                        }
                    )
                }
                AffiliateState.Activated -> {
                    AccountMenuItem(
                        title = stringResource(R.string.affiliate_shop_title),
                        iconRes = R.drawable.ic_affiliate_shop,
                        onClick = {
                            navigationManager.navigateToAffiliateShop(customer)
                        }
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }

        if (customer.isAuthenticated()) {
            Divider(color = MaterialTheme.colorScheme.surfaceVariant)

            // My Profile
            AccountContentSectionTitle(R.string.personal_info_privacy)

            AccountMenuItem(
                title = stringResource(R.string.saved_credit_cards),
                iconRes = R.drawable.ic_credit_cards_outline,
                onClick = {
                    navigationManager.navigateToPaymentList()
                }
            )
            AccountMenuItem(
                title = stringResource(R.string.delivery_addresses),
                iconRes = R.drawable.ic_delivery_address_outline,
                onClick = {
                    navigationManager.navigateToDeliveryAddresses()
                }
            )
            // Comparing with true sends both a null and a false hasPassword to the set-up-password
            // row.
            if (customer?.hasPassword == true) {
                AccountMenuItem(
                    title = stringResource(R.string.change_password),
                    iconRes = R.drawable.ic_change_password_outline,
                    onClick = {
                        navigationManager.navigateToChangePassword()
                    }
                )
            } else {
                AccountMenuItem(
                    title = stringResource(R.string.set_up_password),
                    iconRes = R.drawable.ic_change_password_outline,
                    onClick = {
                        navigationManager.navigateToSetPassword()
                    }
                )
            }

            Divider(color = MaterialTheme.colorScheme.surfaceVariant)

            // Coupons and Credits
            AccountContentSectionTitle(R.string.coupons_and_credits)

            // The pill shows 0.0 when the customer or its credit balance is null.
            AccountMenuItem(
                title = stringResource(R.string.credits),
                iconRes = R.drawable.ic_money_circle,
                onClick = { navigationManager.navigateToCredits() },
                endContent = {
                    CreditsPill(customer?.creditBalance ?: 0.0)
                }
            )
            AccountMenuItem(
                title = stringResource(R.string.gift_cards),
                iconRes = R.drawable.ic_gift_cards_outline,
                onClick = { navigationManager.navigateToRedeemGiftCard() }
            )
            AccountMenuItem(
                title = stringResource(R.string.evouchers),
                iconRes = R.drawable.ic_evouchers_outline,
                onClick = { navigationManager.navigateToRedeemEVoucher() }
            )

            Divider(color = MaterialTheme.colorScheme.surfaceVariant)

            // Rewards Programs
            AccountContentSectionTitle(R.string.rewards_programs)

            AccountMenuItem(
                title = stringResource(R.string.qff),
                iconRes = R.drawable.ic_qff_outline,
                onClick = { navigationManager.navigateToUpdateQFF() }
            )
        }

        Divider(color = MaterialTheme.colorScheme.surfaceVariant)

        // The trailing rows pass iconRes = 0, which is never a valid Android resource id. This one
        // opens an email through Intents with a fixed recipient and subject.
        AccountMenuItem(
            title = stringResource(R.string.doorbell),
            iconRes = 0,
            onClick = {
                Intents().sendEmail(
                    context = context,
                    toRecipients = arrayOf("app-feedback.android@shop.example"),
                    subject = "Android app feedback"
                )
            }
        )

        AccountMenuItem(
            title = stringResource(R.string.terms_and_conditions),
            iconRes = 0,
            onClick = {
                goToTermsAndConditions(navigationManager)
            }
        )

        AccountMenuItem(
            title = stringResource(R.string.privacy),
            iconRes = 0,
            onClick = {
                goToPrivacy(navigationManager)
            }
        )

        AccountMenuItem(
            title = stringResource(R.string.open_source_acknowledgements),
            iconRes = 0,
            onClick = {
                goToAcknowledgements(navigationManager)
            }
        )

        // doSignOut is passed straight through as the click handler, and the row exists only for
        // authenticated customers.
        if (customer.isAuthenticated()) {
            AccountMenuItem(
                title = stringResource(R.string.sign_out),
                iconRes = 0,
                onClick = doSignOut
            )
        }
    }
}

/**
 * Returns null while loading, so the caller has no toggle to run until the status is known.
 * Otherwise it returns a lambda that captures the status at composition time and requests its
 * inverse. A recomposition with a new status therefore produces a new lambda.
 */
private fun notificationItemOnClick(
    notificationSettingStatus: NotificationSettingStatus,
    setNotificationOn: (switchedOn: Boolean) -> Unit,
): (() -> Unit)? {
    return when (notificationSettingStatus) {
        NotificationSettingStatus.Loading -> null
        else -> {
            {
                setNotificationOn(!notificationSettingStatus.notificationIsOn)
            }
        }
    }
}

/**
 * Takes a string resource id, resolves it and uppercases it with Kotlin's locale-invariant
 * uppercase() before drawing it in the small onSurfaceVariant style.
 */
@Composable
private fun AccountContentSectionTitle(title: Int) {
    val upperCasedTitle = stringResource(title).uppercase()
    Text(
        text = upperCasedTitle,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        style = MaterialTheme.typography.bodySmall.onSurfaceVariant(),
    )
}

/**
 * Opens customer care in the web view variant with file access, after toMelnolorHttpUrl turns the
 * relative path into a URL.
 */
private fun goToCustomerCare(
    navigationManager: NavigationManager
) {
    navigationManager.navigateToWebViewWithFileAccess(
        url = "/account/dashboard/customer-care/".toMelnolorHttpUrl()
    )
}

private fun goToMelnolorFirst(
    navigationManager: NavigationManager
) {
    navigationManager.navigateToMelnolorFirst()
}

/**
 * Unauthenticated customers are sent to authentication instead of the wish list. The same
 * isAuthenticated() check decides which way to go.
 */
private fun goToWishlist(
    customer: RefactorCustomer?,
    navigationManager: NavigationManager
) {
    if (customer.isAuthenticated()) {
        navigationManager.navigateToWishlist()
    } else {
        navigationManager.navigateToAuth()
    }
}

private fun goToTermsAndConditions(
    navigationManager: NavigationManager,
) {
    // Builds the terms page URL from a flat-page slug with BrandOrFlatPageUrlAction, then opens it
    // in a plain web view.
    val url = BrandOrFlatPageUrlAction.formatFlatPage("tcs-landing")

    navigationManager.navigateToWebView(
        url = url.toMelnolorHttpUrl(),
    )
}

private fun goToPrivacy(
    navigationManager: NavigationManager,
) {
    navigationManager.navigateToPrivacy()
}

private fun goToAcknowledgements(
    navigationManager: NavigationManager,
) {
    navigationManager.navigateToAcknowledgements()
}

@Preview
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Renders once in light mode and once in night mode for each parameter set from
 * AccountContentPreviewParameterProvider, covering different customers and notification statuses.
 */
@Composable
internal fun AccountContentPreview(
    @PreviewParameter(
        provider = AccountContentPreviewParameterProvider::class,
    ) params: AccountContentPreviewParameter,
) {
    // The wrapper supplies the mock manager that LocalNavigationManager resolves to, and the
    // sign-out and notification callbacks do nothing.
    MelnolorWrapper(mockNavigationManager()) {
        AccountContent(
            customer = params.customer,
            doSignOut = {},
            notificationStatus = params.notificationStatus,
            setNotificationOn = { },
        )
    }
}
