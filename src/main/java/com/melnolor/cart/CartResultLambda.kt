/*
 * Holds two deferred actions behind one Function0. Kind 0 builds the shipping options dialog for a
 * cart and emits it on uriEvents. Kind 1 sends a range filter to the filter screen's navigator. In
 * both kinds, enabled must be false for the filter or the dispatch to happen, and both return
 * Unit.
 */
package com.melnolor.cart

import com.google.firebase.b_2
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.list.filter.FilterViewModel
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestShippingOption
import com.norvotec.refactorresponse.Filter.Range
import app.navigation.LambdaDispatcher

internal class CartResultLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val target: Any,
    private val payload: Any,
) : Function0<Any?> {
    public constructor(viewModel: CartViewModel, cart: RestCart, enabled: Boolean) : this(0,
        enabled,
        viewModel,
        cart,
    )

    public constructor(enabled: Boolean, aggregatedFilterViewModel: FilterViewModel, itemFilter: Range) : this(1,
        enabled,
        aggregatedFilterViewModel,
        itemFilter,
    )

    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as CartViewModel
                val cart = payload as RestCart
                // A null melnolorFirst counts as inactive.
                val isMelnolorFirstActive = cart.melnolorFirst?.active ?: false
                var list = cart.shippingOptions
                // With an active membership, only the "first" shipping options are offered
                if (!enabled && isMelnolorFirstActive) {
                    // The predicate is CartMapLambda kind 1, which keeps options whose text starts
                    // with "first", ignoring case. A null list stays null and becomes empty below.
                    list = list?.asSequence()
                        ?.filter(CartMapLambda(viewModel, 1) as (RestShippingOption) -> Boolean)
                        ?.toList()
                }
                val items = (list ?: emptyList()).map {
                    val value = cart.selectedShippingOption
                    // An option is marked selected when its option text equals that of the cart's
                    // selected option.
                    val isSelected = it.option == value?.option
                    viewModel.toShippingOptionItem(it, isSelected)
                }
                val options = items.toList()
                val postcode = cart.postcode
                // A null postcode is formatted as an empty string. resourceProvider must be a
                // ResourceStringProvider.
                val arrayOfObject = arrayOf<Any>(postcode ?: "")
                val resourceProvider = viewModel.resourceProvider
                val stringProvider = (resourceProvider as ResourceStringProvider)
                val string = stringProvider.getString(2132017293, *arrayOfObject)
                val learnMore = b_2.M(2132017305, resourceProvider)
                val second = ShowShippingOptions(options, string, learnMore)
                viewModel.uriEvents.tryEmit(value = second)
                return Unit
            }
            else -> {
                val filterViewModel = target as FilterViewModel
                val it = payload as Range
                // With enabled true, nothing is dispatched and the lambda only returns Unit.
                if (enabled.not()) {
                    val e = LambdaDispatcher(null, 10, filterViewModel, it)
                    filterViewModel.navigator.invoke(e)
                }
                return Unit
            }
        }
    }
}
