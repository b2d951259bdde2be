package com.melnolor.products.productdetail;

import com.melnolor.databinding.FragmentProductDetailBinding;

/**
 * Pairs a fragment with its view binding; both references are stored as given.
 */
public final class ProductDetailBinding {
    public final ProductDetailFragment fragment;
    public final FragmentProductDetailBinding viewModel;

    public ProductDetailBinding(ProductDetailFragment fragment, FragmentProductDetailBinding viewModel) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
        fragment.isAdded();
    }
}
