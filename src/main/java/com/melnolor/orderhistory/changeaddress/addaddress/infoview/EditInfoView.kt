/*
 * Builds a name, phone and email form from an inflated layout, wraps its input views in an
 * AddressBinding, and exposes the typed values as read-only string properties. The init block must
 * finish before any getter, setAddress or setEmailFieldChangedListener runs, since all of them
 * read the binding. setAddress fills only name and phone; the email field is read through email
 * and watched through a focus-change listener.
 */
package com.melnolor.orderhistory.changeaddress.addaddress.infoview

import app.addressform.EditInfoFocusListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import bindings.AddressBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melnolor.orderhistory.R
import com.melnolor.utils.ViewUtils
import com.norvotec.refactormodel.RestCustomerAddress

class EditInfoView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    val binding: AddressBinding

    var emailHidden: Boolean = false

    /**
     * Uses orEmpty so a null Editable yields an empty string instead of failing.
     */
    val email: String
        get() {
            return (binding.firstView as TextInputEditText).text?.toString().orEmpty()
        }

    val fullName: String
        get() {
            return (binding.thirdView as TextInputEditText).text.toString()
        }

    val phoneNumber: String
        get() {
            return (binding.fourthView as TextInputEditText).text.toString()
        }

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this LinearLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_edit_info, this, false)
        addView(root)
        // Each lookup fails fast with the resource name of the missing id, so a layout without one
        // of these six views throws during construction rather than later.
        val emailEt = ViewUtils.findChildViewById<TextInputEditText>(root, R.id.emailField)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.emailField))
        val emailTil = ViewUtils.findChildViewById<TextInputLayout>(root, R.id.emailFieldTil)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.emailFieldTil))
        val fullNameInput = ViewUtils.findChildViewById<TextInputEditText>(root, R.id.fullNameInput)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fullNameInput))
        // Required by the layout but not kept in the binding
        ViewUtils.findChildViewById<TextInputLayout>(root, R.id.fullNameInputTil)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fullNameInputTil))
        val phoneInput = ViewUtils.findChildViewById<TextInputEditText>(root, R.id.phoneInput)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.phoneInput))
        // Required by the layout but not kept in the binding
        ViewUtils.findChildViewById<TextInputLayout>(root, R.id.phoneInputTil)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.phoneInputTil))

        binding = AddressBinding(
            emailEt,
            emailTil,
            fullNameInput,
            phoneInput,
            14
        )
    }

    /**
     * Passing null removes any focus listener; otherwise action is wrapped in an
     * EditInfoFocusListener together with this view, so it is driven by focus changes on the email
     * field, not by each keystroke.
     */
    fun setEmailFieldChangedListener(action: ((String) -> Unit)?) {
        if (action == null) {
            (binding.firstView as TextInputEditText).onFocusChangeListener = null
        } else {
            (binding.firstView as TextInputEditText).onFocusChangeListener = EditInfoFocusListener(
                action,
                this
            )
        }
    }

    /**
     * The email field is left as it is.
     */
    fun setAddress(address: RestCustomerAddress) {
        (binding.thirdView as TextInputEditText).setText(address.fullName)
        (binding.fourthView as TextInputEditText).setText(address.phone)
    }
}
