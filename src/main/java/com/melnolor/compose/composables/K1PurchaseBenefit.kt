package com.melnolor.compose.composables

/**
 * Specific benefit provided for the K1 purchase.
 */
enum class K1PurchaseBenefit {
    /**
     * Entries follow declaration order, so reordering changes their ordinals.
     */
    FreeShipping,
    ExclusiveDiscount,
    None,
}
