package com.melnolor.orderhistory.invoice

import android.app.Application
import com.norvotec.refactorresponse.OrderInvoicesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvoiceTemplateGenerator(
    private val application: Application,
) {

    private fun readAsset(name: String): String {
        return application.assets.open(name).bufferedReader().use { it.readText() }
    }

    /**
     * Switches to the IO dispatcher, so the work given the template asset name stays off the
     * caller's thread.
     */
    suspend fun generate(
        templateAssetName: String,
        title: String,
        response: OrderInvoicesResponse,
    ): String = withContext(Dispatchers.IO) {
        generate(application, templateAssetName, title, response)
    }
}
