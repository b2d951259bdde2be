package com.melnolor.home;

import org.koin.core.module.Module;

public abstract class HomeConfig {
    public static final Module homeModule;

    static {
        // The module is filled by HomeLambda during class initialisation, before homeModule
        // is assigned.
        HomeLambda setup = new HomeLambda(1);
        Module module = new Module(false);
        setup.invoke(module);
        homeModule = module;
    }
}
