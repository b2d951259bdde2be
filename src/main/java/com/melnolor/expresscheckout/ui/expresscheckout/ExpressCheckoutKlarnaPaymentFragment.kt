/*
 * Shows a Klarna payment view as one step of express checkout and reports its outcome to the
 * parent CheckoutFragment. newInstance stores the client token in the arguments, and onCreate
 * reads it back. onViewCreated sets up the view with the pay_later category. Pressing continue
 * starts authorization. The SDK callbacks turn each outcome into a KlarnaResult and pass it to
 * handleStepResult. Back, from the button or the system, passes null instead.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.melnolor.R
import com.melnolor.databinding.FragmentExpressCheckoutKlarnaPaymentBinding
import com.melnolor.checkout.CheckoutFragment
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.KlarnaResult
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeight
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeightPreference
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutNavFragment
import com.melnolor.utils.BackPressHandler

class ExpressCheckoutKlarnaPaymentFragment : ExpressCheckoutNavFragment(
    overrideScreenName = "checkout_payment_klarna",
    fragmentHeight = ExpressCheckoutFragmentHeight.SHORT,
    fragmentHeightPreference = ExpressCheckoutFragmentHeightPreference.PREFER_SHORT
), KlarnaPaymentViewCallback, PaymentStateFragment<KlarnaResult>, BackPressHandler {

    /**
     * Non-null only from onCreateView until onDestroyView, which is why onViewCreated can unwrap
     * it with !!.
     */
    private var binding: FragmentExpressCheckoutKlarnaPaymentBinding? = null
    private lateinit var clientToken: String

    override fun asAndroidFragment(): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the token stays unset
        arguments?.let {
            // The placeholder is used when the key is absent or holds null.
            clientToken = it.getString(CLIENT_TOKEN_KEY, "[default]")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpressCheckoutKlarnaPaymentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        binding.continueButton.setOnClickListener {
            // The result comes back later through the registered callback, in onAuthorized or
            // onErrorOccurred, not from this call.
            binding.paymentView.authorize(true)
        }
        binding.backButton.setOnClickListener {
            // Uses the same path as the system back press, so both report a null result.
            onBackPressed()
        }

        binding.paymentView.category = "pay_later"
        // Registering before initialize lets this fragment receive errors raised during
        // initialization.
        binding.paymentView.registerPaymentViewCallback(this)
        // If onCreate found no arguments, reading the lateinit clientToken here throws.
        binding.paymentView.initialize(clientToken, "storeklarna://www.store.example")
    }

    override fun onDestroyView() {
        // Unregistering before the binding is dropped stops the view from calling into a fragment
        // that no longer has a view.
        binding?.paymentView?.unregisterPaymentViewCallback(this)
        binding = null
        super.onDestroyView()
    }

    // KlarnaPaymentViewCallback
    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        // Only Crashlytics reporting depends on the error name. Every error, including
        // ShowFormFalseError, still returns a KlarnaSdkError failure below.
        if (error.name != "ShowFormFalseError") {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Klarna SDK error ${error.name}: ${error.message}"))
        }
        returnPaymentFailure(
            KlarnaResult.KlarnaSdkError(
                requireContext().resources.getString(R.string.klarna_failure)
            )
        )
    }

    // An approved authorization with a token is the success; anything else is a refusal.
    override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?) {
        paymentStateCallbacksResult(
            if (approved && authToken != null) KlarnaResult.Success(authToken)
            else KlarnaResult.CreditNotApprovedError(requireContext().resources.getString(R.string.klarna_failure))
        )
    }

    override fun onBackPressed(): Boolean {
        // Reports null rather than a KlarnaResult failure, and always returns true.
        returnPaymentFailure(null)
        return true
    }

    /**
     * Failures and successes take the same route to the parent, so the only difference is the
     * result passed.
     */
    private fun returnPaymentFailure(failure: KlarnaResult?) = paymentStateCallbacksResult(failure)

    private fun paymentStateCallbacksResult(result: KlarnaResult?) {
        // With no CheckoutFragment parent the outcome is dropped.
        (parentFragment as? CheckoutFragment)?.handleStepResult(this, result)
    }

    companion object {
        const val CLIENT_TOKEN_KEY = "clientToken"

        /**
         * Callers should create the fragment here so that onCreate finds the token under
         * CLIENT_TOKEN_KEY.
         */
        fun newInstance(clientToken: String) = ExpressCheckoutKlarnaPaymentFragment().apply {
            arguments = Bundle().apply { putString(CLIENT_TOKEN_KEY, clientToken) }
        }
    }
}
