/*
 * Creates the auth Koin Module once, filled by BranchFunction(7). Alongside it, it makes a string
 * qualifier named recaptcha_token that can single out one definition when several share a type.
 */
package com.melnolor.auth;

import api.adapter.BranchFunction;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

public abstract class AuthDefaults {
    public static final Module defaults;
    public static final StringQualifier recaptchaTokenKey;

    static {
        BranchFunction definitions = new BranchFunction(7);
        Module module = new Module(false);
        definitions.invoke(module);
        defaults = module;
        recaptchaTokenKey = new StringQualifier("recaptcha_token");
    }
}
