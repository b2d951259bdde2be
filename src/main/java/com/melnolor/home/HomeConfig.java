package com.melnolor.home;

import org.koin.core.module.Module;

public abstract class HomeConfig {
    public static final Module homeModule;

    static {
        // The module is filled by HomeModuleSetup during class initialisation, before homeModule
        // is assigned.
        HomeModuleSetup setup = new HomeModuleSetup(1);
        Module module = new Module(false);
        setup.invoke(module);
        homeModule = module;
    }
}
