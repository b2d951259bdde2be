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
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.checkout.analytics.CheckoutAnalytics
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeight
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutFragmentHeightPreference
import com.melnolor.expresscheckout.ui.expresscheckout.nav.ExpressCheckoutNavFragment
import com.melnolor.utils.BackPressHandler
import app.util3.CommonHelpers
import com.melnolor.views.LegacyMelnolorButton
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication
import compat.getParcelableCompat
import kotlin.reflect.jvm.internal.impl.types.checker.b_2
import providers.FragmentProvider

/**
 * Alert shown before the 3DS step. Needs a "THREEDS_DATA" argument; "MODAL_STATE" is optional and
 * defaults to false.
 */
class ThreeDSAlertFragment :
    ExpressCheckoutNavFragment("3ds_alert"),
    BackPressHandler, FragmentProvider {

    init {
        val height = ExpressCheckoutFragmentHeight.SHORT
        val heightPreference = ExpressCheckoutFragmentHeightPreference.PREFER_SHORT
    }

    override fun getFragment(): Fragment? = this
    val analytics: CheckoutAnalytics?
        get() =
            b_2.c(this)?.checkoutViewModel?.analytics

    override
    /**
     * Back is treated like the back button: a cancel analytics event, then a null event.
     */
    fun onBackPressed(): Boolean {
        analytics?.onCanceledOnAlertScreen()
        b_2.c(this)?.emitEvent(this, null)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "THREEDS_DATA" argument throws here, in onCreate, before any view is built.
        data = requireArguments().getParcelableCompat("THREEDS_DATA", RefactorThreeDSAuthentication::class.java)!!
        modalState = requireArguments().getBoolean("MODAL_STATE")
    }

    /**
     * Set in onCreate, so it is ready by onViewCreated.
     */
    lateinit var data: RefactorThreeDSAuthentication
    var modalState = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_threed_secure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout root must be a ConstraintLayout or this cast throws.
        val rootView = view as ConstraintLayout

        // Every view of the layout is required; the first missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backButton = CommonHelpers.findChildViewById<ImageButton>(view, R.id.back_button)
            ?: missingView(R.id.back_button)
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
        // OK emits Unit and cancel emits null, so only a non-null payload means the user
        // confirmed.
        okButton.setOnClickListener {
            analytics?.onSecureOKButtonTapped()
            b_2.c(this)?.emitEvent(this, Unit)
        }
        backButton.setOnClickListener {
            analytics?.onSecureCancelTapped()
            b_2.c(this)?.emitEvent(this, null)
        }
        z1_2.N(cardTypeImage, data.paymentMethod)

        // Only modal presentation gets the rounded dark background; otherwise the layout's own
        // background stays.
        if (modalState) {
            rootView.background = e0.a_2.b(
                rootView.context,
                R.drawable.bg_dark_rounded_24_radius,
            )
        }

        // Sent after the listeners are attached, and again each time the view is recreated.
        analytics?.onScreen3DSecureAlert()
    }
}
