package com.melnolor.products.productdetail;

import channel.DefaultChannelMetadataProvider;
import di.KoinModuleBuilder;

public abstract class ProductDetailConfig {

    public static final KoinModuleBuilder config;

    static {
        // Built once at class load; the provider fills the builder before it is published as
        // config.
        DefaultChannelMetadataProvider provider;
        provider = new DefaultChannelMetadataProvider(22);
        KoinModuleBuilder builder = new KoinModuleBuilder(false);
        provider.invoke(builder);
        config = builder;
    }

}
