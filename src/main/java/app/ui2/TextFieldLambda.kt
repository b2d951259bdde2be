/*
 * Holds loosely typed arguments for five composables and, when invoked with a composer, casts them
 * back and calls the one chosen by kind. Field names cover two uses each. modifierOrItems is a
 * Modifier for kinds 0 to 3 but a List for the search screen. labelOrOnSuggestionClicked is a
 * String for kinds 0 to 3 but a callback there. A wrong type is only detected when invoke runs.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import com.melnolor.account.affiliate.AffiliateShopFieldHandler
import com.melnolor.account.affiliate.ClearFieldAction
import com.melnolor.account.affiliate.CopyLatestValueAction
import com.melnolor.account.affiliate.composables.OptionField
import com.melnolor.account.affiliate.composables.TextField
import com.melnolor.auth.loginstart.AutofillFocusAction
import com.melnolor.auth.loginstart.ClickAction
import com.melnolor.search.SearchScreenKt

// Restart lambda shared by several text field composables; kind selects the one to recompose.
class TextFieldLambda(
    private val modifierOrItems: Any?,
    private val text: String,
    private val onTextChange: Any?,
    private val onFocused: Any?,
    private val onUnfocused: Any?,
    private val placeholderText: String,
    private val labelOrOnSuggestionClicked: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is unused, and each branch passes this.changed ORed with 1 through u.J.
     * Any kind above 3 reaches SearchScreenContents, where text is the hint, placeholderText the
     * search term, onFocused the search action and onUnfocused the back handler.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // PlaceholderTextField registers this kind for itself, so these casts must match its
            // parameters: AutofillFocusAction for onFocused and ClickAction for onUnfocused. A
            // mismatch throws ClassCastException here rather than at construction.
            0 ->

                PlaceholderTextField(

                    modifier = modifierOrItems as Modifier,
                    text = text,
                    onTextChange = onTextChange as Function1<String, Unit>,
                    onFocused = onFocused as AutofillFocusAction,
                    onUnfocused = onUnfocused as ClickAction,
                    placeholderText = placeholderText,
                    labelText = labelOrOnSuggestionClicked as String?,
                    composer = composer,
                    changed = u.J(this.changed or 1)
                )


            // Kind 1 expects plain Function0 callbacks and passes the last value on as a nullable
            // supportingText.
            1 ->

                TextFieldContent(

                    modifier = modifierOrItems as Modifier,
                    text = text,
                    onTextChange = onTextChange as Function1<String, Unit>,
                    onFocused = onFocused as Function0<Unit>,
                    onUnfocused = onUnfocused as Function0<Unit>,
                    placeholderText = placeholderText,
                    supportingText = labelOrOnSuggestionClicked as String?,
                    scope = composer,
                    changed = u.J(this.changed or 1)
                )


            // Kinds 2 and 3 share one layout, in which onTextChange, onFocused and onUnfocused
            // hold a field handler, a clear action and a copy action. The suggestion is cast to a
            // non-null String, so a null there throws.
            2 ->

                TextField(

                    modifier = modifierOrItems as Modifier,
                    text = text,
                    fieldHandler = onTextChange as AffiliateShopFieldHandler,
                    clearAction = onFocused as ClearFieldAction,
                    copyAction = onUnfocused as CopyLatestValueAction,
                    placeholderText = placeholderText,
                    suggestion = labelOrOnSuggestionClicked as String,
                    composer = composer,
                    `$changed` = u.J(this.changed or 1)
                )


            // This branch uses the same casts as kind 2, and only the called composable differs. A
            // change to the argument layout must therefore be made in both branches.
            3 ->

                OptionField(

                    modifier = modifierOrItems as Modifier,
                    text = text,
                    fieldHandler = onTextChange as AffiliateShopFieldHandler,
                    clearAction = onFocused as ClearFieldAction,
                    copyAction = onUnfocused as CopyLatestValueAction,
                    placeholderText = placeholderText,
                    suggestion = labelOrOnSuggestionClicked as String,
                    composer = composer,
                    `$changed` = u.J(this.changed or 1)
                )


            else ->

                SearchScreenKt.SearchScreenContents(

                    hintText = text,
                    searchTerm = placeholderText,
                    onSearchTermChanged = onTextChange as Function1<String, Unit>,
                    onSearchActioned = onFocused as Function0<Unit>,
                    items = modifierOrItems as List<*>,
                    onSearchSuggestionClicked = labelOrOnSuggestionClicked as Function1<String, Unit>,
                    onBackClicked = onUnfocused as Function0<Unit>,
                    composer = composer,
                    changed = u.J(this.changed or 1)
                )

        }
    }
}
