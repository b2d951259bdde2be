package com.melnolor.products.productdetail;

import android.view.View;

/**
 * Receives the image pager's share and wishlist button clicks.
 */
public interface ProductDetailCallbacks {
    void shareProduct();

    void onWishlistClicked(View view);
}
