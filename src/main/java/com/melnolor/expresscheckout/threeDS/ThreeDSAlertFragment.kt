/*
 * Shows the notice screen that comes before the 3DS WebView step and reports the user's choice to
 * the parent CheckoutFragment through handleStepResult. newInstance packs the authentication data
 * and the modal flag into arguments, and onCreate unpacks them. onViewCreated then checks the
 * layout, shows the card image and wires the buttons. The OK button passes Unit, while the
 * on-screen and physical back actions both pass null. Every analytics call goes through a nullable
 * getter, so tracking is skipped when there is no CheckoutFragment parent or no view model.
 */
package com.melnolor.expresscheckout.threeDS

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import com.melnolor.R
import com.melnolor.checkout.CheckoutFragment
import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.ExpressCheckoutAnalytics
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeight
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeightPreference
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutNavFragment
import com.melnolor.utils.BackPressHandler
import app.util3.CommonHelpers
import com.melnolor.views.LegacyMelnolorButton
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication

class ThreeDSAlertFragment :
    ExpressCheckoutNavFragment("3ds_alert", ExpressCheckoutFragmentHeight.SHORT, ExpressCheckoutFragmentHeightPreference.PREFER_SHORT),
    BackPressHandler, PaymentStateFragment<Unit> {

    override fun asAndroidFragment(): Fragment = this
    /**
     * Resolved again on every read; null when the parent is not a CheckoutFragment or its
     * checkoutViewModel is null.
     */
    val analytics: ExpressCheckoutAnalytics?
        get() =
            (parentFragment as? CheckoutFragment)?.checkoutViewModel?.analytics

    override
    fun onBackPressed(): Boolean {
        analytics?.trackBackFrom3DSAlert(physicalBackButton = true)
        (parentFragment as? CheckoutFragment)?.handleStepResult(this, null)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments were set, and the !! throws when THREEDS_DATA
        // is absent, so the fragment must be built with newInstance; this runs in onCreate so data
        // is set before onViewCreated reads it.
        data = CommonHelpers.getParcelableCompat(requireArguments(), "THREEDS_DATA", RefactorThreeDSAuthentication::class.java)!!
        modalState = requireArguments().getBoolean("MODAL_STATE")
    }

    lateinit var data: RefactorThreeDSAuthentication
    var modalState = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_threed_secure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the layout root is not a ConstraintLayout; the cast is
        // needed to replace its background below.
        val rootView = view as ConstraintLayout

        // Every view of the layout is required; the first missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backButton = CommonHelpers.findChildViewById<ImageButton>(view, R.id.back_button)
            ?: missingView(R.id.back_button)
        // The result is discarded: this call only checks that the view exists.
        CommonHelpers.findChildViewById<TextView>(view, R.id.back_title)
            ?: missingView(R.id.back_title)
        val cardTypeImage = CommonHelpers.findChildViewById<ImageView>(view, R.id.background_image)
            ?: missingView(R.id.background_image)
        val okButton = CommonHelpers.findChildViewById<LegacyMelnolorButton>(view, R.id.ok_button)
            ?: missingView(R.id.ok_button)
        CommonHelpers.findChildViewById<ScrollView>(view, R.id.scroll_view)
            ?: missingView(R.id.scroll_view)
        CommonHelpers.findChildViewById<TextView>(view, R.id.secure_message)
            ?: missingView(R.id.secure_message)
        // Unit marks the continue choice, distinct from the null passed by both back actions.
        okButton.setOnClickListener {
            analytics?.trackContinueWith3DS()
            (parentFragment as? CheckoutFragment)?.handleStepResult(this, Unit)
        }
        backButton.setOnClickListener {
            analytics?.trackBackFrom3DSAlert(physicalBackButton = false)
            (parentFragment as? CheckoutFragment)?.handleStepResult(this, null)
        }
        cardTypeImage.setCardTypeImage(data.paymentMethod)

        // Only modal presentation swaps the root background; otherwise the layout's own background
        // stays.
        if (modalState) {
            rootView.background = ContextCompat.getDrawable(
                rootView.context,
                R.drawable.bg_dark_rounded_24_radius,
            )
        }

        // Tracked on each view creation, so a recreated view reports the alert again.
        analytics?.trackShow3DSAlert()
    }

    companion object {
        /** [modalState] true gives the alert the rounded dark background of a modal sheet. */
        fun newInstance(auth: RefactorThreeDSAuthentication, modalState: Boolean) = ThreeDSAlertFragment().apply {
            // These keys must match the ones read in onCreate.
            arguments = Bundle().apply {
                putParcelable("THREEDS_DATA", auth)
                putBoolean("MODAL_STATE", modalState)
            }
        }
    }
}
