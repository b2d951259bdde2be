/*
 * Supplies a Kotlin Sequence through a single no-argument method.
 */
package com.melnolor.checkout;

import kotlin.sequences.Sequence;

public interface SequenceProvider {
    Sequence sequence();
}
