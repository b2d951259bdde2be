/*
 * Assembles the ProductDetailAnalytics that the product and buy box view models receive. Three
 * implementations, backed by Google Analytics, Riskified and ProductManager, are built and passed
 * with the interface class to CompositeFactory.create, whose result is returned. It is registered
 * as a factory, so each lookup builds all three anew.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.analytics.GAProductDetailAnalytics
import com.melnolor.products.productdetail.analytics.K3ProductDetailsAnalytics
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.analytics.RiskifiedProductDetailsAnalytics
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.managers.ProductManager
import util.CompositeFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.norvotec.analytics.Riskified

internal val ProductDetailAnalyticsDefinition =
    { scope: Scope, params: ParametersHolder ->
        val classes = listOf<ProductDetailAnalytics>(
            GAProductDetailAnalytics(
                analyticsManager = scope.get<GoogleAnalyticsTracker>()
            ),
            RiskifiedProductDetailsAnalytics(
                riskifiedClient = scope.get<Riskified>()
            ),
            K3ProductDetailsAnalytics(productManager = scope.get<ProductManager>())
        )
        CompositeFactory.create(
            ProductDetailAnalytics::class.java,
            classes
        )
    }
