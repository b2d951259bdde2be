/*
 * Inflates the upsell row layout and exposes its container, icon, title and subtitle views for
 * callers to fill. Callers also build Compose promo pills for products through createComposeView
 * and register a ProductDetailEvents listener, which this class only stores.
 */
package com.melnolor.products.productdetail

import com.melnolor.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norvotec.refactormodel.RefactorProduct
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.melnolor.util.MelnolorAppUtils
import com.melnolor.list.product.PromoPillRounded

class ProductDetailUpsellsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var productClickListener: ProductDetailEvents? = null
        /**
         * Only setOnProductClickListener changes it, and passing null clears it.
         */
        private set
    val container: LinearLayout
    val image: ImageView
    val title: TextView
    val subtitle: TextView

    init {
        View.inflate(context, R.layout.layout_product_detail_upsells_view, this)
        container = findViewById(R.id.layout_upsells_container)
        image = findViewById(R.id.layout_upsells_people_icon)
        title = findViewById(R.id.layout_upsells_title_text_view)
        subtitle = findViewById(R.id.layout_upsells_subtitle_text_view)
    }

    /**
     * The returned view is not attached here; the caller adds it wherever the pill should appear.
     */
    fun createComposeView(refactorProduct: RefactorProduct, block: () -> Unit): ComposeView {
        return ComposeView(context).apply {
            // Keeps the composition through detach and reattach, disposing it only when the view
            // tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The promo pill inside the Melnolor theme; tapping it runs block.
            setContent {
                MelnolorAppUtils.MelnolorThemeWrapper {
                    PromoPillRounded(modifier = Modifier.clickable(onClick = block), product = refactorProduct)
                }
            }
        }
    }

    fun setOnProductClickListener(productClickListener: ProductDetailEvents?) {
        this.productClickListener = productClickListener
    }
}
