/*
 * Rebuilds VariantImageItem from a Parcel; the non-null assertion on the url holds because
 * writeToParcel always writes the non-null url before the dimensions.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

class VariantImageItemCreator :
    Parcelable.Creator<VariantImageItem?> {
    override fun createFromParcel(source: Parcel): VariantImageItem {
        return VariantImageItem(
            source.readString()!!,
            VariantImageItem.Dimensions.CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<VariantImageItem?> {
        return arrayOfNulls(
            size
        )
    }
}
