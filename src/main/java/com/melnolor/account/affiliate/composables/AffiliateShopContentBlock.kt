/*
 * Provides two one-argument lambda bodies, picked by a private selector that each secondary
 * constructor sets. Selector 0 builds the affiliate shop list content from the view model's
 * products. Any other value adds or removes a checkbox filter option's values in the query
 * parameters. The untyped fields hold different objects depending on the constructor, and invoke
 * casts them back, so a field's meaning depends on which constructor built the instance. A wrong
 * argument type in the constructor or invoke ends in a ClassCastException.
 */
package com.melnolor.account.affiliate.composables

import api.adapter.ValueHolder
import androidx.compose.foundation.lazy.i_2
import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.lazy.s
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.internal.a_2
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.list.filter.FilterViewModel
import com.norvotec.refactorresponse.Filter
import app.navigation.ComposeLambda
import org.burnoutcrew.reorderable.e
import query.QueryParams
import util.AppUtils

/** Lambda body for the affiliate shop list content and for toggling a checkbox filter option. */
internal class AffiliateShopContentBlock private constructor(
    private val selector: Int,
    private val source: Any?,
    private val label: String,
    private val state: Any?,
    private val detail: Any?,
    private val holder: Any?,
) : (Any?) -> Unit {

    /** Builds the list content of the affiliate shop screen. */
    constructor(
        source: AffiliateShopViewModel,
        state: e0_2<Boolean>,
        label: String,
        description: String,
        reorderState: e,
    ) : this(
        0,
        source,
        label,
        state,
        description,
        reorderState,
    )

    /** Adds or removes the values of a checkbox filter option. */
    constructor(
        option: Filter.Checkboxes.Option,
        state: Any?,
        filterViewModel: FilterViewModel,
        field: ValueHolder,
        analyticTitle: String,
    ) : this(
        1,
        option,
        analyticTitle,
        state,
        filterViewModel,
        field,
    )

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val lazyListScope = p1 as s
                val shopViewModel = source as AffiliateShopViewModel
                val isEditMode = state as e0_2<*>
                val description = detail as String
                val reorderState = holder as e

                // The header row is only shown outside edit mode
                if (!(isEditMode.value as Boolean)) {
                    r_2.a(
                        lazyListScope,
                        null,
                        null,
                        a_2(
                            -586544465,
                            ComposeLambda(1, label, description),
                            true,
                        ),
                        3,
                    )
                }

                // Products are read once, when the content is built. The key lambda hands each
                // index and product to AffiliateShopMapper selector 0, which returns the product
                // id and throws IllegalArgumentException if that id is null.
                val products = shopViewModel.shopProducts
                val keyFactory = AffiliateShopMapper(0)
                (lazyListScope as i_2).p(
                    products.size,
                    { index: Int -> keyFactory(index, products[index]) },
                    { _: Int -> null },
                    a_2(
                        -1091073711,
                        { _: Any?, index: Int, _: Any?, _: Int ->
                            val refreshProduct = products[index]
                            // Each row captures its own index, so selection in selectedProducts is
                            // tracked by position in the list, not by product.
                            AffiliateShopItemRow(
                                refreshProduct,
                                isEditMode.value as Boolean,
                                shopViewModel.selectedProducts,
                                reorderState,
                                {
                                    // The click toggles membership: an index already present is
                                    // removed and any other is added, so clicking row 2 twice
                                    // leaves the selection as it was.
                                    val selectedProducts = shopViewModel.selectedProducts
                                    if (selectedProducts.contains(index)) {
                                        selectedProducts.remove(index)
                                    } else {
                                        selectedProducts.add(index)
                                    }
                                },
                            )
                        },
                        true,
                    ),
                )
            }

            else -> {
                val queryParams = p1 as QueryParams
                val option = source as Filter.Checkboxes.Option
                val filterViewModel = detail as FilterViewModel
                val field = holder as ValueHolder
                val analytics = filterViewModel.eventTracker

                // When the option is already checked its values are removed, and otherwise they
                // are added. In both cases each value is tracked before the query changes.
                if (option.checked) {
                    // The option's value may be a single String or a list whose elements are
                    // converted with toString. Any other type, including null, changes nothing,
                    // but the selection is still reported below.
                    when (val selectedValue = state) {
                        is List<*> -> {
                            for (value in selectedValue) {
                                AppUtils.trackProductListFilter(
                                    eventTracker = analytics,
                                    operation = "remove",
                                    source = "app_filter_screen",
                                    field = field.value,
                                    value = value.toString(),
                                )
                                queryParams.removeValue(field.value, value.toString())
                            }
                        }

                        is String -> {
                            AppUtils.trackProductListFilter(
                                eventTracker = analytics,
                                operation = "remove",
                                source = "app_filter_screen",
                                field = field.value,
                                value = selectedValue,
                            )
                            queryParams.removeValue(field.value, selectedValue)
                        }
                    }
                } else {
                    when (val selectedValue = state) {
                        is List<*> -> {
                            selectedValue.forEach { value ->
                                AppUtils.trackProductListFilter(
                                    eventTracker = analytics,
                                    operation = "add",
                                    source = "app_filter_screen",
                                    field = field.value,
                                    value = value.toString(),
                                )
                                queryParams.add(field.value, value.toString())
                            }
                        }

                        is String -> {
                            AppUtils.trackProductListFilter(
                                eventTracker = analytics,
                                operation = "add",
                                source = "app_filter_screen",
                                field = field.value,
                                value = selectedValue,
                            )
                            queryParams.add(field.value, selectedValue)
                        }
                    }
                }

                // The tracker gets the field's values after the change, or an empty set when none
                // remain. label holds the analytics title passed to the constructor.
                val selectedValues = queryParams[field.value] ?: emptySet<String>()
                filterViewModel.selectionTracker.trackFilterSelection(
                    filter = field,
                    listName = label,
                    selectedValues = selectedValues,
                )
            }
        }
    }
}
