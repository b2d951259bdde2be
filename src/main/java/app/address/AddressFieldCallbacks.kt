/*
 * Dispatches on kind to the callbacks that AddressFormViewModel hands to its suggestion states.
 * Kinds 0 and 2 return a Boolean from the address or suburb text, kind 1 forwards an
 * AddressSuggestion to onLocationSelected, and any other kind applies a RefactorSuburbSuggestion.
 * Inputs are cast, so each kind must receive the type its branch expects.
 */
package app.address

import android.text.TextUtils
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress

class AddressFieldCallbacks(val owner: AddressFormViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val str = input as String
                // Needs 4 characters after trimming, e.g. " 12 " has 2 and gives false; with no
                // appliedAddress the comparison is null != str, so the result is true.
                if (TextUtils.getTrimmedLength(str) >= 4) owner.appliedAddress?.address?.address != str else false
            }
            1 -> {
                owner.onLocationSelected(input as AddressSuggestion)
                Unit
            }
            2 -> {
                val str = input as String
                if (TextUtils.getTrimmedLength(str) >= 2) owner.appliedAddress?.summary != str else false
            }
            else -> {
                (input as RefactorSuburbSuggestion).let {
                    // The field shows the display text. buildAddress reuses these parts only while the
                    // text equals summary.
                    owner.suburbField.text.value = it.displayText
                    owner.appliedAddress = RestCustomerAddress(
                        addressPostcode = it.postcode,
                        addressSuburb = it.name,
                        addressState = it.state,
                    ).let { address -> AppliedAddress(address) }
                }
                Unit
            }
        }
}
