package com.melnolor.cart

/**
 * Cart entry holding HTML text.
 */
public data class Text(val textHTML: String) : CartItem
