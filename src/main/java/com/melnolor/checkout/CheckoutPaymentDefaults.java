/*
 * Builds one Koin Module at class load by applying CheckoutKoinModule to a new Module(false), then
 * publishes it as defaultConfig.
 */
package com.melnolor.checkout;

import org.koin.core.module.Module;

public abstract class CheckoutPaymentDefaults {
    public static final Module defaultConfig;

    static {
        CheckoutKoinModule declaration = new CheckoutKoinModule();
        Module module = new Module(false);
        declaration.invoke(module);
        defaultConfig = module;
    }
}
