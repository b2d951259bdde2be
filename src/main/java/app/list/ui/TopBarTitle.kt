package app.list.ui

/**
 * What a top app bar shows as its title: a [TextTitle] or a [SearchBar].
 */
sealed class TopBarTitle
