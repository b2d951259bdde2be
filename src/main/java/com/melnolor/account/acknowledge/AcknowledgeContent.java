/*
 * Shows a top app bar titled with a string resource, unless Compose lets the group be skipped. The
 * title text is read through the composer and wrapped in a TextTitle. The bar also receives the
 * object stored for navigationManagerLocal, nulls, false and zero for the other options, the
 * composer and two integer flags.
 */
package com.melnolor.account.acknowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.I_2;

import com.melnolor.ComposeViewOwner;
import com.melnolor.list.product.KoinViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.AppStrings;
import app.shell.NavigationScreens;
import app.list.ui.TextTitle;

public final class AcknowledgeContent implements Function2 {

    /**
     * The single shared instance; the class holds no state, so one instance serves every call.
     */
    public static final AcknowledgeContent INSTANCE = new AcknowledgeContent();

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The body is bypassed only when the flags masked with 11 equal 2 and the composer is
        // skipping; for example flags 2 or 6 give 2 and may skip, while 3 gives 3 and runs.
        if ((((Number) o2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            int titleId = 2132017818;
            // The text is fetched on each composition that runs the body, so it follows the
            // current resources.
            String titleText = AppStrings.getStringRes(composer, titleId);
            TextTitle textTitle = new TextTitle(titleText);

            I_2 local = NavigationScreens.navigationManagerLocal;
            ComposerImpl impl = (ComposerImpl) composer;
            // The object found for navigationManagerLocal must be a ComposeViewOwner, or the cast throws
            // ClassCastException before the bar is built.
            KoinViewModelFactory.topAppBar(
                    textTitle,
                    null,
                    (ComposeViewOwner) impl.m(local),
                    null,
                    null,
                    false,
                    null,
                    0L,
                    null,
                    null,
                    impl,
                    197120,
                    986
            );
        }
        return Unit.INSTANCE;
    }
}
