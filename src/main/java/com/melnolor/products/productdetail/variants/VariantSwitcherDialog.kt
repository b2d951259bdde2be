/*
 * Shows a bottom sheet with a title above a VariantSwitcher, both built from the fragment
 * arguments. onCreateView reads the title, the variant list and the selected variant id from the
 * arguments. It then returns a ComposeView that wraps them in AppTheme. A chosen variant goes to a
 * ChangeAddressOverviewLambda bound to this dialog.
 */
package com.melnolor.products.productdetail.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.AppTheme
import com.melnolor.orderhistory.changeaddress.overview.ChangeAddressOverviewLambda
import com.norvotec.refactormodel.RefactorVariantItem
import app.util3.CommonHelpers

class VariantSwitcherDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments, and a missing
        // title becomes an empty string.
        val title = requireArguments().getString("title") ?: ""
        // A null result becomes an empty list through orEmpty, so the switcher still gets a list.
        val variants = CommonHelpers.getParcelableArrayListCompat(
            requireArguments(),
            "variants",
            RefactorVariantItem::class.java
        ).orEmpty()
        // Bundle.getInt returns 0 when the key is absent.
        val selectedId = requireArguments().getInt("selected_v_id")

        return ComposeView(requireContext()).apply {
            // A picked variant goes to the dialog's variant callback (kind 3), which shows it and
            // dismisses the dialog.
            val onVariantSelected = ChangeAddressOverviewLambda(this@VariantSwitcherDialog, 3)
            setContent {
                AppTheme {
                    Column {
                        Text(
                            text = title,
                            modifier = Modifier.padding(16.dp),
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The wrapper lambda passes each selection straight through to the
                        // callback created above.
                        VariantSwitcher(
                            variants = variants,
                            selectedVariantId = selectedId,
                            onVariantSelected = { onVariantSelected(it) }
                        )
                    }
                }
            }
        }
    }
}
