package com.melnolor.browse

import android.os.Bundle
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
        val properties = mapOf("title" to departmentMenu.title,
                               "slug" to departmentMenu.slug,
                               "href" to departmentMenu.href)
        // The event is tracked before any navigation and carries all three fields, even null ones.
        fragment.analytics.track(GenericEvent("Department Selected", properties))
        val navMan = activity.bottomNavController
        when {
            // A menu with no slug but an href opens as a deep link; every other menu must carry a
            // slug.
            departmentMenu.slug == null && departmentMenu.href != null -> navMan.handleDeepLink(departmentMenu.href!!)
            else -> {
                val slug = departmentMenu.slug!!
                val navController = navMan.navController
                val bundle = Bundle()
                // The destination receives the slug and title under these two keys.
                bundle.putString("slug", slug)
                bundle.putString("departmentTitle", departmentMenu.title)
                // department destination
                navController.navigate(2131362036, bundle, null)
            }
        }

    }
}
