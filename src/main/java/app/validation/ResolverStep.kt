package app.validation

import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.lazy.s
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.cart.CartComposables
import com.melnolor.cart.CartItemsLambda
import com.melnolor.cart.LazySpacerItem
import com.melnolor.cart.Loaded
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider

class ResolverStep(
    @JvmField val argument: Int,
    @JvmField val mode: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    /**
     * The mode picks the behavior, and argument and target are read differently in each.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        // Fails when the trimmed input is empty.
        0 -> {
            // The trimmed text, not the raw input, is what a passing result carries.
            val trimmed = (value as String).trim()
            val resolver = target as CommonMarker
            if (trimmed.length == 0) {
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
            val selected = viewModel.selectedItems
            // Adds argument to selectedItems or removes it, matching the check state.
            if (checked) {
                selected.add(argument)
            } else {
                selected.remove(argument)
            }
            Unit
        }
        else -> {
            val scope = value as s
            val uiState = target as Loaded
            // Each group is emitted with a divider after it, including the last group.
            for (group in uiState.groups) {
                val size = group.size
                val content = CartItemsLambda(group, 0)
                r_2.b(scope, size, null, null, androidx.compose.runtime.internal.a_2(1749974502, content, true), 6)
                r_2.a(scope, null, null, CartComposables.divider, 3)
            }
            // A footer spacer is added only for a positive argument.
            if (argument > 0) {
                val footer = LazySpacerItem(argument)
                r_2.a(scope, null, null, androidx.compose.runtime.internal.a_2(-1410115946, footer, true), 3)
            }
            Unit
        }
    }
}
