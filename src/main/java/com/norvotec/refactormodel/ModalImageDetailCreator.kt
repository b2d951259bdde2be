/*
 * Rebuilds RefactorProduct.ModalImageDetail objects from a Parcel by reading three strings in
 * constructor order, and allocates null-filled arrays of that type.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

class ModalImageDetailCreator :
    Parcelable.Creator<RefactorProduct.ModalImageDetail?> {
    override fun createFromParcel(source: Parcel): RefactorProduct.ModalImageDetail {
        return RefactorProduct.ModalImageDetail(
            source.readString(),
            source.readString(),
            source.readString()
        )
    }

    override fun newArray(size: Int): Array<RefactorProduct.ModalImageDetail?> {
        return arrayOfNulls(
            size
        )
    }
}
