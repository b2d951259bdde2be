package com.melnolor.browse.childdepartments

import com.melnolor.ext.toMelnolorHttpUrl

class NavigateToUrlHandler(
    val fragment: ChildDepartmentMenuFragment
): (String?, String?) -> Unit {
    /**
     * title is ignored. The path is resolved against the environment's base URL, and a null path passes
     * null to handleDeepLink.
     */
    override fun invoke(title: String?, path: String?) {
        val url = path?.let {
            it.toMelnolorHttpUrl()
        }

        // handle url navigation
        fragment.navigationManager.handleDeepLink(url?.toString())
    }
}
