/*
 * Wraps a single mutable, raw-typed ArrayList that callers fill and read directly.
 */
package com.melnolor.input;

import java.util.ArrayList;

public final class ItemCollector {

    public final ArrayList items = new ArrayList();

}
