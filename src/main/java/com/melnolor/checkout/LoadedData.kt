/*
 * Holds an order, a list of stored credit cards and the tncHtml string together.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RestCreditCardStored
import com.norvotec.refactormodel.RefactorOrder

data class LoadedData(
        val order: RefactorOrder,
        val savedCards: List<RestCreditCardStored>,
        val tncHtml: String
    )
