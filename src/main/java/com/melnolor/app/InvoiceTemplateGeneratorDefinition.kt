/*
 * Koin definition that builds an InvoiceTemplateGenerator from the Application registered with
 * Koin at startup.
 */
package com.melnolor.app

import com.melnolor.orderhistory.invoice.InvoiceTemplateGenerator

import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val invoiceTemplateGeneratorDefinition: Definition<InvoiceTemplateGenerator> = {
    InvoiceTemplateGenerator(androidApplication())
}
