/*
 * Supplies four shared icon and title bodies as two-argument lambdas, picking the body by kind.
 * Kind 0 draws the avatar logo, 1 draws the dialog title text, 2 draws the clear icon with a
 * localized description, and any other value draws the yellow error icon. Each body draws only
 * when the change flags masked with 11 differ from 2 or the composer's C() returns false;
 * otherwise it calls Q(). The four static instances are the values other classes wrap in a_2.
 */
package com.melnolor.checkout.address;

import util.ResourceUtils;
import androidx.compose.material3.G3_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.i0_2;
import androidx.compose.material3.s1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.impl.model.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressIconContent implements Function2 {
    public static final AddressIconContent iconClear = new AddressIconContent(2);
    public static final AddressIconContent iconError = new AddressIconContent(3);
    public static final AddressIconContent iconLeading = new AddressIconContent(0);
    public static final AddressIconContent iconTrailing = new AddressIconContent(1);
    /**
     * Selects the branch in invoke; any value outside 0 to 2 falls to the error icon branch.
     */
    public final int kind;

    public AddressIconContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composerScope = (Composer) p1;
        int changed = ((Number) p2).intValue();
        switch (this.kind) {
            case 0:
                if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    ComposerImpl composerImpl = (ComposerImpl) composerScope;
                    // Only this branch brackets its icon call, with X(...) before it and t(false)
                    // after it.
                    composerImpl.X(1215518342);
                    // The description string is empty here, while the clear icon in kind 2 passes
                    // a localized one. The fourth argument is field a of the g0_2 value read
                    // through m(i0_2.a).
                    s1_2.a(f_2.O(composerImpl, R.drawable.logo_ks_avatar_light_theme), "", null, ((g0_2) composerImpl.m(i0_2.a)).a, composerImpl, 56, 4);
                    composerImpl.t(false);
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                return Unit.INSTANCE;
            case 1:
                if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    G3_2.b(ResourceUtils.getStringRes(composerScope, R.string.checkout_go_to_vic_news_dialog_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerScope, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                return Unit.INSTANCE;
            case 2:
                if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    s1_2.a(f_2.O(composerScope, R.drawable.baseline_clear_24), ResourceUtils.getStringRes(composerScope, R.string.clear_button_description), null, 0L, composerScope, 8, 12);
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 11) != 2 || !((ComposerImpl) composerScope).C()) {
                    // Same shape as the avatar branch, but it reads field q instead of field a
                    // from the g0_2 value.
                    s1_2.a(f_2.O(composerScope, R.drawable.ic_error_low_yellow), "", null, ((g0_2) ((ComposerImpl) composerScope).m(i0_2.a)).q, composerScope, 56, 4);
                } else {
                    ((ComposerImpl) composerScope).Q();
                }
                return Unit.INSTANCE;
        }
    }
}
