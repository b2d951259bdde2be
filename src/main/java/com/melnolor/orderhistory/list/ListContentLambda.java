/*
 * Serves two composable bodies chosen by kind. Kind 0 binds the stored row state and flag into the
 * view holder through bindItem, and any other kind wraps a new kind-0 lambda in
 * AppUtils.AppThemeWrapper. Both bodies return without drawing when the composer allows skipping.
 */
package com.melnolor.orderhistory.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.AppUtils;

public final class ListContentLambda implements Function2 {
    /**
     * 0 selects the bindItem body, and any other value selects the themed wrapper.
     */
    public final int kind;
    public final OrderHistoryViewHolder content;
    public final OrderHistoryListItemViewState state;
    public final boolean flag;

    public ListContentLambda(OrderHistoryViewHolder content2, OrderHistoryListItemViewState state2, boolean flag2, int i) {
        this.kind = i;
        this.content = content2;
        this.state = state2;
        this.flag = flag2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when flags & 11 equals 2 and the composer is skipping; for example,
                // flags 2 can skip, while flags 0 give 0 and always rebind.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                int i = OrderHistoryViewHolder.VIEW_TYPE;
                this.content.bindItem(this.state, this.flag, composer, 520);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // Builds a fresh kind-0 lambda from the same view holder, state and flag on every
                // call, so the wrapper always binds the values held by this instance.
                AppUtils.AppThemeWrapper(g_2.b(composer2, 925368064, true, new ListContentLambda(this.content, this.state, this.flag, 0)), composer2, 6);
                break;
        }
        return Unit.a;
    }

}
