/*
 * Runs one of three actions on a single value, chosen by mode, and target and argument mean
 * different things in each mode. Mode 0 validates a required string against a resource provider.
 * Mode 1 adds or removes a shop product as a checkbox changes. Any other mode emits cart list
 * items into a LazyListScope.
 */
package app.validation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.cart.CartItemBox
import com.melnolor.cart.CartViewModel
import com.melnolor.cart.LazySpacerItem
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider

class ResolverStep(
    @JvmField val argument: Int,
    @JvmField val mode: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (mode) {
        // Fails when the trimmed input is empty.
        0 -> {
            // On success the step carries the trimmed text, not the raw input.
            val trimmed = (value as String).trim()
            val resolver = target as CommonMarker
            if (trimmed.length == 0) {
                // The message format receives the field label resolved from the resource id held
                // in argument.
                ValidationError(
                    (resolver as ResourceStringProvider).getString(
                        2132017592,
                        resolver.getString(argument)
                    )
                )
            } else {
                ValidationSuccess(trimmed)
            }
        }
        1 -> {
            val checked = value as Boolean
            val viewModel = target as AffiliateShopViewModel
            val selected = viewModel.selectedProducts
            // Adds the product at index argument to selectedProducts or removes it, matching the check state.
            if (checked) {
                selected.add(viewModel.shopProducts[argument])
            } else {
                selected.remove(viewModel.shopProducts[argument])
            }
            Unit
        }
        else -> {
            // With no sections, only the footer is emitted, and only when argument allows it.
            val scope = value as LazyListScope
            val uiState = target as CartViewModel.UIState.Loaded
            // Every section, the last one included, gets one divider after its items.
            for (group in uiState.sections) {
                val size = group.size
                scope.items(size) { index -> CartItemBox(group[index]) }
                scope.item { HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant) }
            }
            // A zero or negative argument adds no footer item.
            if (argument > 0) {
                val footer = LazySpacerItem(argument)
                scope.item { footer(this, currentComposer, 0) }
            }
            Unit
        }
    }
}
