package com.melnolor.expresscheckout.model

import android.os.Parcel
import android.os.Parcelable
import card.CardDisplayHelper
import cardnumber.CardNumberPadding
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.refactormodel.CardType
import com.norvotec.refactormodel.CreditCard

/**
 * The number may contain whitespace, and card type detection strips it before matching.
 */
data class LocalCreditCard(
    private val number: String,
    private val holder: String,
    private val expiryMonth: String,
    private val expiryYear: String,
    private val cvn: String,
    private val cardBrand: String?,
) : CreditCard,
    Parcelable {
    override fun getCardType(): CardType {
        val matchingTypes =
            if (number.isBlank()) {
                emptyList()
            } else {
                val digits = number.filterNot { it.isWhitespace() }
                // Card types whose number range overlaps the bounds of the entered digits
                val rangeStart = CardNumberPadding.pad(digits, '0').toIntOrNull()
                val rangeEnd = CardNumberPadding.pad(digits, '9').toIntOrNull()
                // If either bound does not fit in an Int, no card type matches.
                if (rangeStart != null && rangeEnd != null) {
                    CardType.ALL_CARD_TYPES.filter { it.intercepts(rangeStart, rangeEnd) }
                } else {
                    emptyList()
                }
            }
        // When several types match, the first in ALL_CARD_TYPES wins, and no match gives UNKNOWN.
        return matchingTypes.firstOrNull() ?: CardType.UNKNOWN
    }

    override fun getToken(): String? =
        cardBrand

    /**
     * A number shorter than four characters is returned whole.
     */
    override fun getLastFourDigits(): String =
        number.takeLast(n = 4)

    override fun getExpiry(): String =
        expiryMonth

    override fun getMaskedNumber(): String =
        expiryYear

    override fun getCardholderName(): String? =
        null

    override fun isDefault(): Boolean =
        false

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Fields are written in declaration order, so the creator must read them back in the same
        // order.
        dest.writeString(number)
        dest.writeString(holder)
        dest.writeString(expiryMonth)
        dest.writeString(expiryYear)
        dest.writeString(cvn)
        dest.writeString(cardBrand)
    }

    override fun getIcon(): Int? =
        CardDisplayHelper.getIcon(this)

    override fun getNumberText(stringProvider: ResourceStringProvider): String =
        CardDisplayHelper.getNumberText(this, stringProvider)

    override fun getExpiryText(stringProvider: ResourceStringProvider): String =
        CardDisplayHelper.getExpiryText(this, stringProvider)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalCreditCard> = LocalCreditCardCreator()
    }
}
