/*
 * Holds the items, navigation type and title that ComposeLambda's kind 0 hands to
 * LambdaDispatcher.
 */
package app.navigation

import com.norvotec.refactormodel.ProductNavigationType

public data class NavigationListState(
    public val items: List<Any?>,
    public val type: ProductNavigationType,
    public val title: String,
)
