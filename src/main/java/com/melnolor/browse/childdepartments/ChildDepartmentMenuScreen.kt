/*
 * Renders a department's child menu inside a scaffold with a titled top bar, choosing among a
 * loading indicator, the menu list and an error screen from state the view model exposes. Each of
 * the three visibility flags is observed on its own, so each block decides separately whether to
 * draw. The retry action goes back to the view model to run the fetch again.
 */
package com.melnolor.browse.childdepartments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.LocalNavigationManager
import com.norvotec.refactormodel.DepartmentMenuItem

@Suppress("LongParameterList")
@Composable
fun ChildDepartmentMenuScreen(
    viewModel: ChildDepartmentViewModel,
    appBarTitle: String,
    onNavigateHeading: (String) -> Unit,
    onNavigateItem: (DepartmentMenuItem) -> Unit,
) {
    // Starts as null until the LiveData first emits, so the list block below draws nothing before
    // a menu has been fetched.
    val secondLevelDepartmentMenu by viewModel.secondLevelDepartmentMenus.observeAsState(null)
    // With no initial value these observe as null, and the checks compare to true, so a flag that
    // was never set counts as hidden.
    val loadingState by viewModel.initialLoaderVisibility.observeAsState()
    val contentState by viewModel.contentVisibility.observeAsState()
    val errorState by viewModel.errorStateVisibility.observeAsState()

    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(appBarTitle),
                navigationManager = LocalNavigationManager.current,
            )
        },
    ) {
        if (loadingState == true) {
            FullScreenLoadingIndicator()
        }
        secondLevelDepartmentMenu?.let {
            // The list needs both a loaded menu and the content flag; a menu alone is not enough.
            if (contentState == true) {
                SecondLevelDepartmentMenuList(it, onNavigateHeading, onNavigateItem)
            }
        }
        // The message is read from the current value rather than observed, and the error screen
        // shows only when both it and the error flag are set.
        viewModel.errorStateMessage.value?.let { errorMessage ->
            if (errorState == true) {
                ErrorScreen(errorMessage, onRetryClick = { viewModel.fetchSecondLevelDepartmentMenus() })
            }
        }
    }
}
