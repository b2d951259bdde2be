package com.melnolor.checkout;

import di.KoinModuleBuilder;

public abstract class CheckoutPaymentDefaults {
    public static final KoinModuleBuilder defaultConfig;

    static {
        // Built once at class load by running the declaration on a fresh builder.
        CheckoutKoinModule declaration = new CheckoutKoinModule();
        KoinModuleBuilder module = new KoinModuleBuilder(false);
        declaration.invoke(module);
        defaultConfig = module;
    }
}
