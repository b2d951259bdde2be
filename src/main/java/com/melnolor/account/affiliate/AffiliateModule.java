package com.melnolor.account.affiliate;

import api.adapter.BranchFunction;
import di.KoinModuleBuilder;

public abstract class AffiliateModule {

    /**
     * Filled once when the class loads, and every reader shares this same builder.
     */
    public static final KoinModuleBuilder config;

    static {
        BranchFunction function = new BranchFunction(2);
        KoinModuleBuilder builder = new KoinModuleBuilder(false);
        function.invoke(builder);
        config = builder;
    }
}
