/*
 * Builds the Koin Module config once at class load: a new Module is passed to
 * BranchFunction(2).invoke before being published.
 */
package com.melnolor.account.affiliate;

import api.adapter.BranchFunction;
import org.koin.core.module.Module;

public abstract class AffiliateModule {

    public static final Module config;

    static {
        BranchFunction function = new BranchFunction(2);
        Module builder = new Module(false);
        function.invoke(builder);
        config = builder;
    }
}
