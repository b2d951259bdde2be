/*
 * Four composable calls share this one two-argument lambda class, and index chooses which call it
 * makes. On each invoke, captured is cast to the parameter type that call expects, and the call
 * receives flags ORed with 1 and passed through u.J.
 */
package com.melnolor.browse.childdepartments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.u
import com.melnolor.home.HomeComposables2
import com.melnolor.home.HomeViewModel
import com.melnolor.list.ProductListComposables
import com.melnolor.list.ProductListViewModel
import common.AppUtils

/**
 * flags, index and captured are fixed at construction, so one instance always makes the same call
 * with the same argument.
 */
class ChildDepartmentsComposeLambda(val flags: Int, val index: Int, val captured: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Any index other than 0, 1 or 2, negatives included, reaches ProductListScreen; a
        // captured value of the wrong type throws ClassCastException only when invoke runs.
        when (index) {
            0 -> {
                AppUtils.TopBrandsSection((captured as kotlin.collections.List<*>), composer, u.J(flags or 0x1))
            }
            1 -> {
                AppUtils.AppThemeWrapper((captured as a_2), composer, u.J(flags or 0x1))
            }
            2 -> {
                HomeComposables2.HomeScreen((captured as HomeViewModel), composer, u.J(flags or 0x1))
            }
            else -> {
                ProductListComposables.ProductListScreen((captured as ProductListViewModel), composer, u.J(flags or 0x1))
            }
        }
    }
}
