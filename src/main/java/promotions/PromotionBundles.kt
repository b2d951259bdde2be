package promotions

import android.os.Bundle
import com.norvotec.refactormodel.RestBrandListModel

/** The Firebase item bundle for a promoted brand; a null index leaves the "index" key out. */
fun RestBrandListModel.toBundle(index: Int?): Bundle = Bundle().apply {
    putString("item_id", slug)
    putString("item_name", title)
    putString("item_brand", brand)
    if (index != null) putInt("index", index)
}
