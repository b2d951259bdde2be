/*
 * Product grid section whose public constructor fixes the id to "trending", so each grid built
 * through it shares that id; hasMore is carried beside the items.
 */
package home.model

import com.norvotec.refactormodel.RefactorProduct

data class HomeProductGridModel private constructor(
    override val id: String,
    override val title: String?,
    override val items: List<RefactorProduct>,
    val hasMore: Boolean
) : LoadingData {
    // The id is always "trending".
    constructor(
        title: String?,
        hasMore: Boolean,
        items: List<RefactorProduct>
    ) : this("trending", title, items, hasMore)
}
