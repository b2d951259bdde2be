/*
 * Fills one wishlist row with a product's name, price, optional former price and image, and
 * connects its add-to-cart and remove buttons to the view model. Holders are recycled, so bind
 * resets every view it touches and nothing from an earlier product remains on screen.
 */
package com.melnolor.products.wishlist

import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.melnolor.databinding.WishListItemViewBinding
import com.norvotec.refactormodel.RefactorProduct
import com.squareup.picasso.Picasso

class WishlistItemViewHolder(
    private val binding: WishListItemViewBinding,
    private val viewModel: WishlistViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: RefactorProduct) {
        setButtonHandlers(product = product)
        binding.productNameTextView.text = product.title
        binding.productPriceTextView.text = product.formattedCustomerPrice()

        // The former price shows only when it is above zero and the product's display type allows
        // it; a null or 0 was-price hides the view.
        product.wasPrice?.let { price ->
            if (price > 0 && product.hasWasPriceDisplayType()) {
                binding.productDownPriceTextView.isVisible = true
                binding.productDownPriceTextView.text = product.formattedWasPrice()
            } else {
                binding.productDownPriceTextView.isVisible = false
            }
        } ?: run {
            binding.productDownPriceTextView.isVisible = false
        }
        setImage(product.imageUrl)

        binding.productImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun setImage(url: String?) {
        // Cancelling first stops a slower request for the previous product from landing in this
        // reused view; a null or empty URL clears the image.
        Picasso.get().cancelRequest(binding.productImageView)
        url?.takeIf { it.isNotEmpty() }?.let {
            Picasso.get().load(it)
                .fit()
                .centerInside()
                .into(binding.productImageView)
        } ?: binding.productImageView.setImageDrawable(null)
    }

    private fun setButtonHandlers(product: RefactorProduct) {
        binding.addToCartButton.setOnClickListener {
            viewModel.addToCart(product)
        }
        binding.removeFromWishlistButton.setOnClickListener {
            viewModel.removeFromWishList(product)
        }
    }
}
