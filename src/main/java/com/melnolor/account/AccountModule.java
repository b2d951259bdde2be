package com.melnolor.account;

import api.adapter.BranchFunction;
import di.KoinModuleBuilder;

public abstract class AccountModule {

    /**
     * Filled once when the class loads, and every reader shares this same builder.
     */
    public static final KoinModuleBuilder config;

    static {
        BranchFunction function = new BranchFunction(1);
        KoinModuleBuilder moduleBuilder = new KoinModuleBuilder(false);
        function.invoke(moduleBuilder);
        config = moduleBuilder;
    }
}
