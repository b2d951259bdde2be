/*
 * At class load, fills one Koin Module by invoking BranchFunction(21) on it and exposes the result
 * as theme.
 */
package com.melnolor.orderhistory;

import org.koin.core.module.Module;
import api.adapter.BranchFunction;

public abstract class OrderHistoryTheme {
    public static final Module theme;

    static {
        BranchFunction definitions = new BranchFunction(21);
        Module module = new Module(false);
        definitions.invoke(module);
        theme = module;
    }
}
