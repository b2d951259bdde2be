package com.melnolor.account

import com.melnolor.account.myaccount.MyAccountState
import com.norvotec.refactormodel.RefactorCustomer

/**
 * Maps a preview customer to the data shown in the account content preview.
 */
internal object AccountContentPreviewParameterProviderValues1 : (RefactorCustomer) -> AccountContentPreviewData {

    /**
     * The preview always pairs the customer with MyAccountState(false).
     */
    override fun invoke(customer: RefactorCustomer): AccountContentPreviewData {
        return AccountContentPreviewData(customer, MyAccountState(false))
    }
}
