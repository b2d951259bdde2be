package com.melnolor.products.productdetail;

import com.melnolor.account.affiliate.composables.AffiliateShopMapper;

public
abstract class ProductDetailSections {
    /**
     * Tab index n is paired with mapper argument n + 3; for example, third uses index 2 with
     * argument 5.
     */
    public static final ProductDetailTab  first = new ProductDetailTab(new AffiliateShopMapper(3), 0);
    public static final ProductDetailTab  second = new ProductDetailTab(new AffiliateShopMapper(4), 1);
    public static final ProductDetailTab  third = new ProductDetailTab(new AffiliateShopMapper(5), 2);
    public static final ProductDetailTab  fourth = new ProductDetailTab(new AffiliateShopMapper(6), 3);
}
