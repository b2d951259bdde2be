package com.melnolor.expresscheckout.ui.expresscheckout.bnpl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A buy-now-pay-later provider whose payment page opens in WebPaymentFragment; [title] heads the
 * page.
 */
sealed class BnplSpecification(val title: String) : Parcelable

@Parcelize
class AfterpaySpecification : BnplSpecification("Afterpay")

@Parcelize
class LatitudePaySpecification : BnplSpecification("LatitudePay")

@Parcelize
class ZipSpecification : BnplSpecification("Zip")

@Parcelize
class OpenPaySpecification : BnplSpecification("Openpay")
