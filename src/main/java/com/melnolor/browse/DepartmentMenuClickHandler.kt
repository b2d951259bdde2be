package com.melnolor.browse

import com.melnolor.MainActivity
import com.melnolor.analytics.event.GenericEvent
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu

/**
 * Row-click callback for department menus; it keeps the fragment to reach its analytics and the
 * host activity.
 */
class DepartmentMenuClickHandler(private val fragment: BrowseFragment) : (RestTopLevelDepartmentMenu) -> Unit {

    override fun invoke(departmentMenu: RestTopLevelDepartmentMenu) {
        val activity = fragment.requireContext() as MainActivity
        val properties = mapOf<String, Any>("title" to departmentMenu.title.orEmpty(),
                               "slug" to departmentMenu.slug.orEmpty(),
                               "href" to departmentMenu.href.orEmpty())
        // The event is tracked before any navigation and carries all three fields, a null one as "".
        fragment.analytics.track(GenericEvent("Department Selected", properties))
        val navMan = activity.bottomNavController
        when {
            // A menu with no slug but an href opens as a deep link; every other menu must carry a
            // slug.
            departmentMenu.slug == null && departmentMenu.href != null -> navMan.handleDeepLink(departmentMenu.href!!)
            else -> {
                val slug = departmentMenu.slug!!
                // The department destination receives the slug and title.
                navMan.navigateToSecondLevelDepartmentMenu(departmentMenu.title, slug)
            }
        }

    }
}
