package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.common.StoreConfig
import com.melnolor.ext.nonEmptyPathSegments
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

/**
 * Represents a Melnolor First browse-by page url, which is opened in the web view.
 */
internal class MelnolorFirstUrlBrowseByAction(override val url: HttpUrl) : UrlAction {

	override val shouldShowLoadingDuringOpen: Boolean = true
	override val isAvailable = false

	override suspend fun handleLinkWithContext(
		owner: ComposeViewOwner,
		apiClientBundle: ApiClientBundle,
		customerSource: CustomerSource,
		context: Context,
	) = owner.navigateToWebView(this.url)

	companion object {
		// Needs K1 store support, exactly two non-empty path segments with the second
		// "melnolor-first", and query "from=browse-by". For example, "/x/melnolor-first/?from=browse-by"
		// matches. The first segment is not checked.
		fun factory(
			url: HttpUrl,
			rawUrl: String,
		): UrlAction? = url.nonEmptyPathSegments.let { pathSegments ->
			if (
				StoreConfig.STORE_SUPPORTS_K1 &&
				pathSegments.count() == 2 &&
				pathSegments[1] == MELNOLOR_FIRST_KEY &&
				url.queryParameter(FROM_KEY) == BROWSE_BY_KEY
			) {
				MelnolorFirstUrlBrowseByAction(url)
			} else {
				null
			}
		}
	}
}

private const val MELNOLOR_FIRST_KEY = "melnolor-first"
private const val FROM_KEY = "from"
private const val BROWSE_BY_KEY = "browse-by"
