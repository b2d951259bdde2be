/*
 * Builds a Koin module once, at class load, by running BranchFunction(8) over a new Module, then
 * publishes it as defaultSettings.
 */
package com.melnolor.cart;

import api.adapter.BranchFunction;

public abstract class CartConfig {

    public static final org.koin.core.module.Module defaultSettings;

    static {
        BranchFunction branchFunction = new BranchFunction(8);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        branchFunction.invoke(module);
        defaultSettings = module;
    }
}
