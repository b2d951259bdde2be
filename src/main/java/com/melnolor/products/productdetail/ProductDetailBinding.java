package com.melnolor.products.productdetail;

import com.melnolor.databinding.FragmentProductDetailBinding;

/**
 * Pairs a fragment with its view binding; both references are stored as given.
 */
public final class ProductDetailBinding {
    public final ProductDetailFragment fragment;
    public final FragmentProductDetailBinding binding;

    public ProductDetailBinding(ProductDetailFragment fragment, FragmentProductDetailBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
        fragment.isAdded();
    }
}
