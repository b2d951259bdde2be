/*
 * Top bar title variant that holds a plain text title.
 */
package app.list.ui

data class TextTitle(val title: String) : TopBarTitle()
