package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.analytics.GAProductDetailAnalytics
import com.melnolor.products.productdetail.analytics.K3ProductDetailsAnalytics
import com.melnolor.products.productdetail.analytics.ProductDetailAnalytics
import com.melnolor.products.productdetail.analytics.RiskifiedProductDetailsAnalytics
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.managers.ConfigManager2
import composite.CompositeFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import riskified.RiskifiedTracker

/**
 * This joins the GA, Riskified and K3 implementations into one ProductDetailAnalytics via
 * CompositeFactory. It is registered as a factory, so each resolution builds a new composite and
 * new delegates.
 */
internal val ProductDetailAnalyticsDefinition =
    { scope: Scope, params: ParametersHolder ->
        val classes = listOf<ProductDetailAnalytics>(
            GAProductDetailAnalytics(
                googleAnalyticsTracker = scope.get<GoogleAnalyticsTracker>()
            ),
            RiskifiedProductDetailsAnalytics(
                riskifiedTracker = scope.get<RiskifiedTracker>()
            ),
            K3ProductDetailsAnalytics(configManager = scope.get<ConfigManager2>())
        )
        CompositeFactory.create(
            ProductDetailAnalytics::class.java,
            classes
        ) as ProductDetailAnalytics
    }
