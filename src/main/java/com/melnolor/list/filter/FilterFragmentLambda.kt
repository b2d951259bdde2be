/*
 * Provides the fragment's composable content in two layers chosen by type. Any type other than 0
 * wraps a type 0 instance through g_2.b and hands it to ComposeHelpers.WrapContent. Type 0 then
 * draws FilterScreen with the filter delegate taken from the parent fragment's view model.
 */
package com.melnolor.list.filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.g_2
import com.melnolor.list.ProductListFragment
import kotlin.jvm.functions.Function2
import ui.ComposeHelpers

internal class FilterFragmentLambda(private val fragment: FilterFragment, private val type: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (type) {
            0 -> {
                val composer = p1 as Composer
                // Mask 11 tests the low bits of the changed int. For example, 2 gives 2 and lets
                // C() decide, while 3 gives 3 and always composes.
                if (((p2 as Number).toInt() and 11) == 2 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                } else {
                    // requireParentFragment throws if there is no parent fragment, and the cast
                    // throws if the parent is not a ProductListFragment.
                    FilterScreen(
                        (fragment.requireParentFragment() as ProductListFragment).viewModel.value.filterDelegate,
                        composer = composer,
                        c = 8
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                val c = (p2 as Number).toInt()
                if ((c and 11) == 2 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                    return
                }

                // A new type 0 lambda is built on each call and passed to g_2.b with a fixed key.
                ComposeHelpers.WrapContent(g_2.b(composer, -1467377525, true, FilterFragmentLambda(fragment, 0)), composer, 6)
            }
        }
    }

}
