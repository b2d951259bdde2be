/*
 * A search history entry reduced to one accessor, getTitle; implementers need supply nothing else.
 */
package com.melnolor.search;

public interface SearchHistoryItem {
    String getTitle();
}
