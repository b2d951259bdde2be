/*
 * Navigation events that carry no data; RowClickHandler emits them for fixed destinations.
 */
package com.melnolor.account.ui

enum class SimpleNavigation : AccountNavigationListener {
    SignIn, ChangeDetails, OrderHistory, Notification, CreateAffiliate, AffiliateShop, Privacy, Feedback, Acknowledgements
}
