/*
 * Top bar title variant that holds only the search field's placeholder text.
 */
package app.list.ui

data class SearchBar(val searchPlaceholder: String) : TopBarTitle()
