package com.melnolor.browse.childdepartments

import com.norvotec.api.ApiClient
import com.norvotec.api.ApiUrls

class NavigateToUrlHandler(
    val fragment: ChildDepartmentMenuFragment
): (String?, String?) -> Unit {
    /**
     * title is ignored. The path is resolved against ApiUrls.baseUrl(), and a null path passes
     * null to handleDeepLink.
     */
    override fun invoke(title: String?, path: String?) {
        val url = path?.let {
            // loads ApiClient before its URL helpers are used
            ApiClient
            ApiUrls.resolve(ApiUrls.baseUrl(), it)
        }

        // handle url navigation
        fragment.navigationManager.handleDeepLink(url?.toString())
    }
}
