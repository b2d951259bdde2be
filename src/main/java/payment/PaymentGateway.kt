package payment

/**
 * An account credit gateway (store credit or card points) whose amount comes from its extra data.
 */
interface PaymentGateway : OrderPaymentGateway
