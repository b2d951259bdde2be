package app.account.menu

/**
 * One row of an [AccountSection]: the customer [Profile] row or a [Standard] row.
 */
sealed interface AccountItem
