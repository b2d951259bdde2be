package com.melnolor.products.productdetail.price

import androidx.compose.ui.text.AnnotatedString

/**
 * WasPriceState holds was price related information.
 */
data class WasPriceState(
        val wasPrice: AnnotatedString?,
        val wasPriceText: String?,
        val wasPriceDialogText: String?,
        val isWasPrice: Boolean
)
