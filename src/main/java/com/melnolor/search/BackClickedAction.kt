/*
 * Emits BackPressed on the view model's navigation events when invoked.
 */
package com.melnolor.search

internal class BackClickedAction(
    private val viewModel: SearchViewModel
) {
     suspend operator fun invoke() {
         viewModel.navigationEvents.emit(BackPressed)
    }
}
