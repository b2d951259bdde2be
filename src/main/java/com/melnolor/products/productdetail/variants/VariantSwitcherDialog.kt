package com.melnolor.products.productdetail.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnolor.account.affiliate.composables.AffiliateShopContent
import com.norvotec.refactormodel.RefactorVariantItem
import app.util3.CommonHelpers

class VariantSwitcherDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments. A missing title
        // becomes an empty string.
        val title = requireArguments().getString("title") ?: ""
        val variants = CommonHelpers.getParcelableArrayListCompat(
            requireArguments(),
            "variants",
            RefactorVariantItem::class.java
        ).orEmpty()
        // getInt returns 0 when the key is absent.
        val selectedId = requireArguments().getInt("selected_v_id")

        return ComposeView(requireContext()).apply {
            setContent {
                AffiliateShopContent(title, this@VariantSwitcherDialog, variants, selectedId)
            }
        }
    }
}
