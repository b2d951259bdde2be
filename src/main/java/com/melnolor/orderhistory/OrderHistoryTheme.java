package com.melnolor.orderhistory;

import di.DiModule;
import api.adapter.BranchFunction;

/**
 * Built once when the class first loads.
 */
public abstract class OrderHistoryTheme {
    public static final DiModule theme;

    static {
        BranchFunction definitions = new BranchFunction(21);
        DiModule module = new DiModule(false);
        // The definitions run on the module before it is stored, so readers never see it
        // unpopulated.
        definitions.invoke(module);
        theme = module;
    }
}
