package payment

/**
 * A payment gateway of an order, read by its "name" label into one of the
 * com.norvotec.model.payment gateways.
 */
interface OrderPaymentGateway {
    val slug: String
}
