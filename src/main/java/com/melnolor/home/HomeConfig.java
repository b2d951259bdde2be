package com.melnolor.home;

import di.KoinModuleBuilder;

public abstract class HomeConfig {
    public static final KoinModuleBuilder homeModule;

    static {
        // The module is filled by HomeModuleSetup during class initialisation, before homeModule
        // is assigned.
        HomeModuleSetup setup = new HomeModuleSetup(1);
        KoinModuleBuilder module = new KoinModuleBuilder(false);
        setup.invoke(module);
        homeModule = module;
    }
}
