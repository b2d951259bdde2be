package com.melnolor.analytics;

import api.adapter.BranchFunction;

import di.KoinModuleBuilder;

public abstract class AnalyticsDefaults {
    public static final KoinModuleBuilder defaults;

    static {
        BranchFunction definitions = new BranchFunction(3);
        KoinModuleBuilder module = new KoinModuleBuilder(false);
        // The definitions are added to the module before it is published through defaults.
        definitions.invoke(module);
        defaults = module;
    }
}
