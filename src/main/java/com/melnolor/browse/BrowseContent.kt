/*
 * Draws the browse screen's body from observed states: a full-screen loading indicator, the
 * department menu list, and an error message. The three checks are independent, so more than one
 * part can show at once, and a null state counts as false. Dismissing the error starts a new fetch
 * through the view model.
 */
package com.melnolor.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.melnolor.compose.composables.ComposableWidgets.ErrorMessage
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu

class BrowseContent(
    val onRowClick: DepartmentMenuClickHandler,
    val viewModel: BrowseViewModel,
    val isLoadingState: State<Boolean?>,
    val showMenusState: State<Boolean?>,
    val departmentMenusState: State<List<RestTopLevelDepartmentMenu>>,
    val showErrorState: State<Boolean?>
): Function2<Composer, Int, Unit> {
    /**
     * The changed flags go to the body unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (isLoadingState.value == true) {
                FullScreenLoadingIndicator()
            }
            if (showMenusState.value == true) {
                DepartmentMenuList(departmentMenusState.value, onRowClick)
            }
            if (showErrorState.value == true) {
                // The error shows only when the flag is true and the view model also holds a
                // non-null message.
                val errorMessage = viewModel.errorMessage.value
                if (errorMessage != null)
                {
                    ErrorMessage(errorMessage, onDismissed = FetchDepartmentMenusAction(viewModel))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
