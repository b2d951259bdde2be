/*
 * Wraps a HistoryItemMatcher as a java.util.function.Predicate so its comparison can be used
 * wherever a Predicate is expected.
 */
package com.melnolor.search;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class HistoryItemPredicate implements Predicate {
    public final Function1 itemFilter;

    /**
     * The matcher is stored under the wider Function1 type, but this constructor only accepts a
     * HistoryItemMatcher, so the cast back in test always holds.
     */
    public HistoryItemPredicate(HistoryItemMatcher itemFilter) {
        this.itemFilter = itemFilter;
    }

    /**
     * and, negate and or each forward to the Predicate$_CC helpers, with this predicate as the
     * left operand.
     */
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object item) {
        return SearchRepositoryImpl$saveHistoryItem$1.applyFunction((HistoryItemMatcher) itemFilter, item);
    }
}
