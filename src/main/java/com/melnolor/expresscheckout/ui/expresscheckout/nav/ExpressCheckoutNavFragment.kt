package com.melnolor.expresscheckout.ui.expresscheckout.nav

import androidx.fragment.app.Fragment

/** Sheet height a payment step asks for. */
enum class ExpressCheckoutFragmentHeight { SHORT, FULL }

/** Whether a payment step would rather stay short or take the full height. */
enum class ExpressCheckoutFragmentHeightPreference { PREFER_SHORT, PREFER_FULL }

/**
 * Base of the payment step fragments shown inside CheckoutFragment's container; [overrideScreenName]
 * names the step for analytics.
 */
abstract class ExpressCheckoutNavFragment(
    val overrideScreenName: String,
    val fragmentHeight: ExpressCheckoutFragmentHeight = ExpressCheckoutFragmentHeight.FULL,
    val fragmentHeightPreference: ExpressCheckoutFragmentHeightPreference = ExpressCheckoutFragmentHeightPreference.PREFER_FULL,
) : Fragment()
