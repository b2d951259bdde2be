package bundles

import android.os.Bundle
import com.norvotec.refactormodel.RefactorCartItem

/** The Firebase item bundle for a cart line; a null index leaves the "index" key out. */
fun RefactorCartItem.buildAnalyticsBundle(index: Int?): Bundle = Bundle().apply {
    putString("item_id", sku)
    putString("item_name", title)
    putString("item_brand", brand)
    putString("item_category", category)
    putDouble("price", yourPrice)
    putDouble("discount", discount)
    putString("affiliation", supplierName)
    putInt("quantity", quantity ?: 1)
    if (index != null) putInt("index", index)
}
