/*
 * Holds one SearchHistoryItem. Each call passes the stored item and the argument, cast to
 * SearchHistoryItem, to SearchRepositoryImpl$saveHistoryItem$1.isSameTitle and returns its result.
 */
package com.melnolor.search;

import kotlin.jvm.functions.Function1;

public final class HistoryItemMatcher implements Function1 {
    public final SearchHistoryItem historyItem;

    public HistoryItemMatcher(SearchHistoryItem historyItem) {
        this.historyItem = historyItem;
    }

    @Override
    public final Object invoke(Object p0) {
        return SearchRepositoryImpl$saveHistoryItem$1.isSameTitle(historyItem, (SearchHistoryItem) p0);
    }
}
