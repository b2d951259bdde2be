/*
 * Holds two analytics fields. Equality, hash code and the string form all depend only on
 * payPalContextId and isVaultRequest.
 */
package app.payments

internal class AnalyticsParams(
    internal var payPalContextId: String? = null,
    internal var isVaultRequest: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnalyticsParams) {
            return false
        }
        if (payPalContextId != other.payPalContextId) {
            return false
        }
        return isVaultRequest == other.isVaultRequest
    }

    override fun hashCode(): Int {
        // linkType is always null, so it adds nothing between the two factors of 31
        val contextHash = (payPalContextId?.hashCode() ?: 0) * 961
        // Example: a null id with isVaultRequest true gives 0 * 961 + 1 = 1. Equal objects always
        // hash alike because both methods read the same two fields.
        return contextHash + (if (isVaultRequest) 1 else 0)
    }

    override fun toString(): String {
        return "AnalyticsEventParams(payPalContextId=" + payPalContextId +
            ", linkType=null, isVaultRequest=" + isVaultRequest + ')'
    }
}
