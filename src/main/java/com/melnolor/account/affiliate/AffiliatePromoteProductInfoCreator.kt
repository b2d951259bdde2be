/*
 * Rebuilds AffiliatePromoteProductInfo from a Parcel by reading an Int and then three strings, so
 * the writer must use that same order.
 */
package com.melnolor.account.affiliate

import android.os.Parcel
import android.os.Parcelable

public class AffiliatePromoteProductInfoCreator : Parcelable.Creator<AffiliatePromoteProductInfo>{
  public override fun createFromParcel(input: Parcel): AffiliatePromoteProductInfo =
      AffiliatePromoteProductInfo(
    input.readInt(),input.readString(),input.readString(),input.readString())


  public override fun newArray(size: Int): Array<AffiliatePromoteProductInfo?> = arrayOfNulls(size)
}
