package com.melnolor.app;

import di.KoinModuleBuilder;

public abstract class AppDefaults {
    public static final KoinModuleBuilder defaults;

    static {
        AppStartupHandler handler = new AppStartupHandler(0);
        KoinModuleBuilder module = new KoinModuleBuilder(false);
        // Definitions are registered before the module is published through defaults.
        handler.invoke(module);
        defaults = module;
    }
}
