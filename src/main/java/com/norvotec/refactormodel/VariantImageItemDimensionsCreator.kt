/*
 * Rebuilds VariantImageItem.Dimensions by reading width then height as ints, matching the order
 * Dimensions.writeToParcel writes them, and allocates null-filled arrays.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

class VariantImageItemDimensionsCreator :
    Parcelable.Creator<VariantImageItem.Dimensions?> {
    override fun createFromParcel(source: Parcel): VariantImageItem.Dimensions {
        return VariantImageItem.Dimensions(
            source.readInt(),
            source.readInt()
        )
    }

    override fun newArray(size: Int): Array<VariantImageItem.Dimensions?> {
        return arrayOfNulls(
            size
        )
    }
}
