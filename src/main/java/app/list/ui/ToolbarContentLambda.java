/*
 * Provides one Function2 composable body that draws an icon for the stored ToolbarIconMode, with
 * type choosing which KoinViewModelFactory call to make. Types 1 and 2 call TrailingIcon. Type 0
 * and every other value, including 3, call LeadingIcon. The mode is read once before the switch
 * and used unchanged by every branch. Each branch first returns Unit without drawing when the
 * changed flags masked with 11 equal 2 and the composer is skipping.
 */
package app.list.ui;

import com.melnolor.list.product.KoinViewModelFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    /**
     * For example, 0 or 3 gives LeadingIcon, 1 or 2 gives TrailingIcon, and 7 falls to the default
     * and gives LeadingIcon.
     */
    public final int type;
    public final ToolbarIconMode state;

    public ToolbarContentLambda(ToolbarIconMode toolbarIconMode, int i) {
        this.type = i;
        this.state = toolbarIconMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both fields are read into locals once, so every branch works with the same mode.
        int i = this.type;
        ToolbarIconMode toolbarIconMode = this.state;
        switch (i) {
            case 0:
                Composer TopAppBarComposable = (Composer) obj;
                // With flags 2, 2 & 11 = 2 and the body may skip; with flags 1, 1 & 11 = 1 and the
                // body always draws.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) TopAppBarComposable;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The mode is handed over as is, with no null or subtype check here.
                KoinViewModelFactory.LeadingIcon(toolbarIconMode, TopAppBarComposable);
                return Unit.INSTANCE;
            case 1:
                Composer TopAppBarComposable2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) TopAppBarComposable2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 1 and 2 produce the same call; only the type value differs.
                KoinViewModelFactory.TrailingIcon(toolbarIconMode, TopAppBarComposable2);
                return Unit.INSTANCE;
            case 2:
                Composer TopAppBarComposable3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) TopAppBarComposable3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                KoinViewModelFactory.TrailingIcon(toolbarIconMode, TopAppBarComposable3);
                return Unit.INSTANCE;
            // Reached for type 3 and for any value outside 0 to 3.
            default:
                Composer TopAppBarComposable4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) TopAppBarComposable4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                KoinViewModelFactory.LeadingIcon(toolbarIconMode, TopAppBarComposable4);
                return Unit.INSTANCE;
        }
    }
}
