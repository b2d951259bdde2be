package com.melnolor.products.productdetail;

import viewmodel.RecommendationViewModel;

/**
 * Pairs a fragment with its RecommendationViewModel; both references are stored as given.
 */
public final class ProductDetailBinding {
    public final ProductDetailFragment fragment;
    public final RecommendationViewModel viewModel;

    public ProductDetailBinding(ProductDetailFragment fragment, RecommendationViewModel viewModel) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
        fragment.isAdded();
    }
}
