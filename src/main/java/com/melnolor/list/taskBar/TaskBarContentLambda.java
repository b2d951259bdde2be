/*
 * One function object serving two task-bar composables: invoke uses the stored kind to choose one
 * and passes it the Composer and the stored changed flags with bit 0 set.
 */
package com.melnolor.list.taskBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskBarContentLambda implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * The constructor takes changed before kind, the reverse of the field order.
     */
    public TaskBarContentLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kind 0 draws TaskBarEmptyState; every other value, not only 1, falls through to
        // TaskBarDivider.
        switch (i) {
            case 0:
                TaskBarKt.TaskBarEmptyState(composer, u.J(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TaskBarKt.TaskBarDivider(composer, u.J(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
