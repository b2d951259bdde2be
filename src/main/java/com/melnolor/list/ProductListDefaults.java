/*
 * Builds one Koin module when the class loads, by applying BranchFunction(12) to a new Module
 * created with false, and exposes it as defaults.
 */
package com.melnolor.list;

import api.adapter.BranchFunction;

public abstract class ProductListDefaults {

    public static final org.koin.core.module.Module defaults;

    static {
        BranchFunction declaration = new BranchFunction(12);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        declaration.invoke(module);
        defaults = module;
    }

}
