package com.melnolor.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.work.impl.model.f_2
import com.melnolor.compose.composables.ComposableWidgets.ErrorMessage
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu

class BrowseContent(
    val onRowClick: DepartmentMenuClickHandler,
    val viewModel: BrowseViewModel,
    val isLoadingState: State<Boolean?>,
    val showMenusState: State<Boolean?>,
    val departmentMenusState: State<List<RestTopLevelDepartmentMenu>>,
    val showErrorState: State<Boolean?>
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed flags equal 0b0010 and the composer
        // allows skipping.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // The loader and the menus each sit in their own replaceable group with a fixed key.
            // This keeps their slots separate when either one toggles.
            composer.startReplaceableGroup(-1757328167)
            // For all three flags, a null value counts as false.
            if (isLoadingState.value == true) {
                f_2.f(null, false, composer, 0, 3)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1757325757)
            if (showMenusState.value == true) {
                f_2.d(departmentMenusState.value, onRowClick, composer,  0b1000)
            }
            composer.endReplaceableGroup()
            if (showErrorState.value == true) {
                val errorMessage = viewModel.errorMessage.value
                // The error is shown only when the flag is true and a message exists.
                if (errorMessage != null)
                {
                    ErrorMessage(0, 2, composer, null, errorMessage, FetchDepartmentMenusAction(viewModel))
                }
            }
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
