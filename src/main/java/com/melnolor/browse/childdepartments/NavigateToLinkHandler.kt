/*
 * Passes a raw link to the fragment's navigation manager as a deep link, with no URL resolution.
 */
package com.melnolor.browse.childdepartments

class NavigateToLinkHandler(
    val fragment: ChildDepartmentMenuFragment
): (String) -> Unit {
    override fun invoke(link: String) {
        // handle url navigation
        fragment.navigationManager.handleDeepLink(link)
    }
}
