package com.melnolor.auth;

import api.adapter.BranchFunction;

import di.KoinModuleBuilder;

import qualifier.KoinQualifier;

public abstract class AuthDefaults {
    public static final KoinModuleBuilder defaults;
    public static final KoinQualifier recaptchaTokenKey;

    static {
        BranchFunction definitions = new BranchFunction(7);
        KoinModuleBuilder module = new KoinModuleBuilder(false);
        definitions.invoke(module);
        defaults = module;
        // Every lookup must use the same "recaptcha_token" name as the binding of this qualifier.
        recaptchaTokenKey = new KoinQualifier("recaptcha_token");
    }
}
