/*
 * Defines four static ProductDetailTab constants, numbered 0 to 3, each paired with an
 * AffiliateShopMapper whose selector runs from 3 to 6.
 */
package com.melnolor.products.productdetail;

import com.melnolor.account.affiliate.composables.AffiliateShopMapper;

public
abstract class ProductDetailSections {
    /**
     * In every row the mapper selector equals the tab index plus three.
     */
    public static final ProductDetailTab  first = new ProductDetailTab(0, new AffiliateShopMapper(3));
    public static final ProductDetailTab  second = new ProductDetailTab(1, new AffiliateShopMapper(4));
    public static final ProductDetailTab  third = new ProductDetailTab(2, new AffiliateShopMapper(5));
    public static final ProductDetailTab  fourth = new ProductDetailTab(3, new AffiliateShopMapper(6));
}
