/*
 * Navigation result asking the screen to open the given HTTP URL.
 */
package com.melnolor.search

import okhttp3.HttpUrl

data class NavigateToUrl(val url: HttpUrl) : SearchResultMarker
