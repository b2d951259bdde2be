/*
 * Renders search content for a fragment as a composable function object chosen by switchId. A
 * value of 0 draws the search screen with the fragment's view model. Any other value draws a
 * navigation screen that nests a switch-0 instance as its content.
 */
package com.melnolor.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.melnolor.MainActivity
import com.melnolor.NavigationManagerProvider
import app.shell.NavigationScreens

internal class SearchContentLambda(
    private val fragment: SearchFragment,
    internal val switchId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(aComposer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                with(aComposer) {
                    // Draws unless the change bits mark nothing as changed and the composer is
                    // skipping; in that case it skips to the end of the group.
                    if ((changed and 0b1011) != 0b0010 || !skipping) {
                        SearchScreen(fragment.viewModel.value, this, 8)
                    } else {
                        skipToGroupEnd()
                    }
                }
            }
            else -> {
                with(aComposer) {
                    if ((changed and 0b1011) != 0b0010 || !skipping) {
                        // The host activity must be a MainActivity, or this cast throws
                        // ClassCastException.
                        NavigationScreens.NavigationScreen(
                            navController = (fragment.requireActivity() as NavigationManagerProvider as MainActivity)
                                .bottomNavController,
                            content = composableLambda(
                                this,
                                171445612,
                                true,
                                SearchContentLambda(fragment, 0)
                        )
                        , this, 56)
                    } else {
                        skipToGroupEnd()
                    }
                }
            }
        }
    }
}
