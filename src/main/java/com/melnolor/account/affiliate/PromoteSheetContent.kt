/*
 * Builds the promote sheet's Compose content in two layers chosen by kind. Kind 0 is the body: a
 * full-width column with a top app bar whose cross icon runs PromoteFragmentCallback kind 1 to
 * dismiss the sheet, followed by the promote screen bound to the fragment's view model. Any other
 * kind wraps a kind 0 instance in AppTheme, so the body is always drawn themed.
 */
package com.melnolor.account.affiliate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons

internal class PromoteSheetContent(
    private val fragment: PromoteThisItemBottomSheetFragment,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind) {
            0 -> {
                {
                    // Column layout: header followed by the promote content
                    Column(modifier = Modifier.fillMaxWidth()) {
                        val string = fragment.getString(R.string.promote_this_item)
                        MelnolorTopAppBar(
                            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(string),
                            navigationIcon = NavigationIcons.Cross,
                            navigationHandler = { PromoteFragmentCallback(fragment, 1)() },
                        )
                        PromoteThisItemBottomSheetScreen(fragment.viewModel)
                    }
                }
            }
            else -> {
                {
                    // A kind 0 instance is itself a Function2 of Composer and Int, which lets it
                    // be passed to AppTheme as the themed content.
                    @Suppress("UNCHECKED_CAST")
                    AppTheme(PromoteSheetContent(fragment, 0) as @Composable () -> Unit)
                }
            }
        }
        // The chosen body is called directly with the caller's composer and change flags instead
        // of being composed as a separate lambda.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
