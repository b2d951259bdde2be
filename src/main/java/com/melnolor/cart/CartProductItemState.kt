/*
 * Inputs for one cart product card: texts, image URL, count, prices, add and subtract flags
 * defaulting to true, and click callbacks.
 */
package com.melnolor.cart

data class CartProductItemState(


    val title: String,

    val imageUrl: String,

    val subTitle: String?,

    val count: Int,

    val wasPrice: Double?,

    val showPrice: Double,

    val canAdd: Boolean = true,

    val canSubtract: Boolean = true,

    val onAddClick: () -> Unit,

    val onSubtractClick: () -> Unit,

    val onRemoveFromCart: () -> Unit,

    val onClick: () -> Unit
)
