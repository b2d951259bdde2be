/*
 * Builds one Koin Module at class load: a new Module(false) is filled by BranchFunction(3) and
 * then published as defaults.
 */
package com.melnolor.analytics;

import api.adapter.BranchFunction;

import org.koin.core.module.Module;

public abstract class AnalyticsDefaults {
    public static final Module defaults;

    static {
        BranchFunction definitions = new BranchFunction(3);
        Module module = new Module(false);
        definitions.invoke(module);
        defaults = module;
    }
}
