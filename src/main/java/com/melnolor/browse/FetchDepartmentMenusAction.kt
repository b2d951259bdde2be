package com.melnolor.browse

/**
 * This is the retry action given to ErrorMessage. It runs fetchDepartmentMenus again on the same
 * view model.
 */
class FetchDepartmentMenusAction(
    val viewModel: BrowseViewModel
): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        viewModel.fetchDepartmentMenus()
    }
}
