package com.norvotec.analytics.firebase

/**
 * A Firebase Analytics user property: name is the property key, value its text (null clears it).
 */
sealed class FirebaseUserProperty(val name: String, val value: String?) {
    class MelnolorFirstMember(isMember: Boolean) : FirebaseUserProperty("hasK1", isMember.toString())

    class Postcode(postcode: String?) : FirebaseUserProperty("postcode", postcode)

    class CompanyName(companyName: String?) : FirebaseUserProperty("company_name", companyName)

    class HasPaymentMethod(hasPaymentMethod: Boolean) : FirebaseUserProperty("hasPaymentMethod", hasPaymentMethod.toString())

    class HasWishlisted(hasWishlisted: Boolean) : FirebaseUserProperty("hasWishlisted", hasWishlisted.toString())
}
