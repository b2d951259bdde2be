/*
 * Provides one Function2 composable body that draws a toolbar part chosen by type. Type 0 calls
 * KoinViewModelFactory.ToolbarTitle with a ToolbarIconMode and a String. Any other type calls
 * NavigationIconButton with a NavigationIcons value and a Function0 callback. Both pass handlers
 * through unchanged. The state and argument fields are untyped, so a caller must pass the types
 * the chosen branch casts to, or invoke throws ClassCastException.
 */
package app.list.ui;

import com.melnolor.ComposeViewOwner;
import com.melnolor.compose.composables.topappbar.NavigationIcons;
import com.melnolor.list.product.KoinViewModelFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarActionLambda implements Function2 {
    /**
     * Only 0 selects the title, and every other value selects the navigation button.
     */
    public final int type;
    /**
     * Cast to ToolbarIconMode when type is 0, and to NavigationIcons otherwise.
     */
    public final Object state;
    /**
     * Cast to String when type is 0, and to Function0 otherwise.
     */
    public final Object argument;
    public final ComposeViewOwner handlers;

    public ToolbarActionLambda(Object obj, Object obj2, ComposeViewOwner composeViewOwner, int i) {
        this.type = i;
        this.state = obj;
        this.argument = obj2;
        this.handlers = composeViewOwner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer TopAppBarComposable = (Composer) obj;
                // Skips drawing only when the flags masked with 11 equal 2 and the composer
                // reports skipping; flags 2 may skip, while flags 3 always draw.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) TopAppBarComposable;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                KoinViewModelFactory.ToolbarTitle((ToolbarIconMode) this.state, (String) this.argument, this.handlers, TopAppBarComposable);
                return Unit.INSTANCE;
            // The casts happen only after the skip check, so a mismatched state type surfaces only
            // when the body actually draws.
            default:
                Composer TopAppBarComposable2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) TopAppBarComposable2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                KoinViewModelFactory.NavigationIconButton((NavigationIcons) this.state, (Function0) this.argument, this.handlers, TopAppBarComposable2);
                return Unit.INSTANCE;
        }
    }
}
