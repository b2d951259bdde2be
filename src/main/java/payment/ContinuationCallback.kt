package payment

/**
 * A gateway that encrypts card details with the public key from its extra data.
 */
interface ContinuationCallback : PaymentGateway2 {
    val publicKey: String
}
