/*
 * Renders account screen content chosen by the variant int. Variant 0 emits nothing. Any other
 * variant builds a fixed customer and two sections and passes them to
 * AppHelpers.AccountSectionScaffold. AccountLambdas wraps both shared instances.
 */
package com.melnolor.account.ui;

import app.adapter.ValueSupplier;
import app.melnolor.compose.AppHelpers;
import app.account.menu.AccountSection;
import app.account.menu.ProfileItem;
import app.account.menu.StandardItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.norvotec.api.CompatUtils;
import com.norvotec.refactormodel.RefactorCustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountScreenLambda implements Function2 {
    public static final AccountScreenLambda emptyLambda = new AccountScreenLambda(0);
    public static final AccountScreenLambda contentLambda = new AccountScreenLambda(1);
    /**
     * Only 0 selects the empty branch. Every other value, including 1, reaches default.
     */
    public final int variant;

    public AccountScreenLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Whether or not the skip path is taken, this branch returns Unit without drawing
            // anything. The Q call is the only effect, and it happens only when the flag test and
            // C both hold.
            case 0:
                Composer composerScope0 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope0;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composerScope = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composerScope;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return Unit.INSTANCE;
                    }
                }
                // The ValueSupplier built with 1 belongs to the profile item, and a separate one
                // built with 2 belongs to the orders item.
                ValueSupplier valueSupplier = new ValueSupplier(1);
                // The customer is fixed, with most optional fields null or false. The large int
                // near the end goes with the trailing null, as the constructor's last arguments.
                RefactorCustomer refactorCustomer = new RefactorCustomer("test.user@mail.example", "Test User", null, null, null, null, null, null, true, null, null, null, null, 0.0d, true, false, null, false, false, null, false, false, false, false, null, null, 67092220, null);
                // The first section has a null title and holds one profile item around the
                // customer's ContentState. The second section, titled "Section 1", holds one "My
                // Orders" item with the order icon. The two trailing ints go to the scaffold
                // alongside the composer.
                AppHelpers.AccountSectionScaffold(kotlin.collections.e.g0(new AccountSection[]{new AccountSection(null, CompatUtils.listOf(new ProfileItem(valueSupplier, new com.melnolor.loading.ContentState(refactorCustomer)))), new AccountSection("Section 1", CompatUtils.listOf(new StandardItem(new ValueSupplier(2), "My Orders", R.drawable.ic_order, null, 52)))}), null, composerScope, 8, 2);
                return Unit.INSTANCE;
        }
    }
}
