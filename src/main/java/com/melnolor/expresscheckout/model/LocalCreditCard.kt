/*
 * Holds a card the user typed in, so it can be paid with and passed between Android components.
 * The card type comes from the first four digits, matched against known type ranges. Display text
 * and the icon come from CardDisplayHelper, which reads this object through the CreditCard
 * interface. For parcelling, the six constructor strings are written in a fixed order, and CREATOR
 * reads them back in that same order.
 */
package com.melnolor.expresscheckout.model

import android.os.Parcel
import android.os.Parcelable
import creditcard.CardDisplayHelper
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.refactormodel.CardType
import com.norvotec.refactormodel.CreditCard

data class LocalCreditCard(
    val number: String,
    val holder: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvn: String,
    private val cardBrand: String?,
) : CreditCard,
    Parcelable {
    /**
     * Worked out again on each read. Example: "41" pads to the range 4100 through 4199, and the
     * first type in ALL_CARD_TYPES whose range overlaps it wins, so the order of that list decides
     * between overlapping types. Non-digit characters make toIntOrNull fail, which gives UNKNOWN.
     */
    override val cardType: CardType get() {
        val matchingTypes =
            if (number.isBlank()) {
                emptyList()
            } else {
                // Spaces from formatted input such as "4111 1111" are dropped so they do not end
                // up among the first four digits.
                val digits = number.filterNot { it.isWhitespace() }
                // Card types whose number range overlaps the bounds of the entered digits
                val rangeStart = digits.take(4).padEnd(4, '0').toIntOrNull()
                val rangeEnd = digits.take(4).padEnd(4, '9').toIntOrNull()
                if (rangeStart != null && rangeEnd != null) {
                    CardType.ALL_CARD_TYPES.filter { it.intercepts(rangeStart, rangeEnd) }
                } else {
                    emptyList()
                }
            }
        return matchingTypes.firstOrNull() ?: CardType.UNKNOWN
    }

    /**
     * A card typed in has no saved token yet; the payment sends the card itself, encrypted.
     */
    override val token: String? get() =
        null

    /**
     * Taken from the raw number, spaces included; a number shorter than four characters is
     * returned whole.
     */
    override val lastFourDigits: String get() =
        number.takeLast(n = 4)

    override val expiry: String get() =
        expiryMonth

    override val maskedNumber: String get() =
        expiryYear

    override val cardholderName: String? get() =
        null

    override val isDefault: Boolean get() =
        false

    override fun describeContents(): Int =
        0

    /**
     * The field order here must stay in step with createFromParcel; reordering either one swaps
     * fields on reading.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(number)
        dest.writeString(holder)
        dest.writeString(expiryMonth)
        dest.writeString(expiryYear)
        dest.writeString(cvn)
        // cardBrand may be null and is read back without a null check, while the five fields
        // before it are forced non-null on reading.
        dest.writeString(cardBrand)
    }

    override val icon: Int? get() =
        CardDisplayHelper.getIcon(this)

    override fun getNumberText(stringProvider: ResourceStringProvider): String =
        CardDisplayHelper.getNumberText(this, stringProvider)

    override fun getExpiryText(stringProvider: ResourceStringProvider): String =
        CardDisplayHelper.getExpiryText(this, stringProvider)

    companion object {
        // @JvmField makes CREATOR a static Java field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<LocalCreditCard> = object : Parcelable.Creator<LocalCreditCard> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): LocalCreditCard = LocalCreditCard(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString(),
            )

            override fun newArray(size: Int): Array<LocalCreditCard?> = arrayOfNulls(size)
        }
    }
}
