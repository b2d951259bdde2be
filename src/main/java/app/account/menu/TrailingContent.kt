package app.account.menu

/**
 * What a [Standard] account row shows at its end (a price, a badge, a toggle or nothing).
 */
interface TrailingContent
