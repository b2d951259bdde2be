package com.norvotec.refactormodel

/**
 * Responsibility: Handles navigation for Refactor modules
 */
interface RefactorRouter {
    /**
     * Implementations decide what each key navigates to. The call returns nothing.
     */
    fun navigate(navigationKey: RefactorNavigationKey)
}
