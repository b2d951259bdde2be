/*
 * Edits name, phone and email text fields, checks them, and hands them back as strings or as a
 * map. setOrder fills all three fields and locks them by order state, while setAddress fills only
 * name and phone. hideEmail sets a flag that isInputValid reads, so once the email is hidden it
 * always counts as valid. The binding is inflated in init, before any other method can run.
 */
package com.melnolor.orderhistory.change_address.add_address.info_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.melnolor.common.utils.FieldValidator
import com.melnolor.databinding.ViewEditInfoBinding
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCustomerAddress

class EditInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    internal lateinit var binding: ViewEditInfoBinding
    /**
     * Set only by hideEmail and never reset.
     */
    internal var emailIsDisabled = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewEditInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setOrder(order: RefactorOrder, isGuest: Boolean) {
        binding.emailField.setText(order.email)
        binding.nameField.setText(order.fullName)
        binding.phoneField.setText(order.phone)

        // The email is editable only for a guest whose address is not fixed. For example, a guest
        // with a fixed address still gets a disabled email field. Name and phone depend only on
        // isAddressFixed.
        binding.emailField.isEnabled = isGuest && !order.isAddressFixed
        binding.emailFieldTil.isEnabled = isGuest && !order.isAddressFixed
        binding.nameField.isEnabled = !order.isAddressFixed
        binding.nameFieldTil.isEnabled = !order.isAddressFixed
        binding.phoneField.isEnabled = !order.isAddressFixed
        binding.phoneFieldTil.isEnabled = !order.isAddressFixed
    }

    /**
     * The email field is left as it was.
     */
    fun setAddress(address: RestCustomerAddress) {
        binding.nameField.setText(address.fullName)
        binding.phoneField.setText(address.phone)
    }

    fun setEmailFieldChangedListener(onFocusChanged: ((String) -> Unit)?) {
        // Passing null removes any earlier listener.
        if(onFocusChanged == null) {
            binding.emailField.onFocusChangeListener = null
        } else {
            binding.emailField.setOnFocusChangeListener { v, hasFocus ->
                if(!hasFocus) {
                    onFocusChanged(binding.emailField.getText().toString())
                }
            }
        }
    }

    // Hidden email is no longer validated
    fun hideEmail() {
        emailIsDisabled = true
        binding.emailFieldTil.visibility = View.GONE
    }

    fun isInputValid(): Boolean {
        val email = if (emailIsDisabled) true else FieldValidator.isEmailValid(binding.emailField.text.toString())
        // The length counts raw text, spaces included: "Al" passes, "A" fails, and 41 characters
        // fail.
        val name = when(binding.nameField.text.toString().length) {
            in 2..40 -> true
            else -> false
        }
        val phone = FieldValidator.isPhoneNumberValid(binding.phoneField.text.toString())
        // All three fields are checked and get their error set or cleared on every call, so an
        // earlier error disappears once its field becomes valid.
        binding.emailField.error = if (email) null else "Invalid email address"
        binding.nameField.error = if (name) null else "Invalid name"
        binding.phoneField.error = if (phone) null else "Invalid phone number"
        // This is true only if every check passed.
        return email && name && phone
    }

    fun getFullName(): String {
        return binding.nameField.text.toString()
    }

    fun getPhoneNumber(): String {
        return binding.phoneField.text.toString()
    }

    fun getEmail(): String {
        // The text may be null, in which case this returns an empty string instead of failing.
        return binding.emailField.text?.toString() ?: ""
    }

    fun parametersToUpdate(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["full_name"] = binding.nameField.text.toString()
        // The email is included even after hideEmail.
        map["email"] = binding.emailField.text.toString()
        map["phone"] = binding.phoneField.text.toString()
        return map
    }

}
