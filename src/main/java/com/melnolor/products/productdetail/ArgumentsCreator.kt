/*
 * Rebuilds gallery Arguments from a Parcel by reading, in a fixed order, a count-prefixed list of
 * nullable parcelables, two nullable strings and an int. newArray returns a null-filled array.
 */
package com.melnolor.products.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.products.productdetail.ProductDetailMediaGalleryActivity.Arguments

class ArgumentsCreator : Parcelable.Creator<Arguments> {

    override fun createFromParcel(input: Parcel): Arguments {
        // A negative count makes the ArrayList constructor below throw.
        val size = input.readInt()
        val list = ArrayList<Parcelable?>(size).apply {
            repeat(size) {
                add(input.readParcelable(Arguments::class.java.classLoader))
            }
        }
        return Arguments(
            list,
            input.readString(),
            input.readString(),
            input.readInt(),
        )
    }

    override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
}
