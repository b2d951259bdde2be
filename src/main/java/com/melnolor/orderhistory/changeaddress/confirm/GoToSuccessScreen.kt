/*
 * A ChangeAddressStep that asks for the success screen and carries an order.
 */
package com.melnolor.orderhistory.changeaddress.confirm

import com.norvotec.refactormodel.RefactorOrderHistory

data class GoToSuccessScreen(val order: RefactorOrderHistory): ChangeAddressStep()
