package com.melnolor.cart;

import api.adapter.BranchFunction;

public abstract class CartConfig {

    public static final n8.a_2 defaultSettings;

    static {
        // module is configured by branchFunction before it is assigned to defaultSettings.
        BranchFunction branchFunction = new BranchFunction(8);
        n8.a_2 module = new n8.a_2(false);
        branchFunction.invoke(module);
        defaultSettings = module;
    }
}
