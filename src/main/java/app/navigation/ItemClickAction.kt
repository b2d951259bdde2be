/*
 * Binds a NavigationItem to its click callback, so invoking it calls the callback with that item
 * whatever kind holds.
 */
package app.navigation

class ItemClickAction(
    val onItemClick: Function1<NavigationItem, Unit>,
    val item: NavigationItem,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { onItemClick(item) }
            else -> onItemClick(item)
        }
    }
}
