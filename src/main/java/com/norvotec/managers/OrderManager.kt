/*
 * Forwards the order code, salt and key to a new K3 instance's restoreOrder.
 */
package com.norvotec.managers

import com.norvotec.api.K3

class OrderManager {
    suspend fun restoreOrder(orderCode: String, salt: String, key: String) {
        K3().restoreOrder(orderCode, salt, key)
    }
}
