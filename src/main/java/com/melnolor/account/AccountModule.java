/*
 * Builds the Koin Module config once at class load: a new Module is passed to
 * BranchFunction(1).invoke before being published.
 */
package com.melnolor.account;

import api.adapter.BranchFunction;
import org.koin.core.module.Module;

public abstract class AccountModule {

    public static final Module config;

    static {
        BranchFunction function = new BranchFunction(1);
        Module moduleBuilder = new Module(false);
        function.invoke(moduleBuilder);
        config = moduleBuilder;
    }
}
