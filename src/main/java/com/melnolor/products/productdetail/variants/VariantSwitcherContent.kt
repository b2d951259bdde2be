package com.melnolor.products.productdetail.variants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.fullstory.compose.fsUnmask
import com.melnolor.list.product.DialogTitleBar
import com.melnolor.orderhistory.changeaddress.overview.ChangeAddressOverviewLambda
import variantpicker.VariantPickerList

/**
 * Implements the composable function type, so an instance can be passed wherever composable
 * content is expected.
 */
internal class VariantSwitcherContent(
    private val title: String,
    private val dialog: VariantSwitcherDialog,
    private val nestedScrollConnection: NestedScrollConnection,
    private val variants: List<ProductDetailDataInterface>,
    private val selectedIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            DialogTitleBar(title) {
                dialog.dismiss()
            }

            // The nested scroll connection lets the list's scrolling cooperate with the dialog's.
            // fsUnmask is applied to the whole list. A picked row's variant goes to the dialog's variant
            // callback (kind 3), which shows it and dismisses the dialog.
            VariantPickerList(
                Modifier
                    .fsUnmask()
                    .nestedScroll(nestedScrollConnection),
                variants,
                selectedIndex,
            ) { index ->
                ChangeAddressOverviewLambda(dialog, 3)(variants[index])
            }
        }
    }
}
