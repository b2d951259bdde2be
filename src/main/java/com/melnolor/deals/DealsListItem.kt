package com.melnolor.deals

/**
 * One row of the deals landing list: a header (HeaderListItem), a highlight pill
 * (HighlightPillListItem) or a product (ProductListItem).
 */
sealed class DealsListItem
