/*
 * Turns account model data into menu items. Kind 0 maps a Section to an AccountSection: its rows
 * are filtered with VisibilityFilter, and each remaining row is mapped by a kind-1 copy of this
 * class. Any other kind maps one Row to a ProfileItem, a StandardItem or null. Each item gets a
 * RowClickHandler for its row as its click action. The customer, both loading states and the badge
 * state are fixed at construction, so new values need a new mapper.
 */
package com.melnolor.account.ui

import app.account.menu.AccountSection
import menu.BadgeTrailing
import menu.NoTrailing
import menu.PriceTrailing
import app.account.menu.ProfileItem
import app.account.menu.StandardItem
import menu.ToggleTrailing
import com.google.firebase.b_2
import com.melnolor.account.model.Row
import com.melnolor.account.model.Section
import com.melnolor.account.model.UnknownAccount
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.manager.NotificationBadgeState
import com.norvotec.refactormodel.AffiliateState
import com.norvotec.refactormodel.RefactorCustomer

internal class AccountRowMapper(
    private val viewModel: AccountViewModel,
    private val customer: RefactorCustomer?,
    private val customerLoadState: LoadingState,
    private val notificationActiveStatus: LoadingState,
    private val notificationBadgeState: NotificationBadgeState,
    private val mapKind: Int
) : (Any?) -> Any? {
    /**
     * p1 is cast without a check, so passing a Row with kind 0, or a Section with any other kind,
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (mapKind) {
        0               -> {
            val section = p1 as Section
            // Kind 1 handles single rows in both the filter and the mapper.
            val visibleRows = section.rows
                .asSequence()
                .filter(
                    VisibilityFilter(viewModel,
                        customer,
                        1)
                )
                .map(
                                  AccountRowMapper(viewModel,
                                      customer,
                                      customerLoadState,
                                      notificationActiveStatus,
                                      notificationBadgeState,
                                      1)
                )
                .toList()
                .takeIf { it.isNotEmpty() }
            // If every row is hidden, the section yields null instead of an AccountSection with no
            // rows; filtering runs before mapping, so hidden rows never build items.
            visibleRows?.let { AccountSection(section.title, it) }
        }

        else                   -> {
            val row = p1 as Row
            // The handler keeps a reference to this row and reads its destination only when
            // clicked.
            val navigate = RowClickHandler(viewModel,
                row)
            when (row) {
                is Row.SignIn,
                is Row.Profile      -> ProfileItem(onClick = navigate,
                    customerLoadState = customerLoadState)

                is Row.Standard     -> {
                    // The credit amount takes priority when both flags are set. Without a loaded
                    // customer the row has no trailing element instead of a zero price.
                    val trailing = if (row.showCreditAmount) {
                        customer?.let { PriceTrailing(it.creditBalance) }
                    } else if (row.showUnreadNotificationIndicator) {
                        // A count of 3 gives BadgeTrailing(3); a count of 0 or below gives no
                        // badge.
                        val count = notificationBadgeState.notificationCount
                        if (count > 0) BadgeTrailing(count) else null
                    } else {
                        null
                    }
                    // A row without an icon falls back to resource 0 and no tint.
                    StandardItem(onClick = navigate,
                        title = row.title,
                        subtitle = row.subtitle,
                        leadingIcon = row.icon?.iconRes ?: 0,
                        tintLeadingIcon = row.icon?.tint ?: false,
                        trailing = trailing)
                }

                is Row.Affiliate    -> {
                    // The item depends only on the affiliate state of the customer given to this
                    // mapper. A null customer, or any state other than QUALIFIED or ACCEPTED,
                    // yields null for this row.
                    when (customer?.affiliateState) {
                        AffiliateState.QUALIFIED -> StandardItem(onClick = navigate,
                            title = b_2.M(2132017234, viewModel.resourceProvider),
                            leadingIcon = 2131231057)

                        AffiliateState.ACCEPTED  -> StandardItem(onClick = navigate,
                            title = b_2.M(2132017201, viewModel.resourceProvider),
                            leadingIcon = 2131231044)

                        else                     -> null
                    }
                }

                is Row.NotificationSwitch -> {
                    StandardItem(onClick = navigate,
                        title = row.title,
                        leadingIcon = row.icon?.iconRes ?: 0,
                        trailing = when (notificationActiveStatus) {
                            // While the status is idle or loading, no toggle is shown. On error
                            // the toggle keeps the last known value, and counts as off if there
                            // was none.
                            IdleLoadingState, is InProgressState -> NoTrailing
                            is ContentState                      -> ToggleTrailing(notificationActiveStatus.data)
                            is ErrorState                        -> ToggleTrailing(notificationActiveStatus.prevData == true)
                        })
                }

                // Unknown rows produce no item.
                UnknownAccount            -> null
            }
        }
    }
}
