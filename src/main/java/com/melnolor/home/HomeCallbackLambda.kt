/*
 * Acts as a two-argument callback whose meaning and captured object depend on kind: 0 navigates to
 * a menu item's URL, 1 builds a section model from a list, and anything else builds the
 * all-products grid model. The captured object is cast to the type each branch needs, so a kind
 * paired with the wrong capture throws ClassCastException.
 */
package com.melnolor.home

import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.api.resolveUrlForEnvironment
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestMenuItem
import home.model.HomeProductGridModel
import sections.HomeSectionModel

/**
 * Home callbacks selected by [kind]: menu item navigation, section model creation
 * and the "all products" grid model.
 */
class HomeCallbackLambda(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p0 as RestMenuItem
                p1 as Int
                val viewModel = captured as HomeViewModel
                val url = resolveUrlForEnvironment(viewModel.apiClient.environmentSource, item.url).toString()
                viewModel.navigationEvents.tryEmit(NavigateToUri(url))
                return Unit
            }
            1 -> {
                val list = p0 as List<*>
                // The Boolean argument is only type-checked here; the model depends on the list
                // alone.
                p1 as Boolean
                val createModel = captured as Function1<List<*>, Any?>
                // Throws if the captured function returns something other than a HomeSectionModel.
                return createModel.invoke(list) as HomeSectionModel
            }
            else -> {
                val products = p0 as List<RefactorProduct>
                val flag = p1 as Boolean
                val resourceResolver = captured as CommonMarker
                // 2132017582: R.string.home_all_products
                return HomeProductGridModel(
                        (resourceResolver as ResourceStringProvider).getString(2132017582),
                        flag,
                        products,
                )
            }
        }
    }
}
