/*
 * Review-list view holder wrapping a text view binding's root view.
 */
package com.melnolor.products.reviews

import bindings.TextViewBinding

internal class HeaderViewHolder(val binding: TextViewBinding) : ReviewViewHolder(binding.root)
