package payment

/**
 * A gateway that encrypts card details with the public key from its extra data.
 */
interface ContinuationCallback : OrderPaymentGateway {
    val publicKey: String
}
