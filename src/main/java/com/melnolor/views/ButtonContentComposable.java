/*
 * One two-argument content function with two modes, fixed by which constructor runs. In mode 0 it
 * reads a NavigationIcons value from an X0_2, takes the navigationHandler of a
 * NavigationSelfManaged label, and calls ProductTopBarKt.ProductTopBar. In mode 1 it forwards its
 * stored function, string, Modifier, click callback and trailing function to
 * ProductListKt.ProductDialogContent. Fields are typed Object and cast back in invoke to match the
 * mode, so a field's meaning depends on which constructor filled it. Both modes apply the same
 * $changed test before drawing.
 */
package com.melnolor.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.X0_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.ui.Modifier;

import com.melnolor.compose.composables.topappbar.NavigationIcons;
import com.melnolor.list.product.ProductListKt;
import com.melnolor.list.product.ProductTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationTarget;
import app.list.ui.ToolbarIconMode;

public final class ButtonContentComposable implements Function2 {
    public final int mode;
    public final Object content;
    public final Object label;
    public final Object modifier;
    public final Object onClick;
    public final Function2 trailing;

    /**
     * Selects mode 1. Each argument goes into the field of the same name and is cast back to its
     * declared type in the default branch.
     */
    public ButtonContentComposable(Function1 content, String label, Modifier modifier,
                            Function0 onClick, Function2 trailing) {
        this.mode = 1;
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.trailing = trailing;
    }

    /**
     * Selects mode 0. Here label stores the NavigationTarget, modifier stores a Function2 passed
     * as ProductTopBar's last function argument, and onClick stores the e0_2 that invoke later
     * casts to X0_2.
     */
    public ButtonContentComposable(ToolbarIconMode content, NavigationTarget label, Function2 trailing,
                            Function2 modifier, e0_2 onClick) {
        this.mode = 0;
        this.content = content;
        this.label = label;
        this.trailing = trailing;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.mode) {
            case 0:
                if ((((Number) $changed).intValue() & 0xb) == 2 && ((ComposerImpl) $composer).C()) {
                    ((ComposerImpl) $composer).Q();
                } else {
                    NavigationIcons value = (NavigationIcons) ((X0_2) onClick).getValue();
                    // The NavigationTarget must be a NavigationSelfManaged at run time; otherwise
                    // this cast throws ClassCastException.
                    Function0 navigationHandler = ((NavigationSelfManaged) (NavigationTarget) label).navigationHandler;
                    Function2 trailing = this.trailing;
                    Function2 modifier = (Function2) this.modifier;
                    ProductTopBarKt.ProductTopBar((ToolbarIconMode) content, value, navigationHandler,
                            0L, null, trailing, modifier, (Composer) $composer, 0, 24);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) $changed).intValue() & 0xb) == 2 && ((ComposerImpl) $composer).C()) {
                    ((ComposerImpl) $composer).Q();
                } else {
                    String label = (String) this.label;
                    Function2 trailing = this.trailing;
                    ProductListKt.ProductDialogContent((Function1) content, label,
                            (Modifier) this.modifier, (Function0) onClick, trailing, (Composer) $composer);
                }
                return Unit.INSTANCE;
        }
    }
}
