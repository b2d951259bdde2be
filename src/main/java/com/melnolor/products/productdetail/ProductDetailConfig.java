/*
 * Creates one Koin Module with false at class load, passes it to a BranchFunction built with
 * selector 22, and then exposes that module as config.
 */
package com.melnolor.products.productdetail;

import api.adapter.BranchFunction;
import org.koin.core.module.Module;

public abstract class ProductDetailConfig {

    public static final Module config;

    static {
        BranchFunction provider;
        provider = new BranchFunction(22);
        Module builder = new Module(false);
        provider.invoke(builder);
        config = builder;
    }

}
