package com.melnolor.list;

import api.adapter.BranchFunction;

public abstract class ProductListDefaults {

    public static final n8.a_2 defaults;

    static {
        // BranchFunction(12) fills the module before it is published in defaults.
        BranchFunction declaration = new BranchFunction(12);
        n8.a_2 module = new n8.a_2(false);
        declaration.invoke(module);
        defaults = module;
    }

}
