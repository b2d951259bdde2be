/*
 * Makes the suggestion list parcelable by hand. writeToParcel stores a presence flag, then the
 * size and each element's own parcel data, and CREATOR reads the same sequence back in the same
 * order, rebuilding the elements through the Parcelize creator of RefactorProductListSuggestion.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RefactorProductAutocompleteResponse(var productListSuggestions: MutableList<RefactorProductListSuggestion>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 stands for a null list, while an empty list is written as flag 1 and size 0
        // and reads back as an empty list, not null.
        if (productListSuggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productListSuggestions!!.size)
            for (suggestion in productListSuggestions!!) {
                suggestion.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefactorProductAutocompleteResponse> =
                object : Parcelable.Creator<RefactorProductAutocompleteResponse> {
                    override fun createFromParcel(parcel: Parcel): RefactorProductAutocompleteResponse {

                        val isNull = 0 == parcel.readInt()

                        return if (isNull)
                            RefactorProductAutocompleteResponse(null)
                        else {
                            val length = parcel.readInt()
                            val listItems = ArrayList<RefactorProductListSuggestion>(length)
                            for (i in 0 until length) {
                                // Each element must consume exactly the data its writeToParcel
                                // produced, or every later element is read from the wrong
                                // position.
                                listItems += parcelableCreator<RefactorProductListSuggestion>().createFromParcel(parcel)
                            }
                            RefactorProductAutocompleteResponse(listItems)
                        }


                    }

                    override fun newArray(size: Int): Array<RefactorProductAutocompleteResponse?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
