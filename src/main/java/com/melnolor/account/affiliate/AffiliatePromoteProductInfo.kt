/*
 * Carries a promoted product's id, link, image and title as a Parcelable so it can be passed
 * between Android components, and builds one from a RefactorProduct.
 */
package com.melnolor.account.affiliate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.norvotec.refactormodel.RefactorProduct

@Keep
class AffiliatePromoteProductInfo(
    val id: Int,
    val url: String,
    val imageUrl: String,
    val title: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The parcel layout is an Int followed by three strings in this order, and CREATOR must
        // read them back in the same order.
        dest.run {
            writeInt(id)
            writeString(url)
            writeString(imageUrl)
            writeString(title)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AffiliatePromoteProductInfo> = AffiliatePromoteProductInfoCreator()

        // Null for a product without an id; a missing url, image or title becomes "".
        fun from(product: RefactorProduct): AffiliatePromoteProductInfo? =
            product.id?.let { AffiliatePromoteProductInfo(it, product.url ?: "", product.imageUrl ?: "", product.title ?: "") }
    }
}
