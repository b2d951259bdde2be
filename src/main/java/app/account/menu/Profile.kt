/*
 * Account menu item that pairs a click action with a loading state of any type.
 */
package app.account.menu

import com.melnolor.loading.LoadingState

data class Profile(
        val onClick: () -> Unit,
        val customerLoadState: LoadingState<*>,
) : AccountItem
