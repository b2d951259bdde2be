/*
 * Builds one Koin Module at class load by having AppStartupHandler(0) fill a new Module(false),
 * then exposes it as defaults.
 */
package com.melnolor.app;

import org.koin.core.module.Module;

public abstract class AppDefaults {
    public static final Module defaults;

    static {
        AppStartupHandler handler = new AppStartupHandler(0);
        Module module = new Module(false);
        handler.invoke(module);
        defaults = module;
    }
}
