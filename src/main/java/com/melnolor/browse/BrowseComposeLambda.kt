/*
 * Holds a type code and two untyped payloads, data and extra, which each entry point casts back to
 * what the chosen branch needs. Called as a (String, String) callback, it records a "Category
 * Selected" event through the repository in data, then passes both strings to the callback in
 * extra. Content() switches on type to draw one of several things: the browse or product list
 * screen inside a NavigationHost, padded text, a section title, the product list search top bar,
 * or a MaterialTheme wrapper. The caller must pair each type with payloads of the types that
 * branch casts to.
 */
package com.melnolor.browse

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.melnolor.NavigationManager
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.home.SectionTitle
import com.melnolor.list.ProductListFragment
import com.melnolor.list.ProductListScreen
import com.melnolor.list.ProductListViewModel
import com.melnolor.list.product.NavigationHost
import com.melnolor.compose.LocalNavigationManager
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.list.filter.FilterFragment
import com.melnolor.compose.themes.ThemeData

/**
 * Shared holder for compose content and callbacks; [type] selects which one runs.
 */
class BrowseComposeLambda(val type: Int, val data: Any, val extra: Any) : (String, String) -> Unit {

    // Category selection: tracks the event, then forwards to the wrapped callback
    override operator fun invoke(p0: String, p1: String) {
        val analytics = data as AnalyticEventRepository
        val callback = extra as (String, String) -> Unit
        // The event is tracked before the wrapped callback runs, so it is recorded even if the
        // callback throws. For example, ("Shoes", "/shoes") tracks title=Shoes and href=/shoes,
        // then calls callback("Shoes", "/shoes").
        analytics.track(
            GenericEvent(
                "Category Selected",
                mapOf("title" to p0, "href" to p1)
            )
        )
        callback.invoke(p0, p1)
    }

    @Composable
    fun Content() {
        // No branch matches 1, so type 1 and any other unlisted code take the theme branch at the
        // end.
        when (type) {
            0 -> {
                val navigationManager = data as NavigationManager
                val fragment = extra as BrowseFragment
                NavigationHost(navigationManager) {
                    BrowseScreen(fragment)
                }
            }
            // Text comes from data and style from extra, with 16dp horizontal and 8dp vertical
            // padding and the scheme's onSurface color.
            2 -> {
                Text(
                    text = data as String,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = extra as TextStyle
                )
            }
            3 -> {
                SectionTitle(data as String)
            }
            4 -> {
                val navigationManager = data as NavigationManager
                val fragment = extra as ProductListFragment
                NavigationHost(navigationManager) {
                    // The trailing lambda shows a new FilterFragment through the fragment's child
                    // fragment manager under the tag "filter".
                    ProductListScreen(fragment.getViewModel()) {
                        FilterFragment().show(fragment.childFragmentManager, "filter")
                    }
                }
            }
            5 -> {
                // Unlike branches 0 and 4, the navigation manager here comes from the composition
                // local rather than from data, and extra is the navigation handler.
                val productListViewModel = data as ProductListViewModel
                // The product list's top bar, as ProductListScreen draws it.
                MelnolorTopAppBar(
                    MelnolorTopAppBarStandardTitleMode.SearchBar,
                    navigationManager = LocalNavigationManager.current,
                    navigationHandler = extra as () -> Unit,
                    prefilledSearchTerm = productListViewModel.keywords
                )
            }
            else -> {
                // Fallback branch: data supplies the color scheme and typography, and extra is the
                // content composed inside the theme.
                val themeData = data as ThemeData
                MaterialTheme(
                    colorScheme = themeData.colorScheme,
                    typography = themeData.typography,
                    content = extra as @Composable () -> Unit
                )
            }
        }
    }
}
