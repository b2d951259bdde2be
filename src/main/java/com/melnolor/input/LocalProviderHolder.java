/*
 * Holds one shared I_2 instance built from f0_2.d and a ValueSupplier created with 9.
 */
package com.melnolor.input;

import androidx.compose.runtime.I_2;
import androidx.compose.runtime.f0_2;
import app.adapter.ValueSupplier;

public abstract class LocalProviderHolder {

    public static final I_2 localProvider = new I_2(f0_2.d, new ValueSupplier(9));

}
