package com.melnolor.widget;

import api.adapter.BranchFunction;

import org.koin.core.module.Module;

public abstract class WidgetModule {
    public static final Module module;

    static {
        // Daily deal widget: preferences, repository, WorkManager, time parser and the worker
        BranchFunction definitions = new BranchFunction(25);
        Module widgetModule = new Module(false);
        definitions.invoke(widgetModule);
        module = widgetModule;
    }
}
