/*
 * Declares a final EventViewModel subclass that adds no fields or methods of its own.
 */
package com.melnolor.auth.activity;

import app.viewmodel.EventViewModel;

public final class AuthBaseActivity extends EventViewModel {
}
