/*
 * Acts as one of two composable bodies chosen by classId, reading state holders and passing their
 * values to a screen composable.
 */
package com.melnolor.account.contactdetails.phone

import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.google.android.gms.internal.measurement.M_2

class PhoneEditScreenLambda(
    private val viewModel: Any?,
    private val validPhoneInput: Boolean,
    private val validPhoneNumber: Boolean,
    private val phoneState: e0_2,
    private val passwordState: e0_2,
    private val state: Any?,
    private val classId: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Field meanings depend on classId. With 0, viewModel is a PhoneEditViewModel and state
        // holds a string. With any other value, viewModel is the text state and state is a
        // PhoneEditVerificationViewModel.
        when (classId) {
            0 -> {
                val composer = p1 as j_2
                // When p2 masked by 0xb equals 2 and C() returns true, only Q() runs. For example
                // 0x2 gives 2, while 0x3 gives 3 and builds the content.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as n_2).C()) {
                    (composer as n_2).Q()
                } else {
                    // Only a Boolean true counts; null or any other value gives false.
                    val zBooleanValue = phoneState.value == true
                    val value = passwordState.value as String?
                    val str = value ?: ""
                    val value1 = (state as X0_2).value as String?
                    val str2 = value1 ?: ""
                    val phoneEditViewModel = viewModel as PhoneEditViewModel
                    val screenAction = PhoneEditScreenAction(phoneEditViewModel)
                    M_2.j(PhoneEditCallback(phoneEditViewModel, 0), screenAction, str, str2, zBooleanValue, validPhoneInput, validPhoneNumber, composer, 0)
                }
            }
            else -> {
                val composer2 = p1 as j_2
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer2 as n_2).C()) {
                    (composer2 as n_2).Q()
                } else {
                    val value = phoneState.value as String?
                    val str3 = value ?: ""
                    // passwordState counts as true only when it holds true, and the phone text
                    // again falls back to an empty string.
                    PhoneEditContent(PhoneEditCallback(state as PhoneEditVerificationViewModel, 1), viewModel as e0_2, str3, validPhoneInput, passwordState.value == true, validPhoneNumber, composer2, 48)
                }
            }
        }
    }
}
