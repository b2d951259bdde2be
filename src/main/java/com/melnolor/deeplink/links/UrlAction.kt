package com.melnolor.deeplink.links

import android.content.Context
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import customer.CustomerSource
import okhttp3.HttpUrl

/**
 * Implement this interface to enabled handling of the URLs that the user visits. A UrlAction
 * factory should match a single unique set of URLs and the exact handling of these URLs should
 * be encapsulated in it. The caller should not have to care how they get handled
 */
interface UrlAction {

    /**
     * The URL associated with this UrlAction.
     */
    val url: HttpUrl

    /**
     * If true then there might need to be a loading indicator shown whilst work associated with
     * handleLink is being done (e.g. waiting for a API call to return).
     */
    val shouldShowLoadingDuringOpen: Boolean
        get() = false

    /**
     * If true then the caller should treat this UrlAction as an in-app browser link regardless
     * of whether its host is in our whitelist.
     */
    val isAvailable: Boolean

    /**
     * Executes the URL action. This method is the heart of UrlAction, the action represented
     * by [url] should occur in this function.
     * Any failures to completely handle this UrlAction should be communicated back to the user
     * with an appropriate UI message.
     * @param args The caller's dependencies; by default handed on to [handleLinkWithContext].
     */
    suspend fun handleLink(args: OpenArgs) = handleLinkWithContext(
        args.navigationManager, args.deeplinkManager, args.customerManager, args.context
    )

    /**
     * @param owner Used to navigate to the destination of this action.
     * @param apiClientBundle The API clients available to this action.
     * @param customerSource The signed-in customer's state.
     * @param context An Android context. Caution is warranted in maintaining a reference to this
     * Context.
     */
    suspend fun handleLinkWithContext(
        owner: ComposeViewOwner,
        apiClientBundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    )
}
