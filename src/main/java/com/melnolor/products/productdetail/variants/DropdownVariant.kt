/*
 * Holds a dropdown variant pick as a VariantAction: the variant, the chosen value and its index.
 */
package com.melnolor.products.productdetail.variants

import com.norvotec.refactormodel.RefactorVariant

data class DropdownVariant(val variant: RefactorVariant, val chosenVariant: String, val index: Int) : VariantAction {
    override fun toString(): String = "Dropdown(variant=$variant, chosenVariant=$chosenVariant, index=$index)"
}
