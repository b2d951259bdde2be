/*
 * Navigation event that asks for a URL to be opened in a web view.
 */
package com.melnolor.account.ui

import okhttp3.HttpUrl

data class NavigateToWebView(val url: HttpUrl) : AccountNavigationListener
