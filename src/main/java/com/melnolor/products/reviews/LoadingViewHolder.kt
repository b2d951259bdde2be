/*
 * Review-list view holder wrapping the root of an HtmlBottomSheetBinding.
 */
package com.melnolor.products.reviews

import bindings.HtmlBottomSheetBinding

internal class LoadingViewHolder(val binding: HtmlBottomSheetBinding) : ReviewViewHolder(binding.root)
