package creditcard

import com.melnolor.R
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.refactormodel.CardType
import com.norvotec.refactormodel.CreditCard

/**
 * How a card shows in the payment lists: its brand icon, its number as the last four digits, and
 * its expiry as month/year.
 */
object CardDisplayHelper {
    @JvmStatic
    fun getIcon(card: CreditCard): Int? = when (card.cardType) {
        CardType.VISA -> R.drawable.ic_visa
        CardType.MASTERCARD -> R.drawable.ic_mastercard
        else -> null
    }

    @JvmStatic
    fun getNumberText(card: CreditCard, stringProvider: ResourceStringProvider): String = "•••• ${card.lastFourDigits}"

    @JvmStatic
    fun getExpiryText(card: CreditCard, stringProvider: ResourceStringProvider): String = "${card.expiry}/${card.maskedNumber}"
}
