/*
 * Lists the buy states that BuyViewModel posts and buyViewStateOf derives.
 */
package com.melnolor.products.productdetail.buy

enum class BuyViewState {
    LoadingProduct,
    InStock,
    AddedToCartState,
    SoldOut,
    SubscribeSuccess,
    Updating,
    Error
}
