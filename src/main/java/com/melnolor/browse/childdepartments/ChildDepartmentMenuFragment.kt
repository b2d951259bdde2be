/*
 * Hosts the second-level department menu as a Compose view inside a navigation host. Koin provides
 * the view model, built with the slug argument. The fragment's navigation manager backs both link
 * handlers. Item clicks send title and href to the URL handler, and other links go to the link
 * handler.
 */
package com.melnolor.browse.childdepartments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.ui.AnalyticsFragment
import com.melnolor.list.product.NavigationHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChildDepartmentMenuFragment : AnalyticsFragment("browse_by_second_level") {
    /**
     * Set in onCreateView before setContent, so the handlers that read it find it set.
     */
    lateinit var navigationManager: NavigationManager
    val args: ChildDepartmentMenuFragmentArgs by navArgs()
    val viewModel: ChildDepartmentViewModel by viewModel { parametersOf(args.slug) }

    val analytics by inject<AnalyticEventRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException unless the fragment's context is a MainActivity.
        navigationManager = (requireContext() as MainActivity).bottomNavController

        return ComposeView(requireContext()).apply {
            setContent {
                NavigationHost(navigationManager) {
                    val onNavigateUrl = NavigateToUrlHandler(this@ChildDepartmentMenuFragment)
                    // A null department title is shown as an empty string.
                    ChildDepartmentMenuScreen(
                        viewModel,
                        args.departmentTitle.orEmpty(),
                        NavigateToLinkHandler(this@ChildDepartmentMenuFragment),
                    ) { item -> onNavigateUrl(item.title, item.href) }
                }
            }
        }
    }
}
