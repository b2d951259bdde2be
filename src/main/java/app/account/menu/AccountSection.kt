/*
 * Holds an optional, nullable section title and the list of account menu items shown under it.
 */
package app.account.menu

data class AccountSection(val title: String?, val items: List<AccountItem>)
