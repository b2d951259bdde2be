/*
 * A click action that hands the top brand's href to the owner's deep-link handling, then returns
 * Unit.
 */
package com.melnolor.browse.childdepartments;

import com.norvotec.refactormodel.TopBrand;

import com.melnolor.ComposeViewOwner;
import com.melnolor.NavigationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChildDepartmentBrandClick implements Function0 {
    public final TopBrand topBrand;
    public final ComposeViewOwner owner;

    public ChildDepartmentBrandClick(TopBrand topBrand, ComposeViewOwner composeViewOwner) {
        this.topBrand = topBrand;
        this.owner = composeViewOwner;
    }

    @Override
    public final Object invoke() {
        // The owner is stored as a ComposeViewOwner but must also be a NavigationManager, or the
        // cast on the next line throws ClassCastException.
        String href = this.topBrand.href;
        ((NavigationManager) this.owner).handleDeepLink(href);
        return Unit.a;
    }
}
